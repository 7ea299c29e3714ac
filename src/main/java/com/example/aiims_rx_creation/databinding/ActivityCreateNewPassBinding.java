/*
 * One type holds the views of two screens. The constructor chosen by argument types fills the
 * shared header fields and those of its own layout, and sets every field of the other layout to
 * null. Callers must know which constructor built an instance before they touch layout-specific
 * fields; for example, saveButton on a login binding is null, and so is usernameEditText on a
 * new-password binding.
 */
package com.example.aiims_rx_creation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

/**
 * Views of the staff login layout (activity_login_dr_desk) or of the new-password layout
 * (activity_create_new_pass); each constructor fills the fields of its layout, the others stay null.
 */
public final class ActivityCreateNewPassBinding {
    /** The root of either layout (root and rootView are the same view). */
    public final RelativeLayout root;
    public final RelativeLayout rootView;
    public final TextView appNameTextView;
    public final TextView crTv;
    public final TextView doctorLoginTextView;
    public final LinearLayout headerContainer;
    public final TextView locationTextView;
    public final ImageView logoImageView;
    // Login layout
    public final View continueButton;
    /**
     * Also widened: a TextView is passed in but kept as a View.
     */
    public final View forgotPasswordTextView;
    public final EditText passwordEditText;
    public final ImageView passwordToggleImageView;
    public final TextView passwordTv;
    public final EditText usernameEditText;
    // New-password layout
    public final EditText confirmPasswordEditText;
    public final TextView crTv2;
    public final CardView loaderOverlay;
    public final LoadingCircleFady loadingWavy;
    public final EditText newPassswordEditText;
    /**
     * Also widened: the new-password constructor passes a Button.
     */
    public final View saveButton;

    /** The login layout. */
    public ActivityCreateNewPassBinding(RelativeLayout root, TextView appNameTextView, Button continueButton, TextView crTv,
            TextView doctorLoginTextView, TextView forgotPasswordTextView, LinearLayout headerContainer,
            TextView locationTextView, ImageView logoImageView, EditText passwordEditText,
            ImageView passwordToggleImageView, TextView passwordTv, EditText usernameEditText) {
        this.root = root;
        this.rootView = root;
        this.appNameTextView = appNameTextView;
        this.continueButton = continueButton;
        this.crTv = crTv;
        this.doctorLoginTextView = doctorLoginTextView;
        this.forgotPasswordTextView = forgotPasswordTextView;
        this.headerContainer = headerContainer;
        this.locationTextView = locationTextView;
        this.logoImageView = logoImageView;
        this.passwordEditText = passwordEditText;
        this.passwordToggleImageView = passwordToggleImageView;
        this.passwordTv = passwordTv;
        this.usernameEditText = usernameEditText;
        // Each blank final field must be assigned exactly once in every constructor, so the other
        // layout's fields are set to null explicitly.
        this.confirmPasswordEditText = null;
        this.crTv2 = null;
        this.loaderOverlay = null;
        this.loadingWavy = null;
        this.newPassswordEditText = null;
        this.saveButton = null;
    }

    /** The new-password layout. */
    public ActivityCreateNewPassBinding(RelativeLayout root, TextView appNameTextView, EditText confirmPasswordEditText,
            TextView crTv, TextView crTv2, TextView doctorLoginTextView, LinearLayout headerContainer,
            CardView loaderOverlay, LoadingCircleFady loadingWavy, TextView locationTextView, ImageView logoImageView,
            EditText newPassswordEditText, Button saveButton) {
        this.root = root;
        this.rootView = root;
        this.appNameTextView = appNameTextView;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.crTv = crTv;
        this.crTv2 = crTv2;
        this.doctorLoginTextView = doctorLoginTextView;
        this.headerContainer = headerContainer;
        this.loaderOverlay = loaderOverlay;
        this.loadingWavy = loadingWavy;
        this.locationTextView = locationTextView;
        this.logoImageView = logoImageView;
        this.newPassswordEditText = newPassswordEditText;
        this.saveButton = saveButton;
        // The mirror of the login constructor: here the login fields are the ones left null.
        this.continueButton = null;
        this.forgotPasswordTextView = null;
        this.passwordEditText = null;
        this.passwordToggleImageView = null;
        this.passwordTv = null;
        this.usernameEditText = null;
    }

    /**
     * Both constructors set root, so this is null only if null was passed in.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
