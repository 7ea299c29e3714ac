/*
 * Handles the two buttons of LoginDrDesk, selected by type: 0 opens ForgetPasswordActivity, and
 * any other value starts a login. A login first requires a non-empty username and password. It
 * then shows the progress card, blocks touches on the window, stores the username in the session
 * and saves a value built from password plus username in activity.userIdentifier. Finally it sends
 * a GET to AppConfig.baseUrl. The reply goes to LoginResponseListener type 0 and a failure goes to
 * LoginResponseListener type 1, and those carry the login on.
 */
package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

// Class: Login Click Listener
// Description: Opens the forgot-password screen (type 0) or validates the input and starts the login request (other types).
// Inheritance: Implements View.OnClickListener.
public final class LoginClickListener implements View.OnClickListener {
    public final int type;
    public final LoginDrDesk activity;

    public LoginClickListener(LoginDrDesk activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Method: onClick
    // Description: Handles the forgot-password and login button clicks of LoginDrDesk.
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                int i = LoginDrDesk.defaultIndex;
                activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
                break;
            default:
                int i2 = LoginDrDesk.defaultIndex;
                String username = com.brentvatne.exoplayer.l.h(activity.usernameField);
                String password = com.brentvatne.exoplayer.l.h(activity.passwordField);
                // Username is checked before password, so with both fields empty only the username
                // toast shows and nothing is sent.
                if (username.isEmpty()) {
                    Toast.makeText(activity, "Please enter username", Toast.LENGTH_SHORT).show();
                } else if (password.isEmpty()) {
                    Toast.makeText(activity, "Please enter password", Toast.LENGTH_SHORT).show();
                } else {
                    activity.progressCard.setVisibility(View.VISIBLE);
                    // Touches stay blocked from here on; the response listener's failure paths
                    // call activity.hideProgress.
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    activity.sessionManager.setUsername(username);
                    // Hash of password and username; it is salted once the salt request answers
                    try {
                        // If this throws, userIdentifier keeps its earlier value and the request
                        // is still sent, because the catch only logs.
                        activity.userIdentifier = com.google.android.gms.common.wrappers.b.b(password + username);
                    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                        e.getMessage();
                        e.printStackTrace();
                    }


                    // Method 0 is GET. Two separate instances of the same class are used: type 0
                    // as the success listener and type 1 as the error listener.
                    com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(0, AppConfig.baseUrl, new LoginResponseListener(activity, 0), new LoginResponseListener(activity, 1));
                    // The timeout is 50000 ms with one retry and a multiplier of 1. Volley adds
                    // timeout × multiplier on each retry, so the retry waits up to 100000 ms.
                    stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
                    ApiResponseHandler.getInstance(activity).addToRequestQueue(stringRequest);
                }
                break;
        }
    }
}
