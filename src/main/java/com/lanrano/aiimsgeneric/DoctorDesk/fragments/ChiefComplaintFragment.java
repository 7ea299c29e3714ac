/*
 * Shows an editable chief complaint box with a clear control, and appends speech recognition text
 * returned to this fragment as new lines. onCreateView must run before a clear click or a result
 * arrives, because both read complaintText, which only onCreateView assigns. Clearing goes through
 * ChiefComplaintClearListener, which holds this fragment rather than the EditText.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrano.aiimsbhopal.R;

import java.util.ArrayList;

public class ChiefComplaintFragment extends Fragment {
    /**
     * Public so ChiefComplaintClearListener can read it on each click; null until onCreateView
     * runs.
     */
    public EditText complaintText;

    // Appends the first speech recognition result to the complaint text.
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10 that carries an Intent is handled; any
        // other result is ignored after the super call.
        if ((requestCode == 10) && (resultCode == android.app.Activity.RESULT_OK) && (data != null)) {
            ArrayList results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            // Only the first entry of the results list is used, and it goes on a new line:
            // appending fever to a box holding cough gives cough, a line break, then fever.
            this.complaintText.append("\n" + (String) results.get(0));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chief_complaint, container, false);
        this.complaintText = ((EditText) view.findViewById(R.id.edt_chief_complaint));
        ((TextView) view.findViewById(R.id.tv_clear_chief_complaint)).setOnClickListener(new ChiefComplaintClearListener(this));
        return view;
    }
}
