/*
 * Receives thanks card list events from the adapter and forwards most of them to the presenter of
 * the PointViewModel it wraps. Two events need UI directly: a delete confirmation dialog, and
 * pushing a MessageViewModel onto the parent back stack. Points are kept as a string in pointField
 * and converted in both directions here.
 */
package app.thanks

import android.content.DialogInterface
import app.adapter.ThanksAdapter
import app.adapter.ThanksCardListAdapter
import app.model.enums.StampType
import message.MessageViewModel
import app.util.AppHelper
import app.util.DialogHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.model.ThanksUser2

class ThanksFragmentCallbacks(private val fragment: PointViewModel) :
    ThanksCardListAdapter.Callback {

    override fun onThanksGiven(thanksCard: ThanksCard) {
        val pointsField = fragment.pointField
        val points = fragment.pointField.get()
        // checkNotNull throws IllegalStateException when the field is empty-null, and toInt throws
        // NumberFormatException for non-numeric text.
        val pointsValue = checkNotNull(points).toInt()
        // The remaining total is written back as text, so the field reflects the cost of this card
        // at once.
        val remaining = fragment.presenter.getRemainingThanks(pointsValue, thanksCard)
        pointsField.set(remaining.toString())
    }

    override fun onUserSelected(thanksUser: ThanksUser2) {
        fragment.presenter.toggleFollow(thanksUser)
    }

    override fun onGiftSent(
        thanksCard: ThanksCard,
        likeCount: Int,
        position: Int
    ) {
        fragment.presenter.removeReaction(thanksCard, likeCount, position)
    }

    override fun onSubmitThanks(
        cardId: Long,
        userId: Long,
        reaction: StampType,
        anchorXY: IntArray,
        reactionListener: ThanksAdapter.ReactionListener
    ) {
        fragment.presenter.showReactionsFor(
            cardId,
            userId,
            reaction,
            anchorXY,
            reactionListener,
            fragment.currentReactions
        )
    }

    override fun onReplyClicked(cardId: Long, position: Int) {
        val ctx = fragment.requireActivity()
        // Deletion runs only from the OK button; Cancel has a null listener and just closes the
        // dialog.
        DialogHelper.createTwoButtonDialog(
            ctx,
            R.string.thanks_leave_confirm_message,
            R.string.thanks_leave_confirm_title,
            R.string.ok,
            DialogInterface.OnClickListener { _, _ -> fragment.presenter.deleteThanks(cardId, position) },
            R.string.cancel,
            null
        )
    }

    override fun onMoreClicked(cardId: Long) {
        val fm = fragment.parentFragmentManager
        // The close callback pops the parent back stack, which removes this message fragment.
        val messageFragment = MessageViewModel.newInstance(cardId) {
            fragment.parentFragmentManager.popBackStack()
        }
        // The class name serves as the back-stack name, so back-stack listeners can recognise this
        // entry by class.
        AppHelper.addFragmentToBackStack(
            fm,
            messageFragment,
            R.id.profile_fragment_container,
            MessageViewModel::class.java.name
        )
    }
}
