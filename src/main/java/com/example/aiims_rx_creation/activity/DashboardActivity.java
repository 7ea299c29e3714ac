/*
 * Main dashboard that, on creation, may ask for the notification permission, requests the
 * push-messaging token, optionally preloads all data behind a touch-blocking overlay, and selects
 * the home tab. Data requests go out through shared request queues, with listener objects bound to
 * this activity. showFetchError hides the overlay and offers a retry. sendFcmToken posts the
 * user's stored details together with the token, reading preferences and unitCode. The static
 * mergeCachedLists rewrites the complaint and investigation lists in AppDataCache from the cached
 * drug and test lists.
 */
package com.example.aiims_rx_creation.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgeneric.JsonObjectRequest;
import com.lanrano.aiimsgeneric.estamping.CallbackDispatcher;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.model.ComplaintModel;
import com.example.aiims_rx_creation.model.DrugModel;
import com.example.aiims_rx_creation.model.InvestigationModel;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppDataCache;
import com.example.aiims_rx_creation.util.AppConfig;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends AppCompatActivity {
    public BottomNavigationView bottomNav;
    public UserPreferences preferences;

    public CardView progressCard;

    /**
     * Builder for the unit code; unitCode below copies its content once, at construction.
     */
    public final StringBuilder unitCodeBuilder = new StringBuilder();
    /**
     * A String snapshot: appending to unitCodeBuilder later leaves it unchanged, so code that
     * builds the unit code must also reassign this field before sendFcmToken reads it.
     */
    public String unitCode = unitCodeBuilder.toString();

    /**
     * Replaces each cached complaint with the first drug in drugList that its ModelMatcher
     * predicate (mode 2) accepts, and each investigation with the first test object accepted in
     * mode 0. Entries without a match are dropped. Results are collected in local lists first, so
     * the cache lists are not changed while they are being iterated.
     */
    public static void mergeCachedLists() {
        List<ComplaintModel> complaints = new ArrayList<>();
        List<InvestigationModel> investigations = new ArrayList<>();

        if ((List) AppDataCache.getInstance().complaints != null
                && !((List) AppDataCache.getInstance().complaints).isEmpty()) {
            for (ComplaintModel remoteComplaint : (List<ComplaintModel>) AppDataCache.getInstance().complaints) {
                DrugModel drug = (DrugModel) ((List) AppDataCache.getInstance().drugList).stream()
                        .filter(new ModelMatcher(remoteComplaint, 2))
                        .findFirst()
                        .orElse(null);

                // A complaint with no matching drug adds nothing; for example, three cached
                // complaints with two matches leave two entries.
                if (drug != null) {
                    ComplaintModel complaint = new ComplaintModel();
                    complaint.code = drug.drugId;
                    complaint.name = drug.drugName;
                    complaints.add(complaint);
                }
            }
        }

        // Merge investigations with testCodes
        if ((List) AppDataCache.getInstance().investigations != null
                && !((List) AppDataCache.getInstance().investigations).isEmpty()) {
            for (InvestigationModel remoteInvestigation : (List<InvestigationModel>) AppDataCache.getInstance().investigations) {
                // testList holds JSONObject entries; the first one the predicate accepts supplies
                // the code and name.
                JSONObject testObj = (JSONObject) ((List) AppDataCache.getInstance().testList).stream()
                        .filter(new ModelMatcher(remoteInvestigation, 0))
                        .findFirst()
                        .orElse(null);

                if (testObj != null) {
                    try {
                        // getString throws JSONException when a key is missing; it is rethrown
                        // unchecked, ending the merge before the cache lists are cleared, so they
                        // keep their old contents.
                        String testCode = testObj.getString("testcode");
                        String testName = testObj.getString("testname");
                        InvestigationModel investigation = new InvestigationModel();
                        investigation.testCode = testCode;
                        investigation.testName = testName;
                        investigations.add(investigation);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        ((List) AppDataCache.getInstance().complaints).clear();
        ((List) AppDataCache.getInstance().complaints).addAll(complaints);

        ((List) AppDataCache.getInstance().investigations).clear();
        ((List) AppDataCache.getInstance().investigations).addAll(investigations);
    }

    /**
     * Registered in a field initializer, before the activity is created, which
     * registerForActivityResult requires; onCreate launches it for the notification permission.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
            new androidx.core.view.i(13)
    );

    @Override
    public final void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(LayoutIds.dashboard_activity);
        progressCard = findViewById(ViewIds.progressBarCardView);

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks only when the permission is missing and no rationale is due, so once the system
            // reports that a rationale should be shown, this screen does not ask.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        // The token arrives asynchronously and is handed to a CallbackDispatcher bound to this
        // activity.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                new CallbackDispatcher(this, 11));

        // Callers can pass false in the fetchAllData extra to skip the preload; the extra defaults
        // to true.
        boolean fetchAllData = getIntent().getBooleanExtra("fetchAllData", true);
        if (fetchAllData) {
            fetchAllData();
        }

        bottomNav = findViewById(ViewIds.bottom_navigation);
        // preferences is only assigned here. sendFcmToken reads it, so it must be set before that
        // runs.
        preferences = new UserPreferences(this, 1);

        // The listener is attached before the home item is selected, so that selection goes
        // through it like a user tap.
        bottomNav.setOnItemSelectedListener(new MultiCallbackHandler(this, 12));
        bottomNav.setSelectedItemId(ViewIds.home);
    }

    /**
     * Queues the scanner link request on ApiResponseHandler, with DashboardListener modes 1 and 2
     * as its two callbacks.
     */
    public final void fetchScannerLink() {
        String url = AppConfig.scannerLinkUrl;
        com.norrodor.sovary.qrscanner.link.c r =
                new com.norrodor.sovary.qrscanner.link.c(
                    this, url,
                    new DashboardListener(this, 1),
                    new DashboardListener(this, 2),
                        "0", "0", 7);
                ApiResponseHandler.getInstance(this).addToRequestQueue(r);
    }

    /**
     * Uses the ResultDispatcher queue obtained with the application context, unlike
     * fetchScannerLink; DoseDrugFetchListener in mode 1 fills both callback slots as separate
     * instances.
     */
    public final void fetchAppConfig() {
        String url = AppConfig.appConfigUrl;

        ApiRequest request = new ApiRequest(
                this,
                url,
                new DoseDrugFetchListener(this, 1),
                new DoseDrugFetchListener(this, 1),
                4
        );
        // Add the request to the global request queue in one line
        com.lanrano.aiimsgeneric.util.ResultDispatcher.getInstance(getApplicationContext()).addToRequestQueue(request);
    }
    /**
     * Same pattern as fetchAppConfig, with TestFrequencyFetchListener in mode 1 for both callback
     * slots.
     */
    public final void fetchMasterData() {

        String url = AppConfig.masterDataUrl;

        ApiRequest request = new ApiRequest(
                this,
                url,
                new TestFrequencyFetchListener(this, 1),
                new TestFrequencyFetchListener(this, 1),
                0
        );
        // Add the request to the global request queue in one line
        com.lanrano.aiimsgeneric.util.ResultDispatcher.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Shows the blocking overlay before queuing, so the screen ignores touches until something
     * calls setProgressVisible(false), such as showFetchError.
     */
    public final void fetchAllData() {
        setProgressVisible(true);

        String url = AppConfig.allDataUrl;
        // Create a new ApiRequest
        ApiRequest request = new ApiRequest(
                this,
                url,
                new TestFrequencyFetchListener(this, 0),
                new TestFrequencyFetchListener(this, 0),
                2
        );

        // Add the request to the global request queue in one line
        com.lanrano.aiimsgeneric.util.ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /**
     * The overlay is hidden first so the dialog can be used. Retry passes errorMessage on to
     * RetryClickListener, and Cancel only dismisses. For errorMessage "master data", the text
     * reads "Failed to fetch data from master data. Would you like to retry?".
     */
    public final void showFetchError(String errorMessage) {
        setProgressVisible(false);
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Failed to fetch data from " + errorMessage + ". Would you like to retry?")
                .setPositiveButton("Retry", new RetryClickListener(this, errorMessage))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Builds the registration body from preferences and unitCode, so preferences must already be
     * set, as onCreate does. The response goes to FcmTokenResponseListener, which also receives
     * the token, and errors go to DashboardListener in mode 3.
     */
    public final void sendFcmToken(String fcmToken) {
        Boolean bo = AppConfig.configFlag;

        String userId = preferences.getUserId();
        String userName = preferences.getUsername();
        String userDisplayName = preferences.getUserDisplayName();
        String seatId = preferences.getSeatId();
        String mobileNo = preferences.getMobileNo();
        String ecuserUnitCode = unitCode;

        JSONObject requestBody = new JSONObject();
        try {
            // With Android's org.json, a null value removes the key, so any preference that
            // returns null is left out of the body rather than sent.
            requestBody.put("userid", userId);
            requestBody.put("username", userName);
            requestBody.put("userdisplayname", userDisplayName);
            requestBody.put("seatid", seatId);
            requestBody.put("mobileno", mobileNo);
            requestBody.put("fcmtoken", fcmToken);
            requestBody.put("unitcode", ecuserUnitCode);

            requestBody.toString();

        } catch (JSONException e) {
            // On a JSON failure, the user sees a toast and no request is sent.
            e.printStackTrace();
            Toast.makeText(this, "Failed to create JSON body", Toast.LENGTH_SHORT).show();
            return;
        }

        // Prepare the request
        JsonObjectRequest request = new JsonObjectRequest(
                requestBody,
                new FcmTokenResponseListener(this, fcmToken, 1),
                new DashboardListener(this, 3),
                1
        );
        // Add the request to the global request queue in one line
        com.lanrano.aiimsgeneric.util.ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /** Overlay of the push-token registration: the same overlay as the preload. */
    public final void showProgress(boolean show) {
        setProgressVisible(show);
    }

    /**
     * true shows the card and sets FLAG_NOT_TOUCHABLE so the window ignores touches; false hides
     * it and clears the flag. A true call without a later false call leaves the screen
     * unresponsive.
     */
    public final void setProgressVisible(boolean bs) {
        if (bs) {
            progressCard.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressCard.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
