/*
 * Contract for the main screen view, covering the notification flag, unread badge counts and
 * mention counts.
 */
package app.notify

import app.ui.ErrorDialogs

interface MainWrapperView : ErrorDialogs {


    fun setHasNotifications(hasNotifications: Boolean)

    /**
     * 未確認のお知らせの数を表示する
     *
     * @param unreadCount 未確認のお知らせの数
     */
    fun showBadgeCount(unreadCount: Int)

    fun showBadgeCountWithFlag(number: Int, isChatTab: Boolean)

    fun showMentionCount(inquiryNum: Int)
}
