package com.example.aiims_rx_creation.activity;

import android.view.View;

import com.example.aiims_rx_creation.R;

// Class: Password Visibility Listener
// Description: Toggles between hidden and visible password text in LoginDrDesk.
// Inheritance: Implements View.OnClickListener.
public final class PasswordVisibilityListener implements View.OnClickListener {
    public final LoginDrDesk activity;

    public PasswordVisibilityListener(LoginDrDesk activity) {
        this.activity = activity;
    }

    // Method: onClick
    // Description: Switches the input type and icon, then keeps the cursor at the end of the text.
    @Override
    public void onClick(View v) {
        // isBusy being true means the password is currently shown. 129 is the text class with the
        // password variation, which hides the text. 145 is the text class with the
        // visible-password variation.
        if (activity.isBusy) {
            activity.passwordField.setInputType(129);
            activity.passwordToggleImage.setImageResource(R.drawable.eye);
        } else {
            activity.passwordField.setInputType(145);
            activity.passwordToggleImage.setImageResource(R.drawable.hidden);
        }
        activity.isBusy = !activity.isBusy;
        activity.passwordField.setSelection(activity.passwordField.getText().length());
    }
}
