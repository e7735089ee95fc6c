/*
 * Measures DetectableSoftKeyLayout inside a real Robolectric activity at two heights and records
 * what its listener reports. The available height is the display height minus the top of the
 * visible frame. A height exactly 300 pixels short of that must report hidden, and 301 pixels
 * short must report shown.
 */
package com.dalmenex.pacd.components;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetectableSoftKeyLayoutTest {

    @Test
    public void theKeyboardCountsAsShownOnlyWhenMoreThan300PixelsAreMissing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DetectableSoftKeyLayout layout = new DetectableSoftKeyLayout(activity, null);
        List<Boolean> states = new ArrayList<>();
        // Each state passed to the listener is appended in order.
        layout.setListener(states::add);

        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is where the visible window area starts, so subtracting it leaves the height
        // the layout could fill with no keyboard open.
        int available = activity.getWindowManager().getDefaultDisplay().getHeight() - frame.top;
        int width = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        // 300 missing pixels is not above the threshold, so this measure reports false.
        layout.measure(width, View.MeasureSpec.makeMeasureSpec(available - 300, View.MeasureSpec.EXACTLY));
        // 301 missing pixels passes the threshold, so this measure reports true.
        layout.measure(width, View.MeasureSpec.makeMeasureSpec(available - 301, View.MeasureSpec.EXACTLY));

        // Exactly one state per measure, in order, shows the threshold is strict: more than 300,
        // not at least 300.
        assertEquals(List.of(false, true), states);
    }
}
