/*
 * Lets the user pick a recipient for a card draft. The presenter gets the adapter and the
 * recipients already on the post screen's draft. It loads a first list in onViewCreated, searches
 * on each text change, and loads more when the list reaches its end. The post screen is found on
 * the same manager by its ContactActionHandler class name tag. A tapped row is handed to that
 * screen's presenter, and the back stack is popped.
 */
package app.thanks4

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SearchSummaryAdapter
import app.base.BaseFragment
import app.repository.DelegatingRepository
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksSearchData
import thanks2.ContactActionHandler
import app.util.onScrolledToEnd

/**
 * Choosing a recipient for the card being written (fragment_thanks_send_search): first the
 * recent destinations, then what the typed name finds, paged as the list nears its end. A chosen
 * user goes to the post screen below, which adds it, and this screen closes.
 */
class ThanksSearchFragment : BaseFragment(), ThanksSendView {

    private lateinit var presenter: ThanksSearchPresenter
    private lateinit var list: RecyclerView
    private lateinit var progress: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val post = postScreen()
        // The recipients already chosen, with null entries dropped. The list is empty when the
        // post screen or its list is missing.
        val chosen: List<ThanksSearchData> = post?.draft?.thanksSearchDataList?.filterNotNull().orEmpty()
        val adapter = SearchSummaryAdapter { user -> onUserSelected(user) }
        // Each view gets a new presenter, and onDestroyView clears that presenter's disposables.
        presenter = ThanksSearchPresenterImpl(this, DelegatingRepository.getOrCreate(), adapter, chosen)
        val input = EditText(context).apply {
            setHint(R.string.thanks_search_hint)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every edit, including deleting down to empty, searches with the whole
                    // current text.
                    presenter.search(s?.toString().orEmpty())
                }
            })
        }
        progress = ProgressBar(context).apply { visibility = View.GONE }
        list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            onScrolledToEnd { presenter.loadMore() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.thanks_search_title) })
            addView(input)
            addView(progress)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.loadInitialList()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroyView() {
        presenter.clearDisposables()
        super.onDestroyView()
    }

    /**
     * Null when no fragment with that tag is on this manager or it is not a ContactActionHandler.
     */
    private fun postScreen(): ContactActionHandler? =
        parentFragmentManager.findFragmentByTag(ContactActionHandler::class.java.name) as? ContactActionHandler

    private fun onUserSelected(user: ThanksSearchData) {
        // If the post screen is gone the choice is dropped, but this screen still closes.
        postScreen()?.let { post ->
            post.presenter.addUser(user.accountId, post.draft.thanksSearchDataList)
        }
        // Pops the top back stack entry of the manager this fragment belongs to.
        parentFragmentManager.popBackStack()
    }

    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    override fun showContent() {
        list.visibility = View.VISIBLE
    }

    override fun scrollListToTop() {
        list.scrollToPosition(0)
    }

    override fun hideSearchProgress() {
        progress.visibility = View.GONE
    }

    override fun setResultsVisible(visible: Boolean) {
        list.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLoadingIndicator(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * This and setLoadingIndicator drive the same progress bar, so whichever runs last decides
     * whether it shows.
     */
    override fun setSearchLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
