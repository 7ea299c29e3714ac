/*
 * Registers an ABHA address for the transaction held in the intent's "txnId" extra. onCreate wires
 * the views and at once POSTs that txnId to the suggestion endpoint. populateSpinner is static and
 * takes the activity explicitly, so it can be called from outside with an array of addresses;
 * choosing a spinner entry copies it into the text field. The Create button runs createPhrAddress,
 * which checks the address, posts it with the same txnId and, when the reply carries "phrAdress",
 * forwards every incoming extra to ResponseAbhaAddressCreationActivity and closes this screen.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The ABHA number has no address yet: the service suggests some (firebase.platforminfo.c kind 20
 * fills the spinner), the user picks or types one, and it is created for the session ("txnId").
 */
public class CreatePhrAddressActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public Spinner suggestionSpinner;
    public EditText abhaAddressInput;
    public Button createButton;
    /**
     * Backs the spinner adapter and is indexed by the selected position, so it must stay in the
     * adapter's order; populateSpinner clears and refills this same list.
     */
    public final ArrayList<String> suggestions = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_create_phr_address);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        suggestionSpinner = findViewById(ViewIds.suggestionSpinner);
        abhaAddressInput = findViewById(ViewIds.abhaAddressInput);
        createButton = findViewById(ViewIds.materialContinue);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        suggestionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking an entry overwrites whatever the user typed, because createPhrAddress
                // reads only the text field and never the spinner.
                abhaAddressInput.setText(suggestions.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        createButton.setOnClickListener(v -> createPhrAddress());

        // The suggestion call is sent without a token (null); a missing "txnId" extra goes out as
        // an empty string because json() replaces null values with "".
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/registration/abhano/phrAddress/suggestion"),
                AbhaJsonRequest.json("txnId", getIntent().getStringExtra("txnId")), null,
                new com.google.firebase.platforminfo.c(this, 20),
                new com.google.mlkit.common.model.d(this, 18));
        // Volley retry policy: 10 s timeout, one retry, and a backoff multiplier of 1, so the
        // retry also waits 10 s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    /** Fills the suggestion spinner from the service's array of addresses. */
    public static void populateSpinner(CreatePhrAddressActivity activity, JSONArray jsonArray) {
        // Clearing first keeps a repeated answer from doubling the entries; optString yields ""
        // for a null element and the string form of any other value.
        activity.suggestions.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            activity.suggestions.add(jsonArray.optString(i));
        }
        // A new adapter over the same list is set on every call, so the spinner redraws with the
        // new contents.
        activity.suggestionSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,
                activity.suggestions));
    }

    public final void createPhrAddress() {
        String address = abhaAddressInput.getText().toString().trim();
        // Only the lower bound is enforced here: trimmed input shorter than 4 characters is
        // rejected before any request is sent.
        if (TextUtils.isEmpty(address) || address.length() < 4) {
            abhaAddressInput.setError("ABHA Address must have 4 to 32 characters");
            return;
        }
        // A bare name gets the default suffix, e.g. "abcd" becomes "abcd@abdm"; input that already
        // holds '@' is sent as typed.
        if (!address.contains("@")) {
            address = address + "@abdm";
        }
        progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/registration/abhano/createPhrAddress"),
                AbhaJsonRequest.json("txnId", getIntent().getStringExtra("txnId"), "phrAddress", address), null,
                response -> {
                    progressDialog.dismiss();
                    try {
                        // The reply is cast to String, which relies on the request being a
                        // StringRequest; a reply without "phrAdress" throws JSONException, and the
                        // catch then reports the address as unavailable.
                        String created = new JSONObject((String) response).getString("phrAdress");
                        Intent intent = new Intent(this, ResponseAbhaAddressCreationActivity.class);
                        // Copying all incoming extras passes on the txnId, profile and linking
                        // data; finish() keeps Back from returning to this form.
                        intent.putExtras(getIntent());
                        intent.putExtra("phrAdress", created);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Abha Address is not available please try another", Toast.LENGTH_SHORT).show();
                    }
                },
                new com.google.mlkit.common.model.d(this, 18));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
