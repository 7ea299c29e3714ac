/*
 * Builds each onboarding page on demand from the slides list and the context. Both must be
 * assigned to the public fields before the pager uses the adapter. Pages are inflated fresh, never
 * recycled, and removed when the pager drops them.
 */
package com.lanrano.aiimsgeneric.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.lanrano.aiimsbhopal.R;

import java.util.ArrayList;

/**
 * Pager adapter of the onboarding screen: one page per OnboardingSlide in slides.
 */
public class SlideAdapter extends PagerAdapter {
    public Context context;
    public ArrayList slides;

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return slides == null ? 0 : slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        OnboardingSlide slide = (OnboardingSlide) slides.get(position);
        // With attachToRoot false, inflate returns the page itself and leaves adding it to the
        // explicit addView below.
        View page = LayoutInflater.from(context).inflate(R.layout.onboarding_slide, container, false);
        ((ImageView) page.findViewById(R.id.slide_image)).setImageResource(slide.iconRes);
        ((TextView) page.findViewById(R.id.slide_title)).setText(slide.title);
        ((TextView) page.findViewById(R.id.slide_description)).setText(slide.description);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned, so dropped pages do not pile up
        // in the container.
        container.removeView((View) object);
    }
}
