/*
 * Loads the signed-in ABHA profile using the token saved in the default shared preferences, shows
 * it, and leads on to the card, the profile editor, QR-based sharing and the link and delink
 * screens. Fetched data is kept in the public fields abhaProfile, addressDetails, profilePhoto,
 * stateCode and districtCode, which showProfile, afterLinking and openEditor read, so those fields
 * must be filled before these run. refreshProfile resets the views to the loader and queues the
 * profile request. linkProfile, when it has a link address, sends the CR link first; on every
 * outcome it ends in afterLinking, which renders the fields, queues the QR-code request and swaps
 * the loader for the profile. onActivityResult handles both the scanner's result and the editor's.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;
import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.share.ResultActivity;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import org.json.JSONObject;

/**
 * The logged-in ABHA profile. It is fetched with the login token (mlkit model.d kind 13 reads it);
 * when the screen was opened for linking, the profile is linked with the CR number first. From
 * here the ABHA card, the profile editor, sharing with a hospital (scan its QR) and linking or
 * delinking the ABHA number are reached.
 */
public class ProfileActivity extends AppCompatActivity {
    /**
     * Request code for the editor; onActivityResult reloads the profile only for this code
     * together with RESULT_OK.
     */
    private static final int EDIT_PROFILE = 7;

    public ProgressDialog progressDialog;
    /**
     * Read once in onCreate from the "token" preference, so it is null when nothing was stored; it
     * goes into every request and to the card and share screens.
     */
    public String token;
    /**
     * Comes from the "intentForLinking" extra, false when absent, and is cleared after a
     * successful link in linkProfile.
     */
    public boolean forLinking;
    /** The CR-link address (the "abdmlinkConfirm" extra) that linkProfile sends to. */
    public String linkDetails;
    /**
     * Neither abhaProfile nor addressDetails is null-checked in showProfile, while openEditor and
     * openLinking do guard against a null abhaProfile.
     */
    public AbhaProfile abhaProfile;
    public AddressDetails addressDetails;
    public String profilePhoto;
    public String stateCode;
    public String districtCode;

