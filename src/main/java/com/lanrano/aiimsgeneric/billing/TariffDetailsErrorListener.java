/*
 * Volley error callback tied to one TariffDetails screen. Every failure first prints its stack
 * trace, then the screen and the error go to AppUtils.l, and this happens the same way for every
 * kind.
 */
package com.lanrano.aiimsgeneric.billing;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of the account-details request of TariffDetails: logged and reported.
 */
public final class TariffDetailsErrorListener implements Response.ErrorListener {
    public final TariffDetails activity;
    public final int kind;

    public TariffDetailsErrorListener(TariffDetails activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error);
    }
}
