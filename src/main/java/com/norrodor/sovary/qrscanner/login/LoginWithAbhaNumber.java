/*
 * Starts an ABHA number login in two requests. searchAuthMethods checks the typed number and asks
 * which auth methods it has, handing the number to a ResponseHandler built with kind 5 as the
 * success listener. requestOtp, called with a method, asks for an OTP and opens LoginOtpActivity
 * with the returned transaction id. The progress dialog is shown before each request and dismissed
 * by its reply handlers.
 */
package com.norrodor.sovary.qrscanner.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.AbhaNumberTextWatcher;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log in with a 14-digit ABHA number. The number's auth methods are looked up first
 * (ResponseHandler kind 5 picks the method and calls requestOtp), then the OTP screen opens.
 */
public class LoginWithAbhaNumber extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText abhaNumberInput;
    public Button continueButton;
    /** The number as the service returned it (healthIdNumber). */
    public String abhaNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_link_abhanumber);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        abhaNumberInput = findViewById(ViewIds.editText);
        continueButton = findViewById(ViewIds.materialContinue);
        abhaNumberInput.addTextChangedListener(new AbhaNumberTextWatcher(abhaNumberInput));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        continueButton.setOnClickListener(v -> searchAuthMethods());
    }

    public final void searchAuthMethods() {
        String number = abhaNumberInput.getText().toString().trim();
        // Hyphens are removed only for counting: "12-3456-7890-1234" has 14 digits and passes, yet
        // the text is sent with its hyphens.
        if (TextUtils.isEmpty(number) || number.replace("-", "").length() != 14) {
            abhaNumberInput.setError("Please Enter a valid 14 digit ABHA Number");
            return;
        }
        progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/login/abhano/authMethods"),
                AbhaJsonRequest.json("healthIdNumber", number), null,
                new ResponseHandler(this, number, 5),
                new com.google.mlkit.common.model.d(this, 11));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    /** Asks the service to send an OTP for the number by the given method, then opens the OTP screen. */
    public static void requestOtp(LoginWithAbhaNumber activity, String abhaNumber, String authMethod) {
        // Shown again because this is a new request after the lookup's reply.
        activity.progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/login/abhano/init"),
                AbhaJsonRequest.json("healthIdNumber", abhaNumber, "authMethod", authMethod), null,
                response -> {
                    activity.progressDialog.dismiss();
                    try {
                        // The reply's transactionId is forwarded as txnId, the key
                        // LoginOtpActivity reads for its verify request.
                        String txnId = new JSONObject((String) response).getString("transactionId");
                        Intent intent = new Intent(activity, LoginOtpActivity.class);
                        // Extras go first, so the txnId, loginMethod and authMethod set below win
                        // over same-named incoming extras.
                        intent.putExtras(activity.getIntent());
                        intent.putExtra("txnId", txnId);
                        // ABHA_NUMBER is the loginMethod LoginOtpActivity sends back with the OTP.
                        // The number itself is not put in the intent here; any abhaNumber extra
                        // reaching the OTP screen comes from the copied extras.
                        intent.putExtra("loginMethod", "ABHA_NUMBER");
                        intent.putExtra("authMethod", authMethod);
                        activity.startActivity(intent);
                    } catch (JSONException e) {
                        // A reply without transactionId ends here with a toast and no navigation;
                        // the dialog was already dismissed.
                        e.printStackTrace();
                        Toast.makeText(activity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                    }
                },
                new com.google.mlkit.common.sdkinternal.b(activity, 10));
        // A 10 s first try, then one retry at 20 s, because the multiplier of 1 doubles the
        // timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(activity).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
