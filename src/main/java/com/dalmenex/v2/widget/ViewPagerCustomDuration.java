/*
 * ViewPager that uses reflection to replace its page-change scroller with a ScaledScroller built
 * on the pager's own interpolator, so setScrollDurationFactor can scale how long page changes
 * take.
 */
package com.dalmenex.v2.widget;

import app.profile.ScaledScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerCustomDuration extends ViewPager {
    private ScaledScroller scroller = null;

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    /*
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    private void postInitViewPager() {
        try {
            Class<?> viewpager = ViewPager.class;
            // mScroller and sInterpolator are private fields of the library ViewPager;
            // sInterpolator is static, hence get(null). Any reflection failure is swallowed and
            // leaves the stock scroller in place.
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = viewpager.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            this.scroller = new ScaledScroller(getContext(),
                    (Interpolator) interpolator.get(null));
            scroller.set(this, this.scroller);
        } catch (Exception e) {
        }
    }

    /*
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        // Applies to later page changes; ScaledScroller defines what the factor means.
        scroller.setScale(scrollFactor);
    }
}
