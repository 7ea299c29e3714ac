/*
 * Reads the stored "crlist" text from the session, parses it with App.parseProfileList and shows
 * the profiles through ItemListAdapter in mode 0.
 */
package com.lanrano.aiimsgeneric;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.adapter.ItemListAdapter;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

/**
 * Lists the CR profiles stored for the logged-in mobile number ("crlist"). Tapping one logs in
 * as that patient (PatientLoginClickListener) and opens the patient home.
 */
public class SelectCrActivity extends AppCompatActivity {

    public UserPreferences session;
    public ListView crListView;
    public ItemListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cr);
        session = new UserPreferences(this, 0);
        crListView = findViewById(R.id.cr_list);
        ArrayList profiles = App.parseProfileList(session.getCrList());
        // A null parse result becomes an empty list, so the adapter never receives null and the
        // list just shows no rows.
        if (profiles == null) {
            profiles = new ArrayList();
        }
        adapter = new ItemListAdapter(0, this, profiles);
        crListView.setAdapter(adapter);
    }
}
