/*
 * Hosts PrescriptionScanFragment in R.id.container and closes when the action bar's Up arrow is
 * pressed.
 */
package com.lanrano.aiimsgeneric;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionScanFragment;

/**
 * Upload of prescription pages for the logged-in patient: the visits, then a visit's camera
 * pages, then the uploaded list, each screen replacing the last in this activity's container.
 */
public class PrescriptionScanner extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_host);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // After a configuration change, the fragment manager restores the fragment itself. Adding
        // it only on a first start keeps a second copy from stacking in the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, new PrescriptionScanFragment(0)).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just finishes this activity, returning to whichever screen started it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
