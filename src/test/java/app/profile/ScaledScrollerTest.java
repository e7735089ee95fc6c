/*
 * Checks that ScaledScroller multiplies the duration given to startScroll by its scale.
 */
package app.profile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.animation.LinearInterpolator;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScaledScrollerTest {

    @Test
    public void durationsAreMultipliedByTheScale() {
        ScaledScroller scroller = new ScaledScroller(ApplicationProvider.getApplicationContext(), new LinearInterpolator());
        scroller.startScroll(0, 0, 100, 0, 250);
        assertEquals(250, scroller.getDuration());
        // The scale applies to later scrolls: 250 × 2.5 = 625, while the scroll before it stays at
        // 250.
        scroller.setScale(2.5);
        scroller.startScroll(0, 0, 100, 0, 250);
        assertEquals(625, scroller.getDuration());
    }
}
