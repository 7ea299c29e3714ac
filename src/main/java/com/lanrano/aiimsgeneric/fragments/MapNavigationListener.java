package com.lanrano.aiimsgeneric.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.util.AppConstants;

public final class MapNavigationListener implements View.OnClickListener {
    public final HospitalInfoFragment fragment;

    public MapNavigationListener(HospitalInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is used without a check below, so the fragment must be attached when
        // clicked.
        Boolean newDrDeskEnabled = AppConstants.NEW_DR_DESK_ENABLED;
        // Fixed destination as latitude,longitude. Changing the place means editing this string.
        Uri mapIntentUri = Uri.parse("google.navigation:q=23.2094,77.4582");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapIntentUri);
        // setPackage limits the intent to the Maps app. resolveActivity returns null when that app
        // is absent, which avoids ActivityNotFoundException.
        mapIntent.setPackage("com.google.android.apps.maps");
        // Check if an app can handle the intent
        if (mapIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            // Start Google Maps
            fragment.startActivity(mapIntent);
        } else {
            // The fallback opens the same place as a Google Maps web address in a browser.
            Toast.makeText(
                            fragment.getActivity(),
                            "Google Maps is not installed. Navigating to web browser",
                            Toast.LENGTH_SHORT)
                    .show();
            // Create a new intent to navigate to a web browser
            mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=23.2094,77.4582"));
            // Check if an app can handle the intent (a web browser)
            if (mapIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                // Start the web browser
                fragment.startActivity(mapIntent);
            } else {
                // No web browser available
                Toast.makeText(fragment.getActivity(), "No web browser available.", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
