/*
 * Runs the patient wallet screen. onCreate sets up the toolbar, resolves the hospital code from
 * intent extras or a fixed fallback, and shows the CR number and name from preferences. It then
 * queues two Volley GETs: a balance lookup answered by PatientWalletResponseHandler kinds 0 and 1,
 * and a wallet-info lookup answered by CallbackHandler kind 10 or CallbackDispatcher kind 7. It
 * attaches listeners to four preset-amount chips and the history card. The public fields are the
 * state those helpers read, and the recharge button queues a request built from walletAccountNo
 * and hospitalCode.
 */
package com.lanrano.aiimsgeneric.patientWallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.android.material.chip.Chip;

import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

public class PatientWallet extends AppCompatActivity implements View.OnClickListener {

    public static final int initialFlag = 0;
    public UserPreferences session;
    public CardView transactionHistoryCard;
    public Chip amountChip1, amountChip2, amountChip3, amountChip4;
    public Button rechargeButton;
    public TextView balanceText, crText, nameText;
    /**
     * Path segment for the balance URL; the passbook screen uses "4" in the same position.
     */
    public final String accountType = "2";
    public String hospitalCode = "", mode = "0", walletAccountNo = "",
            statusText, paymentUrl, receiptNo;

    /**
     * The patient's details for the gateway, filled by the wallet-info reply (CallbackHandler kind 10).
     */
    public String lastName = "", email = "", address = "";

    public EditText rechargeInput;
    public GeometricProgressView progressView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_wallet);
        //Setup the Toolbar
        final Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();


        // access shared preference
        session = new UserPreferences(this, initialFlag);

        Bundle basket = getIntent().getExtras();
        String crNo = "";
        String mobileNo = "";
        // The hospitalCode chosen here is used only by the recharge request; the two lookups below
        // hard-code 23921 and use session values.
        if (basket != null) {
            crNo = basket.getString("crno");
            hospitalCode = basket.getString("hospcode");
            mobileNo = basket.getString("mobileno");

        } else {
            crNo = session.getCrNo();
            Boolean constantType = AppConstants.FLAG;
            hospitalCode = "23921";
            mobileNo = session.getMobileNo();
        }

        balanceText = findViewById(R.id.balance);
        crText = findViewById(R.id.cr);
        nameText = findViewById(R.id.name);
        rechargeInput = findViewById(R.id.recharge);
        amountChip1 = findViewById(R.id.amtchip1);
        amountChip2 = findViewById(R.id.amtchip2);
        amountChip3 = findViewById(R.id.amtchip3);
        amountChip4 = findViewById(R.id.amtchip4);
        progressView = findViewById(R.id.progress_view);
        transactionHistoryCard = findViewById(R.id.transactiohistorycard);
        rechargeButton = findViewById(R.id.btn_rechargewallet);
        // Only the recharge button is routed to this activity's onClick, which checks the view
        // identity.
        rechargeButton.setOnClickListener(this);

        crText.setText(session.getCrNo());
        nameText.setText(session.getPatName());

        // Example: WALLET_URL + "23921/2/" + the session CR number.
        String balanceUrl = AppConstants.WALLET_URL + "23921/" + accountType + "/" + session.getCrNo();
        // initialFlag 0 is Volley's GET; kind 0 handles the reply and kind 1 the error.
        StringRequest request = new StringRequest(initialFlag, balanceUrl,
                new PatientWalletResponseHandler(this, 0),
                new PatientWalletResponseHandler(this, 1));
        // 500-second timeout with one retry; a multiplier of 1 makes Volley double the timeout for
        // that retry.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);

        // The CR number is appended directly after WALLET_INFO_URL, so that constant must end with
        // the query parameter that takes it.
        String walletInfoUrl = AppConstants.WALLET_INFO_URL + session.getCrNo()
                + "&hospcode=23921&mobileno=" + session.getMobileNo();

        StringRequest request2 = new StringRequest(initialFlag, walletInfoUrl,
                new CallbackHandler(this, 10),
                new CallbackDispatcher(this, 7));
        // Uses a 50-second timeout, a tenth of the other requests.
        request2.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request2);

        amountChip1.setOnClickListener(new AmountChip1ClickListener(this));
        amountChip2.setOnClickListener(new AmountChip2ClickListener(this));
        amountChip3.setOnClickListener(new AmountChip3ClickListener(this));
        amountChip4.setOnClickListener(new AmountChip4ClickListener(this));
        // PassbookClickListener reads session and walletAccountNo when tapped, not at
        // registration.
        transactionHistoryCard.setOnClickListener(new PassbookClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu toolBarMenu) {
        //Add the Menu
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, toolBarMenu);
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up starts LoginMainScreenActivity and finishes this one, rather than simply
            // finishing.
            startActivity(new Intent(PatientWallet.this, LoginMainScreenActivity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        if (view == rechargeButton) {
            // TextUtils.isEmpty only checks for zero length, so an input of spaces passes.
            if (TextUtils.isEmpty(rechargeInput.getText().toString())) {
                rechargeInput.setError("Please Enter Recharge Amount");
                rechargeInput.requestFocus();
            } else {
                // The URL appends walletAccountNo and then hospitalCode as query values; the error
                // reply goes to PatientWalletResponseHandler kind 2.
                String rechargeUrl = AppConstants.RECHARGE_URL + walletAccountNo
                        + "&hospcode=" + hospitalCode;
                StringRequest request = new StringRequest(initialFlag, rechargeUrl,
                        new androidx.fragment.app.f(13, this, walletAccountNo),
                        new PatientWalletResponseHandler(this, 2));
                request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
                ResultDispatcher.getInstance(this).addToRequestQueue(request);
            }
        }
    }
}
