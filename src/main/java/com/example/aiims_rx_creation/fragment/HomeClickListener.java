/*
 * Handles taps on the home screen's buttons. One class serves every button, and the action code
 * that HomeFragment passes in decides what a tap does. Codes 0 to 2 open PatientListActivity with
 * the fragment's current patient list, today's OPD count and a filter, then finish the host
 * activity. Code 3 opens department selection for a result. Any other code switches to another
 * home activity named by its class name.
 */
package com.example.aiims_rx_creation.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.example.aiims_rx_creation.activity.ChooseDepartmentActivity;
import com.example.aiims_rx_creation.activity.PatientListActivity;

/**
 * Keeps a reference to the fragment rather than copies of its data, so each tap reads patientList
 * and opdStats as they stand at that moment.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // HomeFragment assigns 0 to the OPD card, 1 to appointments, 2 to referrals, 3 to the
        // specialty card and 4 to the OPD lite button.
        switch (action){
            case 0:{
                int index = HomeFragment.DEFAULT_INDEX;
                Intent intent = new Intent(fragment.getActivity(), PatientListActivity.class);
                // The list may be empty if no patients have been added since onCreateView replaced
                // it with a new list.
                intent.putParcelableArrayListExtra("PATIENT_LIST", fragment.patientList);
                intent.putExtra("today_opd_count", fragment.opdStats.todayOpdCount);
                // Cases 1 and 2 pass APPOINTMENT and REFERRAL here; this value is the only
                // difference between the three cases.
                intent.putExtra("FILTER_TYPE", "ALL");
                fragment.startActivity(intent);
                // The host activity is finished after the start, so the home screen does not stay
                // underneath the patient list.
                fragment.getActivity().finish();
                return;
            }
            case 1:{
                int index = HomeFragment.DEFAULT_INDEX;
                Intent intent = new Intent(fragment.getActivity(), PatientListActivity.class);
                intent.putParcelableArrayListExtra("PATIENT_LIST", fragment.patientList);
                intent.putExtra("today_opd_count", fragment.opdStats.todayOpdCount);
                intent.putExtra("FILTER_TYPE", "APPOINTMENT");
                fragment.startActivity(intent);
                fragment.getActivity().finish();
                return;
            }
            case 2:{
                int index = HomeFragment.DEFAULT_INDEX;
                Intent intent = new Intent(fragment.getActivity(), PatientListActivity.class);
                intent.putParcelableArrayListExtra("PATIENT_LIST", fragment.patientList);
                intent.putExtra("today_opd_count", fragment.opdStats.todayOpdCount);
                intent.putExtra("FILTER_TYPE", "REFERRAL");
                fragment.startActivity(intent);
                fragment.getActivity().finish();
                return;
            }

            case 3:{
                int index = HomeFragment.DEFAULT_INDEX;
                // Request code 1 must equal HomeFragment.REQUEST_CODE, or onActivityResult ignores
                // the returned department. The host activity is not finished here because the
                // result comes back to this fragment.
                fragment.startActivityForResult(
                        new Intent(fragment.getActivity(), ChooseDepartmentActivity.class), 1);
                return;
            }
            default:{
                // The flag is written before the host activity finishes, so it is stored even
                // though the screen is left.
                fragment.prefs.setOldDrDeskFlag(true);
                // The target activity is named by a string, so a renamed class is not caught at
                // compile time and only fails when startActivity runs.
                ComponentName componentName = new ComponentName(fragment.getActivity(),"com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity");
                fragment.startActivity(new Intent().setComponent(componentName));
                fragment.getActivity().finish();
                return;

            }

        }
    }
}
