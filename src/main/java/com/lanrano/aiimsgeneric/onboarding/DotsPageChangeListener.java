/*
 * Keeps the onboarding dot row and the get-started button in step with the ViewPager. On each page
 * selection it resets every dot to the unselected drawable, highlights the chosen one, and
 * animates the button when the selection moves onto or off the last page. It works directly on the
 * activity's public fields, comparing the new index with currentPage, which holds the previous
 * selection plus one.
 */
package com.lanrano.aiimsgeneric.onboarding;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lanrano.aiimsbhopal.R;

public final class DotsPageChangeListener implements ViewPager.OnPageChangeListener {

    public final OnBoardingActivity activity;

    public DotsPageChangeListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {

    }

    @Override
    public final void onPageSelected(int i) {
        for (int j = 0; j < activity.dotCount; j++) {
            activity.dots[j].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_selected_item_dot));
        }
        activity.dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.selected_item_dot));
        // With dotCount 5, selecting index 4 after index 3 (currentPage 4) slides the button up,
        // and selecting index 3 after index 4 (currentPage 5) slides it down.
        if (i + 1 == activity.dotCount && activity.currentPage == activity.dotCount - 1) {
            final Animation slideUp = AnimationUtils.loadAnimation(activity, R.anim.slide_up_anim);
            activity.getStartedButton.startAnimation(slideUp);
            slideUp.setAnimationListener(new ButtonAnimationListener(activity, 0));
        } else if (i + 1 == activity.dotCount - 1 && activity.currentPage == activity.dotCount) {
            final Animation slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down_anim);
            activity.getStartedButton.startAnimation(slideDown);
            slideDown.setAnimationListener(new ButtonAnimationListener(activity, 1));
        }
        activity.currentPage = i + 1;
    }



    @Override
    public final void onPageScrolled(int i, float v, int pixels) {

    }
}
