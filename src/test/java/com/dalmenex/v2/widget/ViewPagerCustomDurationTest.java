/*
 * Builds ViewPagerCustomDuration from the application context with no attributes and sets a scroll
 * duration factor of 2; the test passes when neither call throws.
 */
package com.dalmenex.v2.widget;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewPagerCustomDurationTest {

    @Test
    public void theScrollerIsReplacedSoTheDurationFactorCanBeSet() {
        // throws NullPointerException when ViewPager's scroller could not be replaced
        new ViewPagerCustomDuration(ApplicationProvider.getApplicationContext(), null).setScrollDurationFactor(2);
    }
}
