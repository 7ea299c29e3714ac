/*
 * Click handler that empties the EditText it was given; HopiFragment binds it to its hopi box.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.view.View;
import android.widget.EditText;

public final class ClearHopiListener implements View.OnClickListener {
    public final EditText field;

    public ClearHopiListener(EditText field) {
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        this.field.setText("");
    }
}
