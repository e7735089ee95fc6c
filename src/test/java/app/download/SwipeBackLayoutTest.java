/*
 * Drives SwipeBackLayout with synthetic touch events on a measured 600 by 800 page and checks
 * where its child ends and what the listener heard. page() builds a left-edge layout whose
 * listener records the last progress fraction and counts back requests. Both counters are fields
 * shared by the two layouts in the test. drag() presses at x=10, moves in ten equal steps to the
 * target and releases there. It then steps computeScroll twenty times on Robolectric's clock so
 * any settle animation can finish.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import app.profile.SwipeBackLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The download and clear pages close by a swipe from the left: a drag past a third of the width
 * slides the page out and tells the page to go back; a short drag springs back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeBackLayoutTest {

    private int backs;
    private float lastFraction;

    private SwipeBackLayout page(Context context) {
        SwipeBackLayout layout = new SwipeBackLayout(context);
        layout.setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        layout.setOnSwipeBackListener(new SwipeBackLayout.SwipeBackListener() {
            @Override
            public void onSwipeProgress(float offset, float fraction) {
                lastFraction = fraction;
            }

            @Override
            public void onNavigateBack() {
                backs++;
            }
        });
        layout.addView(new View(context));
        layout.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 600, 800);
        return layout;
    }

    private void drag(SwipeBackLayout layout, float toX) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            // These are linear steps from 10 to toX. For toX 120, step 3 lands at 10 + 110 × 3 /
            // 10 = 43, and step 10 lands on 120.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10 + (toX - 10) * i / 10, 100, 0));
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, 100, 0));
        for (int i = 0; i < 20; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            layout.computeScroll();
        }
    }

    @Test
    public void aLongSwipeGoesBackAndAShortOneSpringsBack() {
        Context context = ApplicationProvider.getApplicationContext();

        SwipeBackLayout shortSwipe = page(context);
        // 120 is below a third of 600 (200), so the page must spring back to 0 with no back
        // request.
        drag(shortSwipe, 120);
        assertEquals(0, backs);
        assertEquals(0, shortSwipe.getChildAt(0).getLeft());
        assertEquals(0f, lastFraction, 0.001f);

        SwipeBackLayout longSwipe = page(context);
        // 400 is past 200, so the child slides fully out to 600 and onNavigateBack runs once.
        drag(longSwipe, 400);
        assertEquals(1, backs);
        assertEquals(600, longSwipe.getChildAt(0).getLeft());
        assertTrue(lastFraction >= 1f);
    }
}
