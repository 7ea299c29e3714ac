/*
 * Holds Volley callbacks for many screens in one class: the constructor stores a kind, an owner
 * and an extra, and each callback switches on the kind to cast owner and extra to the types that
 * kind expects. onErrorResponse handles kinds 7, 8 and 14, while onResponse hands every other
 * handled kind to one private method, which parses the JSON, updates the owner's views or fields
 * and reports failures with a toast. For kinds 10, 16 and 19 the extra is a list supplied by the
 * caller that parsed rows are appended to, so the caller must pass a fresh list or rows from an
 * earlier reply stay in it.
 */
package androidx.fragment.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.fragment.HomeFragment;
import com.example.aiims_rx_creation.model.OpdStats;
import com.example.aiims_rx_creation.model.PatientRecord;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.LabReports.ChatbotResponseHandler;
import com.lanrano.aiimsgeneric.TariffEnquiry.EnquiryListAdapter;
import com.lanrano.aiimsgeneric.appointment.AppointmentSummaryActivity;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter;
import com.lanrano.aiimsgeneric.bridelia.BrideliaGateway;
import com.lanrano.aiimsgeneric.drugavailability.DrugAvailabilityActivity;
import com.lanrano.aiimsgeneric.drugavailability.model.DrugAvailabilityModel;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;
import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;
import com.lanrano.aiimsgeneric.payment.TransactionHistory;
import com.lanrano.aiimsgeneric.prescriptionscanner.model.PrescriptionModel;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App Volley callbacks that R8 moved into this package. The kind comes first in the constructor
 * and picks the owner's type and the role: 7, 8 and 14 are error listeners, the others handle the
 * response of the request built at their call site.
 */
public final class f implements Response.Listener<String>, Response.ErrorListener {
    public final int kind;
    public final Object owner;
    /**
     * Its type depends on the kind: a Context, a View, a list to fill, a transaction id, an
     * account number or a receipt kind; a mismatched type throws ClassCastException at the cast.
     */
    public final Object extra;

