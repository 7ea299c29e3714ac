/*
 * Handles the continue tap on the ABHA linking screen by showing the activity's progress dialog,
 * copying the typed number into the activity's abhaNumber field, and queuing an AbhaLinkRequest to
 * the "hip/phr/registration/abhano/authMethods" endpoint through the shared ResponseHandler queue.
 */
package com.norrodor.sovary.qrscanner.link;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

public final class AbhaSubmitClickListener implements View.OnClickListener {
    public final LinkABHANumberActivity activity;

    public AbhaSubmitClickListener(LinkABHANumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkABHANumberActivity activity = this.activity;
        activity.progressDialog.show();
        // The number is stored on the activity before the request is built, because the same field
        // is then passed into the request.
        activity.abhaNumber = activity.abhaNumberInput.getText().toString();
        String url = AppConstants.url("hip/phr/registration/abhano/authMethods");
        AbhaLinkRequest postRequest = new AbhaLinkRequest(
                activity,
                url,
                new com.google.mlkit.common.sdkinternal.b(activity, 8),
                new com.google.mlkit.common.sdkinternal.d(activity, 10), activity.abhaNumber , 0);

        // Volley policy: 10,000 ms timeout, one retry, and a backoff multiplier of 1, so the retry
        // also waits 10 seconds.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(activity).addToQueue(postRequest);
    }

}
