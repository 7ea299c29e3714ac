/*
 * Builds Volley string requests for many different screens, with one integer choosing how the
 * headers, form parameters and body are filled in. Each case casts the stored target to one
 * specific screen or fragment class and reads that object's fields, session or intent at the
 * moment Volley asks for them. Types 1–5, 7 and 8 send a JSON body from getBody. Most other types
 * return a parameter map that reaches the wire only through the superclass getBody, which
 * form-encodes it. Some JSON cases also write trimmed input back into fields on the target, so the
 * screen sees the values that were sent.
 */
package com.lorrovia.atompaynetzsdk;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;
import com.norrodor.sovary.qrscanner.registration.AdharWithProfile;
import com.norrodor.sovary.qrscanner.registration.VarificationActivity;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.norrodor.sovary.qrscanner.registrationwithabhanumber.VerifyOtpWithAbhaNumberActivity;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionScanFragment;
import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.Nurse.patientDemographic;
import com.example.aiims_rx_creation.Nurse.patient_vitals;
import com.example.aiims_rx_creation.activity.ChooseDepartmentActivity;
import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;
import app.core.util.MiscUtils;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityRequest extends StringRequest {
    // Selects which screen's headers, params and body this request builds.
    public final int requestType;
    /**
     * Screen object that every case reads from, held as Object and cast inside each switch, so its
     * runtime class must match what the case for requestType expects: type 0 needs a PayActivity,
     * type 12 a FeedbackActivity, and so on.
     */
    public final Object target;

    /**
     * Method, URL and both listeners pass unchanged to StringRequest; the pairing of requestType
     * and target is not checked here, so a mismatch shows up only as a ClassCastException when
     * Volley calls one of the overrides.
     */
    public ActivityRequest(Object target, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, int requestType) {
        super(method, url, listener, errorListener);
        this.requestType = requestType;
        this.target = target;
    }

    /**
     * Volley calls this while opening the connection. JSON types 1–5 get HIS-AUTH-KEY plus a JSON
     * content type, types 7 and 8 get only the content type, and everything else adds no headers
     * of its own.
     */
    @Override
    public final Map getHeaders() {
        switch (requestType) {
            case 1: {
                HashMap hashMap = new HashMap();
                // Read from the launching intent on every call; if the "token" extra is missing
                // this is null and X-Token is stored with a null value, which HashMap allows.
                String token = ((EditAbhaProfileActivity) target).getIntent().getStringExtra("token");
                hashMap.put("HIS-AUTH-KEY", "YOUR_HIS_AUTH_KEY");
                hashMap.put("Content-Type", "application/json");
                hashMap.put("X-Token", token);
                return hashMap;
            }
            case 2:
                // Cases 2 through 5 return the same two-entry header map, matching the JSON bodies
                // those types build in getBody.
                return MiscUtils.pairMap("HIS-AUTH-KEY", "YOUR_HIS_AUTH_KEY",
                        "Content-Type", "application/json");
            case 3:
                return MiscUtils.pairMap("HIS-AUTH-KEY", "YOUR_HIS_AUTH_KEY",
                        "Content-Type", "application/json");
            case 4:
                return MiscUtils.pairMap("HIS-AUTH-KEY", "YOUR_HIS_AUTH_KEY",
                        "Content-Type", "application/json");
            case 5:
                return MiscUtils.pairMap("HIS-AUTH-KEY", "YOUR_HIS_AUTH_KEY",
                        "Content-Type", "application/json");
            case 7:
                // Types 7 and 8 send a JSON body with fixed username and password values and carry
                // no HIS-AUTH-KEY.
                return MiscUtils.singletonMap("Content-Type", "application/json");
            case 8:
                return MiscUtils.singletonMap("Content-Type", "application/json");
            // Type 11 has no case in getParams or getBody either, so it sends no headers of its
            // own and, because getParams returns null, the superclass body is null as well.
            case 11: {
                HashMap hashMap = new HashMap();
                Boolean enabled = AppConstants.enabled;
                return hashMap;
            }
            default:
                // Parameter-only types (0, 6, 9, 10, 12–27) end up here and add no headers.
                return Collections.emptyMap();
        }
    }

    /**
     * Unlike getHeaders(), types with no case return null here, not an empty map. Every value is read from
     * target at call time, so it reflects the screen's state when the request is built.
     */
    @Override
    public final Map getParams() {
        // These maps reach the request only through the superclass getBody, which form-encodes
        // them, so a type listed here must not also have a JSON case in getBody or its map is
        // never sent.
        switch (requestType) {
            case 0: {
                PrintStream printStream = System.out;
                PayActivity payActivity = (PayActivity) target;
                // The encrypted payload is printed to standard output each time Volley asks for
                // the parameters.
                printStream.println("encString getParams = " + payActivity.encString);
                HashMap hashMap = new HashMap();
                // Both values come from PayActivity fields, which must already be set when the
                // request is queued, since they are read only when Volley builds the body.
                hashMap.put("merchId", payActivity.merchantId);
                hashMap.put("encData", payActivity.encString);
                return hashMap;
            }
            case 6: {
                HashMap hashMap = new HashMap();
                DoctorDrawerHomeActivity doctorDrawerHomeActivity = (DoctorDrawerHomeActivity) target;
                // Types 6, 24 and 25 send the same user, pass and salt keys, each read from a
                // different session object on its own screen.
                hashMap.put("user", doctorDrawerHomeActivity.session.getUsername());
                hashMap.put("pass", doctorDrawerHomeActivity.session.getPassword());
                hashMap.put("salt", doctorDrawerHomeActivity.session.getSalt());
                hashMap.toString();
                return hashMap;
            }
            case 9: {
                HashMap hashMap = new HashMap();
                Boolean enabled = AppConstants.enabled;
                // Types 9, 10, 13, 15, 16 and 18 share this shape: a fixed hosp_code literal plus
                // CrNo and seatid read from the fragment's session at call time.
                hashMap.put("hosp_code", "23921");
                com.lanrano.aiimsgeneric.LabReports.Trends.MyReportsFragment myReportsFragment = (com.lanrano.aiimsgeneric.LabReports.Trends.MyReportsFragment) target;
                hashMap.put("CrNo", myReportsFragment.session.getCrNo());
                hashMap.put("seatid", myReportsFragment.session.getSeatId());
                return hashMap;
            }
            case 10: {
                HashMap hashMap = new HashMap();
                Boolean enabled = AppConstants.enabled;
                hashMap.put("hosp_code", "23921");
                com.lanrano.aiimsgeneric.LabReports.Trends.ReportTableFragment reportTableFragment = (com.lanrano.aiimsgeneric.LabReports.Trends.ReportTableFragment) target;
                hashMap.put("CrNo", reportTableFragment.session.getCrNo());
                hashMap.put("seatid", reportTableFragment.session.getSeatId());
                return hashMap;
            }
            case 12: {
                HashMap hashMap = new HashMap();
                Boolean enabled = AppConstants.enabled;
                // Feedback uses camelCase keys hospCode and crNo, unlike the snake_case hosp_code
                // and CrNo sent by the report and scanner types.
                hashMap.put("hospCode", "23921");
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                hashMap.put("crNo", feedbackActivity.session.getCrNo());
                // rq1 through rq10 come straight from the screen's responses object, so that
                // object must hold all ten answers before the request runs.
                hashMap.put("rq1", feedbackActivity.responses.rq1);
                hashMap.put("rq2", feedbackActivity.responses.rq2);
                hashMap.put("rq3", feedbackActivity.responses.rq3);
                hashMap.put("rq4", feedbackActivity.responses.rq4);
                hashMap.put("rq5", feedbackActivity.responses.rq5);
                hashMap.put("rq6", feedbackActivity.responses.rq6);
                hashMap.put("rq7", feedbackActivity.responses.rq7);
                hashMap.put("rq8", feedbackActivity.responses.rq8);
                hashMap.put("rq9", feedbackActivity.responses.rq9);
                hashMap.put("rq10", feedbackActivity.responses.rq10);
                // cq1 through cq9 are always sent as "0", whatever the screen state.
                hashMap.put("cq1", "0");
                hashMap.put("cq2", "0");
                hashMap.put("cq3", "0");
                hashMap.put("cq4", "0");
                hashMap.put("cq5", "0");
                hashMap.put("cq6", "0");
                hashMap.put("cq7", "0");
                hashMap.put("cq8", "0");
                hashMap.put("cq9", "0");
                return hashMap;
            }
            case 13: {
                HashMap hashMap = new HashMap();
                Boolean enabled = AppConstants.enabled;
                hashMap.put("hosp_code", "23921");
                com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.PatientFragment patientFragment = (com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.PatientFragment) target;
                hashMap.put("CrNo", patientFragment.session.getCrNo());
                hashMap.put("seatid", patientFragment.session.getSeatId());
                return hashMap;
            }
            case 14: {
                HashMap hashMap = new HashMap();
                // Types 14 and 17 send only DeptValue, taken from the department field of two
                // different fragment classes.
                hashMap.put("DeptValue", ((com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.ViewPrescriptionFragment) target).department);
                hashMap.toString();
                return hashMap;
            }
            case 15: {
                HashMap hashMap = new HashMap();
                Boolean enabled = AppConstants.enabled;
                hashMap.put("hosp_code", "23921");
                com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.SelectEpisodeFragment selectEpisodeFragment = (com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.SelectEpisodeFragment) target;
                hashMap.put("CrNo", selectEpisodeFragment.session.getCrNo());
                hashMap.put("seatid", selectEpisodeFragment.session.getSeatId());
                hashMap.toString();
                return hashMap;
            }
            case 16: {
                HashMap hashMap = new HashMap();
                Boolean enabled = AppConstants.enabled;
                hashMap.put("hosp_code", "23921");
                com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionReviewFragment prescriptionReviewFragment = (com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionReviewFragment) target;
                hashMap.put("CrNo", prescriptionReviewFragment.session.getCrNo());
                hashMap.put("seatid", prescriptionReviewFragment.session.getSeatId());
                return hashMap;
            }
            case 17: {
                HashMap hashMap = new HashMap();
                hashMap.put("DeptValue", ((com.lanrano.aiimsgeneric.prescriptionscanner.fragments.ScannerDeptFragment) target).department);
                return hashMap;
            }
            case 18: {
                HashMap hashMap = new HashMap();
                Boolean enabled = AppConstants.enabled;
                hashMap.put("hosp_code", "23921");
                PrescriptionScanFragment prescriptionScanFragment = (PrescriptionScanFragment) target;
                hashMap.put("CrNo", prescriptionScanFragment.session.getCrNo());
                hashMap.put("seatid", prescriptionScanFragment.session.getSeatId());
                return hashMap;
            }
            case 19: {
                DocumentUploadActivity documentUploadActivity = (DocumentUploadActivity) target;
                new UserPreferences(documentUploadActivity, 0);
                HashMap hashMap = new HashMap();
                // The image data is sent as an ordinary form field, so it goes through URL
                // encoding with everything else; hospCode is read as a session field, not through
                // a getter.
                hashMap.put("ImageData", documentUploadActivity.imageData);
                hashMap.put("hospCode", documentUploadActivity.session.hospCode);
                hashMap.put("requestID", documentUploadActivity.requestId);
                hashMap.put("slno", documentUploadActivity.slNo);
                return hashMap;
            }
            case 20: {
                HashMap hashMap = new HashMap();
                Boolean enabled = AppConstants.enabled;
                hashMap.put("hosp_code", "23921");
                PatientEpisodeListActivity patientEpisodeListActivity = (PatientEpisodeListActivity) target;
                // Same keys as the fragment types, but the values come from userPrefs instead of a
                // session field.
                hashMap.put("CrNo", patientEpisodeListActivity.userPrefs.getCrNo());
                hashMap.put("seatid", patientEpisodeListActivity.userPrefs.getSeatId());
                return hashMap;
            }
            case 21: {
                HashMap hashMap = new HashMap();
                newDepartmentVisit departmentVisit = (newDepartmentVisit) target;
                // Types 21 and 22 both send patCRNo and hospCode, read through the screen's
                // networkHelper.
                hashMap.put("patCRNo", departmentVisit.networkHelper.getCrNo());
                hashMap.put("hospCode", departmentVisit.networkHelper.getHospCode());
                hashMap.toString();
                return hashMap;
            }
            case 22: {
                HashMap hashMap = new HashMap();
                patientDemographic demographic = (patientDemographic) target;
                hashMap.put("patCRNo", demographic.networkHelper.getCrNo());
                hashMap.put("hospCode", demographic.networkHelper.getHospCode());
                hashMap.toString();
                return hashMap;
            }
            case 23: {
                HashMap hashMap = new HashMap();
                patient_vitals vitals = (patient_vitals) target;
                // Vitals use their own key names (cr_no, hospital_code, user_seat_id). The episode
                // code and visit number come from activity fields, not the session.
                hashMap.put("cr_no", vitals.session.getCrNo());
                hashMap.put("hospital_code", vitals.session.getHospCode());
                hashMap.put("user_seat_id", vitals.session.getSeatId());
                hashMap.put("episodecode", vitals.episodeCode);
                hashMap.put("visitno", vitals.visitNo);
                hashMap.toString();
                return hashMap;
            }
            case 24: {
                HashMap hashMap = new HashMap();
                ChooseDepartmentActivity chooseDepartmentActivity = (ChooseDepartmentActivity) target;
                hashMap.put("user", chooseDepartmentActivity.session.getUsername());
                hashMap.put("pass", chooseDepartmentActivity.session.getPassword());
                hashMap.put("salt", chooseDepartmentActivity.session.getSalt());
                hashMap.toString();
                return hashMap;
            }
            case 25: {
                HashMap hashMap = new HashMap();
                LoginDrDesk loginDrDesk = (LoginDrDesk) target;
                hashMap.put("user", loginDrDesk.sessionManager.getUsername());
                hashMap.put("pass", loginDrDesk.sessionManager.getPassword());
                hashMap.put("salt", loginDrDesk.sessionManager.getSalt());
                hashMap.toString();
                return hashMap;
            }
            case 26: {
                HashMap hashMap = new HashMap();
                ViewMoreRxActivity viewMoreRxActivity = (ViewMoreRxActivity) target;
                // Here hosp_code comes from the session rather than the fixed literal, CrNo comes
                // from the activity's own crNo field, and seatid is fixed at "1".
                hashMap.put("hosp_code", viewMoreRxActivity.session.getHospCode());
                hashMap.put("CrNo", viewMoreRxActivity.crNo);
                hashMap.put("seatid", "1");
                return hashMap;
            }
            case 27: {
                HashMap hashMap = new HashMap();
                com.example.aiims_rx_creation.fragment.HomeFragment homeFragment = (com.example.aiims_rx_creation.fragment.HomeFragment) target;
                hashMap.put("user_seat_id", homeFragment.prefs.getSeatId());
                hashMap.put("hospital_code", homeFragment.prefs.getHospCode());
                // unit_code is read directly from the underlying preferences under "deptCode" with
                // a "" default, so a missing department is sent as an empty string rather than
                // null.
                hashMap.put("unit_code", homeFragment.prefs.prefs.getString("deptCode", ""));
                hashMap.toString();
                return hashMap;
            }
            default:
                // A null map makes the superclass getBody return null, so these types go out with
                // no form body.
                return null;
        }
    }

    /**
     * JSON types skip getParams entirely: the body is built here from the target's fields, and
     * every other type falls through to the superclass form encoding.
     */
    @Override
    public final byte[] getBody() throws com.android.volley.AuthFailureError {
        switch (requestType) {
            case 1: {
                // In every JSON case, if put throws, the catch logs it and the keys added before
                // the failure are still returned. With org.json, putting a null value removes the
                // key, so a missing intent extra leaves that key out of the body.
                JSONObject jsonObject = new JSONObject();
                try {
                    ((EditAbhaProfileActivity) target).firstName = ((EditAbhaProfileActivity) target).firstNameInput.getText().toString().trim();
                    ((EditAbhaProfileActivity) target).lastName = ((EditAbhaProfileActivity) target).lastNameInput.getText().toString().trim();
                    // First name, last name and address are trimmed and stored back on the
                    // activity, but middle name and pin code stay local to this call.
                    String middleName = ((EditAbhaProfileActivity) target).middleNameInput.getText().toString().trim();
                    ((EditAbhaProfileActivity) target).addressLine = ((EditAbhaProfileActivity) target).addressInput.getText().toString().trim();
                    String pinCode = ((EditAbhaProfileActivity) target).pinCodeInput.getText().toString().trim();
                    jsonObject.put("firstName", ((EditAbhaProfileActivity) target).firstName);
                    jsonObject.put("middleName", middleName);
                    jsonObject.put("lastName", ((EditAbhaProfileActivity) target).lastName);
                    jsonObject.put("pinCode", pinCode);
                    jsonObject.put("addressLine", ((EditAbhaProfileActivity) target).addressLine);
                    jsonObject.put("dayOfBirth", ((EditAbhaProfileActivity) target).dayOfBirth);
                    jsonObject.put("monthOfBirth", ((EditAbhaProfileActivity) target).monthOfBirth);
                    jsonObject.put("yearOfBirth", ((EditAbhaProfileActivity) target).yearOfBirth);
                    // The spinner index maps 0→"M", 1→"F" and 2→"O"; any other value, for example
                    // -1 when nothing is selected, leaves the gender key out of the body.
                    if (((EditAbhaProfileActivity) target).selectedGender == 0) {
                        jsonObject.put("gender", "M");
                    } else if (((EditAbhaProfileActivity) target).selectedGender == 1) {
                        jsonObject.put("gender", "F");
                    } else if (((EditAbhaProfileActivity) target).selectedGender == 2) {
                        jsonObject.put("gender", "O");
                    }
                    jsonObject.put("districtCode", ((EditAbhaProfileActivity) target).districtCode);
                    jsonObject.put("stateCode", ((EditAbhaProfileActivity) target).stateCode);
                    jsonObject.put("profilePhoto", ((EditAbhaProfileActivity) target).profilePhoto);
                } catch (JSONException e) {
                    // After the toast, execution continues and returns whatever JSON was built
                    // before the exception.
                    Toast.makeText((EditAbhaProfileActivity) target, "Entered Data is Not Valid", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // getBytes() with no argument uses the platform default charset, which is UTF-8 on
                // Android; types 7 and 8 name UTF-8 explicitly.
                return jsonObject.toString().getBytes();
            }
            case 2: {
                JSONObject jsonObject = new JSONObject();
                try {
                    ((AdharWithProfile) target).healthId = ((AdharWithProfile) target).healthIdInput.getText().toString();
                    ((AdharWithProfile) target).txnId = ((AdharWithProfile) target).getIntent().getStringExtra("txnId");
                    // healthId and txnId are stored back on the activity first. The remaining
                    // profile fields are sent as empty strings along with a fixed password value.
                    jsonObject.put("healthId", ((AdharWithProfile) target).healthId);
                    jsonObject.put("txnId", ((AdharWithProfile) target).txnId);
                    jsonObject.put("password", "YOUR_ACCOUNT_PASSWORD");
                    jsonObject.put("email", "");
                    jsonObject.put("firstName", "");
                    jsonObject.put("lastName", "");
                    jsonObject.put("middleName", "");
                    jsonObject.put("profilePhoto", "");
                } catch (JSONException e) {
                    Toast.makeText((AdharWithProfile) target, "Entered Data is Not Valid", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return jsonObject.toString().getBytes();
            }
            case 3: {
                JSONObject jsonObject = new JSONObject();
                try {
                    // The OTP is sent untrimmed, unlike the type 1 inputs, so stray spaces typed
                    // by the user reach the server.
                    String otp = ((VarificationActivity) target).otpInput.getText().toString();
                    jsonObject.put("txnId", ((VarificationActivity) target).getIntent().getStringExtra("txnId"));
                    jsonObject.put("otp", otp);
                } catch (JSONException e) {
                    ((VarificationActivity) target).progressDialog.dismiss();
                    e.printStackTrace();
                }
                return jsonObject.toString().getBytes();
            }
            case 4: {
                JSONObject jsonObject = new JSONObject();
                try {
                    ((VerifyOtpWithMobileNO) target).otpValue = ((VerifyOtpWithMobileNO) target).getIntent().getStringExtra("txnId");
                    // Types 4 and 5 both take the "txnId" intent extra, store it in the fields
                    // named otpValue and otp, and send it as transactionId.
                    jsonObject.put("transactionId", ((VerifyOtpWithMobileNO) target).otpValue);
                } catch (JSONException e) {
                    ((VerifyOtpWithMobileNO) target).progressDialog.dismiss();
                    e.printStackTrace();
                }
                return jsonObject.toString().getBytes();
            }
            case 5: {
                JSONObject jsonObject = new JSONObject();
                try {
                    ((VerifyOtpWithAbhaNumberActivity) target).otp = ((VerifyOtpWithAbhaNumberActivity) target).getIntent().getStringExtra("txnId");
                    jsonObject.put("transactionId", ((VerifyOtpWithAbhaNumberActivity) target).otp);
                } catch (JSONException e) {
                    ((VerifyOtpWithAbhaNumberActivity) target).progressDialog.dismiss();
                    e.printStackTrace();
                }
                return jsonObject.toString().getBytes();
            }
            case 7: {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Types 7 and 8 build identical bodies from fixed literals, so the target is
                    // never read for them.
                    jsonObject.put("username", "YOUR_API_USERNAME");
                    jsonObject.put("password", "YOUR_API_PASSWORD");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
            }
            case 8: {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("username", "YOUR_API_USERNAME");
                    jsonObject.put("password", "YOUR_API_PASSWORD");
                } catch (JSONException e) {
                    // fillInStackTrace only records the trace and prints nothing, so a failure
                    // here leaves no output.
                    e.fillInStackTrace();
                }
                return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
            }
            default:
                // Volley's default form-encodes the map from getParams, returning null when that
                // map is null or empty.
                return super.getBody();
        }
    }
}
