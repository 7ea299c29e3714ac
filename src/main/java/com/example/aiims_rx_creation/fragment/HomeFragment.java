/*
 * Shows the home dashboard. It inflates the layout, checks that each required view exists and
 * wraps them in FragmentHomeBinding. It fills in the name and department from UserPreferences and
 * gives each button a HomeClickListener with its action code. It then shows a progress card, sets
 * a window flag and queues a network request to AppConfig.url through the ApiResponseHandler
 * queue. patientList and opdStats are public so the listeners can read them on each tap, and the
 * binding is cleared when the view is destroyed, so later code must check it.
 */
package com.example.aiims_rx_creation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.databinding.FragmentHomeBinding;
import com.example.aiims_rx_creation.model.OpdStats;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    /**
     * Must match the request code HomeClickListener passes for the specialty card; with any other
     * value onActivityResult drops the returned department.
     */
    private static final int REQUEST_CODE = 1;
    public FragmentHomeBinding binding;
    public CardView progressBarCard;
    public UserPreferences prefs;
    /**
     * Replaced with a new empty list in onCreateView before the request is queued;
     * HomeClickListener passes whatever it then holds to PatientListActivity.
     */
    public ArrayList patientList = new ArrayList();
    public OpdStats opdStats = new OpdStats(0);
    public static final int DEFAULT_INDEX = 0;

    /**
     * true shows the progress card and sets window flag 16; false hides the card and clears that
     * same flag, so each show needs a matching hide or the flag stays set. progressBarCard must
     * already be assigned, which onCreateView does before its first call.
     */
    public final void setProgressVisible(boolean z) {
        // An answer that comes after the user has left the home finds no activity.
        if (getActivity() == null) {
            return;
        }
        if (z) {
            this.progressBarCard.setVisibility(View.VISIBLE);
            // Passing 16 as both value and mask changes only that bit and leaves the window's
            // other flags as they are.
            requireActivity().getWindow().setFlags(16, 16);
            return;
        }
        // GONE rather than INVISIBLE, so the card takes no space in the layout while it is hidden.
        this.progressBarCard.setVisibility(View.GONE);
        requireActivity().getWindow().clearFlags(16);
    }

    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            @Nullable Bundle bundle) {
        // attachToRoot is false, so inflate returns the layout's own root, which this method
        // returns for the system to attach to the container.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_home, viewGroup, false);
        // i always holds the ID of the latest lookup. When any findViewById returns null, control
        // falls out of the nested ifs to the throw at the end, which names that ID.
        int i = ViewIds.TextViewusername;
        TextView textViewIds = (TextView) inflate.findViewById(i);
        if (textViewIds != null) {
            i = ViewIds.appointmentButton;
            MaterialButton appointmentButton = (MaterialButton) inflate.findViewById(i);
            if (appointmentButton != null) {
                i = ViewIds.appointmentButtonText;
                TextView appointmentButtonText = (TextView) inflate.findViewById(i);
                if (appointmentButtonText != null) {
                    i = ViewIds.dashboardTitle;
                    TextView dashboardTitle = (TextView) inflate.findViewById(i);
                    if (dashboardTitle != null) {
                        i = ViewIds.greeting;
                        TextView greeting = (TextView) inflate.findViewById(i);
                        if (greeting != null) {
                            i = ViewIds.imageHomeFragment;
                            ImageView imageHomeFragment = (ImageView) inflate.findViewById(i);
                            if (imageHomeFragment != null) {
                                i = ViewIds.opdButtonsLayout;
                                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(i);
                                if (linearLayout != null) {
                                    i = ViewIds.opdCard;
                                    MaterialButton opdCard = (MaterialButton) inflate.findViewById(i);
                                    if (opdCard != null) {
                                        i = ViewIds.opdCardText;
                                        TextView opdCardText = (TextView) inflate.findViewById(i);
                                        if (opdCardText != null) {
                                            i = ViewIds.opdLiteButton;
                                            MaterialButton opdLiteButton = (MaterialButton) inflate.findViewById(i);
                                            if (opdLiteButton != null) {
                                                i = ViewIds.referralButton;
                                                MaterialButton referralButton = (MaterialButton) inflate.findViewById(i);
                                                if (referralButton != null) {
                                                    i = ViewIds.referralButtonText;
                                                    TextView referralButtonText = (TextView) inflate.findViewById(i);
                                                    if (referralButtonText != null) {
                                                        i = ViewIds.specialtyCardView;
                                                        CardView specialtyCardView = (CardView) inflate.findViewById(i);
                                                        if (specialtyCardView != null) {
                                                            i = ViewIds.specialtyTextView;
                                                            TextView specialtyTextView = (TextView) inflate.findViewById(i);
                                                            if (specialtyTextView != null) {
                                                                i = ViewIds.topBar;
                                                                LinearLayout topBar = (LinearLayout) inflate.findViewById(i);
                                                                if (topBar != null) {
                                                                    i = ViewIds.topHomeCV;
                                                                    CardView topHomeCV = (CardView) inflate.findViewById(i);
                                                                    if (topHomeCV != null) {
                                                                        // The root is cast to RelativeLayout to match the
                                                                        // binding's home constructor; a layout with another
                                                                        // root type throws ClassCastException.
                                                                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                                        this.binding = new FragmentHomeBinding(relativeLayout, textViewIds, appointmentButton, appointmentButtonText, dashboardTitle, greeting, imageHomeFragment, opdCard, opdCardText, opdLiteButton, referralButton, referralButtonText, specialtyCardView, specialtyTextView, topBar, topHomeCV);
                                                                        // prefs must exist before the name and department
                                                                        // reads below, and before the action 4 listener
                                                                        // writes its flag through it.
                                                                        this.prefs = new UserPreferences(getActivity(), 1);
                                                                        // Assigned here so that the setProgressVisible call
                                                                        // further down finds the card.
                                                                        this.progressBarCard = relativeLayout.findViewById(ViewIds.progressBarCardView);
                                                                        this.binding.username.setText(this.prefs.getUserDisplayName());
                                                                        this.prefs.getSeatId();
                                                                        this.prefs.prefs.getString("staticHospitalCode", "");
                                                                        this.prefs.prefs.getString("deptCode", "");

                                                                        // Each button gets its own listener carrying the
                                                                        // code HomeClickListener switches on; code 4 takes
                                                                        // its default branch.
                                                                        this.binding.opdCard.setOnClickListener(new HomeClickListener(this, 0));
                                                                        this.binding.appointmentButton.setOnClickListener(new HomeClickListener(this, 1));
                                                                        this.binding.referralButton.setOnClickListener(new HomeClickListener(this, 2));
                                                                        this.binding.specialtyCardView.setOnClickListener(new HomeClickListener(this, 3));
                                                                        this.binding.opdLiteButton.setOnClickListener(new HomeClickListener(this, 4));

                                                                        // An absent or empty saved department leaves the
                                                                        // label as the layout defines it; a department saved
                                                                        // by onActivityResult reappears here the next time
                                                                        // the view is created.
                                                                        String department = this.prefs.prefs.getString("department", "");
                                                                        if (department != null && !department.isEmpty()) {
                                                                            ((TextView) this.binding.specialtyTextView).setText(department);
                                                                        }


                                                                        ArrayList arrayList = new ArrayList();
                                                                        // Shown before the request is queued so the card
                                                                        // covers the whole wait for the reply.
                                                                        setProgressVisible(true);
                                                                        // A fresh empty list, so taps made before any
                                                                        // patients are added pass an empty list rather than
                                                                        // one from an earlier view.
                                                                        this.patientList = new ArrayList();
                                                                        // Built with this fragment, AppConfig.url and the
                                                                        // local arrayList, which is shared with the first
                                                                        // callback object.
                                                                        com.lorrovia.atompaynetzsdk.ActivityRequest activityRequest = new com.lorrovia.atompaynetzsdk.ActivityRequest(this, 1, AppConfig.url, new androidx.fragment.app.f(19, this, arrayList), new androidx.core.app.g(this, 16), 27);
                                                                        // Uses a 50000 ms initial timeout, one retry and a
                                                                        // backoff multiplier of 1. The retry's timeout grows
                                                                        // to 50000 + 50000 × 1 = 100000 ms, so the request
                                                                        // can take up to about 150000 ms before it fails.
                                                                        activityRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
                                                                        // The request runs asynchronously, so onCreateView
                                                                        // returns the view before any reply arrives.
                                                                        ApiResponseHandler.getInstance(getActivity()).addToRequestQueue(activityRequest);

                                                                        return relativeLayout;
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
                    }
                }
            }
        }
        // getResourceName turns the ID kept in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed views; later code such as onActivityResult checks
        // for null before using the binding.
        this.binding = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass; a cancelled selection or another request code leaves both
        // the label and the saved value unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Get the updated department name from the received Intent
            String departmentName = data.getStringExtra("DEPARTMENT_NAME");
            // binding is null when the result arrives after onDestroyView; in that case neither
            // the label nor the preference is updated.
            if (departmentName != null && binding != null) {
                // Update the TextView in your layout using View Binding
                ((TextView) binding.specialtyTextView).setText(departmentName);
                // Save the updated department name to SharedPreferences
                com.brentvatne.exoplayer.l.p(prefs.prefs, "department", departmentName);
            }
        }
    }
}
