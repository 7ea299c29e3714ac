/*
 * Shows the about screen from activity_aboutus and hands its back button to a
 * BackButtonClickListener bound to this activity.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;

public class AboutUsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(LayoutIds.activity_aboutus);

        // This lookup must follow setContentView, or it returns null.
        ImageButton backButton = findViewById(ViewIds.back_button);
        backButton.setOnClickListener(new BackButtonClickListener(this));
    }
}
