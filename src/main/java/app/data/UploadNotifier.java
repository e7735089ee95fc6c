/*
 * Posts a single, replaceable notification that opens the main screen when tapped. The channel is
 * created lazily on the first show and cached in a static field. Every call reuses one
 * notification id and cancels the previous notification before posting the new one.
 */
package app.data;

import android.app.Notification;
import com.dalmenex.v2.screen.main.MainActivity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.microsoft.intune.mam.client.app.MAMNotificationManagement;
import com.microsoft.intune.mam.client.app.MAMPendingIntent;
import com.dalmenex.v2.R;

import config.AppConfig;

public class UploadNotifier {
    /**
     * Taken once, when the class loads, so every notification from this class shares it and
     * replaces the one before.
     */
    private static final int notificationId = AppConfig.nextNotificationId();

    /**
     * Cached after the first show, so later calls skip channel registration.
     */
    private static NotificationChannel channel = null;

    private static NotificationChannel createChannel(Context context) {
        String str = context.getString(R.string.phone_book_upload_notification_name);
        // The channel id must match the one passed to the builder in show, or the notification has
        // no channel.
        NotificationChannel channel = new NotificationChannel("PhoneBookUploadNotification", str, NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableVibration(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        channel.setShowBadge(false);
        return channel;
    }

    public static void show(Context context, String text, String ticker, String textBig, int icon) {
        NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (channel == null) {
            channel = createChannel(context);
            mgr.createNotificationChannel(channel);
        }
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setClassName(context.getPackageName(), MainActivity.class.getName());
        intent.setFlags(270532608);
        PendingIntent pendingIntent = MAMPendingIntent.getActivity(context, 0, intent, 335544320);
        // The title comes from text, the body from ticker and the ticker line from textBig. The
        // same pending intent serves as both tap intent and full-screen intent.
        Notification notification = new NotificationCompat.Builder(context, "PhoneBookUploadNotification").setSmallIcon(icon).setTicker(textBig).setWhen(System.currentTimeMillis()).setContentTitle(text).setContentText(ticker).setPriority(1).setAutoCancel(true).setContentIntent(pendingIntent).setFullScreenIntent(pendingIntent, true).build();
        mgr.cancel(notificationId);
        MAMNotificationManagement.notify(mgr, notificationId, notification);
    }
}