    public f(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 7: {
                // Smart-report PDF request of one report row; extra is the row's context.
                ChatbotResponseHandler handler = (ChatbotResponseHandler) owner;
                ((CardView) handler.progressCard).setVisibility(View.GONE);
                com.lanrano.aiimsgeneric.util.AppUtils.l((android.content.Context) extra, error);
                return;
            }
            case 8: {
                // Static report of the appointment summary; extra is the loader.
                ((View) extra).setVisibility(View.GONE);
                com.lanrano.aiimsgeneric.util.AppUtils.l((AppointmentSummaryActivity) owner, error);
                return;
            }
            case 14: {
                // Receipt of one transaction row; extra is that row's progress bar.
                ((View) extra).setVisibility(View.GONE);
                com.lanrano.aiimsgeneric.util.AppUtils.l((TransactionHistory) owner, error);
                return;
            }
            default:
                // Kinds without an error case only print the trace, so no progress view is hidden
                // for them.
                error.printStackTrace();
        }
    }

    @Override
    public final void onResponse(String response) {
        switch (kind) {
            case 9:
                onBookingResult(response);
                return;
            case 10:
                onDrugList(response);
                return;
            case 11:
                onPaymentStatus(response);
                return;
            case 12: {
                // Wallet receipt: the base64 PDF is saved under the passbook item's kind (extra).
                BillingHistoryAdapter adapter = (BillingHistoryAdapter) owner;
                try {
                    // getString throws JSONException when "pdf" is missing, which ends in the
                    // toast; the extra is cast to String and passed as the second argument of
                    // saveReportPdf.
                    adapter.saveReportPdf(new JSONObject(response).getString("pdf"), (String) extra);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(adapter.context, "Receipt not available", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 13:
                onRecharge(response);
                return;
            case 16:
                onEpisodeList(response);
                return;
            case 19:
                onOpdPatients(response);
                return;
            default:
                // Unknown kinds only print the raw reply; nothing on screen changes.
                System.out.println(response);
        }
    }

    /**
     * Kind 9: reply of the OPD booking (free or pay-at-hospital). "status" "1" shows the server
     * message and closes the slot screen; anything else shows the message and stays.
     */
    private void onBookingResult(String response) {
        OPDAppointmentSlotSelectionActivity activity = (OPDAppointmentSlotSelectionActivity) owner;
        // Hidden first so the progress view is gone on every path, including a parse failure.
        activity.progressView.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            String message = json.optString("message", "");
            // optString turns a numeric status into text, so both "1" and 1 match; a missing
            // status gives "" and takes the toast branch.
            if ("1".equals(json.optString("status"))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Appointment booked");
                builder.setMessage(message.isEmpty() ? "Your appointment has been booked." : message);
                // Not cancelable, so the OK button, which finishes the activity, is the only way
                // to close the dialog.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", (dialog, which) -> activity.finish());
                builder.show();
            } else {
                // An empty message falls back to the generic text; e.g. {"status":"0"} shows
                // "Unable to book appointment. Please try again later."
                Toast.makeText(activity, message.isEmpty() ? "Unable to book appointment. Please try again later." : message, Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to book appointment. Please try again later.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Kind 10: the drug list, a JSON array of {"DRUG_NAME", "QUANTITY"}, into the list given as
     * extra and the searchable adapter.
     */
    private void onDrugList(String response) {
        DrugAvailabilityActivity activity = (DrugAvailabilityActivity) owner;
        activity.progressView.setVisibility(View.GONE);
        // Rows are appended, not replaced, so the list passed as extra must be empty when the
        // request starts.
        ArrayList list = (ArrayList) extra;
        try {
            JSONArray rows = new JSONArray(response);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                list.add(new DrugAvailabilityModel(row.optString("DRUG_NAME"), row.optString("QUANTITY")));
            }
            // Each reply makes a new adapter over the same list and keeps it on the activity as
            // well as on the list view.
            activity.adapter = new EnquiryListAdapter(1, activity, list);
            activity.listView.setAdapter(activity.adapter);
            // An empty array still installs the adapter, so the list is blank and the toast
            // explains why.
            if (list.isEmpty()) {
                Toast.makeText(activity, "No drugs found", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to load the drug list", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kind 11: the status of an eVisit payment (extra = the gateway transaction id). A paid
     * transaction saves the visit; any other answer is reported.
     */
    private void onPaymentStatus(String response) {
        eVisitDeptUnitList activity = (eVisitDeptUnitList) owner;
        try {
            JSONObject json = new JSONObject(response);
            if ("1".equals(json.optString("status"))) {
                // A fresh random UUID is made on every call and passed next to the gateway id from
                // extra; the remaining arguments come from the activity's stored selection, so
                // selectedDept and details must be set before this reply arrives.
                activity.sendPaymentRequest(activity.selectedDept.crNo, activity.details.deptCode, activity.details.unitCode,
                        activity.statusText, activity.details.timeSlot, activity.details.amount,
                        UUID.randomUUID().toString(), (String) extra, activity.remarks, activity.details.visitDate);
            } else {
                // The progress card is hidden only on the failure paths; on success it stays as it
                // is while sendPaymentRequest runs.
                activity.progressCard.setVisibility(View.GONE);
                Toast.makeText(activity, json.optString("message", "Payment not confirmed"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.progressCard.setVisibility(View.GONE);
            Toast.makeText(activity, "Unable to check the payment status", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kind 13: the recharge reply for the wallet account (extra). "status" "1" opens the payment
     * gateway for the amount typed; anything else is reported.
     */
    private void onRecharge(String response) {
        PatientWallet wallet = (PatientWallet) owner;
        try {
            JSONObject json = new JSONObject(response);
            if ("1".equals(json.optString("status"))) {
                // payment_url replaces the stored URL only when the reply has it; otherwise the
                // earlier value is passed on.
                wallet.paymentUrl = json.optString("payment_url", wallet.paymentUrl);
                Intent intent = new Intent(wallet, BrideliaGateway.class);
                intent.putExtra("walletAccountNo", (String) extra);
                // The amount is read from the input when the reply arrives, so text changed while
                // the request ran is what goes to the gateway.
                intent.putExtra("amount", wallet.rechargeInput.getText().toString());
                intent.putExtra("hospcode", wallet.hospitalCode);
                intent.putExtra("paymentUrl", wallet.paymentUrl);
                wallet.startActivity(intent);
            } else {
                Toast.makeText(wallet, json.optString("message", "Unable to recharge the wallet"), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(wallet, "Unable to recharge the wallet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kind 16: the patient's OPD visits ("pat_details") as prescriptions, with the department
     * names for the filter spinner ("All" first).
     */
    private void onEpisodeList(String response) {
        PatientEpisodeListActivity activity = (PatientEpisodeListActivity) owner;
        activity.prgcardview.setVisibility(View.GONE);
        ArrayList list = (ArrayList) extra;
        try {
            // getJSONArray throws when "pat_details" is absent, which leads to the no-record card
            // in the catch.
            JSONArray rows = new JSONObject(response).getJSONArray("pat_details");
            // An empty array shows the no-record card and returns before any adapter or spinner is
            // set.
            if (rows.length() == 0) {
                activity.norecordcard.setVisibility(View.VISIBLE);
                activity.lv.setVisibility(View.GONE);
                return;
            }
            ArrayList<String> departments = new ArrayList<>();
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // getString throws on any missing key, so one incomplete row stops the loop; rows
                // parsed before it stay in the list, but no adapter or spinner is set.
                String deptName = row.getString("DEPTNAME");
                list.add(new PrescriptionModel(row.getString("UNITNAME"), row.getString("VISITNO"),
                        row.getString("HRGNUM_PUK"), row.getString("DEPTCODE"), deptName,
                        row.getString("EPISODECODE"), row.getString("VISITDATE"), row.getString("PATADDRESS"),
                        row.getString("HOSPITAL_CODE"), row.getString("UNITCODE"), row.getString("PATNAME"), ""));
                // contains() keeps first-seen order without duplicates; e.g. visits in Surgery,
                // ENT, Surgery give [Surgery, ENT].
                if (!departments.contains(deptName)) {
                    departments.add(deptName);
                }
            }
            activity.episodes = list;
            // View type 3 is passed to the adapter, and the same list is stored in episodes.
            activity.tariffEnquiry = new EnquiryListAdapter(3, activity, list);
            activity.lv.setAdapter(activity.tariffEnquiry);
            activity.norecordcard.setVisibility(View.GONE);
            activity.lv.setVisibility(View.VISIBLE);
            // Inserted after the loop so "All" is always at index 0; e.g. [Surgery, ENT] becomes
            // [All, Surgery, ENT].
            departments.add(0, "All");
            activity.filtersp.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, departments));
        } catch (JSONException e) {
            e.printStackTrace();
            activity.norecordcard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Kind 19: today's OPD patients of the doctor's unit, a JSON array of patient records; the
     * count feeds the home tiles.
     */
    private void onOpdPatients(String response) {
        HomeFragment fragment = (HomeFragment) owner;
        // Progress is hidden before parsing, so a malformed reply does not leave it showing.
        fragment.setProgressVisible(false);
        ArrayList list = (ArrayList) extra;
        try {
            JSONArray rows = new JSONArray(response);
            Gson gson = new Gson();
            for (int i = 0; i < rows.length(); i++) {
                // Each object is turned back into a string and mapped onto PatientRecord by Gson,
                // one row at a time.
                list.add(gson.fromJson(rows.getJSONObject(i).toString(), PatientRecord.class));
            }
            fragment.patientList = list;
            // OpdStats is built from the count alone; e.g. 12 records give new OpdStats(12), and a
            // parse failure leaves both fields as they were.
            fragment.opdStats = new OpdStats(list.size());
        } catch (JSONException e) {
            e.printStackTrace();
            // The toast needs an attached activity; when the fragment is detached the error is
            // only printed.
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), "Unable to load today's patients", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
