/*
 * Routes Volley success and error callbacks to the screen passed as owner, choosing the branch by
 * the kind number fixed at construction, while unknown kinds only print what they get. The
 * one-argument constructor instead sets kind to -1 and keeps an insets builder in b_2. Only that
 * form can use c(), because the two-argument form leaves b_2 null. Each branch casts owner to the
 * one screen type it serves, so an owner of the wrong type fails with a ClassCastException.
 */
package com.airbnb.lottie.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.LabReports.DoctorReportListFragment;
import com.lanrano.aiimsgeneric.LabReports.Trends.MyReportsFragment;
import com.lanrano.aiimsgeneric.OPDEnquiry.Enquiry;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App Volley callbacks that R8 moved into this package, built as (owner, kind): 16 the ABHA QR
 * code, 17 the Aadhaar verifyOTP reply, 28 the patient header of the lab trends, 26 and 29 error
 * listeners. The one-argument form is AndroidX's WindowInsetsCompat builder merged here: b_2
 * holds the builder (androidx.core.view.d2) and c() builds the insets.
 */
public final class c implements Response.Listener<String>, Response.ErrorListener {
    /**
     * The screen the branches cast and update; null in the insets form.
     */
    public final Object owner;
    public final int kind;
    public final Object b_2;

    /**
     * The kind picks the branch in both callbacks; a kind with no case falls to the default
     * printing.
     */
    public c(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.b_2 = null;
    }

    /**
     * Kind -1 matches no case, so both callbacks only print if this form is ever registered.
     */
    public c(WindowInsetsCompat insets) {
        this.owner = null;
        this.kind = -1;
        this.b_2 = new androidx.core.view.d2(insets);
    }

    /**
     * Needs the insets constructor; on the other form b_2 is null and the call fails.
     */
    public final WindowInsetsCompat c() {
        return ((androidx.core.view.d2) b_2).a();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 26: {
                // The progress card is hidden first so it never stays up after a failure.
                DoctorReportListFragment fragment = (DoctorReportListFragment) owner;
                fragment.progressCard.setVisibility(View.GONE);
                // A detached fragment has no activity, so the error is reported only while it is
                // attached.
                if (fragment.getActivity() != null) {
                    com.lanrano.aiimsgeneric.util.AppUtils.l(fragment.getActivity(), error);
                }
                return;
            }
            case 29:
                ((Enquiry) owner).progressCard.setVisibility(View.GONE);
                return;
            default:
                // Errors of kinds without a case are only printed and reach no screen.
                error.printStackTrace();
        }
    }

    @Override
    public final void onResponse(String response) {
        switch (kind) {
            case 16:
                onQrCode(response);
                return;
            case 17:
                // The Aadhaar verifyOTP reply, handled as the registration flow's own listener does.
                new com.google.mlkit.common.model.d(owner, 15).onResponse(response);
                return;
            case 28:
                onPatientHeader(response);
                return;
            default:
                // Replies to kinds without a case are only printed.
                System.out.println(response);
        }
    }

    /**
     * Kind 16: the ABHA card's QR code as a base64 PNG (optionally a "data:image/png;base64,"
     * URI), shown in the profile.
     */
    private void onQrCode(String response) {
        ProfileActivity activity = (ProfileActivity) owner;
        activity.progressBar.setVisibility(View.GONE);
        // A null reply is read as empty text so the trimming and prefix checks below cannot throw.
        String data = response == null ? "" : response.trim();
        // Strips the quotes of a JSON string reply; the length check keeps a lone quote from being
        // cut, where substring(1, 0) would throw.
        if (data.startsWith("\"") && data.endsWith("\"") && data.length() > 1) {
            data = data.substring(1, data.length() - 1);
        }
        // For "data:image/png;base64,AAAA" only "AAAA" is kept; text without the "data:" prefix is
        // decoded whole.
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        Bitmap bitmap = null;
        // Malformed base64 throws IllegalArgumentException, which leaves bitmap null and takes the
        // failure path.
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Also null when the bytes decode but are not an image.
        if (bitmap == null) {
            ProfileActivity.onQrCodeLoadFailed(activity);
            return;
        }
        activity.qrCodeView.setImageBitmap(bitmap);
        activity.qrCodeView.setVisibility(View.VISIBLE);
    }

    /**
     * Kind 28: the patient header of the lab trends from "pat_details" (HRGNUM_PUK, PATNAME,
     * AGE_SEX "age^sex").
     */
    private void onPatientHeader(String response) {
        MyReportsFragment fragment = (MyReportsFragment) owner;
        try {
            // A reply that is not an object holding this array throws JSONException, which is only
            // printed.
            JSONArray rows = new JSONObject(response).getJSONArray("pat_details");
            // An empty list leaves the header as it was.
            if (rows.length() == 0) {
                return;
            }
            JSONObject row = rows.getJSONObject(0);
            // For "45^M" this gives ["45", "M"]; a '#' already in the text also splits, and
            // without '^' the array has one part.
            String[] ageSex = row.optString("AGE_SEX").replace('^', '#').split("#");
            String name = row.optString("PATNAME");
            fragment.crText.setText(row.optString("HRGNUM_PUK"));
            // Only the second part is shown, e.g. "RAM ( M )"; with one part the name stands
            // alone.
            fragment.nameText.setText(ageSex.length > 1 ? name + " ( " + ageSex[1] + " )" : name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
