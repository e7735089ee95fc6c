/*
 * Calls NotificationHelper.showUploadNotification twice on Robolectric's NotificationManager. It
 * checks that both calls use the same "PhoneBookUploadNotification" channel at low importance, and
 * that only the second notice is left posted.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationHelperTest {

    @Test
    public void uploadNoticesGoToOneQuietChannelAndReplaceEachOther() {
        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Both calls use the same title, and the second must replace the first rather than post
        // beside it.
        NotificationHelper.showUploadNotification(context, "Upload", "1 of 2", null);
        NotificationHelper.showUploadNotification(context, "Upload", "2 of 2", null);

        NotificationChannel channel = manager.getNotificationChannel("PhoneBookUploadNotification");
        // The channel is created with IMPORTANCE_LOW.
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
        // "android.text" is the extra that Notification.EXTRA_TEXT names; it holds the text from
        // the later call.
        assertEquals("2 of 2", Shadows.shadowOf(manager).getAllNotifications().get(0)
                .extras.getCharSequence("android.text").toString());
    }
}
