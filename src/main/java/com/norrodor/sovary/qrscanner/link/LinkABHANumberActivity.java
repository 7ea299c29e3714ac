/*
 * Screen where the user types or views an ABHA number before linking it. onCreate binds the views,
 * attaches a text watcher and creates the progress dialog. When the "linkWithAbha" extra is false
 * or absent, the field is prefilled from the "abhaNumber" extra and locked. The continue button
 * hands control to AbhaSubmitClickListener, which reads and writes this activity's public fields.
 * requestAbhaOtp is a static helper that queues a HealthJsonRequest carrying the number and mobile
 * to the "hip/phr/login/abhano/init/otp" endpoint.
 */
package com.norrodor.sovary.qrscanner.link;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.a0;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.AbhaNumberTextWatcher;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

public class LinkABHANumberActivity extends AppCompatActivity {
    /**
     * These fields are public so the click listener can use the input, dialog and number directly.
     */
    public EditText abhaNumberInput;
    public Button continueButton;
    public ProgressDialog progressDialog;
    public String abhaNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_link_abhanumber);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        continueButton = findViewById(ViewIds.materialContinue);
        abhaNumberInput = findViewById(ViewIds.editText);
        // The watcher is registered before any prefill, so text set below also passes through it.
        abhaNumberInput.addTextChangedListener(new AbhaNumberTextWatcher(abhaNumberInput));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");

        // getBooleanExtra falls back to false when the extra is missing, so a launch without it
        // takes the locked, prefilled path.
        Boolean isScan = getIntent().getBooleanExtra("linkWithAbha", false);
        if (isScan == false) {
            // Disable focus for abhaNumberInput
            String abhaNumber = getIntent().getStringExtra("abhaNumber");
            // Clearing focusable, touch focus and clickable together keeps the prefilled number
            // from being edited.
            abhaNumberInput.setFocusable(false);
            abhaNumberInput.setFocusableInTouchMode(false); // Ensure it cannot gain focus through touch
            abhaNumberInput.setClickable(false); // Make it unclickable
            // If the "abhaNumber" extra is absent, getStringExtra yields null and the field shows
            // empty text.
            abhaNumberInput.setText(abhaNumber);
        }
        continueButton.setOnClickListener(new AbhaSubmitClickListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation simply closes this screen, and returning true reports the event as
        // handled.
        finish();
        return true;
    }

    public static void requestAbhaOtp(LinkABHANumberActivity activity, String abhaNumber, String mobile) {
        String url = AppConstants.url("hip/phr/login/abhano/init/otp");

        HealthJsonRequest jsonObjectRequest = new HealthJsonRequest(
                activity,
                url,
                new ResultDispatcher(activity, abhaNumber, 4),
                new a0(activity, 9),
                abhaNumber, mobile, 0
        );

        // Same policy as the submit path: 10 s timeout and one retry at the same timeout.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(activity).addToQueue(jsonObjectRequest);
    }

}
