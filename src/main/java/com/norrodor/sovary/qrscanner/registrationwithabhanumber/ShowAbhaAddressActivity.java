/*
 * Shows the address already mapped to the ABHA number (the "mappedPhrAddress" extra) together with
 * the profile name. Continue hands off to ResponseAbhaAddressCreationActivity with every incoming
 * extra plus that address under "phrAdress", the same key the creation path uses, so the result
 * screen handles both paths alike.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;

/**
 * The ABHA number already has an address ("mappedPhrAddress"): it is shown, and Continue goes on
 * to the result screen, which links it with the CR number when asked to.
 */
public class ShowAbhaAddressActivity extends AppCompatActivity {
    public TextView addressView, nameView;
    public Button continueButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_show_abha_address);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        addressView = findViewById(ViewIds.abhaaddressView);
        nameView = findViewById(ViewIds.NameView);
        continueButton = findViewById(ViewIds.materialContinue);
        String mapped = getIntent().getStringExtra("mappedPhrAddress");
        AbhaProfile profile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        addressView.setText(mapped);
        // Without a profile the name view keeps its layout default.
        if (profile != null) {
            nameView.setText(profile.getName());
        }
        continueButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, ResponseAbhaAddressCreationActivity.class);
            intent.putExtras(getIntent());
            // The key is spelt "phrAdress" because that is what
            // ResponseAbhaAddressCreationActivity reads; finish() drops this screen from the back
            // stack.
            intent.putExtra("phrAdress", mapped);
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
