package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import config.AppConfig
import com.microsoft.intune.mam.client.app.MAMNotificationManagement

class NotificationHelper {

    companion object {

        @JvmStatic
        fun showUploadNotification(
            context: Context,
            title: String?,
            text: String?,
            pendingIntent: PendingIntent?,
        ) {
            buildUploadNotification(
                context,
                2131623939,
                title,
                text,
                pendingIntent
            )
        }

        /**
         * The channel id must match the builder's "PhoneBookUploadNotification". Low importance,
         * no vibration, no badge and private lockscreen visibility keep upload notices quiet.
         */
        private fun createUploadChannel(string: String): NotificationChannel {
            val notificationChannel =
                NotificationChannel(
                    "PhoneBookUploadNotification",
                    string, NotificationManager.IMPORTANCE_LOW
                )
            notificationChannel.enableVibration(false)
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
            notificationChannel.setShowBadge(false)
            return notificationChannel
        }

        fun buildUploadNotification(
            context: Context,
            imageRes: Int,
            title: String?,
            text: String?,
            pendingIntent: PendingIntent?,
        ) {
            val builder = NotificationCompat.Builder(
                context,
                "PhoneBookUploadNotification"
            )
            builder.setSmallIcon(imageRes)
            builder.setContentTitle(title)
            builder.setContentText(text)
            builder.setContentIntent(pendingIntent)
            builder.setAutoCancel(true)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val name = context.getString(2131820985)
            val notificationChannel = createUploadChannel(name)
            // The channel must exist before posting on Android 8 and later. Re-creating an
            // existing channel on each call does not reset its settings.
            notificationManager.createNotificationChannel(notificationChannel)
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    "my_group_01",
                    "my_group_01"
                )
            )
            // Posted through the Intune MAM wrapper. Reusing AppConfig.notifyId replaces any
            // earlier notification with that id.
            MAMNotificationManagement.notify(
                notificationManager,
                AppConfig.notifyId,
                builder.build()
            )
        }
    }
}
