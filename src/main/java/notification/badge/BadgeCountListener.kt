package notification.badge

/**
 * Receives the number of notifications currently shown.
 */
interface BadgeCountListener {
    fun onCountChanged(count: Int)
}
