/*
 * Shows the tariff lines of one bill request and starts payment for it. onCreate reads reqno,
 * totalamt and hiddenvalue from the extras and sends two independent GET requests. The first
 * fetches tariff details for hospital code 23921 and the request number and is answered by
 * TariffDetailsCallback. The second fetches the patient's account list and is answered by
 * AccountListResponseListener. Pay Now queues a request-details lookup that carries the request
 * number and the text of detailsBuilder. startCcavenuePayment and submitEbillingRequest are public
 * and never called inside this class. Back opens TestBilling again.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.y2;
import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.AccountListResponseListener;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.RequestQueueHelper;

import java.util.ArrayList;
import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;

/**
 * Activity to display patient bill details
 */

public class TariffDetails extends AppCompatActivity implements View.OnClickListener
{

    public TextView crNumberText,patientNameText;
    public GeometricProgressView progressView;
    public Button payNowButton;
    public com.lanrano.aiimsgeneric.util.UserPreferences utilHelper;
    public static final int INITIAL_STATE = 0;
    /**
     * The "" defaults keep these fields non-null until they are set. requestNo, totalAmount and
     * hiddenValue are then overwritten from the extras and become null if a key is missing.
     * patientName, mobileNumber and merchantName start as null.
     */
    public String crNumberValue, mobileNo = "", hospitalCode = "", requestNo = "", hiddenValue = "", totalAmount = "", patientName, mobileNumber, merchantName, tariffId = "";
    /**
     * The patient's details for the payment page, filled by AccountListResponseListener.
     */
    public String firstName = "", lastName = "", address = "", emailId = "";
    public ListView detailsList;

    public JSONArray tariffs = new JSONArray();
    public final ArrayList items = new ArrayList();
    public CardView noRecordCard;
    /**
     * Pay Now sends this builder's current contents as the hidden value. TariffDetailsCallback
     * fills it with the bill's tariff ids.
     */
    public final StringBuilder detailsBuilder = new StringBuilder();

    @Override
    public final void onCreate(final Bundle state)
    {
        super.onCreate(state);
        setContentView(R.layout.activity_billing_tarifflist);

        setSupportActionBar((Toolbar) this.findViewById(R.id.patient_toolbar));
        final ActionBar actionBar = getSupportActionBar();
        // Fails with NullPointerException right here if the Toolbar did not give the activity an
        // action bar.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().show();
        utilHelper = new com.lanrano.aiimsgeneric.util.UserPreferences(this, INITIAL_STATE);

        final Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            // Bundle.getString returns null for a missing key, and a null requestNo appears as the
            // text "null" in the tariff URL below.
            requestNo = extras.getString("reqno");
            totalAmount = extras.getString("totalamt");
            hiddenValue = extras.getString("hiddenvalue");
        }
        final String crdno = utilHelper.getCrNumber();
        final Boolean appFlag = AppConstants.APP_FLAG;
        // The same value as the literal hospcode in the account-list URL and in the payment
        // parameters.
        hospitalCode = "23921";
        mobileNo = utilHelper.getMobileNumber();

        crNumberText = findViewById(R.id.cr);
        patientNameText = findViewById(R.id.name);

        progressView = findViewById(R.id.progress_view);
        detailsList = findViewById(R.id.tariffdetailslistview);
        payNowButton = findViewById(R.id.btn_paynow);
        noRecordCard = (CardView) findViewById(R.id.norecordcard);


        crNumberText.setText(utilHelper.getCrNumber());
        patientNameText.setText(utilHelper.getPatientName());


        // Built as TARIFF_DETAILS_URL + hospital code + "/" + request number; reqno 567 gives a
        // URL ending in "23921/567". TariffDetailsCallback gets 0 on the success path and 1 on the
        // error path.
        final StringRequest stringRequest = new StringRequest(0, AppConstants.TARIFF_DETAILS_URL + hospitalCode+"/"+ requestNo, new TariffDetailsCallback(this, 0), new TariffDetailsCallback(this, 1));
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
        final RequestQueueHelper requestQueue = RequestQueueHelper.getInstance(this);
        requestQueue.addToRequestQueue(stringRequest);

