package com.example.aiims_rx_creation.activity;

import android.view.View;
import android.widget.Toast;

import com.example.aiims_rx_creation.fragment.OtpBottomSheetFragment;

// Class: Otp-Request Click Listener
// Description: Checks the entered username and opens the OTP bottom sheet of ForgetPasswordActivity.
// Inheritance: Implements View.OnClickListener.
public final class OtpRequestClickListener implements View.OnClickListener {
    public final ForgetPasswordActivity activity;

    public OtpRequestClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    // Method: onClick
    // Description: Shows a toast for an empty username, otherwise shows the OTP bottom sheet.
    @Override
    public void onClick(View v) {
        ForgetPasswordActivity activity = this.activity;
        // Because of the trim, whitespace-only input counts as empty. The username itself is not
        // passed to the sheet here.
        if (activity.usernameInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, "Username is required", Toast.LENGTH_SHORT).show();
        } else {
            // Each click creates and shows a new sheet instance under this tag.
            new OtpBottomSheetFragment().show(activity.getSupportFragmentManager(), "OtpBottomSheetFragment");
        }
    }
}
