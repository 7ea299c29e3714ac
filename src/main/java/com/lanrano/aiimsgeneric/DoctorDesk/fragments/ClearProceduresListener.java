/*
 * Click handler that empties the EditText it was given; ProceduresFragment binds it to its
 * procedures box.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.view.View;
import android.widget.EditText;

public final class ClearProceduresListener implements View.OnClickListener {
    public final EditText field;

    public ClearProceduresListener(EditText field) {
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        this.field.setText("");
    }
}
