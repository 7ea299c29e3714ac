/*
 * Lists a patient's bills on a screen with its own toolbar and menu. onCreate installs the Toolbar
 * as the action bar and fills the CR number and patient name from UserPreferences. It then queues
 * one GET request for the bill list of hospital code 23921 and that CR number. Two
 * TestBillingResponseListener objects, each given this activity, handle the reply and the error.
 * TariffDetails opens this screen again from its Back handler, and the Up arrow finishes it.
 */
package com.lanrano.aiimsgeneric.billing;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.RequestQueueHelper;

import java.util.ArrayList;
import java.util.Objects;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;

public class TestBilling extends AppCompatActivity
{
    /**
     * Starts empty rather than null; no method in this class fills it or itemList.
     */
    public JSONArray bills = new JSONArray();
    public final ArrayList itemList = new ArrayList();
    public TextView tariffNameText, nameText, crText;
    public CardView noRecordCard;
    public ListView billingListView;
    public GeometricProgressView progressView;
    public com.lanrano.aiimsgeneric.util.UserPreferences utilHelper;
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(final Bundle state)
    {

        super.onCreate(state);
        setContentView(R.layout.activity_test_billing);
        final Toolbar toolbar = (Toolbar) (this.findViewById(R.id.patient_toolbar));
        // Installing the layout's Toolbar first is what lets getSupportActionBar() return a bar
        // below.
        this.setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        utilHelper = new com.lanrano.aiimsgeneric.util.UserPreferences(this, INITIAL_STATE);
        final Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            final String crno = extras.getString("crno");
            final String hospcode = extras.getString("hospcode");
            final String mobileno = extras.getString("mobileno");
        }
        else
        {
            final String crdno = utilHelper.getCrNumber();
            final Boolean appFlag = AppConstants.APP_FLAG;
            final String mobileno = utilHelper.getMobileNumber();
        }
        crText = findViewById(R.id.cr);
        nameText = findViewById(R.id.name);
        tariffNameText = findViewById(R.id.tariffname);
        progressView = findViewById(R.id.progress_view);
        billingListView = findViewById(R.id.testbillinglistview);
        noRecordCard = findViewById(R.id.norecordcard);


        crText.setText(utilHelper.getCrNumber());
        nameText.setText(utilHelper.getPatientName());
        // Same URL shape as Billing's: CR 1234 gives BILL_LIST_URL + "23921/1234".
        final String  billlist_url = AppConstants.BILL_LIST_URL + "23921/"+ utilHelper.getCrNumber();
        final StringRequest stringRequest = new StringRequest(0, billlist_url, new TestBillingResponseListener(this), new TestBillingResponseListener(this));
        // Volley adds timeout × multiplier on retry, so the first attempt waits 500,000 ms and the
        // single retry waits 1,000,000 ms.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
        final RequestQueueHelper requestQueue = RequestQueueHelper.getInstance(this);
        requestQueue.addToRequestQueue(stringRequest);



    }

    /**
     * Inflates the toolbar menu; returning true makes it show. Its items other than Up fall
     * through to the superclass below.
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu)
    {
        this.getMenuInflater().inflate(R.menu.patient_toolbar_menu, menu);
        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(final MenuItem item)
    {
        final int itemId = item.getItemId();
        final int HOME_ID = android.R.id.home;
        switch (itemId)
        {
            // HOME_ID is a final local set from a constant, which makes it valid as a case label.
            case HOME_ID:
            {
                // Finishes instead of opening a parent, so the previous screen in the back stack
                // reappears.
                this.finish();
                return true;
            }
            default:
            {
                return super.onOptionsItemSelected(item);
            }
        }
    }
}
