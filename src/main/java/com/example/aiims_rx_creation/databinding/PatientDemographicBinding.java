/*
 * Holds the views of the patient demographic screen, passed in already found, and exposes the root
 * through getRoot. Nothing is looked up or checked here. Each view is stored in the field of the
 * same name and stays fixed, since every field is final.
 */
package com.example.aiims_rx_creation.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.aiims_rx_creation.util.FullLengthListView;

/** Views of the layout activity_patient_demographic. */
public final class PatientDemographicBinding {
    public final RelativeLayout rootView;
    public final ImageButton copyImageButton;
    /**
     * Typed as FullLengthListView, the project's own class, not as RecyclerView or ListView, so
     * callers use its API directly.
     */
    public final FullLengthListView patientVitalsRv;
    public final ImageButton backButton;
    public final FrameLayout bottomSheetContainer;
    public final TextView category;
    public final ConstraintLayout constraintLayout3;
    public final ConstraintLayout constraintLayout4;
    public final TextView crNo;
    public final TextView dashboardTitle;
    public final CardView demographicCv;
    public final TextView dob;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayout6;
    public final TextView name;
    public final Button newDepartmentvisitButton;
    public final TextView patientVisitTv;
    public final ImageView profileImage;
    public final TextView regDateEv;
    public final ConstraintLayout toolbarLayout;

    /**
     * Twenty arguments in a fixed order, and several neighbours share a type. constraintLayout3
     * and constraintLayout4 are both ConstraintLayout, and linearLayout and linearLayout6 are both
     * LinearLayout, so swapping either pair still compiles but binds the wrong view.
     */
    public PatientDemographicBinding(RelativeLayout rootView, ImageButton copyImageButton,
            FullLengthListView patientVitalsRv, ImageButton backButton, FrameLayout bottomSheetContainer,
            TextView category, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TextView crNo,
            TextView dashboardTitle, CardView demographicCv, TextView dob, LinearLayout linearLayout,
            LinearLayout linearLayout6, TextView name, Button newDepartmentvisitButton, TextView patientVisitTv,
            ImageView profileImage, TextView regDateEv, ConstraintLayout toolbarLayout) {
        this.rootView = rootView;
        this.copyImageButton = copyImageButton;
        this.patientVitalsRv = patientVitalsRv;
        this.backButton = backButton;
        this.bottomSheetContainer = bottomSheetContainer;
        this.category = category;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.crNo = crNo;
        this.dashboardTitle = dashboardTitle;
        this.demographicCv = demographicCv;
        this.dob = dob;
        this.linearLayout = linearLayout;
        this.linearLayout6 = linearLayout6;
        this.name = name;
        this.newDepartmentvisitButton = newDepartmentvisitButton;
        this.patientVisitTv = patientVisitTv;
        this.profileImage = profileImage;
        this.regDateEv = regDateEv;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Returns the first constructor argument, typed as RelativeLayout.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
