/*
 * Shows the blood bank's stock. onCreate binds the header text views, the list and the progress
 * view, then queues one GET request to BLOOD_STOCK_URL. Its success and error listeners are both
 * given this activity. The toolbar up arrow closes the screen.
 */
package com.lanrano.aiimsgeneric.bloodstock;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.g;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.google.mlkit.common.sdkinternal.d;

import net.bohush.geometricprogressview.GeometricProgressView;

public class BloodStockActivity extends AppCompatActivity {
   public static final int DEFAULT_INDEX = 0;
   public TextView tvHospitalName;
   public TextView tvAddress;
   public TextView tvPhoneNumber;
   public TextView tvEmail;
   public TextView tvLastUpdated;
   public ListView listView;
   public GeometricProgressView progressView;
   /** The same progress view, under the name the error listener reads. */
   public GeometricProgressView progressBar;
   public String searchText = "";
   public String filterText = "";

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_blood_stock);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.tvHospitalName = (TextView)this.findViewById(R.id.tv_hospital_name);
      this.tvAddress = (TextView)this.findViewById(R.id.tv_address);
      this.tvPhoneNumber = (TextView)this.findViewById(R.id.tv_phone_number);
      this.tvEmail = (TextView)this.findViewById(R.id.tv_email);
      this.tvLastUpdated = (TextView)this.findViewById(R.id.tv_last_updated);
      this.listView = (ListView)this.findViewById(R.id.lv);
      this.progressView = (GeometricProgressView)this.findViewById(R.id.progress_view);
      this.progressBar = this.progressView;
      // Method 0 is GET. Every view field is assigned before the request is built, so the
      // listeners holding this activity find them set.
      StringRequest request = new StringRequest(0, AppConstants.BLOOD_STOCK_URL, new g(this, 10), new d(this, 29));
      // Retry policy with an extended timeout
      request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
      // With one retry and a backoff multiplier of 1, the retry waits 100000 ms after the first
      // 50000 ms attempt, a tenth of the passbook screen's timeout.
      ResultDispatcher.getInstance(this).addToRequestQueue(request);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      // Only the home button is handled here. It finishes the activity without starting another,
      // so the user returns to the previous screen.
      if (itemId != android.R.id.home) {
         return super.onOptionsItemSelected(item);
      } else {
         this.finish();
         return true;
      }
   }
}
