/*
 * Lists the ABHA addresses decoded from the "mappedPhrAddress" extra. Tapping one opens the
 * address login with that choice, while the button opens the profile form for a new address. Both
 * paths forward every extra of this screen's intent and then close this screen.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.mobile.SelectAbhaAddressActivity;

import java.util.ArrayList;

/**
 * The mobile number already has ABHA addresses ("mappedPhrAddress"): choose one to log in with,
 * or create another.
 */
public class ShowAbhaAddressActivity extends AppCompatActivity {
    public ListView addressList;
    public Button createButton;
    /**
     * Kept as a field so the click handler indexes the same list the adapter displays.
     */
    public ArrayList<String> addresses;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_select_abha_address);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        addressList = findViewById(ViewIds.addressList);
        createButton = findViewById(ViewIds.materialContinue);
        // Set in code, replacing whatever text the layout gives the button.
        createButton.setText("Create new ABHA Address");
        addresses = SelectAbhaAddressActivity.parseAddresses(getIntent().getStringExtra("mappedPhrAddress"));
        addressList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, addresses));
        addressList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, LoginWithABHAAddress.class);
            intent.putExtras(getIntent());
            // Put after the copied extras, so it replaces any "abhaAddress" already there.
            intent.putExtra("abhaAddress", addresses.get(position));
            startActivity(intent);
            // Finished so that back from the login skips the list.
            finish();
        });
        createButton.setOnClickListener(v -> {
            // Carries every extra of this screen, such as "txnId" and the patient-record fields
            // when present, on to the profile form.
            Intent intent = new Intent(this, CreateProfile.class);
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        });
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
