/*
 * Routes a radio-group selection to one of three screens, chosen by the mode given at
 * construction. In mode 0 the target is an Enquiry, and each button sends a roster request whose
 * RosterListener kind keeps all, general or special rosters. Mode 1 asks an OPDAppointmentActivity
 * to load all requests or a filtered set. Any other mode only stores a filter code on a
 * ViewFeedback. The target is cast to the class its mode implies, so a mismatched pair throws
 * ClassCastException once a button is checked.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.feedback.ViewFeedback;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import java.util.ArrayList;
import java.util.HashSet;

// mode 0: Enquiry, mode 1: OPDAppointmentActivity, any other mode: ViewFeedback
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AppCompatActivity target;
    public final int mode;

    /**
     * The mode must match the target's class: 0 for Enquiry, 1 for OPDAppointmentActivity,
     * anything else for ViewFeedback.
     */
    public RadioCheckListener(AppCompatActivity target,int mode) {
        this.mode=mode;
        this.target = target;
    }
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i)
    {

        switch (this.mode)
        {
            case 0:

                // An id other than the three buttons matches no case, so no request is sent.
                switch (i){
                    case R.id.radio_all: {
                        Enquiry enquiry = (Enquiry)target;
                        // A new list for each request keeps this reply's rows apart from any list
                        // loaded earlier.
                        final ArrayList<DepartmentRoster> deptList = new ArrayList<>();
                        final ArrayList<DepartmentRoster> data;

                        data = new ArrayList<>();
                        HashSet<String> recentSpecialty = new HashSet<>();

                        // Kind 0 makes the listener keep every roster row in the reply.
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, AppConstants.deptRosterUrl + "?deptCode="+null+"&hospCode=23921",
                                new RosterListener(enquiry,recentSpecialty,deptList,0), new com.airbnb.lottie.network.c(enquiry, 29));

                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
                        ResultDispatcher.getInstance(enquiry).addToRequestQueue(stringRequest);
                        break;
                    }
                    case R.id.radio_general:
                        ((Enquiry)target).loadDepartments(null);
                        break;
                    case R.id.radio_special: {
                        Enquiry enquiry = (Enquiry)target;
                        final ArrayList<DepartmentRoster> deptList = new ArrayList<>();
                        final ArrayList<DepartmentRoster> data;

                        data = new ArrayList<>();
                        HashSet<String> recentSpecialty = new HashSet<>();

                        // Same request as the all button, but kind 2 keeps only rows typed
                        // Special.
                        StringRequest stringRequest = new StringRequest(Request.Method.GET, AppConstants.deptRosterUrl + "?deptCode="+null+"&hospCode=23921",
                                new RosterListener(enquiry,recentSpecialty,deptList,2), new com.google.mlkit.common.model.d(enquiry, 27));

                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
                        ResultDispatcher.getInstance(enquiry).addToRequestQueue(stringRequest);


                        break;
                    }

                }
                break;

            case 1:

                // The all button loads requests with no filter; general passes filter "1" and
                // special passes "2".
                switch (i) {

                    case R.id.radio_all:


                        ((OPDAppointmentActivity) target).loadPatientRequests();
                        break;

                    case R.id.radio_general:

                        ((OPDAppointmentActivity) target).loadFilteredRequests("1");

                        break;
                    case R.id.radio_special:
                        ((OPDAppointmentActivity) target).loadFilteredRequests("2");
                        break;
                }
                break;

            default:

                // This branch loads nothing itself. The stored code takes effect only where
                // ViewFeedback reads selectedFilter.
                switch (i) {

                    case R.id.radio_all:
                        ((ViewFeedback) target).selectedFilter = "12";
                        break;
                    case R.id.radio_general:
                        ((ViewFeedback) target).selectedFilter = "4";

                        break;
                    case R.id.radio_special:
                        ((ViewFeedback) target).selectedFilter = "6";
                        break;


                }
        }
    }
}
