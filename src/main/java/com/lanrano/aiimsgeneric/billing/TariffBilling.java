/*
 * Lets a patient pay for ticked tariffs of one bill. onCreate starts two GET requests: one for the
 * bill's tariffs, and one for the patient's account, which fills the name and e-mail fields. Pay
 * builds an initiated-payment URL from the tariffCodes and totalAmount gathered by ticking. Once
 * PaymentInitiationListener gets the server's reply, openPaymentGateway starts PayU checkout, and
 * TariffBilling$13 gets the outcome. The account reply must arrive before Pay for the names and
 * e-mail to be filled in.
 */
package com.lanrano.aiimsgeneric.billing;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.RequestQueueHelper;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

/**
 * The tariffs of one OPD/IPD bill, with a check box each. The ticked rates add up to the amount
 * paid through PayU checkout; the server first records the payment as initiated.
 */
public class TariffBilling extends AppCompatActivity implements BillingCallback, View.OnClickListener {
    public UserPreferences userDetails;
    // billNo is the bill's request number, billDetails its hidden value.
    public String billDetails = "", billNo = "", totalAmount = "", tariffCodes = "";
    /**
     * Empty until the account request answers. A Pay tap before then sends blank names, and
     * openPaymentGateway hands firstName and emailId to PayU.
     */
    public String firstName = "", lastName = "", emailId = "", address = "";
    public final StringBuilder tariffIdBuilder = new StringBuilder();
    public JSONArray patientDetails = new JSONArray();
    public final ArrayList<TariffItem> tariffs = new ArrayList<>();
    public View progressView, noRecordCard;
    public ListView tariffList;
    public TextView totalAmountText;
    public Button payButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tariff_billing);
        // Called without a null check, so the theme must provide an action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userDetails = new UserPreferences(this, 0);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras leave billNo and billDetails empty, and the tariff URL then ends at
            // the slash.
            billNo = extras.getString("reqno", "");
            billDetails = extras.getString("hiddenvalue", "");
        }
        ((TextView) findViewById(R.id.cr)).setText(userDetails.getCrNo());
        ((TextView) findViewById(R.id.name)).setText(userDetails.getPatName());
        progressView = findViewById(R.id.progressBarCardView);
        noRecordCard = findViewById(R.id.norecordcard);
        tariffList = findViewById(R.id.tarifflist);
        totalAmountText = findViewById(R.id.totalamount);
        payButton = findViewById(R.id.btn_paynow);
        payButton.setOnClickListener(this);

        // The bill's tariffs, e.g. TARIFF_DETAILS_URL + "23921/R1".
        StringRequest tariffRequest = new StringRequest(0, AppConstants.TARIFF_DETAILS_URL + "23921/" + billNo,
                new TariffBillingCallback(this, 0), new TariffBillingCallback(this, 2));
        // The arguments are timeout in ms, retries and backoff. 500000 ms is 500 s for the first
        // try, with one retry; a backoff of 1 makes Volley double the retry's timeout to 1000 s.
        tariffRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
        RequestQueueHelper.getInstance(this).addToRequestQueue(tariffRequest);

        // The patient's name, e-mail and address, which the payment page needs.
        StringRequest accountRequest = new StringRequest(0, AppConstants.ACCOUNT_LIST_URL + userDetails.getCrNo()
                + "&hospcode=23921&mobileno=" + userDetails.getMobileNo(),
                new com.google.mlkit.common.sdkinternal.d(this, 0), new CallbackHandler(this, 2));
        // A tenth of the tariff request's timeout, 50 s, with one retry.
        accountRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        // The two requests run independently, so either may answer first.
        RequestQueueHelper.getInstance(this).addToRequestQueue(accountRequest);
    }

    /**
     * Pay: the ticked tariffs are recorded as an initiated payment; PaymentInitiationListener opens
     * the gateway when the server accepts it.
     */
    @Override
    public void onClick(View view) {
        if (tariffCodes.isEmpty() || totalAmount.isEmpty()) {
            Toast.makeText(this, "Please select at least one tariff.", Toast.LENGTH_SHORT).show();
            return;
        }
        String crNo = userDetails.getCrNo();
        String mobileNo = userDetails.getMobileNo();
        // The billing id is TB followed by the millisecond clock. It goes out as the first URL
        // value and as clienttxnid, and later becomes PayU's transaction id.
        String billingId = "TB" + System.currentTimeMillis();
        String txnDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        // Uri.encode keeps spaces and symbols in names from breaking the query. In hiddenvalue
        // every # and ^ becomes @, since a raw # would start the URL fragment.
        String url = AppConstants.PAYMENT_INITIATE_URL + billingId + "&hospcode=23921&fname=" + android.net.Uri.encode(firstName) + "&lname=" + android.net.Uri.encode(lastName)
                + "&mobileno=" + mobileNo + "&responsestatus=Initiated&amount=" + totalAmount + "&txndate=" + txnDate
                + "&crno=" + crNo + "&paymode=PayU&clienttxnid=" + billingId + "&reqno=" + billNo + "&tariffid=" + tariffCodes
                + "&hiddenvalue=" + billDetails.replaceAll("#", "@").replaceAll("\\^", "@") + "&servicetype=eBilling";
        // openPaymentGateway hides the spinner again once the initiation succeeds.
        progressView.setVisibility(View.VISIBLE);
        // The listener gets everything openPaymentGateway needs. The two empty strings and the 0
        // are passed as they stand.
        StringRequest request = new StringRequest(0, url,
                new PaymentInitiationListener(this, crNo, mobileNo, billNo, "23921", billingId, totalAmount, "", "", 0),
                new CallbackHandler(this, 2));
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
        RequestQueueHelper.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Opens PayU checkout for the amount; TariffBilling$13 receives its result.
     */
    public final void openPaymentGateway(String crNo, String mobileNo, String billDetails, String billNo, String hospCode, String billingId, String amount) {
        progressView.setVisibility(View.GONE);
        PayUPaymentParams.Builder builder = new PayUPaymentParams.Builder();
        // For example, hospCode 23921 with CR number 123 makes the credential 23921:123.
        // setIsProduction(false) puts checkout in PayU's test mode, and the success and failure
        // URLs come from AppConstants.url.
        builder.setAmount(amount)
                .setIsProduction(false)
                .setProductInfo("Hospital bill " + billNo)
                .setTransactionId(billingId)
                .setFirstName(firstName)
                .setEmail(emailId)
                .setPhone(mobileNo)
                .setUserCredential(hospCode + ":" + crNo)
                .setSurl(AppConstants.url("payu/success"))
                .setFurl(AppConstants.url("payu/failure"));
        // The checkout's outcome goes to TariffBilling$13, which gets this activity.
        PayUCheckoutPro.open(this, builder.build(), new TariffBilling$13(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
