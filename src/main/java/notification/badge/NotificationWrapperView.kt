/*
 * Display side of BadgeCountPresenter, with one call for each notification style.
 */
package notification.badge

interface NotificationWrapperView {
    fun showSingleNotification()
    fun showStackedNotification()
}