    // The loader is also read as progressView and the profile as contentView.
    public View loaderView, progressView, profileView, contentView, profileLayout, detailsLayout, errorView;
    public View progressBar;
    public ImageView profileImage, qrCodeView;
    public TextView nameView, abhaAddressView, abhaNumberView, genderView, dobView, addressView, qrErrorView;
    public Button cardButton, editButton, shareButton, linkButton, delinkButton, retryButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_abha_profile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The chained assignment makes both names refer to one view, so hiding either one hides
        // the other; the same holds for the profile pair below.
        loaderView = progressView = findViewById(ViewIds.loaderView);
        profileView = contentView = findViewById(ViewIds.profileView);
        profileLayout = findViewById(ViewIds.profileLayout);
        detailsLayout = findViewById(ViewIds.detailsLayout);
        errorView = findViewById(ViewIds.errorView);
        progressBar = findViewById(ViewIds.progressBar);
        profileImage = findViewById(ViewIds.profileImage);
        qrCodeView = findViewById(ViewIds.qrCodeView);
        nameView = findViewById(ViewIds.NameView);
        abhaAddressView = findViewById(ViewIds.abhaaddressView);
        abhaNumberView = findViewById(ViewIds.abhaNoView);
        genderView = findViewById(ViewIds.GenderView);
        dobView = findViewById(ViewIds.dobView);
        addressView = findViewById(ViewIds.addressView);
        qrErrorView = findViewById(ViewIds.qrErrorView);
        cardButton = findViewById(ViewIds.btnAbhaCard);
        editButton = findViewById(ViewIds.btnEditProfile);
        shareButton = findViewById(ViewIds.btnShareProfile);
        linkButton = findViewById(ViewIds.btnLinkAbha);
        delinkButton = findViewById(ViewIds.btnDelinkAbha);
        retryButton = findViewById(ViewIds.btnRetry);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        // Null here makes the profile request carry a null token rather than stop.
        token = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).getString("token", null);
        forLinking = getIntent().getBooleanExtra("intentForLinking", false);
        // Null when the screen was not opened with a link address.
        linkDetails = getIntent().getStringExtra("abdmlinkConfirm");

        cardButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, AbhaCardActivity.class);
            intent.putExtra("token", token);
            startActivity(intent);
        });
        editButton.setOnClickListener(v -> openEditor());
        // Starts the ZXing scanner; the scanned text comes back through onActivityResult.
        shareButton.setOnClickListener(v -> new IntentIntegrator(this).setPrompt("Scan the hospital's QR code").initiateScan());
        // Link and delink open the same screen, told apart only by the boolean extra.
        linkButton.setOnClickListener(v -> openLinking(true));
        delinkButton.setOnClickListener(v -> openLinking(false));
        // Retry repeats the whole fetch, including the view reset.
        retryButton.setOnClickListener(v -> refreshProfile());
        refreshProfile();
    }

    /** Fetches the profile again; the reply goes to model.d kind 13. */
    public final void refreshProfile() {
        // Shows only the loader, with the inner layouts made visible again so that a later swap to
        // the profile view shows its full content.
        loaderView.setVisibility(View.VISIBLE);
        profileView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        profileLayout.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.VISIBLE);
        // The token is sent both inside the JSON body and as a separate argument to the request.
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/profile/phr/me"),
                AbhaJsonRequest.json("token", token), token,
                new com.google.mlkit.common.model.d(this, 13),
                new com.google.mlkit.common.sdkinternal.b(this, 12));
        // 10 s timeout and one retry; Volley adds timeout times multiplier on retry, so the second
        // attempt waits 10000 + 10000 × 1 = 20 s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    /**
     * Renders the cached profile and address; both fields must be set first, since a null one
     * throws here.
     */
    public static void showProfile(ProfileActivity activity) {
        AbhaProfile profile = activity.abhaProfile;
        AddressDetails address = activity.addressDetails;
        activity.nameView.setText(profile.getName());
        activity.abhaAddressView.setText(profile.phrAddress);
        activity.abhaNumberView.setText(profile.abhaNumber);
        // Day, month and year are joined as stored, with no padding added, e.g. 12, 5 and 1984
        // give "12-5-1984".
        activity.dobView.setText(profile.dayOfBirth + "-" + profile.monthOfBirth + "-" + profile.yearOfBirth);
        // Comparing from the literal side keeps a null gender from throwing; null and any code
        // other than "M" or "F" show "Other".
        if ("M".equals(profile.gender)) {
            activity.genderView.setText("Male");
        } else if ("F".equals(profile.gender)) {
            activity.genderView.setText("Female");
        } else {
            activity.genderView.setText("Other");
        }
        activity.addressView.setText(address.addressLine + ", " + address.districtName + ", " + address.stateName + " - " + address.pincode);
    }

    /** The photo is Base64 JPEG/PNG; anything else keeps the placeholder. */
    public static void showProfilePhoto(ProfileActivity activity, String photo) {
        // Empty input and the "Not Available" marker return early, leaving the current image in
        // place.
        if (photo == null || photo.isEmpty() || photo.equals("Not Available")) {
            return;
        }
        try {
            // Android's Base64.decode throws IllegalArgumentException on bad input, which the
            // catch below absorbs.
            byte[] bytes = Base64.decode(photo, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a decodable image, and then the
            // placeholder stays.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) {
                activity.profileImage.setImageBitmap(bitmap);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the loader and error views change here; the profile view stays hidden from
     * refreshProfile, so the error view and its retry button are what show.
     */
    public static void onProfileLoadFailed(ProfileActivity activity) {
        activity.loaderView.setVisibility(View.GONE);
        activity.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing the cache makes openEditor ignore taps and makes openLinking send an empty number;
     * loader visibility is left as it was.
     */
    public static void ResetProfileState(ProfileActivity activity) {
        activity.abhaProfile = null;
        activity.addressDetails = null;
        activity.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * The QR failure affects only the QR area; the rest of the profile stays on screen.
     */
    public static void onQrCodeLoadFailed(ProfileActivity activity) {
        activity.qrCodeView.setVisibility(View.GONE);
        activity.qrErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Links the ABHA with the CR number at the "abdmlinkConfirm" address (as the registration
     * screens do), then shows the profile whatever the outcome.
     */
    public final void linkProfile(String name, String abhaNo, String dob, String address, String state, String district,
            String gender, String hisNo, String linkUrl, boolean linking) {
        // Without a link address nothing is sent, and the profile is shown directly.
        if (linkUrl == null) {
            afterLinking();
            return;
        }
        Intent intent = getIntent();
        // The encoded ABHA number is appended straight onto linkUrl, so linkUrl must end ready to
        // take the first parameter's value; dob goes out as yob and hisNo as crno, and the mobile
        // number, auth method and hospital code come from intent extras.
        String url = linkUrl + Uri.encode(abhaNo) + "&mobileNo=" + Uri.encode(intent.getStringExtra("mobileno"))
                + "&name=" + Uri.encode(name) + "&yob=" + Uri.encode(dob) + "&gender=" + Uri.encode(gender)
                + "&address=" + Uri.encode(address) + "&state=" + Uri.encode(state) + "&district=" + Uri.encode(district)
                + "&crno=" + Uri.encode(hisNo) + "&actionflag=1&authMode=" + Uri.encode(intent.getStringExtra("authMethod"))
                + "&isTrue=false&hospcode=" + Uri.encode(intent.getStringExtra("abdmlinkHosCode"));
        // Method 0 is Volley's GET.
        StringRequest request = new StringRequest(0, url, response -> {
            boolean linked = false;
            // Linked only when status_code is "1" and message is itself a JSON string whose result
            // is "1", e.g. {"status_code":"1","message":"{\"result\":\"1\"}"}; any parse failure
            // leaves linked false.
            try {
                JSONObject json = new JSONObject(response);
                linked = json.getString("status_code").equals("1")
                        && new JSONObject(json.getString("message")).getString("result").equals("1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (linked) {
                // After success the flag drops and the intent no longer carries the link address.
                forLinking = false;
                getIntent().removeExtra("abdmlinkConfirm");
                Toast.makeText(this, "ABHA is successfully linked with Your CR Number", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
            }
            // Success and failure both continue to the profile, as does the network-error branch
            // below.
            afterLinking();
        }, error -> {
            Toast.makeText(this, "Unable to link ABHA with Your CR Number. Please try again later.", Toast.LENGTH_SHORT).show();
            afterLinking();
        });
        // 50 s timeout and one retry, which by the same Volley rule waits 100 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    /**
     * Renders from the cached fields, so abhaProfile and addressDetails must already be set when
     * this runs.
     */
    private void afterLinking() {
        showProfile(this);
        showProfilePhoto(this, profilePhoto);
        AbhaLinkRequest qrRequest = new AbhaLinkRequest(this, AppConstants.url("hip/phr/profile/phr/getQRCode"),
                new com.airbnb.lottie.network.c(this, 16), new com.google.firebase.platforminfo.c(this, 16), token, 5);
        qrRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(qrRequest);
        // The profile is shown right away without waiting for the QR answer; that answer only
        // fills or hides the QR area.
        loaderView.setVisibility(View.GONE);
        profileView.setVisibility(View.VISIBLE);
    }

    private void openEditor() {
        // With no profile loaded, or after ResetProfileState, the tap does nothing.
        if (abhaProfile == null) {
            return;
        }
        Intent intent = new Intent(this, EditAbhaProfileActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("ABHA_PROFILE", abhaProfile);
        intent.putExtra("ADDRESS_DETAILS", addressDetails);
        intent.putExtra("stateCode", stateCode);
        intent.putExtra("districtCode", districtCode);
        intent.putExtra("profilePhoto", profilePhoto);
        // The editor's RESULT_OK comes back to onActivityResult, which then reloads.
        startActivityForResult(intent, EDIT_PROFILE);
    }

    private void openLinking(boolean linkWithAbha) {
        Intent intent = new Intent(this, LinkABHANumberActivity.class);
        intent.putExtra("linkWithAbha", linkWithAbha);
        // An empty number goes out when no profile is cached.
        intent.putExtra("abhaNumber", abhaProfile == null ? "" : abhaProfile.abhaNumber);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ZXing's parseActivityResult returns null for request codes other than its own, so editor
        // results fall through to the code below.
        IntentResult scan = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scan != null) {
            // Contents are null when the scan was cancelled; then nothing opens, and the method
            // still returns.
            if (scan.getContents() != null) {
                Intent intent = new Intent(this, ResultActivity.class);
                intent.putExtra("qrData", scan.getContents());
                intent.putExtra("token", token);
                startActivity(intent);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit triggers a reload; a cancelled editor leaves the screen as it is.
        if (requestCode == EDIT_PROFILE && resultCode == RESULT_OK) {
            refreshProfile();
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up closes this screen rather than navigating to a declared parent.
        finish();
        return true;
    }
}
