/*
 * Shows the ABHA addresses from the "mappedPhrAddress" extra as a single-choice list with the
 * first row preselected, then posts the "txnId" extra and the chosen address to the
 * userAuthorizedToken endpoint. parseAddresses turns the JSON text into strings once in onCreate.
 * The adapter and selectAddress share one ArrayList, so a checked row's position indexes the same
 * address that gets sent.
 */
package com.norrodor.sovary.qrscanner.mobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * After an OTP login: lists the ABHA addresses mapped to the account ("mappedPhrAddress", a JSON
 * array) and logs in with the chosen one. The reply (mlkit model.d kind 12) stores the token and
 * opens ProfileActivity.
 */
public class SelectAbhaAddressActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public ListView addressList;
    public Button continueButton;
    /**
     * Backs the list adapter directly: entry i here is row i on screen, which selectAddress relies
     * on when it calls get(position).
     */
    public final ArrayList<String> addresses = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_select_abha_address);
        addressList = findViewById(ViewIds.addressList);
        continueButton = findViewById(ViewIds.materialContinue);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");

        addresses.addAll(parseAddresses(getIntent().getStringExtra("mappedPhrAddress")));
        addressList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addressList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, addresses));
        // Preselecting row 0 lets Continue work without a tap; with an empty list nothing is
        // checked.
        if (!addresses.isEmpty()) {
            addressList.setItemChecked(0, true);
        }
        continueButton.setOnClickListener(v -> selectAddress());
    }

    /** The array holds address strings, or objects with a phrAddress / abhaAddress field. */
    public static ArrayList<String> parseAddresses(String json) {
        ArrayList<String> list = new ArrayList<>();
        // A missing extra gives an empty list rather than an error.
        if (json == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                if (item instanceof JSONObject) {
                    JSONObject object = (JSONObject) item;
                    // optString returns "" for a missing key, so an object with neither field adds
                    // an empty string; the array ["a@abdm", {"abhaAddress": "b@abdm"}] yields
                    // a@abdm and b@abdm.
                    list.add(object.optString("phrAddress", object.optString("abhaAddress")));
                } else {
                    list.add(String.valueOf(item));
                }
            }
        } catch (JSONException e) {
            // Bad JSON ends the loop but entries parsed before the failure are kept; text that is
            // not an array at all yields an empty list.
            e.printStackTrace();
        }
        return list;
    }

    public final void selectAddress() {
        int position = addressList.getCheckedItemPosition();
        // getCheckedItemPosition returns -1 when nothing is checked, which with the preselection
        // happens only for an empty list; the upper bound keeps addresses.get in range.
        if (position < 0 || position >= addresses.size()) {
            Toast.makeText(this, "Please select an ABHA Address", Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/login/userAuthorizedToken"),
                AbhaJsonRequest.json("txnId", getIntent().getStringExtra("txnId"), "phrAddress", addresses.get(position)), null,
                new com.google.mlkit.common.model.d(this, 12),
                new com.google.firebase.platforminfo.c(this, 14));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }
}
