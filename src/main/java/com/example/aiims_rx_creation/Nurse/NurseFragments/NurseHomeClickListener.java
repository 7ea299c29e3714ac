/*
 * Acts on taps from the nurse home screen, with the behaviour picked by the mode fixed at
 * construction. Mode 0 takes the CR number from the input field, saves it to the fragment's
 * session and calls fetchHomeData. Every other mode checks the camera permission before starting
 * the scanner through the fragment's scannerLauncher. The binding and session it reads are set in
 * the fragment's onCreateView, so the listener only works once that view exists.
 */
package com.example.aiims_rx_creation.Nurse.NurseFragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.aiims_rx_creation.util.qrscanner.SimpleScannerActivity;

public final class NurseHomeClickListener implements View.OnClickListener {
    public final int mode;
    public final NurseHomeFragment fragment;

    public NurseHomeClickListener(NurseHomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        NurseHomeFragment fragment = this.fragment;

        switch (i) {
            case 0:
                String crNo = ((EditText) fragment.binding.crNumberInput).getText().toString();
                // Only a zero-length string is refused; text made of spaces goes through as a CR
                // number.
                if (crNo.isEmpty()) {
                    Toast.makeText(fragment.getContext(), "Please enter CR Number", Toast.LENGTH_SHORT).show();
                } else {
                    fragment.session.setCrNo(crNo);
                    fragment.session.getCrNo();
                    fragment.fetchHomeData();
                }
                break;
            default:
                if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1; this branch returns without opening the scanner, so a later
                    // tap opens it once the permission is granted.
                    ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), SimpleScannerActivity.class);
                    fragment.scannerLauncher.launch(intent);
                }
                break;
        }
    }
}
