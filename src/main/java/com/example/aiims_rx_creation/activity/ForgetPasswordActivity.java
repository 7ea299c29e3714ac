/*
 * Shows the forgot-password screen, keeps a reference to its username field and attaches an
 * OtpRequestClickListener, which is given this activity, to the continue button.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;

public class ForgetPasswordActivity extends AppCompatActivity {

    /**
     * Public and assigned only in onCreate, so it is null before the layout is set.
     */
    public EditText usernameInput;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activity_forget_password);

        usernameInput = findViewById(ViewIds.usernameEditText);

        final View submitButton = findViewById(ViewIds.continueButton);

        submitButton.setOnClickListener(new OtpRequestClickListener(this));
    }
}
