/*
 * Lists the screen operations ThanksCardListPresenter calls: loading indicators, list edits,
 * follow results, the reactions dialog, the alpha animation and error dialogs, on top of the
 * ErrorDialogs members.
 */
package app.thanks3

import app.adapter.ThanksAdapter
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.model.ThanksReaction
import com.dalmenex.v2.data.model.ThanksUser2
import app.model.enums.StampType
import app.ui.ErrorDialogs

interface ThanksCardListView : ErrorDialogs {
    fun setEmptyViewVisible(visible: Boolean)
    fun showNotFollowed()
    fun showFollowed(thanksUser: ThanksUser2)
    /**
     * count is the amount the presenter reverts: the failed part of a reaction, or the whole count
     * on error.
     */
    fun updateThanksCard(count: Int, card: ThanksCard)
    fun hideLoading()
    fun showLoading()
    fun removeCardAt(position: Int)
    fun showContent()
    fun showReactionOptions(reactions: List<ThanksReaction>)
    fun finishLoading()
    fun clearList()
    /**
     * stampType and location are nullable here, though the presenter always passes non-null
     * values.
     */
    fun showReactionsDialog(
        thanksId: Long,
        replyId: Long,
        stampType: StampType?,
        location: IntArray?,
        listener: ThanksAdapter.ReactionListener,
        reactions: List<ThanksReaction>
    )
    fun animateAlpha(start: Float, end: Float)
    /**
     * title is null for the dialog about a partly failed reaction; message is a string resource
     * id.
     */
    fun showErrorDialog(title: Int?, message: Int)
}
