/*
 * Runs a recharge in two steps. onCreate reads the extras, makes sure a client transaction id
 * exists and launches the gateway SDK's PaymentActivity once. onActivityResult then asks the
 * server for that transaction's status and hands the reply to BrideliaResponseHandler. The client
 * transaction id is the one value both steps share, so it is saved in the instance state and
 * survives recreation while checkout is open.
 */
package com.lanrano.aiimsgeneric.bridelia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.bridelia.gateway.android.sdk.activity.PaymentActivity;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

/**
 * Wallet recharge through the Bridelia payment gateway: opens the gateway's checkout for the
 * amount, then asks the hospital server for the recharge's status (BrideliaResponseHandler).
 * Extras: walletAccountNo, amount, clienttxnid, hospcode.
 */
public class BrideliaGateway extends AppCompatActivity {
    public static final int REQUEST_PAYMENT = 1;
    public static int flag = 0;
    public UserPreferences session;
    public String walletAccountNo = "", amount = "", clientTxnId = "", hospitalCode = "23921";
    public View progressView;
    public TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridelia_gateway);
        session = new UserPreferences(this, 0);
        progressView = findViewById(R.id.progress_view);
        messageText = findViewById(R.id.tv_message);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            walletAccountNo = extras.getString("walletAccountNo", "");
            amount = extras.getString("amount", "");
            clientTxnId = extras.getString("clienttxnid", "");
            hospitalCode = extras.getString("hospcode", "23921");
        }
        // After a recreation, the saved id takes precedence over the extra, so the status query
        // uses the id the checkout was started with.
        if (savedInstanceState != null) {
            clientTxnId = savedInstanceState.getString("clienttxnid", clientTxnId);
        }
        // An id is generated only when neither the extras nor the saved state supplied one. It is
        // "PW" followed by the current epoch time in milliseconds, a 13-digit count.
        if (clientTxnId.isEmpty()) {
            clientTxnId = "PW" + System.currentTimeMillis();
        }
        messageText.setText("Recharge of \u20b9 " + amount + " for wallet " + walletAccountNo);
        // Checkout starts only on a fresh create. On recreation the gateway screen is already open
        // and its result still arrives in onActivityResult, so starting it again would open a
        // second checkout.
        if (savedInstanceState == null) {
            Intent checkout = new Intent(this, PaymentActivity.class);
            checkout.putExtra("clientTxnId", clientTxnId);
            checkout.putExtra("amount", amount);
            checkout.putExtra("payerName", session.getPatName());
            checkout.putExtra("payerMobile", session.getMobileNo());
            startActivityForResult(checkout, REQUEST_PAYMENT);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key as the launching extra, so onCreate restores it with the same
        // name.
        outState.putString("clienttxnid", clientTxnId);
    }

    /**
     * Whatever the gateway says, the server's record decides: the recharge's status is fetched for
     * the transaction id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the superclass, which has already seen them.
        if (requestCode != REQUEST_PAYMENT) {
            return;
        }
        // A missing result intent or txnId extra (for example when the user backs out) gives an
        // empty gateway id. The status request is still sent, keyed by the client id.
        String gatewayTxnId = data != null && data.getStringExtra("txnId") != null ? data.getStringExtra("txnId") : "";
        progressView.setVisibility(View.VISIBLE);
        // The query is built by plain concatenation without URL encoding, so the ids and account
        // number must not contain reserved characters such as & or =.
        String url = AppConstants.PAYMENT_STATUS_URL + clientTxnId + "&hospcode=" + hospitalCode
                + "&patwalletaccno=" + walletAccountNo + "&sabpaisatxnid=" + gatewayTxnId + "&servicetype=Wallet";
        // Method 0 is GET in Volley. BrideliaResponseHandler serves as both the success and the
        // error listener, as two separate instances bound to this activity.
        StringRequest request = new StringRequest(0, url, new BrideliaResponseHandler(this), new BrideliaResponseHandler(this));
        // Timeout 50000 ms, one retry, backoff multiplier 1. Volley grows the timeout by timeout ×
        // multiplier, so the retry waits 50000 + 50000 = 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }
}
