/*
 * Picks the notification style from the badge count.
 */
package notification.badge

class BadgeCountPresenter(private val notificationWrapperView: NotificationWrapperView) : BadgeCountListener {

    override fun onCountChanged(count: Int) {
        // Only counts of two or more are stacked; 1, 0 and negative counts show a single
        // notification.
        if (count > 1) {
            notificationWrapperView.showStackedNotification()
        } else {
            notificationWrapperView.showSingleNotification()
        }
    }
}
