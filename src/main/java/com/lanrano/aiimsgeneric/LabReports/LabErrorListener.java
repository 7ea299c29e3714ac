/*
 * Volley error callback for DoctorReportListFragment. When a request fails, it hides the
 * fragment's progress card so the loading indicator does not stay on screen. The mode given by the
 * caller selects the branch, and both branches hide the card.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LabErrorListener implements Response.ErrorListener {


    public final DoctorReportListFragment fragment;
    public LabErrorListener(DoctorReportListFragment fragment,int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        switch(mode){
            case 0:
                fragment.progressCard.setVisibility(View.GONE);
                break;
            default:
                fragment.progressCard.setVisibility(View.GONE);
                error.getMessage();

        }

    }

    public final int mode;
}
