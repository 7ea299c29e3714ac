/*
 * One listener class serves three buttons, with the mode fixed at construction; every path ends by
 * finishing the department screen.
 */
package com.example.aiims_rx_creation.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Buttons of the department screen. 0 Continue: saves the picked "dept / unit" as department and
 * its code as deptCode and opens the doctor's dashboard; 1 Old Dr Desk: opens the older doctor
 * screen; 2 Skip: opens the dashboard with the department kept from before.
 */
public final class DepartmentClickListener implements View.OnClickListener {
    public final ChooseDepartmentActivity activity;
    public final int mode;

    public DepartmentClickListener(ChooseDepartmentActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                String picked = activity.binding.departmentSpinner.getText().toString();
                // The spinner text must exactly match an entry of departmentNames. Its index picks
                // the code at the same position in departments, which DepartmentResponseListener
                // fills in the same order; for example, "Medicine / Unit 2" at index 3 saves
                // departments.get(3).
                int index = activity.departmentNames.indexOf(picked);
                if (index < 0) {
                    Toast.makeText(activity, "Please select a department", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPreferences.Editor editor = activity.session.prefs.edit();
                editor.putString("department", picked);
                editor.putString("deptCode", (String) activity.departments.get(index));
                // commit() writes synchronously, so the next screen can read the new values as
                // soon as it starts.
                editor.commit();
                // Clears the old-desk flag that mode 1 sets to true.
                activity.session.setOldDrDeskFlag(false);
                Intent intent = new Intent(activity, DashboardActivity.class);
                // Opened for a result from the doctor's home tile: hand the pick back.
                if (activity.getCallingActivity() != null) {
                    activity.setResult(android.app.Activity.RESULT_OK, new Intent().putExtra("DEPARTMENT_NAME", picked));
                } else {
                    activity.startActivity(intent);
                }
                // Runs on both branches, so the department screen does not stay on the stack after
                // Continue.
                activity.finish();
                return;
            }
            case 1: {
                // Set before the start, so the flag is already in place when the older screen
                // opens.
                activity.session.setOldDrDeskFlag(true);
                activity.startActivity(new Intent().setComponent(
                        new ComponentName(activity, "com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity")));
                activity.finish();
                return;
            }
            default:
                // When the screen was opened for a result, Skip finishes without setting one, so
                // the caller receives RESULT_CANCELED.
                if (activity.getCallingActivity() == null) {
                    activity.startActivity(new Intent(activity, DashboardActivity.class));
                }
                activity.finish();
        }
    }
}
