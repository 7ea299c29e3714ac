/*
 * Shows the result of a payment using the values in the Intent that started it. onCreate binds the
 * views and copies the extras into fields and text views: name, amount, CR number, status, pay
 * mode, transaction and bank ids, and date. It then chooses the success or failure header, help
 * text and image from transStatus. In both branches it posts a delayed action built with this
 * activity 5000 ms later, and after the branch it sets a click listener on the help text.
 * TariffBilling$13 opens this screen with these extras.
 */
package com.lanrano.aiimsgeneric.billing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;

public class PaymentStatus extends AppCompatActivity {


    public TextView headerText, amountText, dateText, fromText, orderIdText, bankIdText, helpText, payModeText;
    public ImageView statusImage;
    public com.lanrano.aiimsgeneric.util.UserPreferences utilHelper;
    public String fullName, amount, crNumber, txnId, transStatus, payMode, txnDate, bankTxnId;
    public LinearLayout dataLayout;
    public RelativeLayout progressView;

    @Override
    public final void onCreate( final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        this.progressView = (RelativeLayout) findViewById(R.id.progress_view);
        // Mode 0, the same value the other billing screens pass to UserPreferences.
        utilHelper = new com.lanrano.aiimsgeneric.util.UserPreferences(this, 0);
        this.dataLayout = (LinearLayout) findViewById(R.id.ll_data);
        this.headerText = (TextView) findViewById(R.id.tv_header);
        this.amountText = (TextView) findViewById(R.id.tv_amount);
        this.dateText = (TextView) findViewById(R.id.tv_date);
        this.fromText = (TextView) findViewById(R.id.tv_from);
        this.orderIdText = (TextView) findViewById(R.id.tv_order_id);
        this.bankIdText = (TextView) findViewById(R.id.tv_bank_id);
        this.helpText = (TextView) findViewById(R.id.tv_help_order_details);
        this.statusImage = (ImageView) findViewById(R.id.img_status);

        this.payModeText = (TextView) findViewById(R.id.tv_pay_mode);
        Intent intent = getIntent();
        // With no Intent, the views keep the default texts from their layout.
        if (intent != null) {
            // String concatenation turns a missing extra into the text "null": fname "A" with no
            // lname gives "A null".
            this.fullName = intent.getStringExtra("fname") + " " + intent.getStringExtra("lname");
            intent.getStringExtra("lname");
            this.amount = intent.getStringExtra("amt");
            this.crNumber = intent.getStringExtra("crno");
            this.transStatus = intent.getStringExtra("transStatus");
            intent.getStringExtra("emailId");
            this.payMode = intent.getStringExtra("paymode");

            this.txnId = intent.getStringExtra("txnid");
            this.txnDate = intent.getStringExtra("txndate");
            this.bankTxnId = intent.getStringExtra("banktxnid");
            // Shown as "name (CR)", for example "A B (1234)".
            this.fromText.setText(this.fullName + " (" + this.crNumber + ")");
            // The amount is shown exactly as received, with no number or currency formatting.
            this.amountText.setText(this.amount);
            this.dateText.setText(this.txnDate);

             // A missing extra shows after its label, for example "Bank Id: null".
             this.orderIdText.setText("Order Id: " + this.txnId);
             this.bankIdText.setText("Bank Id: " + this.bankTxnId);
             this.payModeText.setText("Payment Mode: " + this.payMode);


            // The transStatus extra is required here, since equalsIgnoreCase is called on it. The
            // match ignores case, so "success" also counts as paid.
            // The CCAvenue checkout reports a success as "Transaction Successful!".
            if (this.transStatus.equalsIgnoreCase("SUCCESS") || this.transStatus.equalsIgnoreCase("Transaction Successful!")) {
                // new Handler() with no argument uses the current thread's looper. Here that is
                // the main thread, so the action runs there after 5000 ms.
                new Handler().postDelayed(new androidx.activity.m(this, 6), 5000);

                this.headerText.setText("Money Paid");
                this.helpText.setText("View Transaction Summary");
                this.statusImage.setImageResource(R.drawable.right);

            } else {
                // Posts the same delayed action as the success branch; only the texts and images
                // differ between the two outcomes.
                new Handler().postDelayed(new androidx.activity.m(this, 6), 5000);

                this.headerText.setText("Payment Failed");
                this.helpText.setText("Need Help?");
                // Puts the error icon at the start of the help text; the three zeros mean no top,
                // right or bottom drawable.
                this.helpText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_error_24,0,0,0);
                this.statusImage.setImageResource(R.drawable.ic_baseline_error_24);
            }
            // Set once after the branch, so both outcomes get the same click handling.
            this.helpText.setOnClickListener(new com.brentvatne.exoplayer.k(this, 3));
        }
    }
}
