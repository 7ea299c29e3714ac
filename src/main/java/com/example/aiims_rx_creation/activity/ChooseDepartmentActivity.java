/*
 * Department choice screen that inflates and checks its layout, shows a progress overlay and
 * requests the department list. Three DepartmentClickListener instances, in modes 0, 1 and 2,
 * serve the continue, old desk and skip buttons. The department request reports to
 * DepartmentResponseListener instances bound to this activity. The shared department lists and the
 * progress card are public fields on the activity those listeners receive. setProgressVisible both
 * shows the overlay and blocks touches on the window, so each show needs a matching hide.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.ActivityChooseDeptBinding;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public class ChooseDepartmentActivity extends AppCompatActivity {
    /**
     * Always 0; the switch in onCreate on it has only a default branch, so that branch always
     * runs, and it also serves as the continue button's listener mode.
     */
    private static final int DEFAULT_MODE = 0;

    public ActivityChooseDeptBinding binding;
    public UserPreferences session;
    public CardView progressCard;

    /**
     * Final, so fill and clear these lists in place; they cannot be reassigned.
     */
    public final ArrayList departments = new ArrayList<>();
    public final ArrayList departmentNames = new ArrayList<>();

    @Override
    public final void onCreate(Bundle s) {
        super.onCreate(s);

        // Inflated with no parent so the root can be passed straight to setContentView below.
        View root = getLayoutInflater().inflate(LayoutIds.activity_choose_dept, null, false);

        // Look up every required child view; the id of the first missing one is reported below
        int id = ViewIds.continue_button;
        // Each lookup stores its id before searching, so a missing view drops through to the throw
        // at the end with that id.
        Button continueButton = (Button) root.findViewById(id);
        if (continueButton != null) {
            id = ViewIds.department_icon;
            ImageView departmentIcon = (ImageView) root.findViewById(id);
            if (departmentIcon != null) {
                id = ViewIds.departmentSpinner;
                AutoCompleteTextView departmentSpinner = (AutoCompleteTextView) root.findViewById(id);
                if (departmentSpinner != null) {
                    id = ViewIds.oldDrDeskButton;
                    Button oldDrDeskButton = (Button) root.findViewById(id);
                    if (oldDrDeskButton != null) {
                        id = ViewIds.skipButton;
                        Button skipButton = (Button) root.findViewById(id);
                        if (skipButton != null) {
                            id = ViewIds.skip_text;
                            TextView skipText = (TextView) root.findViewById(id);
                            if (skipText != null) {
                                id = ViewIds.textInputLayout2;
                                TextInputLayout textInputLayout = (TextInputLayout) root.findViewById(id);
                                if (textInputLayout != null) {
                                    id = ViewIds.title_text;
                                    TextView titleText = (TextView) root.findViewById(id);
                                    if (titleText != null) {
                                        // The root must be a RelativeLayout, or this cast throws.
                                        RelativeLayout rootLayout = (RelativeLayout) root;
                                        binding = new ActivityChooseDeptBinding(rootLayout, continueButton, departmentIcon,
                                                departmentSpinner, oldDrDeskButton, skipButton, skipText, textInputLayout,
                                                titleText);
                                        switch (DEFAULT_MODE)
                                        {
                                            default:
                                                // The content view must be set before the
                                                // findViewById calls below, which search the
                                                // activity's window rather than root.
                                                setContentView(rootLayout);
                                                session = new UserPreferences(this, 1);
                                                // Must be found before setProgressVisible(true)
                                                // below, which dereferences it.
                                                progressCard = findViewById(ViewIds.progressBarCardView);
                                                ((Button) binding.continueButton).setOnClickListener(new DepartmentClickListener(this, DEFAULT_MODE));

                                                // The overlay goes up and the window stops taking
                                                // touches before the request is queued, so the
                                                // buttons cannot be used while the overlay is shown.
                                                setProgressVisible(true);

                                                String departmentUrl = AppConfig.departmentsUrl;
                                                DepartmentResponseListener responseListener = new DepartmentResponseListener(this);
                                                DepartmentResponseListener errorListener = new DepartmentResponseListener(this);
                                                com.lorrovia.atompaynetzsdk.ActivityRequest departmentRequest = new com.lorrovia.atompaynetzsdk.ActivityRequest(
                                                        this, 1, departmentUrl, responseListener, errorListener, 24);

                                                // Queued on the ApiResponseHandler singleton for
                                                // this context; the remaining button listeners are
                                                // attached in the same pass, before onCreate
                                                // returns.
                                                ApiResponseHandler.getInstance(this).addToRequestQueue(departmentRequest);

                                                ((Button) binding.oldDrDeskButton).setOnClickListener(new DepartmentClickListener(this, 1));
                                                ((Button) binding.skipButton).setOnClickListener(new DepartmentClickListener(this, 2));
                                                // Leaves before the missing-view throw, which is
                                                // reached only when a lookup failed.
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
        // Names the first missing view by its full resource name.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * true shows the card and sets FLAG_NOT_TOUCHABLE so the window ignores every touch; false
     * hides it and clears the flag. Each true call needs a later false call, or the screen stays
     * unresponsive.
     */
    public final void setProgressVisible(boolean bs) {
        if (bs) {
            progressCard.setVisibility(View.VISIBLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            progressCard.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
