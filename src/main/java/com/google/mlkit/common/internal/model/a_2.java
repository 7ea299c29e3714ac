/*
 * Implements several unrelated callback interfaces in one class. The int kind, set by the
 * constructor, selects how equals, hashCode, toString and the response handling behave. The two
 * untyped fields payload and owner hold different objects for each kind. Volley string responses
 * enter onResponse and go through dispatchResponse to a per-kind handler that parses JSON and
 * updates the screen held in owner, often appending to a list held in payload. The other methods
 * serve library callbacks: a Fresco warning for references finalized while open, a binder call to
 * an auth service, manifest parsing with a key list, an incremental charset decoder that carries
 * leftover bytes in owner between calls, a timestamp search over a byte window, font-result
 * posting and event forwarding. Nothing checks kind before the casts, so each method must only be
 * called on an instance built with the matching constructor.
 */
package com.google.mlkit.common.internal.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.y2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.core.f;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.util.MiscUtils;

import com.android.volley.Response;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;
import com.norrodor.sovary.qrscanner.registrationmobileno.VerifyOtpWithMobileNO;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.ABDMHealthId.StringMatchPredicate;
import com.lanrano.aiimsgeneric.DialogClickListener;
import com.lanrano.aiimsgeneric.LabReports.LabParameter;
import com.lanrano.aiimsgeneric.LabReports.LabReport;
import com.lanrano.aiimsgeneric.LabReports.DoctorReportListFragment;
import com.lanrano.aiimsgeneric.LabReports.Trends.MyReportsFragment;
import com.lanrano.aiimsgeneric.RegistrationActivity;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.appointment.RescheduleAppointmentSummaryActivity;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.billing.BillingListAdapter;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.eVisit.AppointmentAdapter;
import com.lanrano.aiimsgeneric.eVisit.AppointmentItem;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments.PatientFragment;
import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter;
import com.lanrano.aiimsgeneric.patientprescriptionscanner.model.PatientDetail;
import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgeneric.teleconsultency.model.IdNameItem;
import com.lanrano.aiimsgeneric.teleconsultency.model.PatientProfile;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.example.aiims_rx_creation.Nurse.Model.NursePatient;
import com.example.aiims_rx_creation.Nurse.NurseFragments.PatientSearchFragment;
import com.example.aiims_rx_creation.Nurse.patientDemographic;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.Config;
import com.facebook.common.references.d;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.extractor.e;
import com.google.android.exoplayer2.extractor.ts.x;
import com.google.android.exoplayer2.upstream.o;
import com.google.android.exoplayer2.upstream.q0;
import com.google.android.exoplayer2.util.c0;
import com.google.android.exoplayer2.util.d0;
import com.google.android.exoplayer2.util.v;
import com.google.android.gms.auth.g;
import com.google.android.gms.internal.auth.zze;
import com.google.android.gms.internal.measurement.zzdp;
import com.google.android.gms.internal.mlkit_common.zzpz;
import com.google.android.gms.internal.mlkit_common.zzqk;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.d2;
import com.google.android.gms.measurement.internal.l1;
import com.google.android.gms.measurement.internal.n0;
import com.th3rdwave.safeareacontext.h;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one role, chosen by its constructor. A method called on an instance built
 * for another role fails with ClassCastException at its first cast of payload or owner.
 */
public final class a_2 implements Response.Listener<String>, com.facebook.common.references.a_2, e, q0, g, d2 {
    /**
     * Selects the branch in equals, hashCode, toString and dispatchResponse. Kind 2 acts as a pair
     * and kind 28 as a named list of strings. Kinds 4 to 14 are response handlers, and any other
     * value falls into the patient search handler.
     */
    public int kind;
    /**
     * Has no fixed type. For the response handlers it is an extra value such as a mobile number or
     * JSON key, or the list being filled; the other methods state what they expect.
     */
    public Object payload;
    /**
     * For the response handlers this is the activity or fragment whose views are updated;
     * elsewhere it is a handler, buffer, byte carry-over or list owner, depending on kind.
     */
    public Object owner;


    /**
     * Kind 0 keeps the SDK object in payload and, in owner, the client returned by zzqk.zzb for
     * the name "common"; no method switches on kind 0.
     */
    public a_2(com.google.mlkit.common.sdkinternal.g sdk) {
        this.kind = 0;
        zzpz client = zzqk.zzb("common");
        this.payload = sdk;
        this.owner = client;
    }


