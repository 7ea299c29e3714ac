/*
 * OTP entry screen used for both linking and delinking. onCreate binds the views, creates the
 * dialog and starts the resend countdown. It labels the main button "Link" or "Delink" from the
 * "linkWithAbha" extra and wires VerifyOtpClickListener for it; ResendOtpClickListener gets the
 * "loginMethod" extra. startResendTimer greys out resend and posts a delayed task, keeping the
 * handler and task in fields so onDestroy can cancel it. sendLinkOtpRequest queues a
 * LinkOtpRequest with an encrypted payload on the shared request queue.
 */
package com.norrodor.sovary.qrscanner.link;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.v0;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

public class LinkOtpActivity extends AppCompatActivity {
    public EditText otpInput;
    public Button loginButton;
    public TextView  resendButton ;
    public ProgressDialog progressDialog;

    public String loginMethod;
    public TextView timerText;
    public Handler timerHandler;
    public v0 timerTask;
    /**
     * Set to 60000 (60 s) each time the resend timer starts.
     */
    public long timeoutMillis ;
    public String linkToken;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login_with_otp);

        loginButton = findViewById(ViewIds.materialLogin);
        otpInput = findViewById(ViewIds.editText);
        resendButton  = findViewById(ViewIds.btnResendOTP );
        timerText = findViewById(ViewIds.textViewTimer);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        startResendTimer();
        String loginMethodExtra = getIntent().getStringExtra("loginMethod");
        Boolean isScan = getIntent().getBooleanExtra("linkWithAbha", false);
        loginButton.setText(isScan ? "Link" : "Delink");

        loginButton.setOnClickListener(new VerifyOtpClickListener(this, isScan));
        resendButton .setOnClickListener(new ResendOtpClickListener(this, loginMethodExtra));
    }

    /**
     * Each call creates a new Handler and task and overwrites the fields, so onDestroy can only
     * cancel the most recent one.
     */
    public final void startResendTimer(){
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // when called from onCreate.
        timerHandler = new Handler();
        timeoutMillis = 60000;

        resendButton.setEnabled(false);
        resendButton.setTextColor(Color.GRAY);
        timerTask = new v0(this, 13);
        // The first tick runs one second after the timer starts.
        timerHandler.postDelayed(timerTask, 1000);

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Remove any pending timer callback
        if (timerHandler != null && timerTask != null) {
            // Removes the still-pending task so it does not run after the activity has been
            // destroyed.
            timerHandler.removeCallbacks(timerTask);
        }
    }
    /**
     * Posts the encrypted payload. The retry policy is set before it reaches the queue.
     */
    public static void sendLinkOtpRequest(LinkOtpActivity activity, String encryptedMedicalIdResponse) {
        Request<String> postRequest = new LinkOtpRequest(
                activity,
                encryptedMedicalIdResponse,
                new LinkOtpResponseHandler(activity, 0),
                new com.google.mlkit.common.model.d(activity, 10), 1);

        // Same 10 s timeout with one retry used by the other requests in this package.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(activity).addToQueue(postRequest);
    }

}
