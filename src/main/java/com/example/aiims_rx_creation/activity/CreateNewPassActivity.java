/*
 * Password-reset screen that inflates its layout, confirms every view it needs exists, and wraps
 * them in an ActivityCreateNewPassBinding. Once the binding is built, its root becomes the content
 * view and the save button gets its click handler, created with this activity. If any lookup
 * fails, onCreate throws with the missing view's resource name instead of showing the screen.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.ActivityCreateNewPassBinding;
import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

public class CreateNewPassActivity extends AppCompatActivity {
    /**
     * Constant 0; the switch in onCreate reads it, and its case and default both pick the same
     * root, so the value never changes the outcome.
     */
    private static final int REMAINING_CASE_MODE = 0;

    /**
     * Set in onCreate only after every lookup succeeds; it stays null if onCreate threw.
     */
    public ActivityCreateNewPassBinding binding;
@Override
public final void onCreate(Bundle s) {
        super.onCreate(s);
        // Inflated without a parent; the root becomes the content view below.
        View root = getLayoutInflater().inflate(LayoutIds.activity_create_new_pass, null, false);

        // Look up every required child view; the id of the first missing one is reported below
        int id = ViewIds.appNameTextView;
        // Each step writes its id before the lookup, so on the first null the throw at the bottom
        // names exactly that view.
        TextView appNameText = (TextView) root.findViewById(id);
        if (appNameText != null) {
            id = ViewIds.confirmPasswordEditText;
            EditText confirmPasswordInput = (EditText) root.findViewById(id);
            if (confirmPasswordInput != null) {
                id = ViewIds.crTv;
                TextView crText = (TextView) root.findViewById(id);
                if (crText != null) {
                    id = ViewIds.crTv2;
                    TextView crText2 = (TextView) root.findViewById(id);
                    if (crText2 != null) {
                        id = ViewIds.doctorLoginTextView;
                        TextView doctorLoginText = (TextView) root.findViewById(id);
                        if (doctorLoginText != null) {
                            id = ViewIds.headerContainer;
                            LinearLayout headerContainer = (LinearLayout) root.findViewById(id);
                            if (headerContainer != null) {
                                id = ViewIds.loaderOverlay;
                                CardView loaderOverlay = (CardView) root.findViewById(id);
                                if (loaderOverlay != null) {
                                    id = ViewIds.loadingWavy;
                                    LoadingCircleFady loadingWavy = (LoadingCircleFady) root.findViewById(id);
                                    if (loadingWavy != null) {
                                        id = ViewIds.locationTextView;
                                        TextView locationText = (TextView) root.findViewById(id);
                                        if (locationText != null) {
                                            id = ViewIds.logoImageView;
                                            ImageView logoImage = (ImageView) root.findViewById(id);
                                            if (logoImage != null) {
                                                id = ViewIds.newPassswordEditText;
                                                EditText newPasswordInput = (EditText) root.findViewById(id);
                                                if (newPasswordInput != null) {
                                                    id = ViewIds.save_Button;
                                                    Button saveButton = (Button) root.findViewById(id);
                                                    if (saveButton != null) {
                                                        // The root must be a RelativeLayout for this cast;
                                                        // the binding holds it together with every view
                                                        // found above.
                                                        binding = new ActivityCreateNewPassBinding((RelativeLayout) root,
                                                                appNameText, confirmPasswordInput, crText, crText2, doctorLoginText,
                                                                headerContainer, loaderOverlay, loadingWavy, locationText, logoImage,
                                                                newPasswordInput, saveButton);
        // Whatever the mode, layout ends up as binding.rootView.
        final RelativeLayout layout;
        switch (REMAINING_CASE_MODE) {
        case 0:
        default:
                layout = (RelativeLayout)binding.rootView;
        break;
        }
        // The views are already held by binding, so no further findViewById is needed after this
        // call.
        setContentView(layout);

        Button btn = (Button)binding.saveButton;
        // Save handling lives in the listener built with this activity; the activity itself holds
        // no save logic.
        btn.setOnClickListener(new com.brentvatne.exoplayer.k(this, 11));
                                                        // Returns before the throw; only a failed lookup
                                                        // reaches the lines below.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id left from the failed step is turned into its resource name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }}
