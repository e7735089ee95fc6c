package app.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactListAdapter
import app.base.BaseFragment
import app.contactdetail.OpensContactDetail
import app.repository.AccountRepository
import app.repository.PresenceRepository
import app.repository.UserDataRepository
import app.util.AppHelper
import app.util.onScrolledToEnd
import app.ui.binding.RefreshProgressBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.DisplayDivisionSetting
import com.dalmenex.v2.data.source.remote.response.PaContactListResponse
import contact.ui.ContactListViewModel

/**
 * Internal page of the directory [fragment_contact_list_internal]: colleagues page by page, pull
 * to refresh, more pages on scroll. Loading rules live in ContactListPresenter.
 */
class InternalContactListFragment : BaseFragment(), ContactListView {

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    var pendingTask: ContactListViewModel.PendingTask? = null

    private lateinit var binding: RefreshProgressBinding
    private val adapter = ContactListAdapter(true)
    private var presenter: ContactListPresenter? = null
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accounts = AccountRepository.getInstance()
        presenter = ContactListPresenter(
            this, UserDataRepository.getInstance(), accounts, PresenceRepository.getInstance(),
            adapter, AppHelper.getSortParam(0), pendingTask
        )
        // the row's place icon asks the presenter, which loads the places when the tenant keeps them apart
        adapter.setAdapterCallback(OpensContactDetail(this) { contact, position, location -> presenter?.onContactButtonClick(contact, position, location) })
    }

    /** The progress bar of the binding shows while this is set. */
    private val loadingFlag = ObservableBoolean(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_list_internal, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPresenter(object : ListPresenter {
            override fun getLoading() = loadingFlag
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { presenter?.resetAndReload() }
        binding.recyclerView.onScrolledToEnd(alsoOnLayout = true) { presenter?.refreshList() }
        presenter?.loadAnpiAnswerOpened()
        presenter?.loadDefaultDisplaySettings()
        presenter?.loadContacts(true)
    }

    override fun onDestroy() {
        presenter?.clearDisposables()
        super.onDestroy()
    }

    fun refreshList() {
        presenter?.resetAndReload()
    }

    fun updateDisplaySettings(displayType: String, settings: List<DisplayDivisionSetting>) {
        presenter?.updateDisplaySettings(displayType, settings)
    }

    // --- ContactListView ---

    override fun showContactList(contacts: PaContactListResponse?) {
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * The presenter's reset once the display settings from the server differ from the stored ones
     * (or a refresh is pending): it has set page 0, so page 0 is loaded again under the new
     * settings; a load still in flight (under the old ones) is dropped, whichever answer came first.
     */
    override fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        presenter?.clearDisposables()
        presenter?.loadAnpiAnswerOpened()
        presenter?.loadContacts(true)
    }

    override fun hideLoading() {
        loading = false
        loadingFlag.set(false)
    }

    override fun showLoading() {
        loading = true
        loadingFlag.set(true)
    }

    override fun showErrorMessageRes(errorStringRes: Int) {
        android.widget.Toast.makeText(requireContext(), errorStringRes, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun stopRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    override fun showContactMenu(contactDetails: Contact, extensionCount: Int, position: IntArray?) {
        OpensContactDetail(this).onContactActionClicked(contactDetails)
    }

    /** The presenter's reset (resetAndReload): back to the top, and the settings check it re-armed reloads page 0. */
    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
        presenter?.loadDefaultDisplaySettings()
    }

    override fun hideErrorState() {
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun isLoading(): Boolean = loading

    override fun appendContactPage(contacts: PaContactListResponse?) {
        contacts?.let { presenter?.onContactListLoaded(it) }
    }
}
