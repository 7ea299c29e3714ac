/*
 * Builds the doctor/nurse login screen and checks that every view the binding needs is present,
 * throwing if one is missing. When stored preferences already hold a user ID and a seat ID, it
 * picks a dashboard by role and finishes instead of asking for credentials. Otherwise the password
 * toggle, forgot-password link and continue button get their listeners. hideProgress hides the
 * progress card and lets the window take touches again. submitPaymentRequest queues an
 * ActivityRequest to AppConfig.serviceUrl, with LoginResponseListener callbacks, on the shared
 * ApiResponseHandler queue.
 */
package com.example.aiims_rx_creation.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.Nurse.NurseDashboard;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.ActivityCreateNewPassBinding;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;

public class LoginDrDesk extends AppCompatActivity {

    public static final int defaultIndex = 0;
    public ActivityCreateNewPassBinding binding;
    public EditText usernameField;
    public EditText passwordField;
    public CardView progressCard;
    public String userIdentifier;
    public ImageView passwordToggleImage;
    public boolean isBusy = false;
    public UserPreferences sessionManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so nothing is attached until setContentView receives the
        // binding root.
        View v = getLayoutInflater().inflate(LayoutIds.activity_login_dr_desk, null, false);

        // Binds every required view of the layout; a missing one ends in the exception below
        int id;
        // Each lookup stores its ID in id before the check, so a break leaves id holding the view
        // that failed; for example, a missing crTv makes the message name the crTv resource.
        missingId:
        {
            // When several views are missing, only the first one in this order is reported.
            id = ViewIds.appNameTextView;
            TextView appNameTextView = (TextView) v.findViewById(id);
            if (appNameTextView == null) {
                break missingId;
            }
            id = ViewIds.continueButton;
            Button continueButton = (Button) v.findViewById(id);
            if (continueButton == null) {
                break missingId;
            }
            id = ViewIds.crTv;
            TextView crTv = (TextView) v.findViewById(id);
            if (crTv == null) {
                break missingId;
            }
            id = ViewIds.doctorLoginTextView;
            TextView doctorLoginTextView = (TextView) v.findViewById(id);
            if (doctorLoginTextView == null) {
                break missingId;
            }
            id = ViewIds.forgotPasswordTextView;
            TextView forgotPasswordTextView = (TextView) v.findViewById(id);
            if (forgotPasswordTextView == null) {
                break missingId;
            }
            id = ViewIds.headerContainer;
            LinearLayout headerContainer = (LinearLayout) v.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }
            id = ViewIds.locationTextView;
            TextView locationTextView = (TextView) v.findViewById(id);
            if (locationTextView == null) {
                break missingId;
            }
            id = ViewIds.logoImageView;
            ImageView logoImageView = (ImageView) v.findViewById(id);
            if (logoImageView == null) {
                break missingId;
            }
            id = ViewIds.passwordEditText;
            EditText passwordEditText = (EditText) v.findViewById(id);
            if (passwordEditText == null) {
                break missingId;
            }
            id = ViewIds.passwordToggleImageView;
            ImageView passwordToggleImageView = (ImageView) v.findViewById(id);
            if (passwordToggleImageView == null) {
                break missingId;
            }
            id = ViewIds.passwordTv;
            TextView passwordTv = (TextView) v.findViewById(id);
            if (passwordTv == null) {
                break missingId;
            }
            id = ViewIds.usernameEditText;
            EditText usernameEditText = (EditText) v.findViewById(id);
            if (usernameEditText == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            binding = new ActivityCreateNewPassBinding((RelativeLayout) v, appNameTextView, continueButton, crTv,
                    doctorLoginTextView, forgotPasswordTextView, headerContainer, locationTextView, logoImageView,
                    passwordEditText, passwordToggleImageView, passwordTv, usernameEditText);

            setContentView((RelativeLayout) binding.root);
            // These lookups search the activity content, so they only work after setContentView
            // above.
            usernameField = findViewById(ViewIds.usernameEditText);
            passwordField = findViewById(ViewIds.passwordEditText);

            passwordToggleImage = findViewById(ViewIds.passwordToggleImageView);
            // The progress card is not among the checked IDs, so hideProgress relies on the layout
            // providing it.
            progressCard = findViewById(ViewIds.progressBarCardView);
            // The screen starts with the progress card hidden and touch input allowed.
            hideProgress();

            sessionManager = new UserPreferences(LoginDrDesk.this, 1);

            // A saved session needs both IDs non-empty. Role "1" or "5" goes to a doctor screen
            // and "4" to the nurse dashboard; any other role stays on this login form.
            if (!sessionManager.getUserId().isEmpty() && !sessionManager.getSeatId().isEmpty()) {
                if (sessionManager.preferences.getString("role", "").equals("1") ||
                        sessionManager.preferences.getString("role", "").equals("5")) {
                    // With the doctor desk enabled, IS_OLD_DRDESK (default false) chooses between
                    // the class-named DoctorDrawerHomeActivity and DashboardActivity; with it
                    // disabled, the class-named screen is always used.
                    if (AppConfig.drDeskEnabled) {
                        if (sessionManager.preferences.getBoolean("IS_OLD_DRDESK", false)) {
                            ComponentName cn = new ComponentName(LoginDrDesk.this, "com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity");
                            startActivity(new Intent().setComponent(cn));
                        } else{
                            startActivity(new Intent(LoginDrDesk.this, DashboardActivity.class));
                        }
                    } else {
                        ComponentName cn = new ComponentName(LoginDrDesk.this, "com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity");
                        startActivity(new Intent().setComponent(cn));
                    }
                    // Finishing removes the login screen from the back stack, so Back from the
                    // dashboard does not return here.
                    finish();
                }else if (sessionManager.preferences.getString("role", "").equals("4")) {
                    if (AppConfig.nurseDeskEnabled) {
                        startActivity(new Intent(LoginDrDesk.this, NurseDashboard.class));
                        finish();
                    } else {
                        // A nurse whose desk is disabled stays on this screen, and the listeners
                        // below are still attached.
                        Toast.makeText(LoginDrDesk.this, "Nurse Desk is not enabled", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // finish() does not end onCreate, so these listeners are also set on the redirect
            // paths. The forgot-password link and the continue button share LoginClickListener,
            // told apart by 0 and 1.
            passwordToggleImage.setOnClickListener(new PasswordVisibilityListener(this));
            ((TextView) binding.forgotPasswordTextView).setOnClickListener(new LoginClickListener(this, 0));

            ((Button) binding.continueButton).setOnClickListener(new LoginClickListener(this, 1));
            // Returning here skips the exception, which is reached only through a break from the
            // block.
            return;
        }
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Clearing FLAG_NOT_TOUCHABLE when it is not set has no effect, so this can run at any time
     * once progressCard is assigned.
     */
    public final void hideProgress() {
        progressCard.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public final void submitPaymentRequest()
    {
        // Both callbacks are LoginResponseListener instances on this activity, told apart by 2 and
        // 3.
        com.lorrovia.atompaynetzsdk.ActivityRequest activityRequest=new com.lorrovia.atompaynetzsdk.ActivityRequest(this,1,
                AppConfig.serviceUrl,
                new LoginResponseListener(this, 2),
                new LoginResponseListener(this, 3),25);
        // Volley grows the timeout by timeout × multiplier on each retry, so the first try allows
        // 50000 ms and the single retry allows 100000 ms.
        activityRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        // Queuing returns at once; the result reaches the listeners given to the request.
        ApiResponseHandler.getInstance(this).addToRequestQueue(activityRequest);

    }

}
