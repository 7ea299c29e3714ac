/*
 * Volley error listener that hands a failed request's error to AppUtils.l together with the
 * fragment's hosting activity.
 */
package com.lanrano.aiimsgeneric.estamping;

import android.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Error of a scanned-prescription list request (kind 4): reported on the fragment's screen. */
public final class ErrorDispatcher implements Response.ErrorListener {
    public final Fragment fragment;
    public final int kind;

    public ErrorDispatcher(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A fragment with no activity reports nothing.
        if (fragment.getActivity() != null) {
            // AppUtils.l is given the activity, so a detached fragment has none to pass.
            com.lanrano.aiimsgeneric.util.AppUtils.l(fragment.getActivity(), error);
        }
    }
}
