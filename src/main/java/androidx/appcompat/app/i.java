/*
 * Collects several diagnoses one at a time. Each item picked from the suggestion list is appended
 * to a running multi-line text field, and the search field is then reset.
 */
package androidx.appcompat.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.lanrano.aiimsgeneric.DoctorDesk.fragments.DiagnosisFragment;

/**
 * App item-click listener that R8 moved into this package, built as (kind, owner, field). Kind 3:
 * a final diagnosis picked in DiagnosisFragment's autocomplete is added to the diagnosis text
 * (one per line) and the autocomplete field is cleared for the next one.
 */
public final class i implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object field;

    public i(int kind, Object owner, Object field) {
        this.kind = kind;
        this.owner = owner;
        this.field = field;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DiagnosisFragment fragment = (DiagnosisFragment) owner;
        EditText diagnosisText = (EditText) field;
        // String.valueOf turns a null item into "null" instead of throwing.
        String chosen = String.valueOf(parent.getItemAtPosition(position));
        String current = diagnosisText.getText().toString();
        // The first pick goes in alone and later ones follow a newline, so "Fever" then "Anaemia"
        // gives "Fever\nAnaemia".
        diagnosisText.setText(current.isEmpty() ? chosen : current + "\n" + chosen);
        // Moves the cursor to the end so further typing continues after the last entry.
        diagnosisText.setSelection(diagnosisText.getText().length());
        fragment.finalDiagnosisField.setText("");
    }
}
