/*
 * Shows the ABHA profile passed in the launching intent and, when the intent also carries a link
 * URL, asks the server to link that ABHA to a CR number. onCreate reads the extras, calls linkAbha
 * before filling the views, then binds the profile fields. linkAbha builds a GET URL from intent
 * extras and profile data and queues it. AbhaLinkResponseHandler with requestType 0 hides the
 * progress card, reports the result, and calls showRetryDialog on failure when the screen was
 * opened for linking.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

public class AbhaRegistrationResponseActivity extends AppCompatActivity
{
    public AbhaProfile abhaProfile;
    public static final int defaultStatus = 0;
    public TextView resultTextView, abhaNoView, abhaAddressView, nameView, genderView, dobView;
    public Button cancelButton;
    /**
     * linkAbha shows this card, and AbhaLinkResponseHandler hides it on every reply path it
     * handles.
     */
    public CardView progressCardView;
    public final String actionFlag = "1";
    public Boolean linkingIntent = false;
    public boolean newUserFlag = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutIds.activity_abha_registration_response);

        resultTextView = findViewById( ViewIds.resultTextView1);
        abhaNoView = findViewById( ViewIds.abhaNoView);
        abhaAddressView = findViewById( ViewIds.abhaaddressView);
        nameView = findViewById( ViewIds.NameView);
        genderView = findViewById( ViewIds.GenderView);
        dobView = findViewById( ViewIds.dobView);
        cancelButton = findViewById( ViewIds.btn_cancel);
        progressCardView = findViewById(ViewIds.progressBarCardView);

        linkingIntent = getIntent().getBooleanExtra("intentForLinking",false);
        // The ABHA_PROFILE extra must be present, because the code below reads its fields without
        // a null check.
        abhaProfile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        newUserFlag = getIntent().getBooleanExtra("NEW_USER", false);

        // isTrue is sent as the string true for a new user and false otherwise; the request is
        // queued before the views are filled.
        if (newUserFlag) {
            resultTextView.setText("Your Abha Profile is SuccessFully Created");
            linkAbha("true");
        } else {
            linkAbha("false");
            // String.valueOf turns a null phrAddress into the text null, so this test is true both
            // for a null field and for the literal string null.
            if (String.valueOf(abhaProfile.phrAddress).equalsIgnoreCase("null"))
                resultTextView.setText("Your ABHA Profile is Already Exists\nPlease Login");
            else
                resultTextView.setText("Your ABHA Profile is Already Exists\nPlease Login");
        }
        // Java concatenation prints any null name part as the word null between the spaces.
        nameView.setText(abhaProfile.firstName + " " + abhaProfile.middleName + " " + abhaProfile.lastName);
        abhaNoView.setText(abhaProfile.abhaNumber);
        abhaAddressView.setText(abhaProfile.phrAddress);
        dobView.setText(abhaProfile.dayOfBirth + "-" + abhaProfile.monthOfBirth + "-" + abhaProfile.yearOfBirth);

        // Only an exact uppercase M or F is mapped; lowercase or any other code shows Other, and a
        // null gender throws here.
        if (abhaProfile.gender.equals("M")) {
            genderView.setText("Male");
        } else if (abhaProfile.gender.equals("F")) {
            genderView.setText("Female");
        } else {
            genderView.setText("Other");
        }

        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Does nothing unless the abdmlinkConfirm extra is present. AbhaLinkResponseHandler removes
     * that extra after a confirmed link, so a later call on the same intent sends nothing.
     */
    public final void linkAbha(String isTrue) {
        Intent intent = getIntent();
        String abdmlinkConfirm = intent.getStringExtra("abdmlinkConfirm");
        String crNo = intent.getStringExtra("crno");
        String mobileNo = intent.getStringExtra("mobileno");
        String abdmlinkHosCode = intent.getStringExtra("abdmlinkHosCode");
        String authMethod = intent.getStringExtra("authMethod");

        abhaProfile = (AbhaProfile) intent.getSerializableExtra("ABHA_PROFILE");
        // ADDRESS_DETAILS must be present whenever abdmlinkConfirm is, since its fields are read
        // without a check.
        AddressDetails addressDetails = (AddressDetails) intent.getSerializableExtra("ADDRESS_DETAILS");

        if(abdmlinkConfirm!=null){
            String name = abhaProfile.getName();
            String abhaNo = abhaProfile.abhaNumber;
            // Read from the profile: linkAbha runs from onCreate before dobView is filled.
            String yob = abhaProfile.dayOfBirth + "-" + abhaProfile.monthOfBirth + "-" + abhaProfile.yearOfBirth;
            String address = addressDetails.addressLine;
            String state = addressDetails.stateName;
            String district = addressDetails.districtName;
            String gender=abhaProfile.gender;

            String actionFlag=this.actionFlag;

            progressCardView.setVisibility(View.VISIBLE);

            // The ABHA number is appended directly after abdmlinkConfirm, so that extra must
            // already end where the number's value goes. Uri.encode turns a space into %20 and an
            // ampersand into %26, so a value cannot start a new parameter.
            String url = abdmlinkConfirm+Uri.encode(abhaNo)+"&mobileNo="+Uri.encode(mobileNo)+"&name="+Uri.encode(name)+"&yob="+Uri.encode(yob)+"&gender="+Uri.encode(gender)+"&address="+Uri.encode(address)
                    +"&state="+Uri.encode(state)+"&district="+Uri.encode(district)+"&crno="+Uri.encode(crNo)+"&actionflag="+Uri.encode(actionFlag)+"&authMode="+Uri.encode(authMethod)+"&isTrue="+Uri.encode(isTrue)+"&hospcode="+Uri.encode(abdmlinkHosCode);
            AbhaLinkResponseHandler abhaLinkResponseHandler=new AbhaLinkResponseHandler(this,abdmlinkConfirm,abhaNo,mobileNo,name,yob,gender,address,state,district,crNo,actionFlag,0);
            androidx.core.app.g retry=new androidx.core.app.g(this,3);
            // Method 0 is Volley's GET. Replies go to AbhaLinkResponseHandler with requestType 0,
            // which casts the activity back to this class.
            StringRequest stringRequest= new StringRequest(0, url, abhaLinkResponseHandler, retry);
            // A 500000 ms timeout, just over eight minutes, with one retry and no backoff growth.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
            ResponseHandler.getInstance(this).addToQueue(stringRequest);
        }
    }

    /**
     * Called by AbhaLinkResponseHandler after a failed link while linkingIntent is true;
     * DialogButtonListener codes 2 and 3 back the Retry and home buttons.
     */
    public final void showRetryDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setMessage("Unable to link ABHA with Your CR Number. Please try again later.");
        b.setCancelable(true);
        b.setPositiveButton("Retry", new DialogButtonListener(this,2));
        b.setNegativeButton("Redirect to Home",new DialogButtonListener(this,3));
        AlertDialog alertDialog = b.create();
        alertDialog.show();
    }

}
