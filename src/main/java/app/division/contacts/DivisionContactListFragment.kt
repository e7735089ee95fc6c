/*
 * Lists the members of one division. A DivisionContactListPresenter made in onCreate does the
 * loading, paging, refresh and sorting into the shared ContactListAdapter. It calls back through
 * the DivisionContactListView methods here for progress, errors and contact places. The view is
 * wired in onViewCreated, after the presenter exists, and the presenter is released in onDestroy.
 * With a company in the arguments, tapping the toolbar opens that company's contact search.
 */
package app.division.contacts

import app.contactdetail.OpensContactDetail
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import app.adapter.ContactListAdapter
import app.api.ApiException
import app.base.BaseFragment
import app.repository.DataRepository
import app.repository.DivisionRepository
import app.repository.PresenceRepository
import app.repository.UserDataRepository
import app.ui.binding.SortListBinding2
import app.util.AppHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Company
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Department
import contact.search.SearchContactDivisionFragment
import app.util.onScrolledToEnd

/**
 * DIVISION-CONTACTS: the members of a division (of the own tenant, or of an LBC company), paged
 * and sorted.
 */
class DivisionContactListFragment : BaseFragment(), DivisionContactListView {

    private lateinit var binding: SortListBinding2
    private lateinit var presenter: DivisionContactListPresenter
    private val adapter = ContactListAdapter()
    private var company: Company? = null
    private var department: Department? = null

    /**
     * Answers with the presenter's isRefreshing flag.
     */
    override val isAtBottom: Boolean
        get() = presenter.isRefreshing.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments an empty bundle is read, so company and department are both null.
        val args = arguments ?: Bundle()
        // BundleCompat reads the parcelable in the way each platform version supports.
        company = BundleCompat.getParcelable(args, ARG_COMPANY, Company::class.java)
        department = BundleCompat.getParcelable(args, ARG_DEPARTMENT, Department::class.java)
        // The presenter is made here rather than in onCreateView, so it and its state outlive a
        // recreated view.
        presenter = DivisionContactListPresenter(this, DivisionRepository.getSharedInstance(), DataRepository.getInstance(),
            UserDataRepository.getInstance(), PresenceRepository.getInstance(), company, department, adapter, false)
        // the row's place icon asks the presenter, which loads the places when the tenant keeps them apart
        adapter.setAdapterCallback(OpensContactDetail(this) { contact, index, location -> presenter.onContactSelected(contact, index, location) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_division_contact_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(presenter)
        binding.recyclerView.adapter = adapter
        AppHelper.configureVerticalRecycler(binding.recyclerView, true)
        // Reaching the end of the list asks the presenter for the next page; pulling down calls
        // refresh.
        binding.recyclerView.onScrolledToEnd { presenter.loadNextPage() }
        binding.refreshLayout.setOnRefreshListener { presenter.refresh() }
        binding.executePendingBindings() // its first bind gives backIcon to the presenter: this listener comes after it
        binding.backIcon.setOnClickListener { dismissFragment() }
        view.findViewById<View>(R.id.icon).contentDescription = getString(R.string.org_add_contact) // its first bind clears the layout's
        // The binding gives both icons to the presenter's sort editing; the search bar (R.id.search) opens the search,
        // which asks the company's (LBC) contacts endpoints, so only a company's divisions have it.
        if (company != null) binding.toolbar.setOnClickListener {
            // company is a mutable property, so it is read again here, and the empty Company only
            // satisfies the type. id is this fragment's container, so the search goes into the
            // same container.
            AppHelper.addFragmentToBackStack(parentFragmentManager, SearchContactDivisionFragment.newInstance(company ?: Company(), department),
                id, SearchContactDivisionFragment::class.java.name)
        }
        // Lets the presenter set up the search bar's state once the view is wired.
        presenter.updateSearchState()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroy() {
        // The presenter is released before the base class tears the fragment down.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
        // Also stops the pull-to-refresh spinner, so both loading signs end together.
        binding.refreshLayout.isRefreshing = false
    }

    override fun showEmptyState() {}

    /**
     * An error only ends the loading state; no message is shown.
     */
    override fun showError() {
        hideLoading()
    }

    override fun showContactLocation(contact: Contact, index: Int, buttonPosition: IntArray) {
        hideLoading()
        // Loading ends before the contact detail opens for the selected contact.
        OpensContactDetail(this).onContactActionClicked(contact)
    }

    override fun showFloorError(messageRes: Int) {
        hideLoading()
        // The message is a string resource chosen by the presenter.
        Toast.makeText(requireContext(), messageRes, Toast.LENGTH_SHORT).show()
    }

    override fun openAddContact() {}

    override fun onLoaded() {
        hideLoading()
    }

    override fun showContent() {
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun clearList() {
        adapter.clearItems()
    }

    override fun onSelectButtonClicked() {
        // The select button ends the presenter's sort editing.
        presenter.setEditing(false)
    }

    override fun onRequestError(error: ApiException) {
        hideLoading()
        // Shows the API error; closing it does nothing further.
        showErrorDialog2(requireContext(), error) {}
    }

    companion object {
        private const val ARG_COMPANY = "company"
        private const val ARG_DEPARTMENT = "department"

        /**
         * Either argument may be null; with no company, the toolbar search stays off.
         */
        fun newInstance(company: Company?, department: Department?) = DivisionContactListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_COMPANY, company)
                putParcelable(ARG_DEPARTMENT, department)
            }
        }
    }
}
