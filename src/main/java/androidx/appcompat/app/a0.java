/*
 * Serves as both the response listener and the error listener for several screens' network
 * requests. The kind chosen at construction decides which type the untyped owner is cast to and
 * how the reply is handled. Error kinds hide or dismiss the owner's progress indicator before
 * reporting, so the screen is not left blocked. Unknown kinds only print the stack trace or the
 * raw response. Response handlers update the owner's views directly, which relies on Volley
 * delivering results on the main thread.
 */
package androidx.appcompat.app;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.DoctorDesk.PrescriptionPreviewActivity;
import com.lanrano.aiimsgeneric.LabReports.DoctorReportListFragment;
import com.lanrano.aiimsgeneric.LabReports.ParameterView;
import com.lanrano.aiimsgeneric.LabReports.Trends.MyReportsFragment;
import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App Volley callbacks that R8 moved into this package, built as (owner, kind). Kinds 10 and 23
 * handle responses; the others are error listeners. Field b is the wrapped window callback of the
 * toolbar action bar's menu callback (AppCompat's own role of this name).
 */
public final class a0 implements Response.Listener<String>, Response.ErrorListener {
    public final Object owner;
    public final int kind;
    public Object b;

    public a0(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Each case casts owner to one fixed type, so a construction that pairs an owner with the
        // wrong kind fails here with a ClassCastException.
        switch (kind) {
            case 9: {
                // init-OTP for linking an ABHA number.
                LinkABHANumberActivity activity = (LinkABHANumberActivity) owner;
                activity.progressDialog.dismiss();
                error.printStackTrace();
                Toast.makeText(activity, "Something went wrong Please try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            case 14: {
                // Aadhaar generateOtp.
                CreateAbhaActivity activity = (CreateAbhaActivity) owner;
                activity.progressDialog.dismiss();
                error.printStackTrace();
                Toast.makeText(activity, "Something went wrong Please try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            case 21: {
                // Saving the prescription: the buttons come back so it can be sent again.
                PrescriptionPreviewActivity activity = (PrescriptionPreviewActivity) owner;
                activity.progressOverlay.setVisibility(View.GONE);
                activity.saveButton.setEnabled(true);
                activity.cancelButton.setEnabled(true);
                Toast.makeText(activity, "Unable to save prescription. Please try again.", Toast.LENGTH_SHORT).show();
                return;
            }
            case 24: {
                ParameterView activity = (ParameterView) owner;
                activity.progressBox.setVisibility(View.GONE);
                com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error);
                return;
            }
            case 25: {
                MyReportsFragment fragment = (MyReportsFragment) owner;
                fragment.progressLayout.setVisibility(View.GONE);
                // getActivity returns null once the fragment is detached, so the error is only
                // reported while it still has a host activity, while the progress layout is hidden
                // either way.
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
    public final void onResponse(String response) {
        switch (kind) {
            case 10:
                onAbhaLinked(response);
                return;
            case 23:
                onPatientDetails(response);
                return;
            default:
                System.out.println(response);
        }
    }

    /**
     * Kind 10: reply of linking the ABHA profile. Success closes the OTP screen; the error shape
     * {"isSuccess":0,"Error":{"details":[{"message"}]}} shows the first message.
     */
    private void onAbhaLinked(String response) {
        LinkOtpActivity activity = (LinkOtpActivity) owner;
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // A reply without isSuccess, or with any value other than 0, counts as success; a
            // non-numeric isSuccess makes getInt throw, which lands in the catch below.
            if (json.has("isSuccess") && json.getInt("isSuccess") == 0) {
                JSONArray details = json.getJSONObject("Error").getJSONArray("details");
                // An empty details array shows no message but still returns, so the OTP screen
                // stays open for another try.
                if (details.length() > 0) {
                    Toast.makeText(activity, details.getJSONObject(0).getString("message"), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            Toast.makeText(activity, "ABHA linked successfully", Toast.LENGTH_SHORT).show();
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kind 23: the patient header of the doctor's report list, from "pat_details" (PATNAME,
     * AGE_SEX "age^sex", HRGNUM_PUK, HEALTH_ID).
     */
    private void onPatientDetails(String response) {
        DoctorReportListFragment fragment = (DoctorReportListFragment) owner;
        try {
            JSONArray rows = new JSONObject(response).getJSONArray("pat_details");
            // An empty pat_details array leaves the header views as they were.
            if (rows.length() == 0) {
                return;
            }
            JSONObject row = rows.getJSONObject(0);
            // The '^' is first turned into '#' and the text is split on '#', so "34 Yr^M" gives
            // ["34 Yr", "M"] and the name shows as "NAME ( M )"; a value without a separator gives
            // one element and only the name is shown.
            String[] ageSex = row.optString("AGE_SEX").replace('^', '#').split("#");
            String name = row.optString("PATNAME");
            fragment.tvPatientName.setText(ageSex.length > 1 ? name + " ( " + ageSex[1] + " )" : name);
            fragment.tvPatientCrNo.setText(row.optString("HRGNUM_PUK"));
            // HEALTH_ID falls back to "NA" when missing, while the other fields fall back to empty
            // strings.
            fragment.tvPatientHealthId.setText(row.optString("HEALTH_ID", "NA"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
