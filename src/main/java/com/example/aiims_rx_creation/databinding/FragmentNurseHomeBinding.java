/*
 * Holds the views of the nurse home screen plus an int variant, all passed in already found. Two
 * fields are extra names for views already held: patientCard is the loaderOverlay object and
 * searchInput is the crNumberInput object. A change made through either name therefore shows
 * through the other.
 */
package com.example.aiims_rx_creation.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

/**
 * Views of the layout fragment_nurse_home. The patient search reads the loader card as
 * patientCard and the CR number box as searchInput.
 */
public final class FragmentNurseHomeBinding {
    public final RelativeLayout root;
    public final LinearLayout crNoContainer;
    public final TextView locationText;
    public final Button proceedButton;
    public final TextView userNameText;
    public final TextView crText;
    public final TextView dashboardTitle;
    public final CardView departmentCard;
    public final TextView departmentText;
    public final EditText crNumberInput;
    public final TextView greetingText;
    public final ImageView homeImage;
    public final ImageButton scannerButton;
    public final CardView loaderOverlay;
    public final LoadingCircleFady loadingWavy;
    public final ImageView newImage;
    public final CardView specialtyCard;
    public final LinearLayout topBar;
    public final int variant;
    public final CardView patientCard;
    public final EditText searchInput;

    /**
     * Takes 19 arguments in a fixed order, and some neighbours share a type. userNameText, crText
     * and dashboardTitle are all TextView, so swapping two of them still compiles but binds the
     * wrong view.
     */
    public FragmentNurseHomeBinding(RelativeLayout root, LinearLayout crNoContainer, TextView locationText,
            Button proceedButton, TextView userNameText, TextView crText, TextView dashboardTitle, CardView departmentCard,
            TextView departmentText, EditText crNumberInput, TextView greetingText, ImageView homeImage,
            ImageButton scannerButton, CardView loaderOverlay, LoadingCircleFady loadingWavy, ImageView newImage,
            CardView specialtyCard, LinearLayout topBar, int variant) {
        this.root = root;
        this.crNoContainer = crNoContainer;
        this.locationText = locationText;
        this.proceedButton = proceedButton;
        this.userNameText = userNameText;
        this.crText = crText;
        this.dashboardTitle = dashboardTitle;
        this.departmentCard = departmentCard;
        this.departmentText = departmentText;
        this.crNumberInput = crNumberInput;
        this.greetingText = greetingText;
        this.homeImage = homeImage;
        this.scannerButton = scannerButton;
        this.loaderOverlay = loaderOverlay;
        this.loadingWavy = loadingWavy;
        this.newImage = newImage;
        this.specialtyCard = specialtyCard;
        this.topBar = topBar;
        this.variant = variant;
        // Assigned from the same arguments, not looked up again, and both fields are final, so
        // each pair stays the same object for the binding's life.
        this.patientCard = loaderOverlay;
        this.searchInput = crNumberInput;
    }

    /**
     * Returns the first constructor argument, typed as RelativeLayout.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
