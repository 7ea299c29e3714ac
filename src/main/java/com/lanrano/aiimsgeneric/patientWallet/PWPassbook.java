/*
 * Shows a patient's wallet passbook. It sets up the toolbar with an up arrow, reads the hospital
 * code and wallet account number from the launching intent, and shows the CR number and name from
 * saved preferences. It then queues one Volley GET for the passbook. The URL joins WALLET_URL, the
 * hospital code, account type "4" and the account number with slashes, and PassbookResponseHandler
 * instances receive both the reply and any error.
 */
package com.lanrano.aiimsgeneric.patientWallet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;
import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;

public class PWPassbook extends AppCompatActivity {

    /**
     * Serves both as the UserPreferences mode argument and as the Volley method, where 0 means
     * GET.
     */
    public static final int initialFlag = 0;
    public UserPreferences session;
    public String hospitalCode, walletAccountNo;

    public TextView crText, nameText;
    public GeometricProgressView progressView;
    public ListView passbookListView;
    public final String accountType = "4";
    public JSONArray transactions = new JSONArray();
    public final ArrayList entries = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patwallet_passbook);
        //Setup the Toolbar
        final Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();


        session = new UserPreferences(this, initialFlag);
        Bundle basket = getIntent().getExtras();
        // Without extras, hospitalCode and walletAccountNo stay null, and the URL gets the literal
        // text "null" in those segments.
        if (basket != null) {
            final String crNo = basket.getString("crno");
            hospitalCode = basket.getString("hospcode");
            final String mobileNo = basket.getString("mobileno");
            walletAccountNo = basket.getString("patwalletaccno");
        }

        crText = findViewById(R.id.cr);
        nameText = findViewById(R.id.name);
        progressView = findViewById(R.id.progress_view);
        // Header values come from preferences, not from the crno extra.
        crText.setText(session.getCrNo());
        nameText.setText(session.getPatName());
        passbookListView = findViewById(R.id.passbooklistview);
        String passbookUrl = AppConstants.WALLET_URL + hospitalCode + "/" +
                accountType + "/" + walletAccountNo;

        StringRequest request = new StringRequest(initialFlag, passbookUrl,
                new PassbookResponseHandler(this),
                new PassbookResponseHandler(this));

        // 500-second timeout and one retry; with a backoff multiplier of 1, Volley doubles the
        // timeout for that retry.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu toolBarMenu) {
        //Add the Menu
        getMenuInflater().inflate(R.menu.patient_toolbar_menu, toolBarMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this screen, returning to whatever launched it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
