/*
 * Builds the whole screen in code in onCreateView: a header, two buttons, an empty-state text, the
 * card list and a paging footer. The adapter and presenter are created there too, and the adapter
 * shares giftPoint. onViewCreated watches giftPoint so that every new value rewrites the header,
 * then calls presenter.reload. The presenter answers through the ThanksView methods: point status
 * to the observable fields and header, list changes to the adapter, the empty state or list to
 * visibility, and navigation to the parent manager's profile_fragment_container. The presenter is
 * disposed in onDestroyView.
 */
package app.thanks

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ThanksAdapter
import app.adapter.ThanksCardListAdapter
import app.base.BaseFragment
import app.dialog.ReactionDialog
import app.model.enums.StampType
import app.repository.DelegatingRepository
import app.repository.UserDataRepository
import app.thankschild.ThanksChildFragment
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import app.util.AppHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.model.ThanksReaction
import com.dalmenex.v2.data.model.ThanksUser2
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse
import thanks2.ContactActionHandler
import app.util.onScrolledToEnd

/**
 * The thanks timeline (fragment_thanks): the user's points on top, then the cards of everyone,
 * paged as the list nears its end. Likes, reactions and deletion go through ThanksFragmentCallbacks
 * to ThanksPresenter; tapping a user opens that user's cards in the tab's container.
 */
class PointViewModel : BaseFragment(), ThanksView {

    /**
     * Whether the first point status still decides between the list and the empty state. Shared,
     * so only the first screen after start makes that choice.
     */
    class PointState {
        private var pending = true
        fun isPending(): Boolean = pending
        fun setPending(pending: Boolean) {
            this.pending = pending
        }
    }

    /** Points received, shown in the header. */
    val getPoint = ObservableField<String>()
    /**
     * Points the user may still give; the card list deducts from it as likes are sent. Its rows
     * read it as a number, so it holds "0" until the point status arrives.
     */
    val giftPoint = ObservableField<String>("0")
    val imageUrl = ObservableField<String>()
    /**
     * The same field object as giftPoint, so a write through either name reaches the adapter and
     * the header callback.
     */
    val pointField: ObservableField<String> get() = giftPoint

    lateinit var presenter: ThanksPresenter
    /**
     * Replaced by each showReactions call; a null list becomes an empty one.
     */
    var currentReactions: MutableList<ThanksReaction?> = mutableListOf()

