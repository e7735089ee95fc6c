/*
 * Operations that drive the thanks card list: paging, refresh, tab changes, follow checks,
 * reactions and deletion. ThanksCardListPresenter implements them and
 * ThanksCardListAdapterCallback forwards row events to them.
 */
package app.thanks3

import app.adapter.ThanksAdapter
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.model.ThanksReaction
import com.dalmenex.v2.data.model.ThanksUser2
import app.model.enums.StampType

interface ThanksPresenter {
    /**
     * Disposes pending requests; call it when the screen goes away.
     */
    fun dispose()
    fun changeTab(nextTab: Int)
    fun loadMore()
    fun toggleFollow(thanksUser: ThanksUser2)
    /**
     * true shows the loading indicator before the request starts.
     */
    fun loadCards(isReload: Boolean)
    /**
     * Restarts from the first page and reloads the reaction options.
     */
    fun refresh()
    fun showReactions(
        thanksId: Long,
        replyId: Long,
        stampType: StampType,
        location: IntArray,
        listener: ThanksAdapter.ReactionListener,
        reactions: List<ThanksReaction>
    )
    fun reactToCard(card: ThanksCard, currentCount: Int, position: Int)
    fun deleteThanksCard(cardId: Long, position: Int)
    fun loadReactionOptions()
}
