/*
 * Shows the hospital information screen using the platform Fragment class. It inflates the layout,
 * makes links in the email field tappable, and gives the directions button a MapNavigationListener
 * bound to this fragment.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lanrano.aiimsbhopal.R;

public final class HospitalInfoFragment extends Fragment {

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public HospitalInfoFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_hospitalinfo, container, false);
        TextView hospemail= view.findViewById(R.id.hospemail);
        TextView hospadd= view.findViewById(R.id.hospadd);
        TextView hospcontactno= view.findViewById(R.id.hospphone);
        AppCompatButton btn_direction= view.findViewById(R.id.btn_hosp_direction);

        // LinkMovementMethod lets taps on link spans in the email text open them instead of being
        // ignored.
        hospemail.setMovementMethod(LinkMovementMethod.getInstance());
        btn_direction.setOnClickListener(new MapNavigationListener(this));
        return view;
    }

    /**
     * The int argument is not stored, so this builds the same fragment as the no-argument
     * constructor.
     */
    public HospitalInfoFragment(int i) {}
}
