/*
 * Shows the offered reaction stamps in one grid row next to the tapped card. A pick is sent to the
 * server through DelegatingRepository, and the dialog closes on either answer. The card id,
 * receiver id, current stamp and anchor travel in the arguments. The listener and the full
 * reaction list are plain fields set by newInstance, so a recreated dialog has neither.
 * disposables ties the request to the fragment's life.
 */
package app.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ThanksAdapter
import app.adapter.ThanksReactionAdapter
import app.base.BaseFragment
import app.model.enums.StampType
import app.repository.DelegatingRepository
import app.rx.SimpleObserver
import com.dalmenex.v2.data.model.ThanksReaction
import com.dalmenex.v2.data.source.remote.request.UpdateReactionRequest
import io.reactivex.disposables.CompositeDisposable

/**
 * Lets the receiver of a card pick a reaction stamp (dialog_select_reaction). The choice is sent
 * with updateUserRole (PUT thanks/cards/{cardId}/receivers/{receiverId}/reaction); only after the
 * server accepts it is the listener told, so the card shows what the server holds.
 */
class ReactionDialog : BaseFragment() {

    interface Callback {
        fun onReactionSelected(reaction: StampType)
    }

    private val disposables = CompositeDisposable()
    private var reactionListener: ThanksAdapter.ReactionListener? = null
    private var reactions: List<ThanksReaction?> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // newInstance stores the current stamp as its ordinal and values() turns it back, so both
        // sides rely on the same enum order.
        val current = StampType.values()[requireArguments().getInt(ARG_REACTION)]
        val adapter = ThanksReactionAdapter(current, callback)
        // ADD (no reaction) is not offered; select still finds its picture for the card.
        val offered = reactions.filterNotNull().filter { it.getReaction() != StampType.ADD }
        adapter.setItems(offered)
        return RecyclerView(requireContext()).apply {
            // One column per offered stamp puts them all in a single row: 4 stamps give 4 columns,
            // and an empty list still gets the minimum of 1.
            layoutManager = GridLayoutManager(context, maxOf(1, offered.size))
            this.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // Shown beside the tapped card: anchorXY is the tap position on screen.
        val anchor = requireArguments().getIntArray(ARG_ANCHOR)
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            // With TOP|START gravity, x and y are offsets from the window's top-left corner, so
            // that corner lands on the anchor point.
            gravity = Gravity.TOP or Gravity.START
            if (anchor != null && anchor.size >= 2) {
                x = anchor[0]
                y = anchor[1]
            }
        }
    }

    private val callback = object : Callback {
        override fun onReactionSelected(reaction: StampType) = select(reaction)
    }

    private fun select(reaction: StampType) {
        val args = requireArguments()
        val observer = object : SimpleObserver() {
            override fun onComplete() {
                // The match is searched in the full list, ADD included, so the listener gets the
                // ThanksReaction for the sent stamp; without a match it is not called.
                val chosen = reactions.firstOrNull { it?.getReaction() == reaction }
                if (chosen != null) {
                    reactionListener?.onReactionSelected(chosen)
                }
                dismissAllowingStateLoss()
            }

            override fun onError(throwable: Throwable) {
                // On error the dialog only closes; the listener is not told.
                dismissAllowingStateLoss()
            }
        }
        disposables.add(
            DelegatingRepository.getOrCreate()
                .updateUserRole(args.getLong(ARG_CARD_ID), args.getLong(ARG_USER_ID), UpdateReactionRequest(reaction.typeIndex))
                .subscribeWith(observer)
        )
    }

    override fun onDestroy() {
        // Clearing disposes a request still in flight, so neither handler runs after the fragment
        // is gone.
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        private const val ARG_CARD_ID = "cardId"
        private const val ARG_USER_ID = "userId"
        private const val ARG_REACTION = "reaction"
        private const val ARG_ANCHOR = "anchorXY"

        @JvmStatic
        fun newInstance(
            cardId: Long,
            userId: Long,
            reaction: StampType,
            anchorXY: IntArray,
            reactionListener: ThanksAdapter.ReactionListener,
            reactionList: List<ThanksReaction?>
        ): ReactionDialog {
            return ReactionDialog().apply {
                arguments = Bundle().apply {
                    putLong(ARG_CARD_ID, cardId)
                    putLong(ARG_USER_ID, userId)
                    putInt(ARG_REACTION, reaction.ordinal)
                    putIntArray(ARG_ANCHOR, anchorXY)
                }
                this.reactionListener = reactionListener
                this.reactions = reactionList
            }
        }
    }
}
