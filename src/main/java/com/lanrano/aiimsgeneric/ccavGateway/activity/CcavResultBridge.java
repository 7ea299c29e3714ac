/*
 * Receives the final payment page HTML from JavaScript running in a WebView, decides the outcome
 * by looking for keywords, and routes the result by the service type kept in
 * WebViewActivity.merchantParam4. A successful eVisit or eStamping payment goes back to the caller
 * as RESULT_OK with the bank reference, plus the amount for eStamping. Any other outcome for those
 * two services returns RESULT_CANCELED. eBilling opens PaymentStatus with the status and the
 * purchase details from the launching intent. Every other service type queues a Volley request
 * that starts the booking for the serialized AppointmentDetails.
 */
package com.lanrano.aiimsgeneric.ccavGateway.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.RequestErrorListener;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.billing.PaymentStatus;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.VolleySingleton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class CcavResultBridge {
    /**
     * Every branch casts this activity to WebViewActivity to read its intent and merchantParam4
     * and to set its result, so any other activity type throws ClassCastException.
     */
    public final ActivityHolder host;

    public CcavResultBridge(ActivityHolder host) {
        this.host = host;
    }

/**
 * Page script calls this through the WebView bridge with the markup. The keywords are tested in
 * order, so a page that contains both "Failure" and "Success" counts as declined.
 */
@JavascriptInterface
    public void processHTML(String html) {
        final String status;
        // Stays empty unless a success page has at least 48 cells, and is still sent as banktxnid
        // on the eBilling path.
        String localBankRefNo="";
        if (html.contains("Failure")) {
            status = "Transaction Declined!";
        } else if (html.contains("Success")) {
            String localAmount="";

            // parse the response page and collect all its table cells
            Elements cells = Jsoup.parse(html).select("td");
            // Holds the cell texts in document order, so the indices below count td elements from
            // zero across every table on the page, nested ones included.
            ArrayList<String> words = new ArrayList<>();
            for (Element element : cells) {
                words.add(element.text());
            }
            // bank reference number and collected amount sit at fixed cell positions
            for (int i=0;i<words.size();i++){
                System.out.println("Index "+i+": " +words.get(i));
                 // For example, a page with 60 cells takes the reference from the 48th cell and
                 // leaves the amount empty, because index 87 is never reached.
                 if (i == 47) localBankRefNo = words.get(i);
                 if (i == 87) localAmount = words.get(i);
            }
            String merchantParam4 = ((WebViewActivity) host.activity).merchantParam4;
            // The match ignores case, so "EVISIT" also takes this path. Returning here skips the
            // status handling and the booking request below.
            if(merchantParam4!=null && merchantParam4.equalsIgnoreCase("eVisit"))
            {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("bankrefno", localBankRefNo);
                ((WebViewActivity) host.activity).setResult(Activity.RESULT_OK, returnIntent);
                ((WebViewActivity) host.activity).finish();
                return;
            }
            else if(merchantParam4!=null && merchantParam4.equalsIgnoreCase("eStamping"))
            {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("bankrefno", localBankRefNo);
                returnIntent.putExtra("amountCollected", localAmount);
                ((WebViewActivity) host.activity).setResult(Activity.RESULT_OK, returnIntent);
                ((WebViewActivity) host.activity).finish();
                return;
            }
            // Reached only on success when the service type is neither eVisit nor eStamping.
            status = "Transaction Successful!";
        } else if (html.contains("Aborted")) {
            status = "Transaction Cancelled!";
        } else {
            status = "Status Not Known!";
        }
        Boolean debug= AppConstants.DEBUG;
        System.out.println("Request-txnid-------Sample Hospital ENTERED-->");
        String txnid = ((WebViewActivity) host.activity).getIntent().getStringExtra("transactionId");
        String crno = ((WebViewActivity) host.activity).getIntent().getStringExtra("merchant_param1");
        String amt = ((WebViewActivity) host.activity).getIntent().getStringExtra("amount");
        String fname = ((WebViewActivity) host.activity).getIntent().getStringExtra("fname");
        String lname = ((WebViewActivity) host.activity).getIntent().getStringExtra("lname");
        String emailId = ((WebViewActivity) host.activity).getIntent().getStringExtra("emailId");
        // The transaction date is the device's date when the page reports back, written as
        // two-digit day, two-digit month and four-digit year.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);


        System.out.println("Request-txnid--------->" + txnid);
        System.out.println("Request-crno--------->" + crno);
        System.out.println("Request-status--------->" + status);
        System.out.println("Request-fname--------->" + fname);
        System.out.println("Request-lname--------->" + lname);
        System.out.println("Request-emailId--------->" + emailId);
        System.out.println("Request-paymode--------->CC Avenue" );
        System.out.println("Request-txndate--------->" + formattedDate);
        System.out.println("Request-servicetype--------->" + ((WebViewActivity) host.activity).merchantParam4);



        // An eVisit or eStamping type can only reach this point on a non-success outcome, because
        // the success branch has already returned. A null type fails both checks below and goes to
        // the booking branch.
        String serviceType = ((WebViewActivity) host.activity).merchantParam4;
        // A failed or cancelled eVisit or e-Stamping payment goes back to the screen that asked for it.
        if ("eVisit".equalsIgnoreCase(serviceType) || "eStamping".equalsIgnoreCase(serviceType)) {
            ((WebViewActivity) host.activity).setResult(Activity.RESULT_CANCELED);
            ((WebViewActivity) host.activity).finish();
            return;
        }
        if ("eBilling".equalsIgnoreCase(serviceType)) {
            Context context = ((WebViewActivity) host.activity).getApplicationContext();
            // PaymentStatus gets the keyword-derived status together with the customer and
            // transaction fields copied from the launching intent.
            Intent childActivityIntent = new Intent(context, PaymentStatus.class);
            childActivityIntent.putExtra("transStatus", status);
            childActivityIntent.putExtra("crno", crno);
            childActivityIntent.putExtra("amt", amt);
            childActivityIntent.putExtra("fname", fname);
            childActivityIntent.putExtra("lname", lname);
            childActivityIntent.putExtra("emailId", emailId);
            childActivityIntent.putExtra("paymode", "CC Avenue");
            childActivityIntent.putExtra("txnid", txnid);
            childActivityIntent.putExtra("banktxnid", localBankRefNo);
            childActivityIntent.putExtra("txndate", formattedDate);
            childActivityIntent.putExtra("servicetype", ((WebViewActivity) host.activity).merchantParam4);
            ((WebViewActivity) host.activity).startActivity(childActivityIntent);
        } else {
            // Any other service type, null included, books the appointment passed in as a
            // serializable extra. That extra must be present, because its crNo is read to build
            // the URL.
            AppointmentDetails appointmentDetails = (AppointmentDetails) ((WebViewActivity) host.activity).getIntent().getSerializableExtra("appointmentDetails");
            String transactionId=((WebViewActivity) host.activity).getIntent().getStringExtra("transactionId");
            WebViewActivity activity = (WebViewActivity) host.activity;
            // The URL is the configured prefix, a fixed value, then the transaction id and CR
            // number. A successful response goes to the listener built with the activity and the
            // details, and a failure goes to RequestErrorListener.
            String urlIniateBooking = AppConstants.INITIATE_BOOKING_URL + "23921&transactionId=" + transactionId + "&crno=" + appointmentDetails.crNo;
            StringRequest stringRequest= new StringRequest(0,
                    urlIniateBooking,
                    new com.google.mlkit.common.internal.model.a_2(activity, appointmentDetails, 10),
                    new RequestErrorListener(activity, 3));
            int socketTimeout = 50000;//50 seconds
            // Volley waits 50 seconds per attempt and retries once. With a multiplier of 1 the
            // retry also gets 50 seconds, so an unresponsive server can hold the request for about
            // 100 seconds.
            DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            stringRequest.setRetryPolicy(policy);
            // The request runs on the app-wide queue, so its callbacks fire only after processHTML
            // has returned.
            VolleySingleton.getInstance(activity).addToRequestQueue
                    (stringRequest);
        }
    }


}
