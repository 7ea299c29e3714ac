/*
 * Click handler that empties the EditText it was given; InvestigationFragment binds it to its
 * investigations box.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.view.View;
import android.widget.EditText;

public final class ClearInvestigationListener implements View.OnClickListener {
    public final EditText field;

    public ClearInvestigationListener(EditText field) {
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        this.field.setText("");
    }
}
