/*
 * Click handler that empties the EditText it was given; DiagnosisFragment binds it to its
 * diagnosis box.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.view.View;
import android.widget.EditText;

public final class ClearDiagnosisListener implements View.OnClickListener {
    public final EditText field;

    public ClearDiagnosisListener(EditText field) {
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        this.field.setText("");
    }
}
