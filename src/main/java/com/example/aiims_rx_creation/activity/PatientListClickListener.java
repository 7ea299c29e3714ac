package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.view.View;

/**
 * PatientListClickListener is a click listener that handles click events for various UI elements
 * in the PatientListActivity. It implements different behaviors based on the specified mode:
 * 0 to navigate to the dashboard
 * any other value to focus the search field
 *
 * @see android.view.View.OnClickListener
 * @see com.example.aiims_rx_creation.activity.DashboardActivity
 */
public final class PatientListClickListener implements View.OnClickListener {
    /**
     * Only 0 opens the dashboard. Every other value, negatives included, focuses the search field.
     */
    public final int mode;
    public final PatientListActivity patientListActivity;

    /**
     * Creates a new PatientListClickListener instance.
     *
     * @param patientListActivity The host activity where the click events are handled.
     * @param mode The mode determining which click behavior to implement:
     *            0 to navigate to the dashboard
     *            any other value to focus the search field
     */
    public PatientListClickListener(final PatientListActivity patientListActivity, final int mode) {
        this.mode = mode;
        this.patientListActivity = patientListActivity;
    }

    /**
     * Called when a view is clicked.
     * The behavior depends on the mode specified during creation:
     * - Mode 0: Navigates to DashboardActivity with fetchAllData=false and finishes the list
     * - Other modes: Makes the search field focusable and requests focus
     *
     * @param view The view that was clicked
     * @see DashboardActivity
     */
    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                final PatientListActivity patientListActivity = this.patientListActivity;
                // Focusable-in-touch-mode is set before requestFocus because, in touch mode, a
                // view that is not focusable in touch mode ignores requestFocus.
                patientListActivity.searchView.setFocusableInTouchMode(true);
                patientListActivity.searchView.setFocusable(true);
                patientListActivity.searchView.requestFocus();
                break;
            }
            case 0: {
                final PatientListActivity activity = this.patientListActivity;
                final Intent intent = new Intent(activity, DashboardActivity.class);
                // This path always sends fetchAllData as false. What the flag changes is decided
                // by the dashboard.
                intent.putExtra("fetchAllData", false);
                activity.startActivity(intent);
                // finish() after startActivity removes the list from the back stack, so Back from
                // the dashboard does not come here.
                activity.finish();
                break;
            }
        }
    }
}
