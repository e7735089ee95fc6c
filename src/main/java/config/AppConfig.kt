package config

import java.util.concurrent.atomic.AtomicInteger

/**
 * Notification ids of the app. [notifyId] is the one id NotificationHelper posts under, so a new
 * notification replaces the last; [nextId] / [nextNotificationId] hand out a fresh id on every call,
 * and [getNotificationId] is the foreground-service notification's own fixed id.
 */
object AppConfig {
    const val notifyId = 1

    private val lastId = AtomicInteger(notifyId)

    private val foregroundId = nextId()

    @JvmStatic
    fun nextId(): Int = lastId.incrementAndGet()

    @JvmStatic
    fun nextNotificationId(): Int = nextId()

    @JvmStatic
    fun getNotificationId(): Int = foregroundId
}