        // Runs alongside the tariff request, and either reply can arrive first. This request uses
        // a 50,000 ms timeout, a tenth of the others.
        final StringRequest localStringRequest = new StringRequest(0, AppConstants.ACCOUNT_LIST_URL + utilHelper.getCrNumber()+"&hospcode=23921&mobileno="+utilHelper.getMobileNumber(), new AccountListResponseListener(this, 2), new TariffDetailsErrorListener(this, 0));
        localStringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        final RequestQueueHelper localRequestQueue = RequestQueueHelper.getInstance(this);
        localRequestQueue.addToRequestQueue(localStringRequest);

        this.payNowButton.setOnClickListener(this);
        // 2 is ListView.CHOICE_MODE_MULTIPLE, so several rows can be checked at once.
        this.detailsList.setChoiceMode(2);

        this.detailsList.setOnItemClickListener(new y2(this, 2));

    }

    @Override
    public void onClick(final View view) {

        if (view == payNowButton) {
            // Copies the builder's text at click time, so later changes to detailsBuilder do not
            // reach this request.
            final String hVar = detailsBuilder.toString();
            final String reqno2 = requestNo;
            final String hospcode2 = hospitalCode;
            // The reply handler gets the request number and that copy. Errors go to
            // TariffDetailsCallback with code 2.
            final StringRequest sigleReqStringRequest2 = new StringRequest(0, AppConstants.REQUEST_DETAILS_URL + reqno2 + "&hospcode=" + hospcode2, new androidx.transition.h(this, reqno2, hVar, 4), new TariffDetailsCallback(TariffDetails.this,2));
            sigleReqStringRequest2.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
            RequestQueueHelper.getInstance(TariffDetails.this).addToRequestQueue(sigleReqStringRequest2);

        }
    }



    /**
     * Opens WebViewActivity with the order fields, but only when access code, merchant id,
     * currency and amount are all non-empty after trimming; otherwise it shows a toast.
     * hiddenValue becomes both order_id and transactionId, and mName is sent as the address.
     */
    public final void  startCcavenuePayment(final String fName, final String lName, final String mName, final String emailId, final String amount, final String hiddenValue ,final String appType) {

        final com.lanrano.aiimsgeneric.util.UserPreferences prefHelper = new com.lanrano.aiimsgeneric.util.UserPreferences(this, 0);
        final Boolean appFlag = AppConstants.APP_FLAG;
        String accessCode = "YOUR_CCAVENUE_ACCESS_CODE".toString().trim();
        String merchantId = "YOUR_CCAVENUE_MERCHANT_ID".toString().trim();
        String currency = "INR".toString().trim();
        // A null amount becomes "" and fails the check below; " 100 " is trimmed to "100".
        String amt = (amount == null ? "": amount).toString().trim();

        if (!accessCode.equals("") && !merchantId.equals("") && !currency.equals("") && !amt.equals("")) {
            final Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("access_code", "YOUR_CCAVENUE_ACCESS_CODE".toString().trim());
            intent.putExtra("merchant_id", "YOUR_CCAVENUE_MERCHANT_ID".toString().trim());
            intent.putExtra("order_id", (hiddenValue == null ? "": hiddenValue).toString().trim());
            intent.putExtra("currency", "INR".toString().trim());
            intent.putExtra("amount", (amount == null ? "": amount).toString().trim());

            // merchant_param1 to merchant_param5 carry the CR number, mobile number, hospital
            // code, appType and first name.
            intent.putExtra("merchant_param1", prefHelper.getPatientDetails().crNo);
            intent.putExtra("merchant_param2", prefHelper.getPatientDetails().mobileNo);
            intent.putExtra("merchant_param3", "23921");  // hospcode
            intent.putExtra("merchant_param4", appType);
            intent.putExtra("merchant_param5", fName);  // patient name

            // redirect_url and cancel_url use the same path, so the same page receives a completed
            // payment and a cancelled one.
            intent.putExtra("redirect_url", AppConstants.url("HISServices/ccavGateway/ccavResponseHandler.jsp"));
            intent.putExtra("cancel_url", AppConstants.url("HISServices/ccavGateway/ccavResponseHandler.jsp"));
            intent.putExtra("rsa_key_url", AppConstants.url("HISServices/ccavGateway/GetRSA.jsp"));

            intent.putExtra("fname", fName);
            intent.putExtra("lname", lName);
            intent.putExtra("address", mName);
            intent.putExtra("emailId", emailId);
            intent.putExtra("transactionId",  hiddenValue);

            startActivity(intent);

        } else {
            Toast.makeText(TariffDetails.this, "All parameters are mandatory.", Toast.LENGTH_SHORT).show();
        }



    }


    @Override
    public final void onPointerCaptureChanged(final boolean hasCapture)
    {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public final void onBackPressed()
    {
        // super.onBackPressed() only begins finishing, so the lines after it still run. They start
        // a fresh TestBilling with hospcode, mobile number and CR number, and its onCreate loads
        // the bill list again.
        super.onBackPressed();
        Intent intent = new Intent(this, TestBilling.class);
        final Boolean appFlag = AppConstants.APP_FLAG;
        intent.putExtra("hospcode", "23921");
        intent.putExtra("mobileno", utilHelper.getMobileNumber());
        intent.putExtra("crno", utilHelper.getCrNumber());
        startActivity(intent);
        finish();
    }

    /**
     * Builds a GET URL from EBILLING_URL and the payment fields, then queues it. The reply goes to
     * PaymentResponseHandler with the name, mobile number, amount, request number and hexval;
     * errors go to TariffDetailsCallback with code 3. hiddenvalue must not be null, because
     * replaceAll is called on it.
     */
    public final void submitEbillingRequest(final String finalReqno, final String hexval, final String fn, final String ln, final String MobileNo, final String samount, final String dateString, final String crNo, final String clienttxntid, final String hiddenvalue, final String tariffId) {
        // Both "#" and "^" become "@", so "12#34^56" gives "12@34@56". The "^" is escaped because
        // replaceAll takes a regex, where a bare "^" matches the start of the input.
        String hVar = hiddenvalue.replaceAll("#", "@").replaceAll("\\^", "@");
        final StringBuilder builder = new StringBuilder();
        // Only fn and ln are encoded with Uri.encode; every other value is appended as given.
        // finalReqno follows EBILLING_URL directly, while hexval is sent twice, as sabpaisatxnid
        // and as reqno.
        builder.append(AppConstants.EBILLING_URL).append(finalReqno).append("&sabpaisatxnid=").append(hexval).append("&hospcode=").append("23921").append("&patwalletaccno=0").append("&fname=")
                .append(android.net.Uri.encode(fn)).append("&lname=").append(android.net.Uri.encode(ln)).append("&mobileno=").append(MobileNo).append("&responsestatus=Initiated").append("&amount=").append(samount).append("&txndate=")
                .append(dateString).append("&crno=").append(crNo).append("&episodecode=0").append("&patcatcode=11")
                .append("&paymode=Mobile Payment Gateway").append("&clienttxnid=").append(clienttxntid)
                .append("&reqno=").append(hexval).append("&tariffid=").append(tariffId)
                .append("&hiddenvalue=").append(hVar);
        builder.append("&servicetype=" + "eBilling");
        final StringRequest sigleReqStringRequest = new StringRequest(0, builder.toString(), new PaymentResponseHandler(this, fn, ln, MobileNo, samount, finalReqno, "eBilling", hexval, 0), new TariffDetailsCallback(this,3));
        sigleReqStringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
        RequestQueueHelper.getInstance(this).addToRequestQueue(sigleReqStringRequest);
    }
}
