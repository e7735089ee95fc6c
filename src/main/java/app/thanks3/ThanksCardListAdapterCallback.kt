/*
 * Routes events from rows of ThanksCardListAdapter to the owning ThanksCardListFragment.
 * Reactions, follow checks, deletions and the reactions dialog go to the fragment's presenter, and
 * a card selection goes to the fragment's optional listener. The "more" action opens a
 * ThanksCardDetailFragment inside the fragment's parent. The class keeps no state besides the
 * fragment reference.
 */
package app.thanks3

import app.adapter.ThanksAdapter
import app.adapter.ThanksCardListAdapter
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.model.ThanksUser2
import app.model.enums.StampType
import thanksdetail.ThanksCardDetailFragment
import app.ui.attachFragment
import app.util.DialogHelper

class ThanksCardListAdapterCallback internal constructor(
    private val fragment: ThanksCardListFragment
) : ThanksCardListAdapter.Callback {

    override fun onGiftSent(thanksCard: ThanksCard, count: Int, position: Int) {
        fragment.presenter.reactToCard(thanksCard, count, position)
    }

    override fun onUserSelected(user: ThanksUser2) {
        fragment.presenter.toggleFollow(user)
    }

    override fun onThanksGiven(thanksCard: ThanksCard) {
        // The listener is nullable, so when none is set the selection is dropped without any
        // effect.
        fragment.listener?.onThanksCardSelected(thanksCard)
    }

    override fun onSubmitThanks(
        thanksId: Long,
        replyId: Long,
        reaction: StampType,
        screenPosition: IntArray,
        thanksToUsersAdapterCallback: ThanksAdapter.ReactionListener
    ) {
        // The fragment's current reaction list is passed along; the presenter returns without
        // opening a dialog when that list is empty.
        fragment.presenter.showReactions(
            thanksId,
            replyId,
            reaction,
            screenPosition,
            thanksToUsersAdapterCallback,
            fragment.reactions
        )
    }

    /**
     * Deletion only starts from the positive button's handler. The captured position is what the
     * presenter later removes once the server call completes.
     */
    override fun onReplyClicked(thanksId: Long, position: Int) {
        // 確認ダイアログを表示する
        DialogHelper.createTwoButtonDialog(
            fragment.requireActivity(),
            2131821771,
            2131821769,
            2131821768,
            { _, _ -> fragment.presenter.deleteThanksCard(thanksId, position) },
            2131820702,
            null
        )
    }

    override fun onMoreClicked(thanksId: Long) {
        val parentFragment = fragment.requireParentFragment()
        val detailFragment = ThanksCardDetailFragment.newInstance(thanksId, fragment)
        val tag = ThanksCardDetailFragment::class.java.name
        // The detail screen is attached to the parent fragment, not to this list fragment, and is
        // tagged with the detail class name.
        parentFragment.attachFragment(detailFragment, tag, 2131296851)
    }
}
