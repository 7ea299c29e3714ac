/*
 * Starts an ABHA address login in two requests. searchAuthMethods normalizes the typed address and
 * asks which auth methods it supports. initAuth, called with a chosen method, requests an OTP and
 * opens LoginOtpActivity with the returned transaction id. Both requests share the progress
 * dialog, which each reply handler dismisses, and both use a 10 s timeout with one retry. The
 * incoming intent's extras are copied into every screen this one starts, so values given by the
 * caller reach the OTP step.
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
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.mobile.LoginWithMobile;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log in with an ABHA address (name@abdm). The address's auth methods are looked up first
 * (mlkit a_2 kind 4 picks MOBILE_OTP or AADHAAR_OTP and calls initAuth), then the OTP screen opens.
 * The linking extras of the incoming intent are passed on to every later screen.
 */
public class LoginWithABHAAddress extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText abhaAddressInput;
    public Button continueButton, loginWithAbhaNumberButton, loginWithMobileButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login_with_abhaaddress);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        abhaAddressInput = findViewById(ViewIds.abhaAddressInput);
        continueButton = findViewById(ViewIds.materialContinue);
        loginWithAbhaNumberButton = findViewById(ViewIds.loginWithAbhabyAbhaNumber);
        loginWithMobileButton = findViewById(ViewIds.loginWithAbhawithMobileNo);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");

        String abhaAddress = getIntent().getStringExtra("abhaAddress");
        // The literal text "null", in any case, is treated like a missing extra and leaves the
        // field empty.
        if (abhaAddress != null && !abhaAddress.equalsIgnoreCase("null")) {
            abhaAddressInput.setText(abhaAddress);
        }

        continueButton.setOnClickListener(v -> searchAuthMethods());
        // Both switches copy this screen's extras forward, so the other login screens get the same
        // caller-supplied values.
        loginWithAbhaNumberButton.setOnClickListener(v -> openWithExtras(LoginWithAbhaNumber.class));
        loginWithMobileButton.setOnClickListener(v -> openWithExtras(LoginWithMobile.class));
    }

    private void openWithExtras(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // putExtras(Intent) copies all of this intent's extras, including abhaAddress if it was
        // given.
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /** Looks up how the typed ABHA address may log in. */
    public final void searchAuthMethods() {
        String abhaAddress = abhaAddressInput.getText().toString().trim();
        // Empty input stops here with a field error, and no request is sent.
        if (TextUtils.isEmpty(abhaAddress)) {
            abhaAddressInput.setError("Please Enter ABHA Address");
            return;
        }
        // A bare name gets the default domain: "asha" becomes "asha@abdm", while "asha@sbx" is
        // sent unchanged.
        if (!abhaAddress.contains("@")) {
            abhaAddress = abhaAddress + "@abdm";
        }
        progressDialog.show();
        // The normalized address, not the typed text, goes both into the request body and to the
        // success listener, so the OTP step receives the same form.
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/login/phrAddress/authMethods"),
                AbhaJsonRequest.json("phrAddress", abhaAddress), null,
                new com.google.mlkit.common.internal.model.a_2(this, abhaAddress, 4),
                new com.google.firebase.platforminfo.c(this, 13));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    /** Asks the service to send an OTP for the address by the given method, then opens the OTP screen. */
    public static void initAuth(LoginWithABHAAddress activity, String abhaAddress, String authMethod) {
        // Shown again on its own, since this is a separate request from the lookup.
        activity.progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/login/phrAddress/init"),
                AbhaJsonRequest.json("phrAddress", abhaAddress, "authMethod", authMethod), null,
                response -> {
                    activity.progressDialog.dismiss();
                    try {
                        // The init reply names its id transactionId; it is passed on under the key
                        // txnId, which LoginOtpActivity reads.
                        String txnId = new JSONObject((String) response).getString("transactionId");
                        Intent intent = new Intent(activity, LoginOtpActivity.class);
                        // Extras are copied first and the login values after, so these override
                        // any same-named extras the caller supplied.
                        intent.putExtras(activity.getIntent());
                        intent.putExtra("txnId", txnId);
                        // loginMethod marks the flow for the verify request, and authMethod
                        // records which OTP method was chosen.
                        intent.putExtra("loginMethod", "ABHA_ADDRESS");
                        intent.putExtra("authMethod", authMethod);
                        intent.putExtra("abhaAddress", abhaAddress);
                        activity.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                    }
                },
                new com.google.firebase.platforminfo.c(activity, 13));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(activity).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
