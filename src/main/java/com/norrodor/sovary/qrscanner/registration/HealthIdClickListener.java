/*
 * Validates the health ID entered on the AdharWithProfile screen. If the ID passes, it shows a
 * progress dialog and queues a request to the createHealthIdWithPreVerified endpoint.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.brentvatne.exoplayer.l;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lorrovia.atompaynetzsdk.ActivityRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

public final class HealthIdClickListener implements View.OnClickListener {
    public final AdharWithProfile activity;

    public HealthIdClickListener(AdharWithProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The value from l.h is stored on the activity before the check, so it stays stored even
        // when it is rejected.
        activity.healthId = l.h(activity.healthIdInput);
        int healthidLength = activity.healthId.length();

        // Accepted lengths are 4 to 32 inclusive: abc is rejected, abcd passes and a 33-character
        // ID is rejected. No dialog is shown for a rejected ID.
        if (TextUtils.isEmpty(activity.healthId) || (healthidLength < 4 || healthidLength > 32)) {
            activity.healthIdInput.setError("Invalid Health ID");
            return;
        }

        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Loading.....");
        activity.progressDialog.show();

        String url = AppConstants.url("hip/abdm/v1/registration/aadhaarone/createHealthIdWithPreVerified");

        ActivityRequest stringRequest = new ActivityRequest(activity, 1, url, new com.google.mlkit.common.model.d(activity, 14), new com.google.mlkit.common.sdkinternal.b(activity, 13), 2);
        // Each attempt gets a 10000 ms timeout, with one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));

        ResponseHandler.getInstance(activity).addToQueue(stringRequest);
    }
}
