/*
 * One listener class handles both slide animations of the get-started button, choosing its action
 * by the kind set at construction; it changes only the button's visibility.
 */
package com.lanrano.aiimsgeneric.onboarding;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows or hides the "Get Started" button around its slide animations. Kind 0 follows the
 * slide-up onto the last page and shows the button; kind 1 follows the slide-down when leaving it
 * and hides the button once the animation ends.
 */
public final class ButtonAnimationListener implements Animation.AnimationListener {
    public final OnBoardingActivity activity;
    public final int kind;

    public ButtonAnimationListener(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (kind == 0) {
            // Made visible as the slide-up starts, so the button is seen moving in.
            activity.getStartedButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 1) {
            // Hidden only once the slide-down ends, so the exit can be seen; INVISIBLE rather than
            // GONE keeps the button's space in the layout.
            activity.getStartedButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
