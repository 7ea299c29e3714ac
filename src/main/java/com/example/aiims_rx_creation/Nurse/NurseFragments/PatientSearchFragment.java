/*
 * Fragment that holds the home screen's view binding and its loader as public fields, so code
 * holding the fragment can reach both. LoadingView wraps two views: one whose animation is cleared
 * and one that is hidden.
 */
package com.example.aiims_rx_creation.Nurse.NurseFragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.aiims_rx_creation.databinding.FragmentNurseHomeBinding;

/**
 * A nurse screen that finds a patient by CR number; the search answer (a_2) stops its loader and
 * clears its search box.
 */
public class PatientSearchFragment extends Fragment {
    /** The loader of the search: b() stops the animation, d() hides it. */
    public static final class LoadingView {
        public final View animation;
        public final View overlay;

        public LoadingView(View animation, View overlay) {
            this.animation = animation;
            this.overlay = overlay;
        }

        /**
         * Only clears the animation; the overlay stays visible until d() runs, so dismissing the
         * loader needs both calls.
         */
        public void b() {
            animation.clearAnimation();
        }

        public void d() {
            // GONE rather than INVISIBLE, so the overlay also gives up its layout space.
            overlay.setVisibility(View.GONE);
        }
    }

    public FragmentNurseHomeBinding binding;
    public LoadingView loadingView;
}