    private lateinit var adapter: ThanksCardListAdapter
    private lateinit var header: View
    private lateinit var list: RecyclerView
    private lateinit var empty: TextView
    private lateinit var footer: ProgressBar
    /**
     * Set only by showThanksStats; until then the header and the own-page link use no name.
     */
    private var ownName: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The giftPoint field itself is passed, so any value set on it, by this fragment or by the
        // adapter, fires the callback added in onViewCreated.
        adapter = ThanksCardListAdapter(ThanksFragmentCallbacks(this), giftPoint)
        // Shares the adapter, so the presenter's list changes and this fragment's calls act on the
        // same rows.
        presenter = ThanksPresenter(this, DelegatingRepository.getOrCreate(), UserDataRepository.getInstance(), adapter)
        // The point status can come before the first page and choose the empty state: cards that come after it show.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // onChanged covers only whole-list notifications such as notifyDataSetChanged;
                // range inserts and removals go to callbacks not overridden here.
                if (adapter.itemCount > 0) showThanksList()
            }
        })
        // The user's own name and points open the user's own page.
        header = TextView(context).apply { setOnClickListener { showUserThanks(ThanksUser2(userId = UserDataRepository.getInstance().profile.userId, fullname = ownName)) } }
        val write = Button(context).apply {
            setText(R.string.thanks_write_card)
            setOnClickListener { onClick(it) }
        }
        val refine = Button(context).apply {
            setText(R.string.thanks_refined_search)
            setOnClickListener {
                // Pushed on the parent's manager into profile_fragment_container, like every
                // screen opened from here.
                AppHelper.addFragmentToBackStack(parentFragmentManager, ThanksRefinedSearchFragment(), R.id.profile_fragment_container,
                    ThanksRefinedSearchFragment::class.java.name)
            }
        }
        list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, adapter alone would name the RecyclerView's own property, so the
            // fragment's field is qualified.
            adapter = this@PointViewModel.adapter
            // The next page is asked for when the list reaches its end.
            onScrolledToEnd {
                // footer is assigned a few lines below, but this runs only on scroll, after
                // onCreateView has returned. The footer stays visible until the presenter calls
                // hideFooterLoading.
                footer.visibility = View.VISIBLE
                presenter.refreshIfNeeded()
            }
        }
        empty = TextView(context).apply { visibility = View.GONE }
        footer = ProgressBar(context).apply { visibility = View.GONE }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(LinearLayout(context).apply {
                addView(write)
                addView(refine)
            })
            addView(empty)
            // Height 0 with weight 1 gives the list whatever space the header, buttons, empty text
            // and footer leave.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(footer)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        giftPoint.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                // Every change of giftPoint rewrites the header, the adapter's deductions
                // included.
                showPoints()
            }
        })
        // Reloaded after the callback is in place, so the first point status reaches the header.
        presenter.reload()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroyView() {
        presenter.dispose()
        super.onDestroyView()
    }

    private fun showPoints() {
        (header as TextView).text = ownName.orEmpty() + "  " + getString(R.string.thanks_status_received) + " " + getPoint.get().orEmpty() +
            "  " + getString(R.string.thanks_status_sendable) + " " + giftPoint.get().orEmpty()
    }

    /** The write button opens the card to write, in the tab's container. */
    fun onClick(view: View) {
        AppHelper.addFragmentToBackStack(
            parentFragmentManager,
            ContactActionHandler(),
            R.id.profile_fragment_container,
            ContactActionHandler::class.java.name
        )
    }

    override fun showMessage(title: Int?, body: Int) {
        // The title is optional; the OK button only closes the dialog.
        val builder = AlertDialog.Builder(requireContext()).setMessage(body).setPositiveButton(R.string.ok, null)
        if (title != null) builder.setTitle(title)
        builder.show()
    }

    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    override fun clearList() = adapter.clearItems()

    override fun removeThanksAt(position: Int) {
        // Removed from the backing list first, then only that position is notified so that the
        // rows below shift up; a position outside the list makes removeAt throw.
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    override fun showThanksStats(thanksPointResponse: ThanksPointResponse) {
        getPoint.set(thanksPointResponse.receivedPoint.toString())
        // Setting giftPoint fires showPoints before ownName is updated, so the explicit call after
        // setting ownName is what shows the new name.
        giftPoint.set(thanksPointResponse.sendablePoint.toString())
        imageUrl.set(thanksPointResponse.userInfo.imageUrl)
        ownName = thanksPointResponse.userInfo.fullname
        showPoints()
    }

    override fun showEmptyState() {
        empty.visibility = View.VISIBLE
        list.visibility = View.GONE
    }

    override fun showThanksList() {
        empty.visibility = View.GONE
        list.visibility = View.VISIBLE
    }

    override fun hideFooterLoading() {
        footer.visibility = View.GONE
    }

    override fun animateAlpha(from: Float, to: Float) {
        // The header jumps to from at once, then fades to to over the default duration.
        header.alpha = from
        header.animate().alpha(to).start()
    }

    /**
     * True once any card is in the adapter.
     */
    override fun hasThanks(): Boolean = adapter.itemCount > 0

    override fun showUserThanks(thanksUser: ThanksUser2?) {
        // A null user does nothing.
        if (thanksUser == null) return
        AppHelper.addFragmentToBackStack(
            parentFragmentManager,
            ThanksChildFragment.newInstance(thanksUser),
            R.id.profile_fragment_container,
            ThanksChildFragment::class.java.name
        )
    }

    override fun showNotFollowingState() {
        showMessage(null, R.string.thanks_profile_not_viewable)
    }

    override fun showReactions(reactionList: MutableList<ThanksReaction?>?) {
        currentReactions = reactionList ?: mutableListOf()
    }

    override fun showReactionsDialog(
        cardId: Long,
        userId: Long,
        reaction: StampType,
        anchorXY: IntArray,
        reactionListener: ThanksAdapter.ReactionListener,
        reactionList: MutableList<ThanksReaction?>
    ) {
        ReactionDialog.newInstance(cardId, userId, reaction, anchorXY, reactionListener, reactionList)
            .show(childFragmentManager, ReactionDialog::class.java.name)
    }

    override fun updateThanksCard(index: Int, card: ThanksCard?) {
        // Every row is rebound, whatever index and card say.
        adapter.notifyDataSetChanged()
    }

    override fun showLoginPrompt() {
        showMessage(null, R.string.thanks_login_required)
    }

    companion object {
        @JvmField
        val pointState = PointState()
    }
}
