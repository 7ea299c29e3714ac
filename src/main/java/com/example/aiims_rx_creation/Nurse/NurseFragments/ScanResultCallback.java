/*
 * Activity-result callback that holds the home fragment and, on a usable scan, writes the trimmed
 * value to the CR input and the session, then starts the fragment's home fetch.
 */
package com.example.aiims_rx_creation.Nurse.NurseFragments;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/** The barcode scanned for the nurse's patient search: it becomes the CR number and is searched. */
public final class ScanResultCallback implements ActivityResultCallback<ActivityResult> {
    public final NurseHomeFragment fragment;

    public ScanResultCallback(NurseHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled scan, or one with no result data, ends here with nothing changed.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        String crNo = result.getData().getStringExtra("SCAN_RESULT");
        // Blank or whitespace-only values are dropped too; otherwise " 123 " becomes "123" in both
        // places.
        if (crNo == null || crNo.trim().isEmpty()) {
            return;
        }
        fragment.binding.crNumberInput.setText(crNo.trim());
        fragment.session.setCrNo(crNo.trim());
        // Called only after both the field and the session hold the new value.
        fragment.fetchHomeData();
    }
}
