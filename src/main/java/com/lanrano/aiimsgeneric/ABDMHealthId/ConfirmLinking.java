/*
 * Final screen of the linking flow. It reads the healthId, healthIdNumber and name extras and
 * shows them on three lines of one text view. Submit opens a confirmation alert, and the alert's
 * Link button is handled by a MultiActionDialogListener that is given this activity and the
 * number.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.UserPreferences;

/**
 * Link an existing ABDM health ID, last step: shows the verified health ID; confirming saves it
 * as the patient's linked id (MultiActionDialogListener kind 0).
 */
public class ConfirmLinking extends AppCompatActivity {
    public UserPreferences session;
    public TextView healthIdText;
    public Button confirmButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_confirm_linking);
        session = new UserPreferences(this, 0);
        healthIdText = findViewById(R.id.abdm_healthid_text);
        confirmButton = findViewById(R.id.abdm_submit);
        // Kept final so the click lambda can capture it. The number, not the healthId string, is
        // what the dialog listener receives.
        final String healthIdNumber = getIntent().getStringExtra("healthIdNumber");
        // A missing extra appears as the text null on its line, because Java string concatenation
        // turns null into that word.
        healthIdText.setText(getIntent().getStringExtra("healthId") + "\n" + healthIdNumber + "\n" + getIntent().getStringExtra("name"));
        confirmButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("Link Health ID " + healthIdNumber + " with your CR Number?")
                .setPositiveButton("Link", new MultiActionDialogListener(0, this, healthIdNumber))
                .setNegativeButton("Cancel", null).show());
    }
}
