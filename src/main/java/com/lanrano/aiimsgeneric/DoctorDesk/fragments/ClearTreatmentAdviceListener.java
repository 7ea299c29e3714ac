/*
 * Click handler that empties the EditText it was given; TreatmentAdviceFragment binds it to its
 * treatment advice box.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.view.View;
import android.widget.EditText;

public final class ClearTreatmentAdviceListener implements View.OnClickListener {
    public final EditText field;

    public ClearTreatmentAdviceListener(EditText field) {
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        this.field.setText("");
    }
}
