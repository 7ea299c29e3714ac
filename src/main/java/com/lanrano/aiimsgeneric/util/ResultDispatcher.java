/*
 * Holds the app's single Volley RequestQueue and also serves as the success listener for several
 * screens' requests. The static getInstance keeps one queue-role object tied to the application
 * context, and that object creates the Volley queue on first use. Listener-role objects are built
 * per request with a target, an extra and a kind. onResponse turns the answer into text and acts
 * on the target according to the kind. Each kind casts target and extra to fixed types, and
 * unknown kinds, including the queue object's -1, do nothing.
 */
package com.lanrano.aiimsgeneric.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.imeddeskchatbot.ChatErrorCallback;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter;
import com.lanrano.aiimsgeneric.billing.BillingListAdapter;
import com.lanrano.aiimsgeneric.estamping.EstampingActivity;
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionReviewFragment;
import com.lanrano.aiimsgeneric.prescriptionscanner.model.PrescriptionModel;
import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;
import com.norrodor.sovary.qrscanner.link.LinkOtpActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

/**
 * Two roles under one name:
 * - the app's one Volley request queue: {@code ResultDispatcher.getInstance(context).addToRequestQueue(request)};
 * - a Volley success listener built as (target, extra, kind), where kind picks the screen whose
 *   answer it handles.
 */
public final class ResultDispatcher implements Response.Listener {
    private static ResultDispatcher instance;

    // queue role
    private final Context appContext;
    private RequestQueue requestQueue;

    // listener role
    public final Object target;
    public final Object extra;
    /**
     * Selects the branch of onResponse. It is -1 for the queue-role object, which matches no case.
     */
    public final int kind;

    private ResultDispatcher(Context context) {
        this.appContext = context.getApplicationContext();
        this.target = null;
        this.extra = null;
        this.kind = -1;
    }

