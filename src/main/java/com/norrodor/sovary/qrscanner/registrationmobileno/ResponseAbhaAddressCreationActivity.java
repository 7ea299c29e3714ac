/*
 * Displays a newly created ABHA address and the profile passed with it, then immediately tries to
 * link that ABHA to the CR number with a GET request built from intent extras. Linking runs only
 * when the link URL extra, the profile and the address details are all present. On failure the
 * progress card is hidden and a toast is shown. Only when "intentForLinking" is set is a
 * retry-or-home dialog offered as well, and its retry calls linkAbha again.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.registration.AbhaLinkResponseHandler;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

/**
 * The new ABHA address ("phrAdress") with its profile. When the intent carries "abdmlinkConfirm"
 * the ABHA is linked with the CR number (AbhaLinkResponseHandler kind 1 reads the answer).
 */
public class ResponseAbhaAddressCreationActivity extends AppCompatActivity {
    /**
     * Both come from serialized extras in onCreate; either may be null, which turns linkAbha into
     * a no-op.
     */
    public AbhaProfile abhaProfile;
    public AddressDetails addressDetails;
    public String phrAddress;
    /**
     * Decides whether a failed link also shows the retry dialog; it is false when the extra is
     * missing.
     */
    public boolean intentForLinking;
    public View progressCardView;
    public TextView resultTextView, abhaNoView, abhaAddressView, nameView, genderView, dobView;
    public Button cancelButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_abha_registration_response);
        resultTextView = findViewById(ViewIds.resultTextView1);
        abhaNoView = findViewById(ViewIds.abhaNoView);
        abhaAddressView = findViewById(ViewIds.abhaaddressView);
        nameView = findViewById(ViewIds.NameView);
        genderView = findViewById(ViewIds.GenderView);
        dobView = findViewById(ViewIds.dobView);
        cancelButton = findViewById(ViewIds.btn_cancel);
        progressCardView = findViewById(ViewIds.progressBarCardView);

        Intent intent = getIntent();
        intentForLinking = intent.getBooleanExtra("intentForLinking", false);
        // Read under the key spelled "phrAdress"; the starting screen must use the same spelling,
        // or the address row stays empty.
        phrAddress = intent.getStringExtra("phrAdress");
        abhaProfile = (AbhaProfile) intent.getSerializableExtra("ABHA_PROFILE");
        addressDetails = (AddressDetails) intent.getSerializableExtra("ADDRESS_DETAILS");

        resultTextView.setText("Your ABHA Address is SuccessFully Created");
        abhaAddressView.setText(phrAddress);
        // Without a profile the name, number, birth date and gender rows keep their layout text.
        if (abhaProfile != null) {
            nameView.setText(abhaProfile.getName());
            abhaNoView.setText(abhaProfile.abhaNumber);
            // Shown day first: day "05", month "03" and year "1990" display as "05-03-1990".
            dobView.setText(abhaProfile.dayOfBirth + "-" + abhaProfile.monthOfBirth + "-" + abhaProfile.yearOfBirth);
            // Any code other than "M" or "F", null included, shows as Other.
            genderView.setText("M".equals(abhaProfile.gender) ? "Male" : "F".equals(abhaProfile.gender) ? "Female" : "Other");
        }
        cancelButton.setOnClickListener(v -> finish());
        // Runs last, after the views and fields it reads have been set.
        linkAbha();
    }

    /** Sends the link request once; a successful link removes "abdmlinkConfirm" from the intent. */
    public final void linkAbha() {
        Intent intent = getIntent();
        String abdmlinkConfirm = intent.getStringExtra("abdmlinkConfirm");
        // Without the link URL there is nothing to call, and without profile or address the query
        // cannot be filled, so the method returns before the progress card is shown.
        if (abdmlinkConfirm == null || abhaProfile == null || addressDetails == null) {
            return;
        }
        // A mobile-number ABHA may have no ABHA number yet; its address identifies it then.
        String abhaNo = abhaProfile.abhaNumber == null || abhaProfile.abhaNumber.isEmpty() ? phrAddress : abhaProfile.abhaNumber;
        String name = abhaProfile.getName();
        // Despite the name it holds the full day-month-year date, e.g. "05-03-1990", not just the
        // year.
        String yob = abhaProfile.dayOfBirth + "-" + abhaProfile.monthOfBirth + "-" + abhaProfile.yearOfBirth;
        String mobileNo = intent.getStringExtra("mobileno");
        String crNo = intent.getStringExtra("crno");
        progressCardView.setVisibility(View.VISIBLE);
        // The link URL extra serves as a prefix, and the encoded ABHA value is appended straight
        // after it, so the extra must already end where that value belongs. Every other value is
        // URI-encoded and joined as a named query parameter, and actionflag=1 and isTrue=true are
        // fixed.
        String url = abdmlinkConfirm + Uri.encode(abhaNo) + "&mobileNo=" + Uri.encode(mobileNo) + "&name=" + Uri.encode(name)
                + "&yob=" + Uri.encode(yob) + "&gender=" + Uri.encode(abhaProfile.gender) + "&address=" + Uri.encode(addressDetails.addressLine)
                + "&state=" + Uri.encode(addressDetails.stateName) + "&district=" + Uri.encode(addressDetails.districtName)
                + "&crno=" + Uri.encode(crNo) + "&actionflag=1&authMode=" + Uri.encode(intent.getStringExtra("authMethod"))
                + "&isTrue=true&hospcode=" + Uri.encode(intent.getStringExtra("abdmlinkHosCode"));
        // Receives the same raw, unencoded values as the URL, plus "1" matching actionflag and
        // kind 1.
        AbhaLinkResponseHandler handler = new AbhaLinkResponseHandler(this, abdmlinkConfirm, abhaNo, mobileNo, name, yob,
                abhaProfile.gender, addressDetails.addressLine, addressDetails.stateName, addressDetails.districtName, crNo, "1", 1);
        // Method 0 is GET in Volley.
        StringRequest request = new StringRequest(0, url, handler, error -> {
            progressCardView.setVisibility(View.GONE);
            Toast.makeText(this, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
            // Without the "intentForLinking" extra the toast is the only sign that the link
            // failed.
            if (intentForLinking) {
                showLinkErrorDialog();
            }
        });
        // 50 000 ms for the first attempt and one retry; with the multiplier 1 the retry may wait
        // 100 000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    /** Retry or go home after a failed link. */
    public final void showLinkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Unable to link ABHA with Your CR Number. Please try again later.");
        // Cancelable, so back or an outside tap closes the dialog with neither retry nor home and
        // leaves this screen as it is.
        builder.setCancelable(true);
        // Action 2 re-runs linkAbha with the same extras.
        builder.setPositiveButton("Retry", new MobileDialogListener(this, 2));
        // Action 3 takes the listener's default branch: the home screen opens, then this screen
        // finishes.
        builder.setNegativeButton("Redirect to Home", new MobileDialogListener(this, 3));
        builder.create().show();
    }
}
