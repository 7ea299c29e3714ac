/*
 * Activity that inflates the nurse dashboard layout and sends bottom-navigation selections to a
 * CallbackDispatcher built with this activity and 0. The home item is selected only after the
 * listener is attached, so that listener also handles the very first selection when the screen
 * opens.
 */
package com.example.aiims_rx_creation.Nurse;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;

/** The nurse's desk: bottom navigation between the nurse home (patient search) and the profile. */
public class NurseDashboard extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public BottomNavigationView bottomNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_nurse_dashboard);
        bottomNav = findViewById(ViewIds.nursebottom_navigation);
        bottomNav.setOnItemSelectedListener(new CallbackDispatcher(this, 0));
        bottomNav.setSelectedItemId(ViewIds.home);
    }
}
