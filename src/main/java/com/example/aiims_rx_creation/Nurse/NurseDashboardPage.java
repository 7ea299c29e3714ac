/*
 * FragmentActivity with its own page layout, whose bottom-navigation selections go to a
 * CallbackHandler built with this activity and 0.
 */
package com.example.aiims_rx_creation.Nurse;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;

/** The nurse's desk as a page of its own: each tab change is kept on the back stack. */
public class NurseDashboardPage extends FragmentActivity {
    public BottomNavigationView bottomNav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_nurse_dashboard_page);
        bottomNav = findViewById(ViewIds.nursebottom_navigation);
        bottomNav.setOnItemSelectedListener(new CallbackHandler(this, 0));
        // Runs after the listener is attached so the initial home selection reaches it; swapping
        // these two steps would leave the first tab unhandled.
        bottomNav.setSelectedItemId(ViewIds.home);
    }
}
