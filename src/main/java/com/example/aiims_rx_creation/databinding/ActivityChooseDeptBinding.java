/*
 * Holds the views of the department-choice screen, all passed in already found, and exposes the
 * layout's root through getRoot.
 */
package com.example.aiims_rx_creation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

/** Views of the layout activity_choose_dept. */
public final class ActivityChooseDeptBinding {
    public final RelativeLayout rootView;
    public final Button continueButton;
    public final ImageView departmentIcon;
    public final AutoCompleteTextView departmentSpinner;
    public final Button oldDrDeskButton;
    public final Button skipButton;
    public final TextView skipText;
    public final TextInputLayout textInputLayout2;
    public final TextView titleText;

    /**
     * Stores every view exactly as given, with no null checks, so a view missing from the layout
     * shows up only when it is first used.
     */
    public ActivityChooseDeptBinding(RelativeLayout rootView, Button continueButton, ImageView departmentIcon,
            AutoCompleteTextView departmentSpinner, Button oldDrDeskButton, Button skipButton, TextView skipText,
            TextInputLayout textInputLayout2, TextView titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.departmentIcon = departmentIcon;
        this.departmentSpinner = departmentSpinner;
        this.oldDrDeskButton = oldDrDeskButton;
        this.skipButton = skipButton;
        this.skipText = skipText;
        this.textInputLayout2 = textInputLayout2;
        this.titleText = titleText;
    }

    /**
     * Typed as RelativeLayout, so callers get the concrete root class without a cast.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
