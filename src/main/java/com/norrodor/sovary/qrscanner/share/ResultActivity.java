/*
 * Prepares to share the ABHA profile with a facility named by a scanned code. onCreate parses the
 * "qrData" extra with readQrCode, which sets hipId and counterId, and only then posts hipId to the
 * hip-details endpoint, so the parsing must come first. The Share button runs shareProfile, which
 * posts both ids with the intent's "token" sent as X-Token. Each reply goes to the listener
 * objects passed to its request.
 */
package com.norrodor.sovary.qrscanner.share;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import org.json.JSONObject;

/**
 * Share the ABHA profile with a hospital: the hospital's QR code ("qrData") names its facility
 * (hip-id). Its name is fetched (firebase.platforminfo.c kind 21) and shown with the consent text;
 * Share sends the profile (mlkit sdkinternal.b kind 18 opens ResponseScreenActivity with the token).
 */
public class ResultActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    // The loader is read under both names.
    public View loaderContainer, profileProgressBar, hospitalLayout;
    public TextView resultTextView1, consentView;
    public Button shareButton;
    public String hipId, counterId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_share_result);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Both fields refer to the same view, so showing or hiding either one changes the single
        // loader.
        loaderContainer = profileProgressBar = findViewById(ViewIds.loaderView);
        hospitalLayout = findViewById(ViewIds.hospitalLayout);
        resultTextView1 = findViewById(ViewIds.resultTextView1);
        consentView = findViewById(ViewIds.consentView);
        shareButton = findViewById(ViewIds.materialContinue);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");

        // Must run before the request below, because that request reads hipId.
        readQrCode(getIntent().getStringExtra("qrData"));
        shareButton.setOnClickListener(v -> shareProfile());

        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/share/hipDetails"),
                AbhaJsonRequest.json("hipId", hipId), null,
                new com.google.firebase.platforminfo.c(this, 21),
                new com.google.mlkit.common.model.d(this, 19));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    /** The QR holds a share-profile link (?hip-id=..&counter-id=..), a JSON object or the id itself. */
    public final void readQrCode(String qrData) {
        // A missing extra is treated as empty, which ends in the fallback with hipId "" and
        // counterId "".
        if (qrData == null) {
            qrData = "";
        }
        try {
            // JSON form: camelCase keys win over hyphenated ones, e.g. {"hip-id":"H1"} gives hipId
            // "H1" and counterId "".
            if (qrData.trim().startsWith("{")) {
                JSONObject json = new JSONObject(qrData);
                hipId = json.optString("hipId", json.optString("hip-id"));
                counterId = json.optString("counterId", json.optString("counter-id"));
                return;
            }
            Uri uri = Uri.parse(qrData);
            // Link form: a query such as hip-id=H1&counter-id=7 gives hipId "H1" and counterId
            // "7"; a missing counter-id leaves counterId null, which json() later sends as "".
            if (uri.isHierarchical() && uri.getQueryParameter("hip-id") != null) {
                hipId = uri.getQueryParameter("hip-id");
                counterId = uri.getQueryParameter("counter-id");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fallback: the whole trimmed text is the facility id, e.g. " H1 " gives "H1".
        hipId = qrData.trim();
        counterId = "";
    }

    public final void shareProfile() {
        progressDialog.show();
        // A null token means the share request carries no X-Token header.
        String token = getIntent().getStringExtra("token");
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/share/profile"),
                AbhaJsonRequest.json("hipId", hipId, "counterId", counterId), token,
                new com.google.mlkit.common.sdkinternal.b(this, 18),
                new com.google.mlkit.common.sdkinternal.d(this, 20));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
