/*
 * Holds the views of the new department visit screen, all passed in already found, and exposes the
 * root through getRoot.
 */
package com.example.aiims_rx_creation.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the layout activity_new_department_visit. */
public final class NewDepartmentVisitBinding {
    public final RelativeLayout rootView;
    public final ImageButton backButton;
    public final Button btnSave;
    public final TextView dashboardTitle;
    public final AutoCompleteTextView departmentSpinner;
    /**
     * Typed as TextView rather than EditText, so callers get only TextView methods for the
     * scheduled date.
     */
    public final TextView etScheduledDate;
    public final EditText remarks;
    public final TextView selectUnit;

    /**
     * Eight views in a fixed order; nothing is checked, so a null argument surfaces only when that
     * view is used.
     */
    public NewDepartmentVisitBinding(RelativeLayout rootView, ImageButton backButton, Button btnSave,
            TextView dashboardTitle, AutoCompleteTextView departmentSpinner, TextView etScheduledDate, EditText remarks,
            TextView selectUnit) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.btnSave = btnSave;
        this.dashboardTitle = dashboardTitle;
        this.departmentSpinner = departmentSpinner;
        this.etScheduledDate = etScheduledDate;
        this.remarks = remarks;
        this.selectUnit = selectUnit;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
