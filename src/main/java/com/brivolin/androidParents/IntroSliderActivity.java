/*
 * Builds each slide in code for the pager position it is asked for, adding the title, description,
 * Next and Skip to an inflated layout. A row of dots under the pager is rebuilt on every page
 * change to mark the current slide. Both buttons end the activity through finishIntro, so the
 * caller reads the outcome only from the result extra.
 */
package com.brivolin.androidParents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.resources.LayoutIds;
import app.resources.StringIds;
import app.ui.binding.IntroSliderBinding;

/**
 * The intro shown once after the first sign-in: five slides with a dot for each. Next moves on;
 * the last slide's Complete Registration returns RESULT_OK with COMPLETE_REGISTRATION set, which
 * makes the home screen open the child forms. Skip Intro returns RESULT_OK without it.
 */
public class IntroSliderActivity extends Activity {

    /**
     * Result extra key; it is put only when true, so a caller that sees it absent should read it
     * as false.
     */
    public static final String EXTRA_COMPLETE_REGISTRATION = "COMPLETE_REGISTRATION";

    /**
     * Each row holds a title string id, then a description string id; its length sets the page
     * count, the dot count and which slide is last.
     */
    public static final int[][] SLIDES = {
            {StringIds.slide_1_title, StringIds.slide_1_desc},
            {StringIds.slide_2_title, StringIds.slide_2_desc},
            {StringIds.slide_3_title, StringIds.slide_3_desc},
            {StringIds.slide_4_title, StringIds.slide_4_desc},
            {StringIds.slide_5_title, StringIds.slide_5_desc},
    };

    public IntroSliderBinding binding;

    public void finishIntro(boolean completeRegistration) {
        Intent result = new Intent();
        if (completeRegistration) {
            result.putExtra(EXTRA_COMPLETE_REGISTRATION, true);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    public void showDots(int current) {
        // Cleared first so that each page change replaces the row instead of adding another five
        // dots.
        binding.tabDots.removeAllViews();
        for (int i = 0; i < SLIDES.length; i++) {
            TextView dot = new TextView(this);
            dot.setText("\u2022");
            dot.setTextSize(24);
            // The current dot is fully opaque and the others are faded to 30%, which is the only
            // mark of position.
            dot.setAlpha(i == current ? 1f : 0.3f);
            dot.setPadding(8, 0, 8, 0);
            binding.tabDots.addView(dot);
        }
    }

    public View createSlide(ViewGroup container, final int position) {
        // Inflated without attaching, because instantiateItem adds the slide to the container
        // itself.
        LinearLayout slide = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.layout_intro_slider, container, false);

        TextView title = new TextView(this);
        title.setText(SLIDES[position][0]);
        title.setTextSize(20);
        slide.addView(title);

        TextView description = new TextView(this);
        description.setText(SLIDES[position][1]);
        description.setTextSize(16);
        slide.addView(description);

        // Worked out once per slide: with five slides only position 4 is last and gets Complete
        // Registration.
        final boolean last = position == SLIDES.length - 1;
        Button next = new Button(this);
        next.setText(last ? StringIds.complete_registration : StringIds.next);
        next.setOnClickListener(view -> {
            if (last) {
                finishIntro(true);
            } else {
                // Moving the pager fires onPageSelected, which redraws the dots, so no direct
                // showDots call is needed here.
                binding.viewPager.setCurrentItem(position + 1);
            }
        });
        slide.addView(next);

        Button skip = new Button(this);
        skip.setText(StringIds.skip_intro);
        skip.setOnClickListener(view -> finishIntro(false));
        slide.addView(skip);

        return slide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = IntroSliderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return SLIDES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The pager keys each page by the view instantiateItem returned, so the view must
                // be the same object it added.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View slide = createSlide(container, position);
                container.addView(slide);
                return slide;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view here matches the addView in instantiateItem, so pages the
                // pager drops do not pile up in the container.
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
        // The listener is added after the adapter is set, so the first page's dots are drawn here
        // directly.
        showDots(0);
    }
}
