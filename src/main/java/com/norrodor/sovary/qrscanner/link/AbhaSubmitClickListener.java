package com.norrodor.sovary.qrscanner.link;

import android.view.View;

import com.norrodor.sovary.qrscanner.util.ResponseHandler;

public final class AbhaSubmitClickListener implements View.OnClickListener {
    public final LinkABHANumberActivity activity;

    public AbhaSubmitClickListener(LinkABHANumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkABHANumberActivity activity = this.activity;
        // The dialog is shown before the request is sent. This listener never dismisses it.
        activity.progressDialog.show();
        // The number is read at click time and kept on the activity, so the sent value matches
        // activity.abhaNumber.
        activity.abhaNumber = activity.abhaNumberInput.getText().toString();
        com.google.firebase.b.b(activity.getApplicationContext());
        String url = "https://api.health-records.example/hip/phr/registration/abhano/authMethods";
        AbhaLinkRequest postRequest = new AbhaLinkRequest(
                activity,
                url,
                new com.google.mlkit.common.sdkinternal.b(activity, 8),
                new com.google.mlkit.common.sdkinternal.d(activity, 10), activity.abhaNumber , 0);

        postRequest.k = new com.android.volley.e(10000);
        ResponseHandler.getInstance(activity).addToQueue(postRequest);
    }

}
