package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.estamping.EstampingActivity;

/**
 * Volley error listener by kind; target is the screen whose request failed. Kind 0: the tariff
 * list (TariffActivity), kind 6: e-stamping (EstampingActivity). Each hides the screen's progress
 * view and reports the error.
 */
public final class BarcodeResultCallback implements Response.ErrorListener {
    public final Object target;
    public final int kind;

    public BarcodeResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 0: {
                TariffActivity activity = (TariffActivity) target;
                activity.progressBarCardView.setVisibility(View.GONE);
                kotlin.jvm.internal.i.l(activity, error);
                return;
            }
            case 6: {
                EstampingActivity activity = (EstampingActivity) target;
                activity.progressView.setVisibility(View.GONE);
                kotlin.jvm.internal.i.l(activity, error);
                return;
            }
            default:
                error.printStackTrace();
        }
    }
}
