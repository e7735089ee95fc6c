/*
 * Hosts NotificationDetailFragment in a Robolectric FragmentActivity whose content is a bare
 * container carrying the id the fragment is added to. The fragment is added by tag and pushed on
 * the back stack, and the main looper is idled so the commit runs. The test reads the title, date
 * and memo views and then presses the back button. Pressing it must pop the back stack, so the tag
 * no longer finds the fragment.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.dalmenex.pacd.R;
import information.model.Important;
import information.model.InformationModel;

/** The detail page shows the tapped notice over the list, and its back button returns to the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationDetailFragmentTest {

    @Test
    public void showsTheNoticeAndBackClosesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.notification_detail_container);
        activity.setContentView(container);

        InformationModel notice = new InformationModel(7L, "Office move", "We move on Monday.",
                new Important(1, ""), "2026-12-01 09:00", false);
        // addToBackStack gives the back button a transaction to pop.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.notification_detail_container, NotificationDetailFragment.newInstance(notice), "detail")
                .addToBackStack("detail")
                .commit();
        // commit() is asynchronous; idling the looper makes the fragment create its view now.
        ShadowLooper.idleMainLooper();

        View root = activity.getSupportFragmentManager().findFragmentByTag("detail").requireView();
        assertEquals("Office move", ((TextView) root.findViewById(R.id.notification_detail_title)).getText().toString());
        assertEquals("2026-12-01 09:00", ((TextView) root.findViewById(R.id.notification_detail_date)).getText().toString());
        assertEquals("We move on Monday.", ((TextView) root.findViewById(R.id.notification_detail_memo)).getText().toString());

        // The back button must carry this content description for accessibility tools.
        assertEquals("戻る", root.findViewById(R.id.notification_detail_back).getContentDescription().toString());
        root.findViewById(R.id.notification_detail_back).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("detail"));
    }
}
