package app.contactlist

import app.contactdetail.OpensContactDetail
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactListAdapter
import app.base.BaseFragment
import app.repository.AccountRepository
import app.repository.PresenceRepository
import app.repository.ReportRepository
import app.repository.UserDataRepository
import app.ui.binding.ProgressListBinding2
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import app.util.onScrolledToEnd

/**
 * One page of the HISTORY tab [fragment_history_list]: the server's "called" or "calling"
 * history (ARG_HISTORY_TYPE), page by page, with pull to refresh and more pages at the end of the
 * list. Loading and presence rules live in ContactListPresenter.
 */
class CallHistoryListFragment : BaseFragment(), ContactListView {

    private lateinit var binding: ProgressListBinding2
    private val adapter = ContactListAdapter(true)
    private lateinit var presenter: ContactListPresenter
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val historyType = arguments?.getString(ARG_HISTORY_TYPE) ?: "called"
        adapter.setHistoryType(historyType)
        presenter = ContactListPresenter(
            this, UserDataRepository.getInstance(), AccountRepository.getInstance(),
            ReportRepository.getInstance(), PresenceRepository.getInstance(), adapter, historyType
        )
        // The row's place icon goes to the presenter (the places read anew where the tenant keeps them), as the directory's lists do.
        adapter.setAdapterCallback(OpensContactDetail(this, 2) { contact, position, location -> presenter.onContactClick(contact, position, location) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { presenter.refresh() }
        binding.listView.onScrolledToEnd { presenter.loadNextPage() }
        presenter.refresh()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading() {
        loading = true
    }

    override fun hideLoading() {
        loading = false
        binding.refreshLayout.isRefreshing = false
    }

    override fun showMessage(messageResId: Int) {
        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun hideEmptyView() {
        binding.listView.visibility = View.VISIBLE
    }

    override fun resetScroll() {
        binding.listView.scrollToPosition(0)
    }

    override fun isListEmpty(): Boolean = adapter.itemCount == 0

    override fun isLoading(): Boolean = loading

    override fun clearList() {
        adapter.clearItems()
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        binding.refreshLayout.isEnabled = enabled
    }

    override fun showContactMenu(contact: Contact, position: Int, itemPosition: IntArray?) {
        OpensContactDetail(this).onContactActionClicked(contact)
    }

    companion object {
        // The same key as MainFragment.ARG_TYPE, so the deep link "history?type=called|calling" reaches it.
        const val ARG_HISTORY_TYPE = "type"

        @JvmStatic
        fun newInstance(historyType: String): CallHistoryListFragment {
            return CallHistoryListFragment().apply { arguments = bundleOf(ARG_HISTORY_TYPE to historyType) }
        }
    }
}
