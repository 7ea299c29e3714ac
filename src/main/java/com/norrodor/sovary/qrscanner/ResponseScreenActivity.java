/*
 * Shows the outcome screen: it copies the status and token strings from the launching intent's
 * extras into two text views, and its done button only closes the screen.
 */
package com.norrodor.sovary.qrscanner;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Outcome of sharing the ABHA profile with a hospital: the status and the queue token it gave
 * ("QR_STATUS", "QR_TOKEN").
 */
public class ResponseScreenActivity extends AppCompatActivity {
    public TextView statusView, tokenView;
    public Button doneButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_response_screen);
        statusView = findViewById(ViewIds.resultTextView1);
        tokenView = findViewById(ViewIds.tokenView);
        doneButton = findViewById(ViewIds.materialContinue);
        statusView.setText(getIntent().getStringExtra("QR_STATUS"));
        // A missing QR_TOKEN extra gives null, which string concatenation turns into the text
        // "Token Number: null".
        tokenView.setText("Token Number: " + getIntent().getStringExtra("QR_TOKEN"));
        doneButton.setOnClickListener(v -> finish());
    }
}
