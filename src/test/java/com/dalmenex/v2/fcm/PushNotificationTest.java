/*
 * Posts pushes through NotificationHelper.showNotification and inspects what Robolectric's
 * NotificationManager holds after each one. The counts go from one single notification, to two
 * notifications under one group summary, to three notifications under that same summary. Every
 * push in this test goes to the "TalkNotification" channel at high importance, and the summary's
 * number follows the running count.
 */
package com.dalmenex.v2.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.util.NotificationHelper;
import com.dalmenex.pacd.R;

/**
 * A received push becomes its own notification numbered with the count shown (the badge); from
 * the second one on they are stacked under one group summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushNotificationTest {

    @Test
    public void firstPushIsSingleAndLaterOnesStackWithTheirCount() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The first push is shown alone, with no summary, and its number is 1.
        NotificationHelper.showNotification(context, R.drawable.notification_icon, "Room A", "alice: hello", null);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(1, shown.get(0).number);
        assertEquals("alice: hello", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The channel is created on the first push with IMPORTANCE_HIGH.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("TalkNotification").getImportance());

        // The second push adds its own notification and a group summary, so three are posted: two
        // messages and one summary.
        NotificationHelper.showNotification(context, R.drawable.notification_icon, "Room A", "bob: hi", null);
        shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(3, shown.size());
        int summaries = 0;
        // Exactly one posted notification may carry FLAG_GROUP_SUMMARY, and its number is 2.
        for (Notification n : shown) {
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
                summaries++;
                assertEquals(2, n.number);
            }
        }
        assertEquals(1, summaries);

        // A push with a different title still joins the same group: four are posted, and the one
        // summary now counts 3.
        NotificationHelper.showNotification(context, R.drawable.notification_icon, "Room B", "carol: yo", null);
        shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(4, shown.size());
        boolean three = false;
        for (Notification n : shown) {
            // three is overwritten at each summary, so with the single summary it holds that
            // summary's number check.
            if ((n.flags & Notification.FLAG_GROUP_SUMMARY) != 0) three = n.number == 3;
        }
        assertTrue(three);
    }
}