    /**
     * Same as the next constructor but with owner and payload in the opposite argument order, so
     * callers must match the order they pass.
     */
    public a_2(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    public a_2(int kind, Object payload, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Kind 28 starts with an empty list in payload that appendParam fills; toString then prints
     * the list after owner's simple class name.
     */
    public a_2(Object owner) {
        this.kind = 28;
        h.p(owner);
        this.owner = owner;
        this.payload = new ArrayList<>();
    }

    /**
     * Only kind 22 gets a fresh HashMap in owner. Any other kind leaves both payload and owner
     * null, so no method that dereferences them may be used on such an instance.
     */
    public a_2(int kind) {
        this.kind = kind;
        if (kind != 22) {
            return;
        }
        this.owner = new HashMap<>();
    }

    /**
     * Kind 20: the context goes in payload and a new apkPaths object in owner. apkPaths receives
     * the app's installed APK path (ApplicationInfo.sourceDir) before createInitializers reads
     * from it.
     */
    public a_2(Context context) {
        this.kind = 20;
        this.payload = context;
        com.facebook.soloader.recovery.a_2 apkPaths = new com.facebook.soloader.recovery.a_2();
        this.owner = apkPaths;
        apkPaths.a(context.getApplicationInfo().sourceDir);
    }

    /**
     * Kind 19, for decodeBytes: payload holds one decoder reused by every call, and a null owner
     * means no bytes are carried over yet.
     */
    public a_2(Charset charset) {
        this.kind = 19;
        this.owner = null;
        this.payload = charset.newDecoder();
    }

    public a_2(c0 adjuster, int mode) {
        this(adjuster);
    }

    /**
     * Kind 24, used by h and g: payload converts the raw timestamps found in the scanned bytes,
     * and owner is one buffer object that h refills on every call.
     */
    public a_2(c0 adjuster) {
        this.kind = 24;
        this.payload = adjuster;
        this.owner = new v();
    }

    /**
     * Delegates with kind 3, tag as payload and errorListener as owner. Kind 3 has no branch of
     * its own, so a response delivered to it reaches the default patient search handler.
     */
    public a_2(String tag, com.android.volley.VolleyError errorListener) {
        this(3, tag, errorListener);
    }

    /**
     * Kind 23, used by notifyBufferReleased: posts go to the handler in payload, and owner keeps
     * the listener.
     */
    public a_2(Handler handler, e0 listener) {
        this.kind = 23;
        this.payload = handler;
        this.owner = listener;
    }

    /**
     * Handles kind 4. owner is the login activity and payload the address string passed to
     * initAuth. The dialog is dismissed before parsing so that it closes on every path, including
     * a parse failure.
     */
    private void handleAbhaAuthMethodsResponse(String str) {
        ((LoginWithABHAAddress) this.owner).progressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
            // getString throws when phrAddress is absent, which sends the response to the error
            // branch even if authMethods is present. Its value is not kept.
            jSONObject.getString("phrAddress");
            JSONArray authMethods = jSONObject.getJSONArray("authMethods");
            // The match is a substring test on the array's JSON text, so MOBILE_OTP wins when both
            // are listed. For example, ["AADHAAR_OTP","MOBILE_OTP"] starts mobile OTP.
            if (authMethods.toString().contains("MOBILE_OTP")) {
                LoginWithABHAAddress.initAuth((LoginWithABHAAddress) this.owner, (String) this.payload, "MOBILE_OTP");
            } else if (authMethods.toString().contains("AADHAAR_OTP")) {
                LoginWithABHAAddress.initAuth((LoginWithABHAAddress) this.owner, (String) this.payload, "AADHAAR_OTP");
            } else {
                Toast.makeText((LoginWithABHAAddress) this.owner, "Invalid Auth", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e10) {
            // A body without the success fields is parsed again in the server's error shape:
            // isSuccess 0 plus Error.details[0].message. If isSuccess is not 0 or details is
            // empty, no message is shown at all.
            e10.printStackTrace();
            ((LoginWithABHAAddress) this.owner).progressDialog.dismiss();
            try {
                JSONObject jSONObject2 = new JSONObject(str);
                if (jSONObject2.getInt("isSuccess") == 0) {
                    JSONArray details = jSONObject2.getJSONObject("Error").getJSONArray("details");
                    if (details.length() > 0) {
                        String message = details.getJSONObject(0).getString("message");
                        Toast.makeText((LoginWithABHAAddress) this.owner, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e11) {
                // Reached when the error shape is missing too, for example with an empty or HTML
                // body, which JSONObject cannot parse.
                Toast.makeText((LoginWithABHAAddress) this.owner, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                e11.printStackTrace();
            }
        }
    }

    /**
     * Handles kind 5. When the body has a transactionId, it opens the OTP screen and finishes this
     * one; payload is the mobile number entered. Without a transactionId, it uses the same error
     * parsing as kind 4.
     */
    private void handleMobileOtpResponse(String str) {
        ((CreateAbhaWithMobileNoLogin) this.owner).progressDialog.dismiss();
        try {
            String string5 = new JSONObject(str).getString("transactionId");
            Intent intent3 = new Intent((CreateAbhaWithMobileNoLogin) this.owner, VerifyOtpWithMobileNO.class);
            // Keys are case-sensitive: mobileNo carries payload, while mobileno below forwards the
            // incoming intent's value, and both are sent.
            intent3.putExtra("mobileNo", (String) this.payload);
            intent3.putExtra("txnId", string5);
            // The linking values from the incoming intent are copied unchanged so the next screen
            // sees the same context. A missing extra is forwarded as a null extra.
            String stringExtra11 = ((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getStringExtra("abdmlinkConfirm");
            String stringExtra12 = ((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getStringExtra("mobileno");
            String stringExtra13 = ((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getStringExtra("crno");
            String stringExtra14 = ((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getStringExtra("abdmlinkHosCode");
            String stringExtra15 = ((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getStringExtra("abhaLinkingStatus");
            String stringExtra16 = ((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getStringExtra("patdetailurl");
            String stringExtra17 = ((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getStringExtra("Fname");
            String stringExtra18 = ((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getStringExtra("Lname");
            String stringExtra19 = ((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getStringExtra("Address");
            String stringExtra20 = ((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getStringExtra("GenderCode");
            // intentForLinking defaults to false when the incoming intent lacks it.
            intent3.putExtra("intentForLinking", Boolean.valueOf(((CreateAbhaWithMobileNoLogin) this.owner).getIntent().getBooleanExtra("intentForLinking", false)));
            intent3.putExtra("mobileno", stringExtra12);
            intent3.putExtra("crno", stringExtra13);
            intent3.putExtra("abdmlinkConfirm", stringExtra11);
            intent3.putExtra("abdmlinkHosCode", stringExtra14);
            intent3.putExtra("abhaLinkingStatus", stringExtra15);
            intent3.putExtra("patdetailurl", stringExtra16);
            intent3.putExtra("Fname", stringExtra17);
            intent3.putExtra("Lname", stringExtra18);
            intent3.putExtra("Address", stringExtra19);
            intent3.putExtra("GenderCode", stringExtra20);
            intent3.setFlags(67108864);
            ((CreateAbhaWithMobileNoLogin) this.owner).startActivity(intent3);
            ((CreateAbhaWithMobileNoLogin) this.owner).finish();
            System.out.println("CreateAbhaWithMobileNoLogin" + string5);
        } catch (JSONException e14) {
            e14.printStackTrace();
            try {
                JSONObject jSONObject6 = new JSONObject(str);
                if (jSONObject6.getInt("isSuccess") == 0) {
                    JSONArray jSONArray4 = jSONObject6.getJSONObject("Error").getJSONArray("details");
                    if (jSONArray4.length() > 0) {
                        String message = jSONArray4.getJSONObject(0).getString("message");
                        Toast.makeText((CreateAbhaWithMobileNoLogin) this.owner, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (JSONException e15) {
                Toast.makeText((CreateAbhaWithMobileNoLogin) this.owner, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                e15.printStackTrace();
            }
        }
    }

    /**
     * Handles kind 6. owner is the fragment and payload the report list it shows. Reports are
     * appended to payload, which is never cleared here, so a second response on the same instance
     * adds to the earlier reports.
     */
    private void handleLabReportsResponse(String str) {
        ((DoctorReportListFragment) this.owner).progressCard.setVisibility(View.GONE);
        try {
            JSONArray jSONArray6 = new JSONArray(str);
            for (int i14 = 0; i14 < jSONArray6.length(); i14++) {
                JSONObject jSONObject7 = jSONArray6.getJSONObject(i14);
                String string6 = jSONObject7.getString("testName");
                String string7 = jSONObject7.getString("reqDNo");
                // Only reportDate is optional, shown as NA. testName, reqDNo, fasting, status and
                // parameters are required. A missing one aborts the loop through the catch below,
                // which leaves earlier reports in payload but sets no adapter.
                String string8 = jSONObject7.has("reportDate") ? jSONObject7.getString("reportDate") : "NA";
                String string9 = jSONObject7.getString("fasting");
                String string10 = jSONObject7.getString("status");
                JSONArray jSONArray7 = jSONArray6.getJSONObject(i14).getJSONArray("parameters");
                ArrayList arrayList = new ArrayList<>();
                for (int i15 = 0; i15 < jSONArray7.length(); i15++) {
                    JSONObject jSONObject8 = jSONArray7.getJSONObject(i15);
                    String string11 = jSONObject8.getString("parameterName");
                    String string12 = jSONObject8.getString("fromRefRange");
                    String string13 = jSONObject8.getString("toRefRange");
                    String string14 = jSONObject8.getString("unit");
                    String string15 = jSONObject8.getString("totRefRange");
                    // The result keeps only digits and dots. For example, "12.5 mg/dL" becomes
                    // "12.5" and "<5" becomes "5".
                    String replaceAll = jSONObject8.getString("result").replaceAll("[^0-9.]", "");
                    // Each parameter name is added only once.
                    if (!arrayList.stream().anyMatch(new StringMatchPredicate(string11, 3))
                            && (!string12.equals("") || !string13.equals("") && !replaceAll.equals("--"))) {
                        // The condition groups as !from.isEmpty() || (!to.isEmpty() && result not
                        // "--"), so a parameter with neither reference bound is left out.
                        arrayList.add(new LabParameter(string11, string12, string13, string14, string15, replaceAll));
                    }
                }
                ((ArrayList) this.payload).add(new LabReport(string6, string7, string8, string9, string10, arrayList));
            }
            ((DoctorReportListFragment) this.owner).billing = new BillingListAdapter(((DoctorReportListFragment) this.owner).getActivity(), (ArrayList) this.payload, ((DoctorReportListFragment) this.owner).progressCard);
            // An empty result still attaches the adapter but hides the list and
            // shows the no-record text.
            if (((DoctorReportListFragment) this.owner).billing.getCount() == 0) {
                ((DoctorReportListFragment) this.owner).noRecordText.setVisibility(View.VISIBLE);
                DoctorReportListFragment labReportsFragmentOP = (DoctorReportListFragment) this.owner;
                labReportsFragmentOP.reportListView.setAdapter(labReportsFragmentOP.billing);
                ((DoctorReportListFragment) this.owner).reportListView.setVisibility(View.GONE);
            } else {
                DoctorReportListFragment labReportsFragmentOP2 = (DoctorReportListFragment) this.owner;
                labReportsFragmentOP2.reportListView.setAdapter(labReportsFragmentOP2.billing);
            }
        } catch (JSONException e16) {
            e16.printStackTrace();
        }
    }

    /**
     * Handles kind 7 by appending each TESTNAME to payload and showing the list. The adapter is
     * skipped when the fragment has no activity, but the click listener is still installed on the
     * list.
     */
    private void handleTestNamesResponse(String str) {
        ((MyReportsFragment) this.owner).progressLayout.setVisibility(View.GONE);
        try {
            JSONArray jSONArray5 = new JSONArray(str);
            for (int i13 = 0; i13 < jSONArray5.length(); i13++) {
                ((ArrayList) this.payload).add(jSONArray5.getJSONObject(i13).getString("TESTNAME"));
            }
            if (((MyReportsFragment) this.owner).getActivity() != null) {
                ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(((MyReportsFragment) this.owner).getActivity(), android.R.layout.simple_list_item_1, (ArrayList) this.payload);
                // Same empty rule as the lab reports: the adapter is attached, the list is hidden
                // and the no-record text is shown.
                if (arrayAdapter2.getCount() == 0) {
                    ((MyReportsFragment) this.owner).noRecordText.setVisibility(View.VISIBLE);
                    ((MyReportsFragment) this.owner).listView.setAdapter(arrayAdapter2);
                    ((MyReportsFragment) this.owner).listView.setVisibility(View.GONE);
                } else {
                    ((MyReportsFragment) this.owner).listView.setAdapter(arrayAdapter2);
                }
            }
            ((MyReportsFragment) this.owner).listView.setOnItemClickListener(new y2(this, 1));
        } catch (JSONException e15) {
            e15.printStackTrace();
        }
    }

    /**
     * Handles kind 8. It fills payload with ID and NAME items, binds them to the registration city
     * spinner and preselects a default city.
     */
    private void handleCityListResponse(String str) {
        try {
            JSONArray jSONArray2 = new JSONArray(str);
            int selection = 0;
            for (int i11 = 0; i11 < jSONArray2.length(); i11++) {
                JSONObject jSONObject3 = jSONArray2.getJSONObject(i11);
                String string2 = jSONObject3.getString("ID");
                String string3 = jSONObject3.getString("NAME");
                ((ArrayList) this.payload).add(new IdNameItem(string2, string3));
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter<>((RegistrationActivity) this.owner, R.layout.new_patient_custom_layout, (ArrayList) this.payload);
            ((RegistrationActivity) this.owner).citySpinner.setAdapter(arrayAdapter);
            Boolean configFlag = AppConstants.configFlag;
            AdapterView adapterView = ((RegistrationActivity) this.owner).citySpinner;
            // Matching uses each item's toString() and ignores case. The first match wins; with no
            // match or an empty list, position 0 stays selected.
            for (int i12 = 0; i12 < adapterView.getCount(); i12++) {
                if (adapterView.getItemAtPosition(i12).toString().equalsIgnoreCase("Bhopal")) {
                    selection = i12;
                    break;
                }
            }
            adapterView.setSelection(selection);
        } catch (Exception e12) {
            // Any failure, such as a missing ID or NAME, is only logged. Items parsed before it
            // stay in payload, but the spinner keeps its previous adapter because the adapter is
            // set after the loop.
            e12.printStackTrace();
        }
    }

    /**
     * Handles kind 11. payload is the appointment list and owner the e-visit screen. The loading
     * view is swapped for the content view before parsing, so the screen never stays on loading
     * whichever path follows.
     */
    private void handleEVisitAppointmentsResponse(String str) {
        ((eVisitDeptUnitList) this.owner).progressLayout.setVisibility(View.GONE);
        ((eVisitDeptUnitList) this.owner).contentLayout.setVisibility(View.VISIBLE);
        try {
            // The body arrives as ISO-8859-1 text and is re-read as UTF-8.
            byte[] bytes = str.getBytes(StandardCharsets.ISO_8859_1);
            Charset charset = StandardCharsets.UTF_8;
            String str2 = new String(bytes, charset);
            JSONObject jSONObject9 = new JSONObject(str2);
            String string16 = jSONObject9.getString("puk");
            JSONArray jSONArray8 = jSONObject9.getJSONArray("Appointmentdtl");
            // An empty Appointmentdtl returns early without touching payload or building an
            // adapter.
            if (jSONArray8.length() == 0) {
                Toast.makeText((eVisitDeptUnitList) this.owner, "No Appointments found.", Toast.LENGTH_SHORT).show();
                ((eVisitDeptUnitList) this.owner).appointmentList.setVisibility(View.GONE);
                ((eVisitDeptUnitList) this.owner).noRecordLayout.setVisibility(View.VISIBLE);
                return;
            }
            ((eVisitDeptUnitList) this.owner).visitType = "AppointmenteVisit";
            for (int i16 = 0; i16 < jSONArray8.length(); i16++) {
                JSONObject jSONObject10 = jSONArray8.getJSONObject(i16);
                // puk is read once from the top level, so this test gives the same answer for
                // every entry: either all entries are kept or all are skipped. It compares against
                // selectedPatient as it was before the spinner value is read again after the loop.
                if (!string16.equalsIgnoreCase(((eVisitDeptUnitList) this.owner).selectedPatient.puk)) {
                    continue;
                }
                // Values that cannot be read fall back to "NA".
                String optString = "NA";
                String optString3 = "NA";
                String optString4 = "NA";
                String optString5 = "NA";
                String tariffPaidFor = "NA";
                String deptCode = "NA";
                String unitCode = "NA";
                try {
                    jSONObject10.optString("PATCRNO", "NA");
                    jSONObject10.optString("PATDOB", "NA");
                    jSONObject10.optString("PATAGE", "NA");
                    jSONObject10.optString("PATADDCONTACTNO", "NA");
                    jSONObject10.optString("PATADDEMAILID", "NA");
                    optString = jSONObject10.optString("PATAPTNO", "NA");
                    // DEPARTMENTCODE is split on "#". For example, "101#3" gives deptCode "101"
                    // and unitCode "3".
                    String optString2 = jSONObject10.optString("DEPARTMENTCODE", "NA");
                    optString3 = jSONObject10.optString("DEPARTMENT", "NA");
                    optString4 = jSONObject10.optString("UNIT", "NA");
                    optString5 = jSONObject10.optString("CHARGES", "NA");
                    jSONObject10.optString("PATFIRSTNAME", "NA");
                    jSONObject10.optString("PATMIDDLENAME", "NA");
                    jSONObject10.optString("PATLASTNAME", "NA");
                    jSONObject10.optString("PATGUARDIANNAME", "NA");
                    jSONObject10.optString("PATGENDERCODE", "NA");
                    jSONObject10.optString("PATAPTID", "NA");
                    jSONObject10.optString("PATAPTSTATUS", "NA");
                    jSONObject10.optString("PATAPTSLOT", "NA");
                    jSONObject10.optString("PATAPTQUEUENO", "NA");
                    jSONObject10.optString("PATHUSBANDNAME", "NA");
                    jSONObject10.optString("ISAPTFEEPAID", "NA");
                    // TARIFFPAIDFOR defaults to "0" when absent, and an empty value is also mapped
                    // to "0".
                    tariffPaidFor = jSONObject10.optString("TARIFFPAIDFOR", "0");
                    if (tariffPaidFor.isEmpty()) {
                        tariffPaidFor = "0";
                    }
                    // Without a "#", deptCode still takes the whole trimmed value, but split[1]
                    // throws and unitCode stays NA. For example, "101" gives deptCode "101" and
                    // unitCode "NA". The catch keeps every value read before the throw.
                    String[] split = optString2.split("#");
                    deptCode = split[0].trim();
                    unitCode = split[1].trim();
                } catch (Exception e17) {
                    e17.fillInStackTrace();
                }
                ArrayList items = (ArrayList) this.payload;
                AppointmentItem item = new AppointmentItem();
                item.aptNo = optString;
                item.department = optString3;
                item.deptCode = deptCode;
                item.unitCode = unitCode;
                item.unit = optString4;
                item.tariffPaidFor = tariffPaidFor;
                item.charges = optString5;
                // Every parsed entry gets statusFlag "1".
                item.statusFlag = "1";
                items.add(item);
                // The list is sorted again after each insertion with the comparator from f(this,
                // 11), so it stays ordered at every step.
                Collections.sort((ArrayList) this.payload, new f(this, 11));
            }
            eVisitDeptUnitList activity = (eVisitDeptUnitList) this.owner;
            // selectedPatient is refreshed from the spinner only after filtering, so the puk test
            // above used the previous selection.
            activity.selectedPatient = (PatientProfile) activity.patientSpinner.getSelectedItem();
            AppointmentAdapter adapter = new AppointmentAdapter(activity, (ArrayList) this.payload, activity, activity.visitType);
            ((eVisitDeptUnitList) this.owner).appointmentList.setLayoutManager(new LinearLayoutManager(activity, 1, false));
            ((eVisitDeptUnitList) this.owner).appointmentList.setAdapter(adapter);
            // An empty list here means every entry failed the puk test. The adapter is still
            // attached before the no-record view is shown.
            if (((ArrayList) this.payload).isEmpty()) {
                ((eVisitDeptUnitList) this.owner).appointmentList.setVisibility(View.GONE);
                ((eVisitDeptUnitList) this.owner).noRecordLayout.setVisibility(View.VISIBLE);
                return;
            }
            ((eVisitDeptUnitList) this.owner).appointmentList.setVisibility(View.VISIBLE);
            ((eVisitDeptUnitList) this.owner).noRecordLayout.setVisibility(View.GONE);
        } catch (JSONException e18) {
            ((eVisitDeptUnitList) this.owner).appointmentList.setVisibility(View.GONE);
            ((eVisitDeptUnitList) this.owner).noRecordLayout.setVisibility(View.VISIBLE);
            ((eVisitDeptUnitList) this.owner).progressLayout.setVisibility(View.GONE);
            ((eVisitDeptUnitList) this.owner).contentLayout.setVisibility(View.VISIBLE);
            // A JSON error restores the same view state as the empty case, with the content shown
            // and loading hidden.
            e18.fillInStackTrace();
        }
    }

    /**
     * Called for a reference that was finalized without being closed. It logs, under the Fresco
     * tag, the identity hashes of this object and the reference, the held value's class name, and
     * the supplied stack. A null value or null trace prints a placeholder or empty text instead of
     * failing.
     */
    @Override
    public final void a(d reference, Throwable stackTrace) {
        Object value = reference.b();
        String typeName = value != null ? value.getClass().getName() : "<value is null>";
        com.facebook.common.logging.a_2.w("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
                System.identityHashCode(this), System.identityHashCode(reference), typeName,
                stackTrace == null ? "" : Log.getStackTraceString(stackTrace));
    }

    /**
     * Sends payload as a String and owner as a Bundle through the binder's zzd call. A null result
     * is reported through d.c.b and surfaces as IOException. A false booleanResult becomes the a_2
     * exception carrying the Error text and 2. Success returns null.
     */
    @Override
    public final Object b(IBinder iBinder) throws RemoteException, com.facebook.common.util.a_2, IOException {
        BaseBundle result = zze.zzb(iBinder).zzd((String) this.payload, (Bundle) this.owner);
        if (result == null) {
            Object[] args = new Object[0];
            com.google.android.gms.auth.d.c.b("Service call returned null.", args);
            throw new IOException("Service unavailable.");
        }
        String[] accountTypes = com.google.android.gms.auth.d.a;
        String string = result.getString("Error");
        if (!result.getBoolean("booleanResult")) {
            throw new com.facebook.common.util.a_2(string, 2);
        }
        return null;
    }

    /**
     * Parses with the parser held in payload. When owner's key list is non-null and non-empty, the
     * parsed manifest is passed with that list to manifest.a and that result is returned;
     * otherwise the manifest is returned as parsed.
     */
    @Override
    public final Object c(Uri uri, o stream) throws IOException {
        com.google.android.exoplayer2.offline.a_2 manifest = (com.google.android.exoplayer2.offline.a_2) ((q0) this.payload).c(uri, stream);
        List streamKeys = (List) this.owner;
        return streamKeys != null && !streamKeys.isEmpty() ? (com.google.android.exoplayer2.offline.a_2) manifest.a((List) this.owner) : manifest;
    }

    @Override
    public final void d() {
        // Nothing to release.
    }

    /**
     * Builds the entry from key, "=" and String.valueOf(value) through concatThree, so a null
     * value gives the text null. For kind 28, toString prints these entries in insertion order.
     */
    public final void appendParam(Object value, String key) {
        String concatenated = MiscUtils.concatThree(key, "=", String.valueOf(value));
        ((java.util.List) payload).add(concatenated);
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 2: {
                boolean equal = false;
                // For kind 2, equality holds when obj is an androidx.core.util.Pair whose first
                // and second equal this instance's payload and owner, nulls included.
                if (obj instanceof androidx.core.util.Pair) {
                    androidx.core.util.Pair other = (androidx.core.util.Pair) obj;
                    equal = Objects.equals(this.payload, other.first) && Objects.equals(this.owner, other.second);
                }
                return equal;
            }
            default:
                // All kinds other than 2 keep Object's identity equality.
                return super.equals(obj);
        }
    }

    /**
     * Decodes the bytes together with any bytes left over from the previous call. Up to three
     * trailing bytes of an incomplete character are kept for the next call.
     */
    public final String decodeBytes(byte[] bytes, int length) {
        // owner holds the bytes kept from the previous call, and they are placed ahead of the new
        // ones. For example, 2 leftover bytes plus a length of 10 give a 12-byte array.
        byte[] leftover = (byte[]) this.owner;
        if (leftover != null) {
            byte[] combined = new byte[leftover.length + length];
            System.arraycopy(leftover, 0, combined, 0, leftover.length);
            // The offset reads owner's length before owner is replaced below, so the new bytes
            // land right after the leftover ones.
            System.arraycopy(bytes, 0, combined, ((byte[]) this.owner).length, length);
            length += ((byte[]) this.owner).length;
            bytes = combined;
        }
        // Only the first length bytes are decoded; anything past length in the array is ignored.
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, length);
        boolean decoded = false;
        int trimmed = 0;
        CharBuffer chars = null;
        // Each failed decode drops one more byte from the end and retries, for at most four
        // attempts. For example, if the last two bytes begin a three-byte UTF-8 character,
        // decoding fails with 0 and 1 bytes trimmed and succeeds with 2, so those 2 bytes are
        // kept.
        while (!decoded && trimmed < 4) {
            try {
                chars = ((CharsetDecoder) this.payload).decode(byteBuffer);
                decoded = true;
            } catch (CharacterCodingException e10) {
                trimmed++;
                byteBuffer = ByteBuffer.wrap(bytes, 0, length - trimmed);
            }
        }
        // A success after trimming stores the trimmed tail in owner for the next call. A success
        // without trimming, or a total failure, clears owner, so a failed chunk is never retried.
        if (decoded && trimmed > 0) {
            this.owner = new byte[trimmed];
            System.arraycopy(bytes, length - trimmed, (byte[]) this.owner, 0, trimmed);
        } else {
            this.owner = null;
        }
        // After four failures the chunk is dropped: the logging class's u is called with the
        // ReactNative tag and an empty string is returned.
        if (!decoded) {
            com.facebook.common.logging.a_2.u("ReactNative");
            return "";
        }
        // Only the decoded characters are copied, counted from the buffer's start up to
        // chars.length().
        return new String(chars.array(), 0, chars.length());
    }

    @Override
    public final void g() {
        v vVar = (v) this.owner;
        byte[] bArr = d0.e;
        vVar.A(bArr, bArr.length);
    }

    /**
     * Scans up to 20000 bytes from the current position for pack headers and returns the seek
     * result relative to the target timestamp.
     */
    @Override
    public final com.google.android.exoplayer2.extractor.d h(com.google.android.exoplayer2.extractor.o oVar, long j10) throws IOException {
        // r10 is the input's current position, and every returned position is r10 plus an offset
        // within the window. The window is 20000 bytes or whatever remains. For example, at
        // position 50000 of a 60000-byte input, the window is 10000 bytes.
        long r10 = oVar.r();
        int min = (int) Math.min(20000L, oVar.getLength() - r10);
        ((v) this.owner).z(min);
        // owner's buffer is sized to the window and filled from index 0, so offsets such as
        // vVar.b_2 are added to r10 to make input positions.
        oVar.q(((v) this.owner).a_3, 0, min);
        v vVar = (v) this.owner;
        // Both offsets start at -1, and lastTimestamp starts at the unset sentinel until a usable
        // timestamp is found.
        int lastPackEnd = -1;
        int lastTimestampPosition = -1;
        long lastTimestamp = -9223372036854775807L;
        while (vVar.a() >= 4) {
            if (com.google.android.exoplayer2.extractor.flac.a_2.d(vVar.a_3, vVar.b_2) != 442) {
                vVar.D(1);
                continue;
            }
            vVar.D(4);
            // A header whose value from x.c equals the sentinel is not compared with the target;
            // only lastPackEnd moves past it.
            long c10 = x.c(vVar);
            if (c10 != -9223372036854775807L) {
                long b = ((c0) this.payload).b(c10);
                // The first converted timestamp past the target j10 ends the scan. If no timestamp
                // came before it, the result is (b, -1, r10). Otherwise the result is 0 with r10
                // plus the offset recorded for the previous timestamp.
                if (b > j10) {
                    return lastTimestamp == -9223372036854775807L
                            ? new com.google.android.exoplayer2.extractor.d(b, -1, r10)
                            : new com.google.android.exoplayer2.extractor.d(-9223372036854775807L, 0, r10 + lastTimestampPosition);
                }
                // A timestamp less than 100000 below the target is close enough. For example,
                // target 1000000 and b 950000 give 1050000 > 1000000, so the current offset is
                // returned with 0.
                if (100000L + b > j10) {
                    long packPosition = r10 + vVar.b_2;
                    return new com.google.android.exoplayer2.extractor.d(-9223372036854775807L, 0, packPosition);
                }
                // Reached only when b is at least 100000 below the target; b becomes the fallback
                // result.
                lastTimestampPosition = vVar.b_2;
                lastTimestamp = b;
            }
            int limit = vVar.c;
            skipPackBody: {
                if (vVar.a() < 10) {
                    vVar.C(limit);
                } else {
                    vVar.D(9);
                    // Only the low three bits of this byte are used as the stuffing length, so it
                    // ranges from 0 to 7.
                    int stuffingLength = vVar.s() & 7;
                    if (vVar.a() < stuffingLength) {
                        vVar.C(limit);
                    } else {
                        vVar.D(stuffingLength);
                        if (vVar.a() >= 4) {
                            // When too few bytes remain for the next field on any path in this
                            // block, C(limit) is called and the rest of this pack is not examined.
                            if (com.google.android.exoplayer2.extractor.flac.a_2.d(vVar.a_3, vVar.b_2) == 443) {
                                vVar.D(4);
                                int headerLength = vVar.x();
                                if (vVar.a() < headerLength) {
                                    vVar.C(limit);
                                    break skipPackBody;
                                }
                                vVar.D(headerLength);
                            }
                            while (vVar.a() >= 4) {
                                int startCode = com.google.android.exoplayer2.extractor.flac.a_2.d(vVar.a_3, vVar.b_2);
                                // The inner loop stops at 442, at 441, or at any word whose upper
                                // 24 bits are not 1.
                                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                    break;
                                }
                                vVar.D(4);
                                if (vVar.a() < 2) {
                                    vVar.C(limit);
                                    break;
                                }
                                int packetLength = vVar.x();
                                // The packet end is capped at vVar.c, read before parsing this
                                // pack, so a packet length reaching past the window cannot go
                                // beyond it.
                                vVar.C(Math.min(vVar.c, vVar.b_2 + packetLength));
                            }
                        } else {
                            vVar.C(limit);
                        }
                    }
                }
            }
            // Records where this pack's parsing ended; it is used only in the final fallback.
            lastPackEnd = vVar.b_2;
        }
        // With no timestamp past the target, the result is the last timestamp with -2 and r10 plus
        // lastPackEnd. With no usable timestamp at all, d.d is returned.
        return lastTimestamp != -9223372036854775807L
                ? new com.google.android.exoplayer2.extractor.d(lastTimestamp, -2, r10 + lastPackEnd)
                : com.google.android.exoplayer2.extractor.d.d;
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            // Kind 2 combines both hashes with XOR, and a null counts as 0. For example, hashes 6
            // and 3 give 5.
            case 2: {
                Object first = this.payload;
                int hash = first == null ? 0 : first.hashCode();
                Object second = this.owner;
                return hash ^ (second != null ? second.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    public final void notifyBufferReleased(com.google.android.exoplayer2.decoder.f counters) {
        // Synchronizes on the counters before they are handed to the handler thread.
        synchronized (counters) {
        }
        // In the kind 23 layout, payload is the handler. With no handler, nothing is posted and
        // the counters are not passed on.
        Object handler = this.payload;
        if ((Handler) handler != null) {
            ((Handler) handler).post(new com.google.android.exoplayer2.audio.m(this, counters, 0));
        }
    }

    /**
     * Kind 20 layout. It builds six entries in a fixed order for androidx e. Index 1 carries the
     * context, apkPaths and the count read from apkPaths.b, and index 5 is built from the same
     * context and apkPaths.
     */
    public final androidx.constraintlayout.core.e createInitializers() {
        com.facebook.soloader.recovery.b[] bVarArr = new com.facebook.soloader.recovery.b[6];
        bVarArr[0] = new com.facebook.fresco.animation.bitmap.preparation.e(9);
        Context context = (Context) this.payload;
        com.facebook.soloader.recovery.a_2 apkPaths = (com.facebook.soloader.recovery.a_2) this.owner;
        androidx.core.content.res.d params = new androidx.core.content.res.d();
        params.b_2 = context;
        params.c_2 = apkPaths;
        int count;
        // The count is read while holding apkPaths's monitor and copied into an int, so params
        // keeps this value even if apkPaths.b changes later.
        synchronized (apkPaths) {
            count = apkPaths.b;
        }
        params.a_3 = count;
        bVarArr[1] = params;
        bVarArr[2] = new com.facebook.react.modules.i18nmanager.a_2(9);
        bVarArr[3] = new com.facebook.react.touch.a_2(9);
        bVarArr[4] = new com.facebook.fresco.animation.bitmap.preparation.e(9);
        bVarArr[5] = new ApiResponseHandler(22, (Context) this.payload, (com.facebook.soloader.recovery.a_2) this.owner);
        return new androidx.constraintlayout.core.e(bVarArr);
    }

    /**
     * Forwards the event to payload's zza. A RemoteException is not rethrown: it is logged through
     * the service's logger when owner's l1 object exists, and dropped otherwise.
     */
    public final void k(String origin, String name, Bundle params, long timestamp) {
        try {
            ((zzdp) this.payload).zza(origin, name, params, timestamp);
            return;
        } catch (RemoteException e10) {
            l1 service = ((AppMeasurementDynamiteService) this.owner).a;
            if (service != null) {
                n0 logger = service.i;
                l1.d(logger);
                logger.j.b("Event interceptor threw exception", e10);
            }
            return;
        }
    }

    public final void dispatchResponse(String str) {
        // index is shared: case 13 uses it as the loop counter, and case 14 uses it as the spinner
        // selection, starting at 0.
        int index = 0;
        // Kinds 4 to 8 and 11 delegate to the private handlers above, and the rest are handled
        // inline. Any kind outside 4 to 14 is treated as a patient search result.
        switch (this.kind) {
            case 4:
                handleAbhaAuthMethodsResponse(str);
                return;
            case 5:
                handleMobileOtpResponse(str);
                return;
            case 6:
                handleLabReportsResponse(str);
                return;
            case 7:
                handleTestNamesResponse(str);
                return;
            case 8:
                handleCityListResponse(str);
                return;
            case 9:
                // Kind 9: payload is the appointment being moved and owner the reschedule screen.
                // A null body is ignored.
                if (str != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        // Only the exact string "true" moves on to the summary screen, which
                        // receives the new APPTNO. Any other value shows a toast. A missing
                        // SUCCESS or APPTNO is only logged, and no screen opens.
                        if (jSONObject.getString("SUCCESS").equals("true")) {
                            Intent intent = new Intent((AppointmentRescheduleActivity) this.owner, RescheduleAppointmentSummaryActivity.class);
                            intent.putExtra("appointmentDetails", (AppointmentDetails) this.payload);
                            intent.putExtra("myAppointmentDetails", ((AppointmentRescheduleActivity) this.owner).myAppointmentDetails);
                            intent.putExtra("apptno", jSONObject.getString("APPTNO"));
                            ((AppointmentRescheduleActivity) this.owner).startActivity(intent);
                            ((AppointmentRescheduleActivity) this.owner).finish();
                        } else {
                            Toast.makeText((AppointmentRescheduleActivity) this.owner, "Unable to reschedule appointment.Please try again later.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e10) {
                        e10.printStackTrace();
                    }
                }
                return;
            case 10:
                // Kind 10: owner is the payment page and payload the appointment. A status of "1",
                // in any case, opens the status view once per transaction entry. An empty list
                // opens nothing and shows no toast.
                try {
                    JSONObject jSONObject11 = new JSONObject(str);
                    if (jSONObject11.getString("status").equalsIgnoreCase("1")) {
                        JSONArray jSONArray9 = jSONObject11.getJSONArray("transaction_details");
                        for (int i17 = 0; i17 < jSONArray9.length(); i17++) {
                            JSONObject jSONObject12 = jSONArray9.getJSONObject(i17);
                            String string17 = jSONObject12.getString("PAT_FIRST_NAME");
                            String string18 = jSONObject12.getString("PAT_LAST_NAME");
                            String string19 = jSONObject12.getString("EMAIL");
                            String string20 = jSONObject12.getString("PAT_MOB_NO");
                            String string21 = jSONObject12.getString("TRANSACTION_DATE");
                            String string22 = jSONObject12.getString("RESPONSE_STATUS");
                            String string23 = jSONObject12.getString("PAY_MODE");
                            String string24 = jSONObject12.getString("SBI_ID");
                            String string25 = jSONObject12.getString("CLIENT_TRANSACTION_ID");
                            String string26 = jSONObject12.getString("AMOUNT");
                            String string27 = jSONObject12.getString("ORG_TXN_AMOUNT");
                            WebViewActivity.openPaymentStatus((WebViewActivity) this.owner, string17, string18, string19, string20, string21, string22, string23, string24, string25, string26, string27, (AppointmentDetails) this.payload);
                        }
                    } else {
                        Toast.makeText((WebViewActivity) this.owner, "Sorry! unable to fetch transaction status.You can view status of your transaction at My Transactions menu on home screen", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e19) {
                    // Any exception, including a missing field in one entry, shows the same toast
                    // as a status other than 1. Entries handled before it have already opened
                    // their views.
                    Toast.makeText((WebViewActivity) this.owner, "Sorry! unable to fetch transaction status.You can view status of your transaction at My Transactions menu on home screen", Toast.LENGTH_SHORT).show();
                    e19.printStackTrace();
                }
                return;
            case 11:
                handleEVisitAppointmentsResponse(str);
                return;
            case 12:
                ((PatientFragment) this.owner).progressLayout.setVisibility(View.GONE);
                // Kind 12: payload is the visit list, and owner the fragment whose items feed the
                // department filter.
                try {
                    JSONArray jSONArray10 = new JSONObject(str).getJSONArray("pat_details");
                    if (jSONArray10.length() == 0) {
                        ((PatientFragment) this.owner).noRecordsLayout.setVisibility(View.VISIBLE);
                        ((PatientFragment) this.owner).visitHeading.setVisibility(View.GONE);
                    } else {
                        ((PatientFragment) this.owner).noRecordsLayout.setVisibility(View.GONE);
                        ((PatientFragment) this.owner).visitHeading.setVisibility(View.VISIBLE);
                        ((PatientFragment) this.owner).items.add("All");
                        // items gets "All" first, then one department name per visit, with
                        // repeats, before the repeats are removed below.
                        for (int i18 = 0; i18 < jSONArray10.length(); i18++) {
                            JSONObject jSONObject13 = jSONArray10.getJSONObject(i18);
                            String string28 = jSONObject13.getString("UNITNAME");
                            String string29 = jSONObject13.getString("VISITNO");
                            String string30 = jSONObject13.getString("HRGNUM_PUK");
                            String string31 = jSONObject13.getString("DEPTCODE");
                            String string32 = jSONObject13.getString("AGE_SEX");
                            String string33 = jSONObject13.getString("DEPTNAME");
                            String string34 = jSONObject13.getString("EPISODECODE");
                            String string35 = jSONObject13.getString("VISITDATE");
                            String string36 = jSONObject13.getString("PATADDRESS");
                            String string37 = jSONObject13.getString("HOSPITAL_CODE");
                            String string38 = jSONObject13.getString("UNITCODE");
                            String string39 = jSONObject13.getString("PATNAME");
                            String string40 = jSONObject13.getString("DECODE");
                            string32.replaceAll("\\^", "#").split("#");
                            ArrayList patients = (ArrayList) this.payload;
                            PatientDetail patientDetail = new PatientDetail(string28, string29, string30, string31, string33, string34, string35, string36, string37, string38, string39, string40);
                            patients.add(patientDetail);
                            ((PatientFragment) this.owner).items.add(string33);
                        }
                        ((PatientFragment) this.owner).patientAdapter = new PatientAdapter(0, ((PatientFragment) this.owner).getActivity(), (ArrayList) this.payload);
                        ((PatientFragment) this.owner).patientList.setAdapter(((PatientFragment) this.owner).patientAdapter);
                        // Removes repeated department names from the filter list.
                        Set departments = new LinkedHashSet<>();
                        // items is never cleared before adding, so names and "All" from an earlier
                        // response collapse into their first position here, and "All" stays ahead
                        // of any department added in this response. For example, All, Medicine,
                        // Surgery, Medicine becomes All, Medicine, Surgery.
                        departments.addAll(((PatientFragment) this.owner).items);
                        ((PatientFragment) this.owner).items.clear();
                        ((PatientFragment) this.owner).items.addAll(departments);
                        // items holds each department name once, in first-seen order, when the filter
                        // adapter is built.
                        ArrayAdapter arrayAdapter3 = new ArrayAdapter<>(((PatientFragment) this.owner).getActivity(), android.R.layout.simple_spinner_dropdown_item, ((PatientFragment) this.owner).items);
                        ((PatientFragment) this.owner).filterSpinner.setAdapter(arrayAdapter3);
                    }
                } catch (JSONException e20) {
                    e20.printStackTrace();
                }
                return;
            case 13:
                try {
                    // Kind 13: payload names the JSON array to read, and owner is the upload
                    // screen.
                    JSONArray jSONArray11 = new JSONObject(str).getJSONArray((String) this.payload);
                    for (; index < jSONArray11.length(); index++) {
                        JSONObject jSONObject2 = jSONArray11.getJSONObject(index);
                        String string = jSONObject2.getString("slno");
                        jSONObject2.getString("isDocUploaded");
                        // slno values 1, 2 and 3 set the matching flag, and other values are
                        // ignored. Flags are only ever set to 1 here, so a document marked by an
                        // earlier response stays marked.
                        if (string.equalsIgnoreCase("1")) {
                            ((DocumentUploadActivity) this.owner).firstDocUploaded = 1;
                        }
                        if (string.equalsIgnoreCase("2")) {
                            ((DocumentUploadActivity) this.owner).secondDocUploaded = 1;
                        }
                        if (string.equalsIgnoreCase("3")) {
                            ((DocumentUploadActivity) this.owner).thirdDocUploaded = 1;
                        }
                    }
                    DocumentUploadActivity documentUploadActivity = (DocumentUploadActivity) this.owner;
                    // Each flagged document gets the check image; an unflagged one keeps whatever
                    // image it had.
                    if (documentUploadActivity.firstDocUploaded == 1) {
                        documentUploadActivity.firstDocStatus.setImageResource(R.drawable.right);
                    }
                    if (documentUploadActivity.secondDocUploaded == 1) {
                        documentUploadActivity.secondDocStatus.setImageResource(R.drawable.right);
                    }
                    if (documentUploadActivity.thirdDocUploaded == 1) {
                        documentUploadActivity.thirdDocStatus.setImageResource(R.drawable.right);
                    }
                } catch (JSONException e11) {
                    e11.printStackTrace();
                }
                return;
            case 14:
                try {
                    // Kind 14 works like kind 8 but for the screening screen, defaulting to "Rae
                    // Bareli". With no match, index stays 0 and the first item is selected.
                    JSONArray jSONArray12 = new JSONArray(str);
                    for (int i20 = 0; i20 < jSONArray12.length(); i20++) {
                        JSONObject jSONObject15 = jSONArray12.getJSONObject(i20);
                        String string42 = jSONObject15.getString("ID");
                        String string43 = jSONObject15.getString("NAME");
                        ((ArrayList) this.payload).add(new IdNameItem(string42, string43));
                    }
                    ArrayAdapter arrayAdapter4 = new ArrayAdapter<>((ScreeningActivity) this.owner, R.layout.new_patient_custom_layout, (ArrayList) this.payload);
                    ((ScreeningActivity) this.owner).citySpinner.setAdapter(arrayAdapter4);
                    AdapterView citySpinner = ((ScreeningActivity) this.owner).citySpinner;
                    for (int i21 = 0; i21 < citySpinner.getCount(); i21++) {
                        if (citySpinner.getItemAtPosition(i21).toString().equalsIgnoreCase("Rae Bareli")) {
                            index = i21;
                            break;
                        }
                    }
                    citySpinner.setSelection(index);
                    return;
                } catch (Exception e22) {
                    // Errors are swallowed without logging. If parsing failed before the adapter
                    // was set, the spinner keeps its previous adapter.
                    e22.toString();
                }
                return;
            default: {
                ((PatientSearchFragment) this.owner).loadingView.b();
                ((PatientSearchFragment) this.owner).loadingView.d();
                ((CardView) ((PatientSearchFragment) this.owner).binding.patientCard).setVisibility(View.GONE);
                // Any other kind: owner is the patient search fragment. The loading view calls and
                // the card hiding run before parsing, so they happen whatever the result.
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // Requires status "1" and a patientdetails key. Only the first entry is used,
                    // and an empty array shows nothing, not even the no-patient toast.
                    if ("1".equals(jSONObject.getString("status")) && jSONObject.has("patientdetails")) {
                        JSONArray patientDetails = jSONObject.getJSONArray("patientdetails");
                        if (patientDetails.length() > 0) {
                            JSONObject patientJson = patientDetails.getJSONObject(0);
                            String puk = patientJson.optString("HRGNUM_PUK", "");
                            // Config.useAgeFromDob picks which age field is read. Missing fields
                            // become empty strings through optString.
                            String age = Config.useAgeFromDob.booleanValue()
                                    ? patientJson.optString("PATAGEFROMDOB", "")
                                    : patientJson.optString("HRGSTR_AGE", "");
                            String firstName = patientJson.optString("HRGSTR_FNAME", "");
                            String entryDate = patientJson.optString("GDT_ENTRY_DATE", "");
                            String genderCode = patientJson.optString("GSTR_GENDER_CODE", "");
                            String isDead = patientJson.optString("HRGNUM_IS_DEAD", "");
                            // GDT_ENTRY_DATE must start with "yyyy-MM-dd" before a space. It is
                            // reformatted as "dd-MMM-yyyy" with month names in the default locale.
                            // An empty or malformed date throws a ParseException, handled below
                            // with an error toast.
                            String datePart = entryDate.split(" ")[0];
                            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datePart);
                            String formattedDate = new SimpleDateFormat("dd-MMM-yyyy").format(date);
                            NursePatient patient = new NursePatient();
                            patient.puk = puk;
                            patient.age = age;
                            patient.firstName = firstName;
                            patient.entryDate = formattedDate;
                            patient.genderCode = genderCode;
                            // A value of "1" stops at a dialog. Otherwise the patient opens in the
                            // demographic screen and the search box is cleared for the next
                            // search.
                            if ("1".equals(isDead)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(((PatientSearchFragment) this.owner).getActivity());
                                builder.setTitle("Patient Status");
                                builder.setMessage("This patient is marked as deceased.");
                                builder.setPositiveButton("Dismiss", new DialogClickListener(2));
                                builder.show();
                            } else {
                                Intent intent = new Intent(((PatientSearchFragment) this.owner).getActivity(), patientDemographic.class);
                                intent.putExtra("patientDetails", patient);
                                ((PatientSearchFragment) this.owner).startActivity(intent);
                                ((EditText) ((PatientSearchFragment) this.owner).binding.searchInput).getText().clear();
                            }
                        }
                    } else {
                        Toast.makeText(((PatientSearchFragment) this.owner).getActivity(), "No patient found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e10) {
                    // JSON errors are only logged, with no toast, unlike date errors.
                    e10.getMessage();
                    e10.printStackTrace();
                } catch (ParseException e10) {
                    e10.printStackTrace();
                    Toast.makeText(((PatientSearchFragment) this.owner).getActivity(), "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public final void onResponse(String response) {
        // Every branch, default included, makes the same call, so every kind reaches
        // dispatchResponse and its switch decides the handling.
        switch (this.kind) {
            case 4:
                dispatchResponse((String) response);
                return;
            case 5:
                dispatchResponse((String) response);
                return;
            case 6:
                dispatchResponse((String) response);
                return;
            case 7:
                dispatchResponse((String) response);
                return;
            case 8:
                dispatchResponse((String) response);
                return;
            case 9:
                dispatchResponse((String) response);
                return;
            case 10:
                dispatchResponse((String) response);
                return;
            case 11:
                dispatchResponse((String) response);
                return;
            case 12:
                dispatchResponse((String) response);
                return;
            case 13:
                dispatchResponse((String) response);
                return;
            case 14:
                dispatchResponse((String) response);
                return;
            default:
                dispatchResponse((String) response);
                return;
        }
    }

    /**
     * payload is the callback and owner the handler the result is posted to. Status 0 posts a
     * runnable carrying result.a, and any other status posts one carrying that status, so both
     * outcomes are delivered through owner's handler.
     */
    public final void handleFontResult(androidx.core.provider.g result) {
        int status = result.b;
        if (status == 0) {
            com.google.firebase.platforminfo.c callback = (com.google.firebase.platforminfo.c) this.payload;
            ((Handler) this.owner).post(new androidx.core.provider.a_2(this, callback, result.a, 0));
        } else {
            com.google.firebase.platforminfo.c callback = (com.google.firebase.platforminfo.c) this.payload;
            ((Handler) this.owner).post(new android.support.v4.os.d(this, callback, status, 3));
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                // Prints payload and owner separated by a space inside Pair{}.
                return "Pair{" + this.payload + " " + this.owner + "}";
            case 28: {
                // Prints owner's simple class name and the collected strings. For example, an
                // owner of class Request with "a=1" and "b=2" gives Request{a=1, b=2}, and an
                // empty list gives Request{}. The capacity 100 is only a starting size.
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.owner.getClass().getSimpleName());
                builder.append('{');
                int size = ((List) this.payload).size();
                for (int i = 0; i < size; i++) {
                    // Each element is cast to String, so the list must hold strings such as those
                    // added by appendParam.
                    builder.append((String) ((List) this.payload).get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }
}
