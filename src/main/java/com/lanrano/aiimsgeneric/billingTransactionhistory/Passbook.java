/*
 * Shows a patient's bill history. The header is filled from the saved session, the passbook for
 * the CR number is fetched over a GET request, and OPD and IPD tabs are set up with
 * DoctorDeskTabListener. PassbookResponseListener handles both the reply and any error. Back goes
 * to the login main screen, while the toolbar up arrow only closes this screen.
 */
package com.lanrano.aiimsgeneric.billingTransactionhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.DoctorDesk.DoctorDeskTabListener;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;

public class Passbook extends AppCompatActivity {
   public UserPreferences session;
   public ListView listView;
   public TextView crNoView;
   public TextView nameView;
   public CardView progressCard;
   public CardView noRecordCard;
   public TabLayout tabLayout;
   public BillingHistoryAdapter adapter;
   public JSONArray bills;
   public final ArrayList opdBills;
   public final ArrayList ipdBills;

   public Passbook() {
      super();
      this.bills = new JSONArray();
      this.opdBills = new ArrayList();
      this.ipdBills = new ArrayList();
   }

   @Override
   public final void onBackPressed() {
      // The default back handling finishes this screen, and then the login main screen is started,
      // so Back leads there rather than to the screen that came before.
      super.onBackPressed();
      this.startActivity(new Intent(this, LoginMainScreenActivity.class));
      this.finish();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_biiling_transactionhistory);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // The preferences wrapper supplies the CR number and patient name for the header and the CR
      // number for the request URL.
      this.session = new UserPreferences(this, 0);
      Intent intent = this.getIntent();
      Bundle extras = intent.getExtras();
      if (extras != null) {
         extras.getString("crno");
         extras.getString("hospcode");
         extras.getString("mobileno");
      }

      this.crNoView = (TextView)this.findViewById(R.id.cr);
      this.nameView = (TextView)this.findViewById(R.id.name);
      this.progressCard = (CardView)this.findViewById(R.id.progressBarCardView);
      this.crNoView.setText(this.session.getCrNo());
      this.nameView.setText(this.session.getPatName());
      this.noRecordCard = (CardView)this.findViewById(R.id.norecordcard);
      this.listView = (ListView)this.findViewById(R.id.passbooklistview);
      // Method 0 is GET. The URL is PASSBOOK_URL, then 23921/, then the CR number from the stored
      // patient details, so CR 1001 gives PASSBOOK_URL followed by 23921/1001. One
      // PassbookResponseListener instance serves as the success listener and another as the error
      // listener.
      StringRequest request = new StringRequest(0, AppConstants.PASSBOOK_URL + "23921/" + this.session.getPatientDetails().crNo, new PassbookResponseListener(this), new PassbookResponseListener(this));
      // Retry policy with an extended timeout
      request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
      // With one retry and a backoff multiplier of 1, Volley doubles the timeout for the retry, so
      // the wait grows from 500000 ms to 1000000 ms before the request fails.
      ResultDispatcher.getInstance(this).addToRequestQueue(request);
      this.tabLayout = (TabLayout)this.findViewById(R.id.billview_tablayout);
      TabLayout opdLayout = this.tabLayout;
      TabLayout.Tab opdTab = opdLayout.newTab();
      opdTab.setText("OPD Bills");
      opdLayout.addTab(opdTab, true);
      TabLayout ipdLayout = this.tabLayout;
      TabLayout.Tab ipdTab = ipdLayout.newTab();
      ipdTab.setText("IPD Bills");
      ipdLayout.addTab(ipdTab);
      TabLayout selectLayout = this.tabLayout;
      // This selection happens before addOnTabSelectedListener, so DoctorDeskTabListener is not
      // called for the first tab and reacts only to later choices.
      selectLayout.selectTab(selectLayout.getTabAt(0), true);
      this.tabLayout.addOnTabSelectedListener(new DoctorDeskTabListener(this, 3));
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId != android.R.id.home) {
         return super.onOptionsItemSelected(item);
      } else {
         this.finish();
         return true;
      }
   }
}
