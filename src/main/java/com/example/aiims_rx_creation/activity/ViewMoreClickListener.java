/*
 * Opens ViewMoreInvestigationActivity for the patient whose CR number was given at construction,
 * passing that number as the "CRNumber" extra.
 */
package com.example.aiims_rx_creation.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ViewMoreClickListener implements View.OnClickListener {
    public final PatientDetailsActivity activity;
    public final String crNumber;

    public ViewMoreClickListener(PatientDetailsActivity activity, String str) {
        this.activity = activity;
        this.crNumber = str;
    }

    @Override
    public void onClick(View v) {
        Context context = this.activity;
        Intent intent = new Intent(context, ViewMoreInvestigationActivity.class);
        // The number is held in a final field, so later changes on screen do not change what is
        // sent.
        intent.putExtra("CRNumber", this.crNumber);

        context.startActivity(intent);
    }
}
