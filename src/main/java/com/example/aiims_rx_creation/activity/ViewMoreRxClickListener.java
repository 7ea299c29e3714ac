package com.example.aiims_rx_creation.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * ViewMoreRxClickListener is a click listener used in the PatientDetailsActivity.
 * It navigates to the ViewMoreRxActivity with the patient's CR number.
 * @see android.view.View.OnClickListener
 * @see Intent
 * @see ViewMoreRxActivity
 */
public final class ViewMoreRxClickListener implements View.OnClickListener {
    public final PatientDetailsActivity patientDetailsActivity;
    public final String crNumber;

    /**
     * Creates a new ViewMoreRxClickListener instance.
     *
     * @param patientDetailsActivity The host activity (PatientDetailsActivity) that starts the new screen.
     * @param crNumber The CR number of the patient whose prescriptions will be viewed.
     */
    public ViewMoreRxClickListener(final PatientDetailsActivity patientDetailsActivity, final String crNumber) {
        this.patientDetailsActivity = patientDetailsActivity;
        this.crNumber = crNumber;
    }

    /**
     * Navigates to the ViewMoreRxActivity with the patient's CR number passed as an extra.
     *
     * @param view The view that was clicked
     * @see Intent
     * @see ViewMoreRxActivity
     */
    @Override
    public void onClick(final View view) {
        // The host activity serves as the Context, so the new screen starts as an ordinary
        // activity from it and needs no new-task flag.
        final Context context = this.patientDetailsActivity;
        final Intent intent = new Intent(context, ViewMoreRxActivity.class);
        // The receiving screen must look up exactly "CRNumber". If the key is renamed on only one
        // side, the extra goes unread. A null crNumber is passed along as a null extra.
        intent.putExtra("CRNumber", this.crNumber);
        context.startActivity(intent);
    }
}
