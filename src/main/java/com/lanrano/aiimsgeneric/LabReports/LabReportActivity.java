/*
 * Hosts LabReportFragment. onCreate inflates the layout, enables the up arrow and puts a new
 * fragment into the container view, and the up arrow closes the activity.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanrano.aiimsbhopal.R;

public class LabReportActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_report);

        // getSupportActionBar returns null when the theme has no action bar, which would throw
        // here, so the theme must supply one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A new fragment is created and swapped in on every onCreate, including recreation after a
        // configuration change, replacing any restored one.
        Fragment frag = new LabReportFragment();
        FragmentManager fm = getSupportFragmentManager();

        fm.beginTransaction().replace(com.karumi.dexter.R.id.container, frag, null).commit();

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();
        if (id == android.R.id.home) {

            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

}