    /**
     * In the listener role appContext is null, so the queue methods are for the object from
     * getInstance only.
     */
    public ResultDispatcher(Object target, Object extra, int kind) {
        this.appContext = null;
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    /** The queue lives as long as the application; a new application gets a new queue. */
    public static synchronized ResultDispatcher getInstance(Context context) {
        // The contexts are compared by identity. A different application object gets a new
        // queue-role object, and the old queue, if one was ever created, is stopped first so that
        // its dispatcher threads end.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            if (instance != null && instance.requestQueue != null) {
                instance.requestQueue.stop();
            }
            instance = new ResultDispatcher(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Volley.newRequestQueue builds and starts the queue. It uses the application context,
            // so no Activity is held by it.
            requestQueue = Volley.newRequestQueue(appContext);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    @Override
    public void onResponse(Object response) {
        // String.valueOf turns a null response into "null", which fails JSON parsing in every
        // branch that parses.
        String body = String.valueOf(response);
        switch (kind) {
            case 4: {
                // ABHA number OTP sent: the OTP screen takes over, with the transaction id.
                LinkABHANumberActivity activity = (LinkABHANumberActivity) target;
                // The dialog is closed before parsing, so it goes away both on success and on a
                // malformed answer.
                activity.progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    Intent intent = new Intent(activity, LinkOtpActivity.class);
                    // getString throws when txnId is missing, which lands in the catch and shows
                    // the Toast instead of opening the OTP screen. authMethod is optional and
                    // defaults to MOBILE_OTP.
                    intent.putExtra("txnId", jsonObject.getString("txnId"));
                    intent.putExtra("abhaNumber", (String) extra);
                    intent.putExtra("loginMethod", jsonObject.optString("authMethod", "MOBILE_OTP"));
                    intent.putExtra("linkWithAbha", activity.getIntent().getBooleanExtra("linkWithAbha", false));
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 7: {
                // Lab report PDF (base64 in "pdf"), saved under the requisition number.
                BillingListAdapter adapter = (BillingListAdapter) target;
                ((CardView) adapter.cardView).setVisibility(View.GONE);
                try {
                    adapter.saveReportPdf(new JSONObject(body).getString("pdf"), (String) extra);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(adapter.context, "Report not available", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 8: {
                // The server keeps the push token: remember it, so it is sent once.
                ((PatientDrawerHomeActivity) target).session.setFcmToken((String) extra);
                return;
            }
            case 10: {
                // OPD departments, all specialities: the speciality filter's handler with no filter.
                new androidx.appcompat.app.f(target, null, extra, 16).onResponse(body);
                return;
            }
            case 11: {
                // eVisit departments of earlier visits: same answer shape as the new-department list.
                new ApiResponseHandler(11, target, extra).onResponse(body);
                return;
            }
            case 12: {
                // eVisit payment saved: a visit with a tariff goes on to pay its slip (ClickDispatcher kind 3),
                // otherwise the server's message is shown in the e-stamping sheet.
                EstampingActivity activity = (EstampingActivity) target;
                activity.progressView.setVisibility(View.GONE);
                String message;
                try {
                    JSONObject json = new JSONObject(body);
                    // optString gives the status as text, so a numeric 1 and the string "1" both
                    // pass. A missing or empty tariff in extra skips the payment and falls through
                    // to the message sheet.
                    if ("1".equals(json.optString("status")) && extra != null && !extra.toString().isEmpty()) {
                        // The new ClickDispatcher gets this dispatcher, the tariff and the unit
                        // code, and it is fired at once with the progress view as the clicked
                        // view.
                        new com.lanrano.aiimsgeneric.adapter.ClickDispatcher(this, extra, activity.unitCode, 3).onClick(activity.progressView);
                        return;
                    }
                    // With no "message" field the raw body is shown, and an unparseable body is
                    // also shown as it is.
                    message = json.optString("message", body);
                } catch (JSONException e) {
                    message = body;
                }
                EstampingActivity.showMessageSheet(activity, message);
                return;
            }
            case 13: {
                // Scanned prescriptions of the patient, for review.
                PrescriptionReviewFragment fragment = (PrescriptionReviewFragment) target;
                fragment.progressLayout.setVisibility(View.GONE);
                try {
                    JSONArray rows = new JSONObject(body).getJSONArray("pat_details");
                    // An empty list shows a Toast and returns before items or the list are
                    // touched.
                    if (rows.length() == 0) {
                        Toast.makeText(fragment.getActivity(), "No record found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ArrayList list = (ArrayList) extra;
                    fragment.items.add("All");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        String deptName = row.getString("DEPTNAME");
                        String patName = row.getString("PATNAME");
                        // AGE_SEX is split on '^' or '#': "35Y^M" becomes "35Y#M" and then ["35Y",
                        // "M"], so the name reads "RAM ( M )". With no separator, only the name is
                        // shown.
                        String[] ageSex = row.getString("AGE_SEX").replace('^', '#').split("#");
                        // Both header views are overwritten for every row, so they end with the
                        // last row's values.
                        fragment.crNumberView.setText(row.getString("HRGNUM_PUK"));
                        fragment.nameView.setText(patName + (ageSex.length > 1 ? " ( " + ageSex[1] + " )" : ""));
                        // A field missing from a row throws JSONException, which is caught below,
                        // and the rows added before it stay in the list.
                        list.add(new PrescriptionModel(row.getString("UNITNAME"), row.getString("VISITNO"),
                                row.getString("HRGNUM_PUK"), row.getString("DEPTCODE"), deptName,
                                row.getString("EPISODECODE"), row.getString("VISITDATE"), row.getString("PATADDRESS"),
                                row.getString("HOSPITAL_CODE"), row.getString("UNITCODE"), patName, ""));
                        fragment.items.add(deptName);
                    }
                    if (fragment.getActivity() != null) {
                        fragment.adapter = new PatientAdapter(2, fragment.getActivity(), list);
                        fragment.listView.setAdapter(fragment.adapter);
                        // Removes repeated department names while keeping the first-seen order:
                        // ["All", "Medicine", "Surgery", "Medicine"] becomes ["All", "Medicine",
                        // "Surgery"]. This runs only while the fragment is attached.
                        HashSet unique = new LinkedHashSet(fragment.items);
                        fragment.items.clear();
                        fragment.items.addAll(unique);
                        fragment.filterSpinner.setAdapter(new ArrayAdapter(fragment.getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, fragment.items));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 17: {
                // Speech-to-text answer of the chatbot: handed to the chat's callback.
                ChatErrorCallback callback = (ChatErrorCallback) extra;
                try {
                    callback.onResponse(new JSONObject(body));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures reach the chat through onError, so the callback gets one of
                    // its two calls either way.
                    callback.onError("Something went wrong! Please try again.");
                }
                return;
            }
            default:
                return;
        }
    }
}
