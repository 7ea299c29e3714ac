/*
 * Builds the diagnosis screen: a provisional diagnosis box, a final diagnosis auto-complete field
 * that starts hidden, a switch and a clear control. The switch uses DiagnosisCheckedListener with
 * type 0, which shows or hides the field and locks or unlocks the box. Clearing goes through
 * ClearDiagnosisListener.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.r2;
import androidx.fragment.app.Fragment;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

public class DiagnosisFragment extends Fragment {
    public DeskActivity activity;
    /**
     * Public so DiagnosisCheckedListener can show or hide it; assigned in onCreateView.
     */
    public AutoCompleteTextView finalDiagnosisField;
    public ArrayAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diagnosis, container, false);
        // The host activity is cast to DeskActivity, so hosting this fragment in any other
        // activity throws ClassCastException here.
        this.activity = ((DeskActivity) getActivity());
        EditText diagnosisField = (EditText) view.findViewById(R.id.edt_diagnosis);
        this.finalDiagnosisField = ((AutoCompleteTextView) view.findViewById(R.id.auto_complete_final_diagnosis));
        // Starts hidden, so the screen opens showing only the provisional box until the switch is
        // turned on.
        this.finalDiagnosisField.setVisibility(View.GONE);
        Switch finalDiagnosisSwitch = (Switch) view.findViewById(R.id.switch_final_diagnosis);
        TextView clearText = (TextView) view.findViewById(R.id.tv_clear_diagnosis);
        finalDiagnosisSwitch.setOnCheckedChangeListener(new DiagnosisCheckedListener(0, this, diagnosisField));
        this.finalDiagnosisField.addTextChangedListener(new r2(this, 4));
        this.finalDiagnosisField.setOnItemClickListener(new androidx.appcompat.app.i(3, this, diagnosisField));
        clearText.setOnClickListener(new ClearDiagnosisListener(diagnosisField));
        return view;
    }
}
