package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.util.HashMap;
import java.util.Map;

// POST request; the mode selects which form parameters are sent.
public final class PrescriptionUploadRequest extends StringRequest {
    public final int mode;
    public final PrescriptionCaptureFragment fragment;

    public PrescriptionUploadRequest(PrescriptionCaptureFragment fragment, String url, com.android.volley.r listener,
            com.android.volley.q errorListener, int mode) {
        // Method 1 is a Volley POST request.
        super(1, url, listener, errorListener);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Map i() {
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
                // This writes back to the fragment's own deptValue, so every call adds one more
                // '^'-separated seat id.
                fragment.deptValue = fragment.deptValue + "^" + fragment.session.getSeatId();
                params.put("ImageData", fragment.imageData);
                params.put("DeptValue", fragment.deptValue);
                return params;
            }
        }
    }
}
