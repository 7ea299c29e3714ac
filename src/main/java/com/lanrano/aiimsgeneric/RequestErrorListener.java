/*
 * A shared Volley error listener; kind decides what target is and how the failure is handled.
 */
package com.lanrano.aiimsgeneric;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;

/**
 * Volley error listener by kind: 1 the doctor's push-token upload (only logged; it is retried on
 * the next start), 2 the eVisit request of a paid visit (the form comes back with a message),
 * 3 the booking status after the CCAvenue checkout (WebViewActivity; reported).
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final Object target;
    public final int kind;

    public RequestErrorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            // target must be an eVisitDeptUnitList. The progress view is hidden and the form shown
            // again before the error is passed on.
            case 2: {
                eVisitDeptUnitList activity = (eVisitDeptUnitList) target;
                activity.progressView.setVisibility(View.GONE);
                activity.contentLayout.setVisibility(View.VISIBLE);
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error);
                return;
            }
            case 3:
                com.lanrano.aiimsgeneric.util.AppUtils.l((android.content.Context) target, error);
                return;
            // Kind 1, and any kind not listed, only prints the stack trace and changes nothing on
            // screen.
            default:
                error.printStackTrace();
                return;
        }
    }
}
