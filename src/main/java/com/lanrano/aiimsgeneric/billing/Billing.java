/*
 * Shows a patient's bills on a screen with two tabs, OPD Bills and IPD Bills. onCreate puts the CR
 * number and patient name from UserPreferences into the header and shows the progress card. It
 * then queues one GET request for the bill list of hospital code 23921 and that CR number, and
 * hands this activity to the TestListCallback objects that receive the reply. No method here fills
 * bills, opdBills, ipdBills or listAdapter; they are public, so code holding the activity can set
 * them. Tab changes go to DoctorDeskTabListener, and the Up arrow closes the screen.
 */
package com.lanrano.aiimsgeneric.billing;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorDeskTabListener;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.RequestQueueHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;

public class Billing extends AppCompatActivity
{
    /**
     * Starts as an empty array rather than null, so code can call length() before any reply has
     * arrived.
     */
    public JSONArray bills = new JSONArray();
    /**
     * Final, so the list object stays the same for the activity's whole life; only its contents
     * can change.
     */
    public final ArrayList opdBills = new ArrayList();
    public final ArrayList ipdBills = new ArrayList();
    public TextView tariffNameText, nameText, crText;
    public CardView progressCard, noRecordCard;
    public ListView billingList;
    public TabLayout tabLayout;
    public BillingListAdapter listAdapter;
    public com.lanrano.aiimsgeneric.util.UserPreferences utilHelper;
    /**
     * Passed to UserPreferences as its second argument; 0 is the value every billing screen here
     * passes.
     */
    public static final int INITIAL_STATE = 0;

    @Override
    public final void onCreate(final Bundle state)
    {

        super.onCreate(state);
        setContentView(R.layout.activity_billing_list);
        ActionBar actionBar = getSupportActionBar();
        // Needs the theme to supply an action bar. No Toolbar is installed on this screen, and
        // getSupportActionBar() returns null without one.
        actionBar.setDisplayHomeAsUpEnabled(true);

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
        progressCard = findViewById(R.id.progressBarCardView);
        billingList = findViewById(R.id.multiplebillinglist);
        noRecordCard = findViewById(R.id.norecordcard);


        // The header comes from stored preferences, not from the extras read above.
        crText.setText(utilHelper.getCrNumber());
        nameText.setText(utilHelper.getPatientName());
        progressCard.setVisibility(View.GONE);
        progressCard.setVisibility(View.VISIBLE);
        // Built as BILL_LIST_URL + hospital code + "/" + CR number; for CR 1234 the URL ends in
        // "23921/1234".
        final String  billlist_url = AppConstants.BILL_LIST_URL + "23921/"+ utilHelper.getCrNumber();
        // Success and error callbacks each get their own TestListCallback instance of
        // the same class.
        final StringRequest stringRequest = new StringRequest(0, billlist_url, new TestListCallback(this), new TestListCallback(this));
        // Volley adds timeout × multiplier on each retry. The first attempt gets 500,000 ms and
        // the single retry gets 1,000,000 ms before the error callback runs.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
        // The request runs asynchronously, so onCreate finishes building the tabs before any reply
        // arrives.
        final RequestQueueHelper requestQueue = RequestQueueHelper.getInstance(this);
        requestQueue.addToRequestQueue(stringRequest);
        tabLayout = findViewById(R.id.billing_tablayout);
        TabLayout.Tab tabOpd = tabLayout.newTab();
        tabOpd.setText("OPD Bills");
        tabLayout.addTab(tabOpd);
        TabLayout.Tab tabIpd = tabLayout.newTab();
        tabIpd.setText("IPD Bills");
        tabLayout.addTab(tabIpd);
        // Tab 0 is selected before the listener is attached, so this first selection never reaches
        // DoctorDeskTabListener.
        tabLayout.selectTab(tabLayout.getTabAt(0), true);
        tabLayout.addOnTabSelectedListener(new DoctorDeskTabListener(this, 2));
    }


    /**
     * The Up arrow finishes this activity, so whatever screen is below it in the back stack shows
     * again. Every other item goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item)
    {
        final int itemId = item.getItemId();
        final int HOME_ID = android.R.id.home;
        switch (itemId)
        {
            // HOME_ID is a final local set from a compile-time constant, which is what allows it
            // as a case label.
            case HOME_ID:
            {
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
