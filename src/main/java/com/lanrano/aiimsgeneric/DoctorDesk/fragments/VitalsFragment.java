/*
 * Inflates the vitals layout and stores its EditText in vitalsText. It binds the clear control to
 * a ClearVitalsListener that holds this fragment and reads vitalsText on each click, so
 * onCreateView must run before any click.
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

public class VitalsFragment extends Fragment {
    /**
     * Public so ClearVitalsListener can read it; null until onCreateView assigns it.
     */
    public EditText vitalsText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vitals, container, false);
        this.vitalsText = (EditText) view.findViewById(R.id.edt_vitals);
        ((TextView) view.findViewById(R.id.tv_clear_vitals)).setOnClickListener(new ClearVitalsListener(this));
        return view;
    }
}
