/*
 * Presenter contract for loading notifications and updating badge counts.
 */
package app.notify

interface NotificationPresenter {
    fun clearDisposables()
    fun loadNotifications()
    fun updateBadge(isChatTab: Boolean, isMentionTab: Boolean, unreadCount: Int)
}
