/*
 * Decides the first screen. onCreate handles the reject action "103" by clearing notification 1
 * and finishing. Otherwise fetchItems sends a GET for the feature list and collects its featureId
 * values into featureIds. It then calls openNextScreen, which picks the patient home for a
 * logged-in patient and onboarding with the collected ids for anyone else. A network error shows a
 * dialog whose Retry is handled by DispatchingClickListener.
 */
package com.lanrano.aiimsgeneric;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;
import com.lanrano.aiimsgeneric.onboarding.OnBoardingActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The launcher. It loads the patient feature list and hands it to the onboarding screen (extra
 * "fetaureIdArrayList"); a patient who is still logged in goes straight to the patient home.
 * The reject action of an incoming-call notification (action "103") also lands here: the call
 * notification is removed and the screen closes.
 */
public class SplashScreen extends AppCompatActivity {

    public UserPreferences session;
    public final ArrayList<String> featureIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        session = new UserPreferences(this, 0);
        if (getIntent() != null && "103".equals(getIntent().getAction())) {
            // Call rejected from the notification: there is no request to act on.
            NotificationManagerCompat.from(this).cancel(1);
            finish();
            return;
        }
        fetchItems();
    }

    /**
     * GET of the patient feature list. The answer's features[].featureId codes are passed on;
     * a failed request offers Retry (DispatchingClickListener kind 1) or Exit.
     */
    public void fetchItems() {
        // Cleared so a retry starts from an empty list and ids from an earlier attempt are not
        // listed twice.
        featureIds.clear();
        StringRequest request = new StringRequest(0, AppConstants.serviceBaseUrl + "p",
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // An answer without "features" leaves the list empty and still opens the
                        // next screen.
                        if (jsonObject.has("features")) {
                            JSONArray features = jsonObject.getJSONArray("features");
                            for (int i = 0; i < features.length(); i++) {
                                featureIds.add(features.getJSONObject(i).getString("featureId"));
                            }
                        }
                    } catch (Exception e) {
                        // A parse error is only printed. Ids read before it stay in the list, and
                        // the next screen still opens.
                        e.printStackTrace();
                    }
                    openNextScreen();
                },
                error -> showRetryDialog());
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    public void openNextScreen() {
        Intent intent;
        // Needs both the "patientlogin" module name and stored patient details; if either is
        // missing, the user goes through onboarding.
        if ("patientlogin".equals(session.getModuleName()) && session.getPatientDetails() != null) {
            intent = new Intent(this, PatientDrawerHomeActivity.class);
        } else {
            intent = new Intent(this, OnBoardingActivity.class);
            intent.putExtra("fetaureIdArrayList", featureIds);
        }
        startActivity(intent);
        finish();
    }

    public void showRetryDialog() {
        // The error can arrive after the screen has started closing, and a dialog shown on a
        // finishing activity would fail.
        if (isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("No Internet Connection")
                .setMessage("Unable to reach the hospital server. Please check your connection and try again.")
                .setCancelable(false)
                .setPositiveButton("Retry", null)
                .setNegativeButton("Exit", (d, which) -> finish())
                .create();
        dialog.show();
        // Set after show() so the dialog's own button handling, which dismisses on any press, is
        // replaced. The dialog stays open until this listener acts.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DispatchingClickListener(1, this, dialog));
    }
}
