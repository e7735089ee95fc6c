/*
 * Posts two kinds of notifications. showNotification puts each talk push message on a
 * high-importance channel under a fresh id, numbers it with the count of talk messages already
 * shown plus one, and may add a group summary under one fixed id. showUploadNotification and
 * buildUploadNotification post an upload notice on its own quiet channel under AppConfig.notifyId.
 * Every post goes through MAMNotificationManagement.notify with the system NotificationManager,
 * and each channel is created just before it is used, so no setup call is needed first.
 */
package app.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import config.AppConfig
import com.dalmenex.pacd.R
import com.microsoft.intune.mam.client.app.MAMNotificationManagement
import notification.badge.BadgeCountPresenter
import notification.badge.NotificationWrapperView

class NotificationHelper {

    companion object {

        /**
         * Channel id shared by every talk message and its group summary.
         */
        private const val TALK_CHANNEL_ID = "TalkNotification"
        private const val TALK_GROUP = "TalkNotificationGroup"

        /** The group summary keeps one id, so a new one replaces the last. */
        private val summaryId = AppConfig.nextId()

        /**
         * Posts a push message (talk message, room enter, evicted / left) under a new id, so each
         * one stays in the shade, and numbers it with the count of push notifications now shown
         * (the launcher badge). BadgeCountPresenter picks the single form for one, and adds the
         * group summary that stacks them for two or more.
         */
        @JvmStatic
        fun showNotification(
            context: Context,
            iconRes: Int,
            title: String?,
            text: String?,
            pendingIntent: PendingIntent?,
        ) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists keeps its importance and the user's
            // choices, so repeating this on each message only ensures the channel exists before
            // notify on Android 8 and later.
            val channel = NotificationChannel(
                TALK_CHANNEL_ID,
                context.getString(R.string.gotalk), NotificationManager.IMPORTANCE_HIGH
            )
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)

            // Counts this app's talk messages still shown, leaving out the group summary by its
            // FLAG_GROUP_SUMMARY bit, then adds one for the message about to be posted. Example:
            // two messages plus a summary showing gives 2 + 1 = 3.
            val count = notificationManager.activeNotifications.count {
                it.notification.group == TALK_GROUP &&
                    it.notification.flags and Notification.FLAG_GROUP_SUMMARY == 0
            } + 1
            val builder = NotificationCompat.Builder(context, TALK_CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setNumber(count)
                .setGroup(TALK_GROUP)
            // A fresh id per message keeps earlier messages from being replaced.
            MAMNotificationManagement.notify(notificationManager, AppConfig.nextNotificationId(), builder.build())

            BadgeCountPresenter(object : NotificationWrapperView {
                override fun showSingleNotification() {
                    // The message itself is the only notification; no summary is needed.
                }

                // The summary repeats this message's title, text, intent and count, and is posted
                // under summaryId, so each new summary replaces the previous one instead of adding
                // another.
                override fun showStackedNotification() {
                    val summary = NotificationCompat.Builder(context, TALK_CHANNEL_ID)
                        .setSmallIcon(iconRes)
                        .setContentTitle(title)
                        .setContentText(text)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true)
                        .setNumber(count)
                        .setGroup(TALK_GROUP)
                        .setGroupSummary(true)
                    MAMNotificationManagement.notify(notificationManager, summaryId, summary.build())
                }
            }).onCountChanged(count)
        }

        @JvmStatic
        fun showUploadNotification(
            context: Context,
            title: String?,
            text: String?,
            pendingIntent: PendingIntent?,
        ) {
            // Passes a fixed drawable resource id as the small icon.
            buildUploadNotification(
                context,
                2131623939,
                title,
                text,
                pendingIntent
            )
        }

        /**
         * Low importance with vibration and badge off keeps upload notices quiet;
         * VISIBILITY_PRIVATE hides their content on a secure lock screen.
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
            // The builder names the upload channel id before that channel exists; this works
            // because the channel is created below, before notify is called.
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
            // The channel name comes from a string resource; for an existing channel
            // createNotificationChannel updates the name but keeps the importance.
            val name = context.getString(2131820985)
            val notificationChannel = createUploadChannel(name)
            notificationManager.createNotificationChannel(notificationChannel)
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(
                    "my_group_01",
                    "my_group_01"
                )
            )
            // Posted under AppConfig.notifyId rather than a fresh id per call, so a later upload
            // notice under the same id replaces the earlier one.
            MAMNotificationManagement.notify(
                notificationManager,
                AppConfig.notifyId,
                builder.build()
            )
        }
    }
}
