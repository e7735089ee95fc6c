/*
 * Shows a paged list of thanks cards for the card type and id given in its arguments.
 * ThanksCardListPresenter is handed this fragment and the adapter, and it drives the screen
 * through the ThanksCardListView methods here. onViewCreated asks for a refresh, and scrolling to
 * the end shows the progress bar and asks for more. onDestroyView disposes the presenter. When the
 * adapter's items change, a ThanksChildFragment parent is asked to recount its points from
 * cards(). A followed user opens on the parent fragment's manager.
 */
package app.thanks3

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ThanksAdapter
import app.adapter.ThanksCardListAdapter
import app.base.BaseFragment
import app.dialog.ReactionDialog
import app.model.enums.CardType
import app.model.enums.StampType
import app.repository.DelegatingRepository
import app.repository.UserDataRepository
import app.thankschild.ThanksChildFragment
import app.ui.binding.FragmentThanksReceivedAndSentCardListBinding
import app.util.AppHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.model.ThanksReaction
import com.dalmenex.v2.data.model.ThanksUser2
import app.util.onScrolledToEnd

/**
 * One user's received or sent cards, or a division's (fragment_thanks_received_and_sent_card_list),
 * paged by ThanksCardListPresenter. Likes, reactions and deletion work as on the timeline; a card
 * tap goes to the parent screen when it listens.
 */
class ThanksCardListFragment : BaseFragment(), ThanksCardListView {

    /**
     * A parent fragment that implements this is the one listener returns.
     */
    interface Listener {
        fun onThanksCardSelected(thanksCard: ThanksCard)
    }

    lateinit var presenter: ThanksPresenter
    /**
     * Evaluated on each access: the parent fragment if it implements Listener, otherwise null.
     */
    val listener: Listener? get() = parentFragment as? Listener
    /**
     * Filled by showReactionOptions and empty until the presenter calls it.
     */
    var reactions: List<ThanksReaction> = emptyList()

    /** Whether the card list is shown (fragment_thanks_received_and_sent_card_list binds it). */
    val visible = ObservableBoolean(true)

    private lateinit var adapter: ThanksCardListAdapter
    private lateinit var list: RecyclerView
    private lateinit var empty: TextView
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        // The card type travels as its enum ordinal, so this lookup and newInstance must agree on
        // CardType's order. For example, a stored 0 reads back as CardType.values()[0].
        val cardType = CardType.values()[args.getInt(ARG_CARD_TYPE)]
        adapter = ThanksCardListAdapter(ThanksCardListAdapterCallback(this), ObservableField<String>("0"))
        // A user's page sums the points of the cards its lists hold.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                (parentFragment as? ThanksChildFragment)?.showPoints()
            }

            // Range insertions and removals route to onChanged as well, so any item change makes
            // the parent recount.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()
        })
        // The id is read as a Long. For CardType.DIVISION it is the division id that newInstance
        // received.
        presenter = ThanksCardListPresenter(this, cardType, args.getLong(ARG_USER_ID), DelegatingRepository.getOrCreate(),
            UserDataRepository.getInstance(), adapter)
        // Both views start hidden. The presenter's calls, or the scroll listener, make them
        // visible.
        empty = TextView(context).apply { visibility = View.GONE }
        progress = ProgressBar(context).apply { visibility = View.GONE }
        val binding: FragmentThanksReceivedAndSentCardListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_thanks_received_and_sent_card_list, container, false)
        // The layout binds to this fragment itself, including the visible flag.
        binding.setViewModel(this)
        list = binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ThanksCardListFragment.adapter
            // The progress bar is shown before the next page is requested, and finishLoading hides
            // it again.
            onScrolledToEnd {
                progress.visibility = View.VISIBLE
                presenter.loadMore()
            }
        }
        // The inflated layout sits between the empty text and the progress bar and takes all the
        // remaining height.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(empty)
            addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(progress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view, including one recreated after returning from the back stack.
        presenter.refresh()
    }

    override fun onDestroyView() {
        // The presenter holds this fragment, so it is disposed with the view. A recreated view
        // gets a new presenter in onCreateView.
        presenter.dispose()
        super.onDestroyView()
    }

    /** The cards the list holds now, for the detail screen opened from it. */
    fun cards(): List<ThanksCard> = adapter.items

    override fun setEmptyViewVisible(visible: Boolean) {
        empty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showNotFollowed() {
        showErrorDialog(null, R.string.thanks_profile_not_viewable)
    }

    override fun showFollowed(thanksUser: ThanksUser2) {
        // Pushed onto the parent fragment's own manager, so the user page covers the screen
        // hosting this list rather than a child container.
        AppHelper.addFragmentToBackStack(
            requireParentFragment().parentFragmentManager,
            ThanksChildFragment.newInstance(thanksUser),
            R.id.profile_fragment_container,
            ThanksChildFragment::class.java.name
        )
    }

    override fun updateThanksCard(count: Int, card: ThanksCard) {
        // Redraws every row, not only the changed card's.
        adapter.notifyDataSetChanged()
    }

    override fun hideLoading() = hideProgress()

    override fun showLoading() = showProgress()

    override fun removeCardAt(position: Int) {
        // The item is removed from the adapter's list before the one position is notified. The
        // data observer then makes the parent recount.
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    override fun showContent() {
        visible.set(true)
    }

    override fun showReactionOptions(reactions: List<ThanksReaction>) {
        this.reactions = reactions
    }

    override fun finishLoading() {
        progress.visibility = View.GONE
    }

    override fun clearList() = adapter.clearItems()

    override fun showReactionsDialog(
        thanksId: Long,
        replyId: Long,
        stampType: StampType?,
        location: IntArray?,
        listener: ThanksAdapter.ReactionListener,
        reactions: List<ThanksReaction>
    ) {
        // A missing stamp type falls back to StampType.ADD, and a missing location falls back to
        // {0, 0}.
        ReactionDialog.newInstance(thanksId, replyId, stampType ?: StampType.ADD, location ?: IntArray(2), listener, reactions)
            .show(childFragmentManager, ReactionDialog::class.java.name)
    }

    override fun animateAlpha(start: Float, end: Float) {
        list.alpha = start
        // Sets the start alpha at once, then animates to the end value.
        list.animate().alpha(end).start()
    }

    override fun showErrorDialog(title: Int?, message: Int) {
        val builder = AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(R.string.ok, null)
        // With a null title the dialog shows only the message and an OK button.
        if (title != null) builder.setTitle(title)
        builder.show()
    }

    companion object {
        private const val ARG_CARD_TYPE = "cardType"
        private const val ARG_USER_ID = "userId"

        @JvmStatic
        fun newInstance(cardType: CardType, userId: Long): ThanksCardListFragment {
            return ThanksCardListFragment().apply {
                arguments = Bundle().apply {
                    // Stored as an ordinal, which onCreateView maps back through
                    // CardType.values().
                    putInt(ARG_CARD_TYPE, cardType.ordinal)
                    putLong(ARG_USER_ID, userId)
                }
            }
        }
    }
}
