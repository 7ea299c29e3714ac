/*
 * Handles Volley string replies for several screens: the constructor stores an owner, two extras a
 * and b, and a kind, and onResponse casts them to the types that kind expects. The PDF kinds hide
 * their progress view and pass the "pdf" string, a folder and a file name to a shared helper; kind
 * 3 continues an OPD booking and kind 4 starts an e-billing request from the server's request
 * details. Each parsing kind has its own try, so a malformed reply ends in a toast instead of an
 * exception.
 */
package androidx.transition;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.LabReports.ChatbotResponseHandler;
import com.lanrano.aiimsgeneric.appointment.AppointmentSummaryActivity;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.billing.TariffDetails;
import com.lanrano.aiimsgeneric.payment.TransactionHistory;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * App Volley response listeners that R8 moved into this package, built as (owner, a, b, kind).
 * Kinds 1, 2 and 5 receive a base64 PDF ("pdf") and open it; 3 is the OPD booking reply; 4 the
 * e-billing request details.
 */
public final class h implements Response.Listener<String> {
    public final Object owner;
    /**
     * Typed as Object because each kind casts a and b differently; a mismatched type throws
     * ClassCastException at the cast.
     */
    public final Object a;
    public final Object b;
    public final int kind;

    public h(Object owner, Object a, Object b, int kind) {
        this.owner = owner;
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final void onResponse(String response) {
        switch (kind) {
            case 1: {
                // Smart lab report of one row: a = row context, b = request id (the file name).
                ChatbotResponseHandler handler = (ChatbotResponseHandler) owner;
                ((CardView) handler.progressCard).setVisibility(View.GONE);
                // The folder differs per kind ("LabReports", "Reports", "Receipts") while the name
                // comes from the extras.
                openPdf((Context) a, response, "LabReports", (String) b);
                return;
            }
            case 2: {
                // Static report of the appointment summary: a = loader, b = report ids.
                ((View) a).setVisibility(View.GONE);
                // The file name is "report_" joined with b's string form; e.g. b = "R12" gives
                // "report_R12", and a null b gives "report_null".
                openPdf((AppointmentSummaryActivity) owner, response, "Reports", "report_" + b);
                return;
            }
            case 3:
                onBooking(response);
                return;
            case 4:
                onRequestDetails(response);
                return;
            case 5: {
                // Receipt of one transaction: a = the row's progress bar, b = transaction number.
                ((View) a).setVisibility(View.GONE);
                openPdf((TransactionHistory) owner, response, "Receipts", (String) b);
                return;
            }
            default:
                System.out.println(response);
        }
    }

    /**
     * Parsing and the helper call share one try; a reply that is not JSON or lacks "pdf" shows the
     * toast, and AppUtils.u is not called.
     */
    private static void openPdf(Context context, String response, String folder, String name) {
        try {
            String pdf = new JSONObject(response).getString("pdf");
            com.lanrano.aiimsgeneric.util.AppUtils.u(context, folder, name, pdf);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(context, "Report not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Kind 3: reply of the OPD booking (a = payment flag, b = the appointment). Flag "1" (pay now)
     * goes on to the payment with the order id of the reply; flag "2" (pay at the hospital) shows
     * the booking message.
     */
    private void onBooking(String response) {
        OPDAppointmentSlotSelectionActivity activity = (OPDAppointmentSlotSelectionActivity) owner;
        AppointmentDetails details = (AppointmentDetails) b;
        try {
            JSONObject json = new JSONObject(response);
            String message = json.optString("message", "");
            // A failed status returns before the payment flag is read, so neither branch below
            // runs.
            if (!"1".equals(json.optString("status"))) {
                Toast.makeText(activity, message.isEmpty() ? "Unable to book appointment. Please try again later." : message, Toast.LENGTH_LONG).show();
                return;
            }
            // "1".equals makes every other flag, including null, take the pay-at-hospital branch,
            // not only "2".
            if ("1".equals(a)) {
                // txn_id is required here: without it getString throws and the generic booking
                // toast is shown.
                activity.startPayment(json.getString("txn_id"), details.amount);
            } else {
                new android.app.AlertDialog.Builder(activity)
                        .setTitle("Appointment booked")
                        .setMessage(message.isEmpty() ? "Your appointment has been booked. Please pay at the hospital." : message)
                        .setCancelable(false)
                        .setPositiveButton("OK", (dialog, which) -> activity.finish())
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to book appointment. Please try again later.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Kind 4: details of the bill request (a = request number, b = the selected tariffs as the
     * hidden value), from "request_details"[0]: PATFIRSTNAME, PATLASTNAME, PATADDCONTACTNO, AMOUNT,
     * TARIFFID. A fresh transaction id starts the e-billing request.
     */
    private void onRequestDetails(String response) {
        TariffDetails activity = (TariffDetails) owner;
        try {
            JSONArray rows = new JSONObject(response).getJSONArray("request_details");
            // An empty array stops with a toast before any id is made or request started.
            if (rows.length() == 0) {
                Toast.makeText(activity, "Request details not found", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject row = rows.getJSONObject(0);
            // The id is the current time in milliseconds as hex, e.g. 1700000000000 gives
            // "18bcfe56800"; the same value fills both id arguments below.
            String txnId = Long.toHexString(System.currentTimeMillis());
            // Day-month-year with zero padding, taken from the device clock in its default time
            // zone.
            String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            // Contact, amount and tariff fall back to the values already on the activity when the
            // row lacks them; the names fall back to "".
            activity.submitEbillingRequest((String) a, txnId, row.optString("PATFIRSTNAME"), row.optString("PATLASTNAME"),
                    row.optString("PATADDCONTACTNO", activity.mobileNo), row.optString("AMOUNT", activity.totalAmount), date,
                    activity.utilHelper.getCrNumber(), txnId, (String) b, row.optString("TARIFFID", activity.tariffId));
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to start the payment", Toast.LENGTH_SHORT).show();
        }
    }
}
