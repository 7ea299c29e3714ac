package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

// POST request; the mode selects which form parameters are sent.
public final class PrescriptionUploadRequest extends StringRequest {
    public final int mode;
    public final PrescriptionCaptureFragment fragment;

    public PrescriptionUploadRequest(PrescriptionCaptureFragment fragment, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener, int mode) {
        // Method 1 is a Volley POST request.
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    protected final Map<String, String> getParams() {
        PrescriptionCaptureFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                HashMap params = new HashMap();
                Boolean debugMode = AppConstants.DEBUG_MODE;
                params.put("hosp_code", "23921");
                params.put("CrNo", fragment.crNo);
                params.put("episode_code", fragment.episodeCode);
                params.put("visit_no", fragment.visitNo);
                return params;
            }
            default: {
                HashMap params = new HashMap();
                // The seat id is added to the sent value only, so each page and each retry sends
                // the fragment's value with one seat id.
                params.put("ImageData", fragment.imageData);
                params.put("DeptValue", fragment.deptValue + "^" + fragment.session.getSeatId());
                return params;
            }
        }
    }
}
