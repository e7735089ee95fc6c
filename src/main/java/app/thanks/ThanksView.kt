/*
 * Declares what ThanksPresenter needs from its screen: messages, loading indicators, list edits,
 * stats, reaction dialogs and login prompts, plus the error and window handling it inherits.
 */
package app.thanks

import app.adapter.ThanksAdapter
import app.model.enums.StampType
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.model.ThanksReaction
import com.dalmenex.v2.data.model.ThanksUser2
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse

interface ThanksView : ErrorDialogs, ActivityWindowHandler {

    /**
     * A null title shows the body only, as for the reaction success message.
     */
    fun showMessage(title: Int?, body: Int)

    fun showLoading()

    fun hideLoading()

    fun clearList()

    fun removeThanksAt(position: Int)

    fun showThanksStats(thanksPointResponse: ThanksPointResponse)

    fun showEmptyState()

    fun showThanksList()

    fun hideFooterLoading()

    fun animateAlpha(from: Float, to: Float)

    /**
     * Read by loadUserStatus to choose between the list and the empty state.
     */
    fun hasThanks(): Boolean

    fun showUserThanks(thanksUser: ThanksUser2?)

    fun showNotFollowingState()

    fun showReactions(reactionList: MutableList<ThanksReaction?>?)

    fun showReactionsDialog(
        cardId: Long,
        userId: Long,
        reaction: StampType,
        anchorXY: IntArray,
        reactionListener: ThanksAdapter.ReactionListener,
        reactionList: MutableList<ThanksReaction?>
    )

    /**
     * ThanksPresenter passes the number of likes to deduct as the first argument.
     */
    fun updateThanksCard(index: Int, card: ThanksCard?)

    fun showLoginPrompt()
}
