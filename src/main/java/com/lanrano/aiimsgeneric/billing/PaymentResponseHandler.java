/*
 * Handles the string body of a Volley request in the payment flow, with kind choosing both the
 * screen that target must be and what the reply means. For kind 0 a JSON reply's status and
 * slot_list decide whether TariffDetails starts the card payment or shows a retry dialog. For any
 * other kind, a Status of 1 opens PaymentStatus with the transaction values held in the fields,
 * and anything else shows a dialog tied to GatewayDialogListener. The fields are fixed at
 * construction, so one instance serves one request.
 */
package com.lanrano.aiimsgeneric.billing;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.sbigateway.GatewayDialogListener;
import com.lanrano.aiimsgeneric.sbigateway.GatewayWebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentResponseHandler implements Response.Listener {
   /**
    * Also fixes the runtime type target must have: TariffDetails for 0 and GatewayWebViewActivity
    * otherwise, or the cast in onResponse throws ClassCastException.
    */
   public final int kind;
   public final AppCompatActivity target;
   public final String transStatus;
   public final String crNo;
   public final String amount;
   public final String payMode;
   public final String bankTxnId;
   public final String txnId;
   public final String txnDate;

   public PaymentResponseHandler(AppCompatActivity target, String transStatus, String crNo, String amount, String payMode, String bankTxnId, String txnId, String txnDate, int kind) {
      super();
      this.kind = kind;
      this.target = target;
      this.transStatus = transStatus;
      this.crNo = crNo;
      this.amount = amount;
      this.payMode = payMode;
      this.bankTxnId = bankTxnId;
      this.txnId = txnId;
      this.txnDate = txnDate;
   }

   // kind 0 checks the gateway initiation for TariffDetails, any other kind reports the transaction status for GatewayWebViewActivity
   @Override
   public final void onResponse(Object response) {
      switch(this.kind) {
      case 0: {
         TariffDetails details = (TariffDetails)this.target;
         String body = (String)response;
         try {
            JSONObject object = new JSONObject(body);
            // A missing status key throws JSONException, which the catch below only prints, so the
            // user sees no dialog.
            if (object.getString("status").equalsIgnoreCase("1")) {
               JSONArray slotList = object.getJSONArray("slot_list");
               // Each entry is judged on its own. With one Initiated entry and one other entry,
               // the payment starts and the failure dialog also shows, while an empty slot_list
               // does neither.
               for (int index = 0; index < slotList.length(); index++) {
                  if (slotList.getJSONObject(index).getString("BANK_RESPONSE_STATUS").equalsIgnoreCase("Initiated")) {
                     // Address and email come from the TariffDetails screen and the rest from the
                     // values this handler was built with; amount and txnDate are not passed here.
                     details.startCcavenuePayment(this.transStatus, this.crNo, details.address, details.emailId, this.payMode, this.bankTxnId, this.txnId);
                  } else {
                     AlertDialog.Builder builder = new AlertDialog.Builder(details);
                     builder.setMessage("Payment Gateway initiation FAILED. Please try again.");
                     builder.setCancelable(true);
                     // Pressing OK leads back to the test billing screen through
                     // PaymentRetryListener.
                     builder.setPositiveButton("OK", new PaymentRetryListener(details, 0));
                     builder.create().show();
                  }
               }
            } else {
               AlertDialog.Builder builder = new AlertDialog.Builder(details);
               builder.setMessage("Payment Gateway Initiation FAILED. Please try again.");
               builder.setCancelable(true);
               builder.setPositiveButton("OK", new PaymentRetryListener(details, 1));
               builder.create().show();
            }
         } catch (Exception exception) {
            exception.printStackTrace();
         }
         break;
      }
      default: {
         GatewayWebViewActivity activity = (GatewayWebViewActivity)this.target;
         String body = (String)response;
         try {
            // This reply uses the key Status with a capital S, unlike status above. A missing key
            // or a body that is not JSON goes to the catch, which shows the ABORTED dialog
            // instead.
            if (new JSONObject(body).getString("Status").equalsIgnoreCase("1")) {
               Intent intent = new Intent(activity.getApplicationContext(), PaymentStatus.class);
               intent.putExtra("transStatus", this.transStatus);
               intent.putExtra("crno", this.crNo);
               intent.putExtra("amt", this.amount);
               // Name and email are taken from the gateway screen, not from this handler.
               intent.putExtra("fname", activity.firstName);
               intent.putExtra("lname", activity.lastName);
               intent.putExtra("emailId", activity.emailId);
               intent.putExtra("paymode", this.payMode);
               intent.putExtra("banktxnid", this.bankTxnId);
               intent.putExtra("txnid", this.txnId);
               intent.putExtra("txndate", this.txnDate);
               activity.startActivity(intent);
            } else {
               AlertDialog.Builder builder = new AlertDialog.Builder(activity);
               builder.setMessage("Transaction FAILED. Please try again later.");
               builder.setCancelable(true);
               // Listener kind 0 follows a reply that parsed but did not report success, and kind
               // 1 below follows a failed parse.
               builder.setPositiveButton("OK", new GatewayDialogListener(activity, 0));
               builder.create().show();
            }
         } catch (Exception exception) {
            exception.fillInStackTrace();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Transaction ABORTED. Please try again later.");
            builder.setCancelable(true);
            builder.setPositiveButton("OK", new GatewayDialogListener(activity, 1));
            builder.create().show();
         }
      }
      }

   }
}
