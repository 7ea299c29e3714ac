/*
 * Shows a bottom sheet dialog over an otherwise plain activity, sized to the full screen width and
 * a fixed height. Its cancel button closes both the sheet and the activity. All setup happens in
 * onCreate, and the sheet is shown only after its content, size and listener are set.
 */
package com.lanrano.aiimsgeneric.chatbot;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ChatBotActivity extends AppCompatActivity {
    /**
     * Kept as a field so the cancel listener can reach it.
     */
    public BottomSheetDialog dialog;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_bot);
        this.getWindow().setGravity(80);
        // show a custom alert dialog
        dialog = new BottomSheetDialog(new ContextThemeWrapper(this, R.style.DialogSlideAnim), 0);
        // set dialog content
        dialog.setContentView(R.layout.chatbot_dialog);
        dialog.setTitle("Custom Alert Dialog");
        // get screen width
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The height is 500 raw pixels, not scaled for screen density, while the width follows the
        // display.
        int height = 500;
        dialog.getWindow().setLayout(width, height);
        // find and set button for dialog content view

        Button cancel = dialog.findViewById(R.id.cancel);
        // Dismissing alone would leave the empty host activity on screen, so the listener finishes
        // it too.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();

    }
}
