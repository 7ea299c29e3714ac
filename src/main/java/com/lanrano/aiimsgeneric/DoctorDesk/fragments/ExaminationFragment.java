/*
 * Inflates the examination layout and binds its clear control to a ClearExaminationListener that
 * holds the examination EditText, so a click empties that box. Only the listener keeps a reference
 * to the EditText; the fragment stores no field for it.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrano.aiimsbhopal.R;

public class ExaminationFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examination, container, false);
        EditText examinationField = (EditText) view.findViewById(R.id.edt_examination);
        ((TextView) view.findViewById(R.id.tv_clear_examination)).setOnClickListener(new ClearExaminationListener(examinationField));
        return view;
    }
}
