/*
 * Gives NotificationPresenterImpl a recording MainWrapperView and calls updateBadge with four
 * combinations of count and tab, then compares the list of view calls in order.
 */
package app.notify

import app.repository.PagingRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MAIN-TABS badges: counts under 4 change nothing; the chat tab wins over the mention tab. */
@RunWith(RobolectricTestRunner::class)
class BadgeRuleTest {
    private val shown = mutableListOf<String>()
    private val presenter = NotificationPresenterImpl(PagingRepository.getInstance(), object : MainWrapperView {
        override fun setHasNotifications(hasNotifications: Boolean) { shown += "has=$hasNotifications" }
        override fun showBadgeCount(unreadCount: Int) { shown += "badge=$unreadCount" }
        override fun showBadgeCountWithFlag(number: Int, isChatTab: Boolean) { shown += "chat=$number,$isChatTab" }
        override fun showMentionCount(inquiryNum: Int) { shown += "mention=$inquiryNum" }
    })

    @Test
    fun badgeCountsFollowTheTabRules() {
        // A count of 3 leaves no trace in the list; 4 is the first count that reaches
        // showBadgeCount.
        presenter.updateBadge(isChatTab = false, isMentionTab = false, unreadCount = 3)
        presenter.updateBadge(isChatTab = false, isMentionTab = false, unreadCount = 4)
        presenter.updateBadge(isChatTab = false, isMentionTab = true, unreadCount = 5)
        // With both tab flags set, only the chat call appears, carrying the flag true.
        presenter.updateBadge(isChatTab = true, isMentionTab = true, unreadCount = 6)
        // setHasNotifications is never called in this sequence.
        assertEquals(listOf("badge=4", "mention=5", "chat=6,true"), shown)
    }
}
