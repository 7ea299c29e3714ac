/*
 * Shows the profile screen. onCreateView checks that three views exist and passes them with the
 * root to binding. onViewCreated, which runs after it, sets the username text from UserPreferences
 * and attaches ProfileClickListener with code 0 to one card and code 1 to the other.
 */
package com.example.aiims_rx_creation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.google.firebase.messaging.s;

public class ProfileFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    public UserPreferences prefs;
    public s binding;

    public View onCreateView(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.profile_fragment, viewGroup, false);
        // i keeps the ID of the latest lookup, so the exception below names the view that was
        // missing.
        int i = ViewIds.aboutUs;
        CardView aboutUs = (CardView) inflate.findViewById(i);
        if (aboutUs != null) {
            i = ViewIds.logout;
            CardView logout = (CardView) inflate.findViewById(i);
            if (logout != null) {
                i = ViewIds.usernameTextview;
                TextView usernameTextview = (TextView) inflate.findViewById(i);
                if (usernameTextview != null) {
                    // The root is cast to LinearLayout, so a layout with another root type throws
                    // ClassCastException.
                    this.binding = new s((LinearLayout) inflate, aboutUs, logout, usernameTextview, 10);
                    return (LinearLayout) inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed views.
        this.binding = null;
    }

    /**
     * Relies on binding having been set by onCreateView. With no activity attached, prefs, the
     * username text and both listeners are left unset.
     */
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getActivity() != null) {
            this.prefs = new UserPreferences(getActivity(), 1);
            ((TextView) this.binding.e).setText(this.prefs.getUsername());

            ((CardView) this.binding.c_2).setOnClickListener(new ProfileClickListener(this, 0));
            ((CardView) this.binding.d_3).setOnClickListener(new ProfileClickListener(this, 1));
        }
    }
}
