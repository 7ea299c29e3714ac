/*
 * Starts loading the receipt for one passbook entry when its row is tapped. It reads the CR number
 * from the stored preferences, shows the adapter's card view, builds a GET URL from the entry's
 * bill, receipt, service and account values, and queues it. The reply goes to ApiResponseHandler
 * along with the bill id.
 */
package com.lanrano.aiimsgeneric.billingTransactionhistory;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.util.ApiResponseHandler;

public final class ReceiptFetchListener implements View.OnClickListener {
   public final BillingHistoryAdapter host;
   public final PassbookEntry entry;

   public ReceiptFetchListener(BillingHistoryAdapter host, PassbookEntry entry) {
      super();
      this.host = host;
      this.entry = entry;
   }

   @Override
   public void onClick(View view) {
      BillingHistoryAdapter host = this.host;
      Context context = host.context;
      // The cast two statements below relies on this assignment having stored a UserPreferences in
      // totalBuilder.
      host.totalBuilder = new UserPreferences(context, 0);
      PassbookEntry entry = this.entry;
      String billId = entry.billId;
      // '#' would otherwise start the URL fragment
      String receiptNo = entry.receiptNo.replace("#", "%23");
      String serviceType = entry.serviceType.replace("#", "%23");
      String accountNo = entry.accountNo;
      String crNo = ((UserPreferences)host.totalBuilder).getCrNo();
      ((CardView)host.cardView).setVisibility(View.VISIBLE);
      StringBuilder builder = new StringBuilder();
      // The bill id is appended directly to RECEIPT_URL. For bill 55, CR 1001, receipt R#12,
      // service LAB and account 7 the URL is RECEIPT_URL followed by
      // 55&hospcode=23921&crNo=1001&receiptNo=R%2312&servicetype=LAB&accountNo=7.
      builder.append(AppConstants.RECEIPT_URL).append(billId).append("&hospcode=23921&crNo=").append(crNo);
      builder.append("&receiptNo=").append(receiptNo).append("&servicetype=").append(serviceType);
      builder.append("&accountNo=").append(accountNo);
      String url = builder.toString();
      StringRequest request = new StringRequest(0, url, new ApiResponseHandler(10, host, billId), new com.google.mlkit.common.sdkinternal.b(host, 29));
      // Retry policy with an extended timeout
      request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
      ResultDispatcher.getInstance(host.context).addToRequestQueue(request);
   }
}
