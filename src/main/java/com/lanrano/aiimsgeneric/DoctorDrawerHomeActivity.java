/*
 * Hosts the doctor's home screen. The bottom navigation swaps the container between the home
 * fragment and the barcode scan fragment, or logs out. Logging out clears the stored session,
 * opens the login screen and finishes this activity. The session's display name becomes the action
 * bar title. Creation also asks Firebase Messaging for the device token, and the completion
 * listener passed in receives the result.
 */
package com.lanrano.aiimsgeneric;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.fragments.BarcodeScanFragment;
import com.lanrano.aiimsgeneric.fragments.DoctorHomeFragment;
import com.lanrano.aiimsgeneric.util.UserPreferences;

/**
 * Host of the doctor's home (DoctorHomeFragment) in container, with the doctor_navigation bar:
 * home, select a patient by scanning the CR barcode, logout. Started from the doctor desk login.
 */
public class DoctorDrawerHomeActivity extends AppCompatActivity {

    public UserPreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_drawer_home);
        session = new UserPreferences(this, 0);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(session.getUserDisplayName());
        }
        BottomNavigationView navigation = findViewById(R.id.doctor_navigation);
        // The listener returns true for every item, which marks it as selected; logout also
        // returns true just before the activity finishes.
        navigation.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.navigation_home) {
                getFragmentManager().beginTransaction().replace(R.id.container, new DoctorHomeFragment()).commit();
            } else if (id == R.id.navigation_scan) {
                getFragmentManager().beginTransaction().replace(R.id.container, new BarcodeScanFragment()).commit();
            } else if (id == R.id.navigation_logout) {
                // The session is wiped before the login screen starts, and finish() removes this
                // activity so that Back cannot lead into the doctor's home after logout.
                session.clearAll();
                Toast.makeText(this, "User logged out successfully.", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginMainScreenActivity.class));
                finish();
            }
            return true;
        });
        // This runs only on first creation. After a configuration change the fragment manager
        // restores the shown fragment, and replacing it here would discard it.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, new DoctorHomeFragment()).commit();
        }
        com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) new com.google.firebase.platforminfo.c(this, 0));
    }
}
