/*
 * Error listener that casts target to AppointmentSlotAdapter, hides its progressCard, and passes
 * the adapter's context and the error to AppUtils.l.
 */
package com.lanrano.aiimsgeneric.billing;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.appointment.adapter.AppointmentSlotAdapter;

/**
 * Volley error listener by kind. Kind 1: a discharge summary download of the discharge list
 * (AppointmentSlotAdapter kind 1) failed: the loading card hides and the error is reported.
 */
public final class RequestErrorHandler implements Response.ErrorListener {
    public final Object target;
    public final int kind;

    public RequestErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppointmentSlotAdapter adapter = (AppointmentSlotAdapter) target;
        // progressCard is set only for adapter kind 1, so this handler must be paired with a kind
        // 1 adapter.
        adapter.progressCard.setVisibility(View.GONE);
        com.lanrano.aiimsgeneric.util.AppUtils.l(adapter.context, error);
    }
}
