package notification

/**
 * Tells the main screen whether the information list has unread data, so the INFORMATION tab can
 * show or hide its badge. One listener at a time; a later one replaces the earlier.
 */
object NotificationBadge {

    interface BadgeListener {
        fun onBadgeVisibilityChanged(isDataAvailable: Boolean)
    }

    private var listener: BadgeListener? = null

    @JvmStatic
    fun setListener(badgeListener: BadgeListener?) {
        listener = badgeListener
    }

    /**
     * Without a listener nothing happens.
     */
    @JvmStatic
    fun notifyBadgeVisibility(isDataAvailable: Boolean) {
        listener?.onBadgeVisibilityChanged(isDataAvailable)
    }
}
