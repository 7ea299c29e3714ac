/*
 * Builds the onboarding carousel. It drops each of the five fixed slides whose feature code ("EC",
 * "AP", "IV", "OE", "CR" by position) appears in the list passed in the intent. It hands the
 * remaining slides to a SlideAdapter on the ViewPager, then creates one dot ImageView per
 * remaining slide. DotsPageChangeListener later reads and updates dots, dotCount and currentPage
 * as pages change, so onCreate fills those fields first.
 */
package com.lanrano.aiimsgeneric.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.brentvatne.exoplayer.k;
import com.lanrano.aiimsbhopal.R;

import java.util.ArrayList;

public class OnBoardingActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public Button getStartedButton;
    public final ArrayList slides = new ArrayList();
    public SlideAdapter adapter;
    public ImageView[] dots;
    public LinearLayout dotsContainer;
    public int dotCount;
    /**
     * Once a page is selected this holds the last selected index plus one; it starts at 0 even
     * though page 0 is already showing.
     */
    public int currentPage = initialIndex;
    public static final int initialIndex = 0;
    public ArrayList featureIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when there is no intent or the extra is absent, but the contains calls
            // below need it non-null.
            featureIds = (ArrayList) intent.getSerializableExtra("fetaureIdArrayList");
        }
        getStartedButton = findViewById(R.id.btn_get_started);
        viewPager = findViewById(R.id.pager_introduction);
        dotsContainer = findViewById(R.id.viewPagerCountDots);

        int headerArray[] = {R.string.ob_header1, R.string.ob_header2,
                R.string.ob_header3, R.string.ob_header4, R.string.ob_header5,};
        int descriptionArray[] = {R.string.ob_desc1, R.string.ob_desc2,
                R.string.ob_desc3, R.string.ob_desc4, R.string.ob_desc5,};
        int imageArray[] = {R.drawable.ic_group_1543, R.drawable.ic_group_1544,
                R.drawable.ic_group_1545, R.drawable.ic_group_1546, R.drawable.ic_group_1547};
        for (int i = initialIndex; i < headerArray.length; i++) {
            // Example: with featureIds ["AP", "CR"], indices 1 and 4 are skipped, so three slides
            // remain and dotCount becomes 3.
            if (i == 0 && featureIds.contains("EC") || i == 1 && featureIds.contains("AP")
                    || i == 2 && featureIds.contains("IV") || i == 3 && featureIds.contains("OE") || i == 4 && featureIds.contains("CR")) {
                continue;
            }
            OnboardingSlide s = new OnboardingSlide();
            s.iconRes = imageArray[i];
            s.title = getResources().getString(headerArray[i]);
            s.description = getResources().getString(descriptionArray[i]);
            slides.add(s);
        }
        SlideAdapter slideAdapter = new SlideAdapter();
        slideAdapter.context = OnBoardingActivity.this;
        slideAdapter.slides = slides;
        adapter = slideAdapter;
        viewPager.setAdapter(adapter);
        // The page listener is added only after this call, so it is not told about this starting
        // position; the first dot is highlighted by hand at the end instead.
        viewPager.setCurrentItem(initialIndex);
        // register the page change listener on the pager's listener list
        DotsPageChangeListener pageChangeListener = new DotsPageChangeListener(OnBoardingActivity.this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        getStartedButton.setOnClickListener(new k(this, 9));
        dotCount = adapter.slides.size();
        dots = new ImageView[dotCount];
        for (int i = initialIndex; i < dotCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.non_selected_item_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes raw pixels, not dp, so dot spacing varies with screen density.
            params.setMargins(6, 0, 6, 0);
            dotsContainer.addView(dots[i], params);
        }
        // Needs at least one slide: if every feature code was present, dots has length 0 and this
        // index throws.
        dots[initialIndex].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.selected_item_dot));
    }
}
