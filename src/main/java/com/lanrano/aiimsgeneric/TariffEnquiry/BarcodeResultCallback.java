/*
 * Handles Volley errors, scanner results and Volley responses for several screens in one class,
 * branching on kind. target is cast to the screen that kind belongs to, so a listener must be
 * built with the matching kind and target type or the cast throws ClassCastException. Error kinds
 * 0, 6 and 9 hide that screen's progress view before reporting. Every other error kind only prints
 * the trace. onResponse treats kind 4 as the holiday list and every other kind as the
 * health-worker login step.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.lanrano.aiimsgeneric.estamping.EstampingActivity;
import com.lanrano.aiimsgeneric.fragments.BarcodeScanFragment;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.PatientFragment;

/**
 * Volley error listener by kind; target is the screen whose request failed. Kind 0: the tariff
 * list (TariffActivity), kind 6: e-stamping (EstampingActivity). Each hides the screen's progress
 * view and reports the error. Kind 9: the patient's scanned-prescription visits (PatientFragment).
 * Kind 7 is the doctor's CR barcode scanner (BarcodeScanFragment): a decoded code beeps and goes on
 * with its text as the CR number. Kinds 4 and 8 are response listeners (see onResponse).
 */
public final class BarcodeResultCallback implements Response.ErrorListener, BarcodeCallback, Response.Listener<String> {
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
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error);
                return;
            }
            case 6: {
                EstampingActivity activity = (EstampingActivity) target;
                activity.progressView.setVisibility(View.GONE);
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error);
                return;
            }
            // The fragment also shows its no-records layout, so a failed load looks like an empty
            // list rather than a spinner.
            case 9: {
                PatientFragment fragment = (PatientFragment) target;
                fragment.progressLayout.setVisibility(View.GONE);
                fragment.noRecordsLayout.setVisibility(View.VISIBLE);
                // getActivity() is null once the fragment is detached, and in that case the error
                // is not reported.
                if (fragment.getActivity() != null) {
                    com.lanrano.aiimsgeneric.util.AppUtils.l(fragment.getActivity(), error);
                }
                return;
            }
            default:
                error.printStackTrace();
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        BarcodeScanFragment fragment = (BarcodeScanFragment) target;
        // A result without text is ignored: no beep and no change to scanResult.
        if (result.getText() == null) {
            return;
        }
        fragment.captureManager.playBeepSoundAndVibrate();
        // scanResult is stored on the fragment before handleScanResult runs, so the fragment keeps
        // the last decoded code.
        fragment.scanResult = result.getText();
        fragment.handleScanResult(fragment.scanResult);
    }

    /**
     * Kind 4: the hospital's holidays for eVisitDeptUnitList (`holiday_list[].VARHOLIDAYDATE`,
     * kept as "dd-MMM-yyyy" in its holidays list, which the visit check compares with today).
     * Kind 8: the health-worker pre-login answer (HealthWorkerLoginActivity) is the login salt:
     * the password hash is salted with it and the login request sent.
     */
    @Override
    public void onResponse(String response) {
        if (kind == 4) {
            com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList list = (com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList) target;
            try {
                org.json.JSONObject body = new org.json.JSONObject(response);
                // Only status "1" adds holidays. Any other status leaves the list as it was.
                if (body.getString("status").equalsIgnoreCase("1")) {
                    org.json.JSONArray holidays = body.getJSONArray("holiday_list");
                    java.text.SimpleDateFormat in = new java.text.SimpleDateFormat("yyyy-MM-dd hh:mm:ss", java.util.Locale.US);
                    java.text.SimpleDateFormat out = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US);
                    for (int i = 0; i < holidays.length(); i++) {
                        // Each VARHOLIDAYDATE is parsed with the first pattern and re-formatted
                        // with the second, so the stored text has the same dd-MMM-yyyy US form the
                        // visit check compares.
                        list.holidays.add(out.format(in.parse(holidays.getJSONObject(i).getString("VARHOLIDAYDATE"))));
                    }
                }
            } catch (org.json.JSONException | java.text.ParseException e) {
                e.printStackTrace();
            }
            return;
        }
        // Any kind other than 4 reaches this point and is treated as the health-worker pre-login
        // answer.
        HealthWorkerLoginActivity activity = (HealthWorkerLoginActivity) target;
        String salt = response;
        // The whole response body is kept on the activity as sessionToken before the login request
        // is built.
        activity.sessionToken = salt;
        try {
            activity.sendLoginRequest(com.lanrano.aiimsgeneric.util.AppUtils.c(activity.hashedPassword + salt), salt);
        } catch (java.security.NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            activity.progressView.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
}
