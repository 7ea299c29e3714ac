/*
 * Shows the result of a payment passed in through Intent extras and, on success, books the
 * appointment that was paid for. onCreate fills the receipt views from the extras and from the
 * AppointmentDetails extra, then branches on the status string. A case-insensitive "Success" swaps
 * to the progress layout and queues a booking request carrying "1" and the client transaction id,
 * with both its responses going to PaymentStatusCallback. Any other status shows a failure header
 * and posts PaymentStatusUpdateRunnable after five seconds. showFailedDialog builds a bottom sheet
 * with linked help text and a single button.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.content.Intent;
import com.android.volley.DefaultRetryPolicy;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PaymentStatusActivity extends AppCompatActivity {

    /**
     * Compared case-insensitively with "Success"; if the extra is missing, that comparison throws
     * NullPointerException.
     */
    public String paymentStatus;
    /**
     * Filled from the "BrideLiaTxId" extra and shown as the Bank Id.
     */
    public String bankTxId;
    /**
     * Shown as the Order Id and passed to the booking request in the position where
     * bookAppointment passes paymentType.
     */
    public String clientTxId;
    /**
     * Built from the "orgTxnAmount" extra, so a missing extra shows as "₹ null".
     */
    public String amountText;
    public String transactionDate;
    public String paymentType;
    public AppointmentDetails appointmentDetails;
    public static final int DEFAULT_FLAG = 0;
    public String statusMessage = "";
    public RelativeLayout progressLayout;
    public LinearLayout dataLayout;
    public TextView headerText, amountView, dateText, fromText, orderIdText, bankIdText, helpText;
    public ImageView statusImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_status);
        progressLayout = findViewById(R.id.progress_view);
        // Must be present: both the receipt line and the booking request read its fields directly.
        appointmentDetails = (AppointmentDetails) getIntent().getSerializableExtra("appointmentDetails");
        dataLayout = findViewById(R.id.ll_data);
        headerText = (TextView) findViewById(R.id.tv_header);
        amountView = (TextView) findViewById(R.id.tv_amount);
        dateText = (TextView) findViewById(R.id.tv_date);
        fromText = (TextView) findViewById(R.id.tv_from);
        orderIdText = (TextView) findViewById(R.id.tv_order_id);
        bankIdText = (TextView) findViewById(R.id.tv_bank_id);
        helpText = (TextView) findViewById(R.id.tv_help_order_details);
        statusImage = (ImageView) findViewById(R.id.img_status);

        Intent mainIntent = getIntent();
        if (mainIntent != null) {
            String firstName = mainIntent.getStringExtra("firstName");
            String email = mainIntent.getStringExtra("email");
            String mobileNo = mainIntent.getStringExtra("mobileNo");
            transactionDate = mainIntent.getStringExtra("transDate");
            paymentStatus = mainIntent.getStringExtra("spRespStatus");
            String payMode = mainIntent.getStringExtra("payMode");
            bankTxId = mainIntent.getStringExtra("BrideLiaTxId");
            clientTxId = mainIntent.getStringExtra("ClientTxId");
            String sabTxnId = mainIntent.getStringExtra("amount");
            String amount = mainIntent.getStringExtra("orgTxnAmount");
            amountText = "₹ " + amount;
            paymentType = mainIntent.getStringExtra("paymentType");

            // The payer line joins the name from appointmentDetails with its CR number in
            // brackets.
            fromText.setText(appointmentDetails.firstName + " " + appointmentDetails.lastName + " (" + appointmentDetails.crNo + ")");
            amountView.setText(amountText);
            dateText.setText(transactionDate);
            orderIdText.setText("Order Id : " + clientTxId);
            bankIdText.setText("Bank Id : " + bankTxId);

            if (paymentStatus.equalsIgnoreCase("Success")) {
                // Hides the receipt behind the progress layout while the booking request runs.
                progressLayout.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
                headerText.setText("Money Paid");
                helpText.setText("View Appointment Summary");
                statusImage.setImageResource(R.drawable.right);
                progressLayout.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
                // Sends the same fields bookAppointment sends, but with "1" and a trailing 1 where
                // that method passes "0" and 0, and with clientTxId in place of the payment type.
                AppointmentBookingRequest request = new AppointmentBookingRequest(this, AppConstants.BOOK_APPOINTMENT_URL, new PaymentStatusCallback(this),
                        new PaymentStatusCallback(this), appointmentDetails.firstName, appointmentDetails.middleName, appointmentDetails.lastName,
                        appointmentDetails.guardianName, appointmentDetails.spouseName, appointmentDetails.appointmentDate, appointmentDetails.emailId, appointmentDetails.mobileNumber,
                        appointmentDetails.slotStartTime, appointmentDetails.remarks, appointmentDetails.ageUnit, appointmentDetails.age, appointmentDetails.genderCode,
                        appointmentDetails.shiftCode, appointmentDetails.slotEndTime, appointmentDetails.actualParameterId, appointmentDetails.shiftStart, appointmentDetails.shiftEnd,
                        appointmentDetails.unitCode, appointmentDetails.unitName, appointmentDetails.deptLocation, appointmentDetails.crNo, 1+"", appointmentDetails.tariffId, appointmentDetails.amount,
                        clientTxId, 1);
                // Allows 50000 ms per attempt, with Volley's default retry count and backoff
                // multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                ResultDispatcher.getInstance(this).addToRequestQueue(request);
            } else {
                // The runnable runs 5000 ms later on this thread's looper; the failure header,
                // text and icon below are set right away, before it runs.
                new Handler().postDelayed(new PaymentStatusUpdateRunnable(this, 0), 5000);
                headerText.setText("Payment Failed");
                helpText.setText("Need Help?");
                // The error icon is drawn at the left of the help text, at its intrinsic size.
                helpText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_error_24, 0, 0, 0);
                statusImage.setImageResource(R.drawable.ic_baseline_error_24);
            }
            helpText.setOnClickListener(new com.brentvatne.exoplayer.k(this, 2));
        }
    }
    /**
     * Builds a cancelable, fully expanded bottom sheet. Its message is the appointment_failed
     * string resource with email addresses turned into links, and the btn_home view gets
     * PaymentStatusClickListener mode 2 along with the dialog.
     */
    public final void showFailedDialog() {
        final BottomSheetDialog bs_dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bs_dialog.setContentView(getLayoutInflater().inflate(R.layout.appointment_failed_dialog, null));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bs_dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bs_dialog.setCancelable(true);
        TextView messageView = (TextView) bs_dialog.findViewById(R.id.tv_transaction_message);
        TextView btnRetry = (TextView) bs_dialog.findViewById(R.id.btn_home);
        btnRetry.setOnClickListener(new PaymentStatusClickListener(this,bs_dialog, 2));
        SpannableString spannable = new SpannableString(getText(R.string.appointment_failed));
        // Linkify only adds link spans; LinkMovementMethod is what makes them respond to taps, so
        // without it the links would show but do nothing.
        Linkify.addLinks(spannable, Linkify.EMAIL_ADDRESSES);
        messageView.setText(spannable);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(spannable);
        bs_dialog.show();
    }
}
