/*
 * Lists the divisions for the company and parent division taken from the arguments;
 * DivisionPresenter loads their pages into the adapter. The presenter and adapter are built in
 * onCreate and live until onDestroy, while the view and its binding can be recreated in between.
 * onViewCreated wires up the list, the end-of-list paging, pull to refresh and the first load. Row
 * taps push either another DivisionFragment one level down or a DivisionContactListFragment onto
 * the back stack, both with the same company. The presenter drives the screen back through the
 * DivisionView methods.
 */
package app.viewmodel2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import app.api.ApiException
import app.base.BaseFragment
import app.department.DepartmentListAdapter
import app.division.contacts.DivisionContactListFragment
import app.passcode.callbacks.DepartmentListener
import app.repository.DataRepository
import app.repository.DivisionRepository
import app.ui.binding.ListScreenBinding3
import app.util.AppHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Company
import com.dalmenex.v2.data.model.Department
import app.util.onScrolledToEnd

/**
 * DIVISION-LIST: a company's (or the own tenant's) divisions, one level at a time. A row opens its
 * members; the arrow of a row with children opens the next level.
 */
class DivisionFragment : BaseFragment(), DivisionView, DepartmentListener {

    private lateinit var binding: ListScreenBinding3
    private lateinit var presenter: DivisionPresenter
    private val adapter = DepartmentListAdapter(true)
    private var company: Company? = null
    private var department: Department? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments act as an empty bundle, so both values are null, the same as
        // newInstance(null, null).
        val args = arguments ?: Bundle()
        company = BundleCompat.getParcelable(args, ARG_COMPANY, Company::class.java)
        department = BundleCompat.getParcelable(args, ARG_DEPARTMENT, Department::class.java)
        adapter.setListener(this)
        // Created once per fragment rather than once per view, so the presenter and adapter
        // outlive a recreated view.
        presenter = DivisionPresenter(this, DivisionRepository.getSharedInstance(), DataRepository.getInstance(), department, company, adapter)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_division, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter serves as the binding's view model; its loadingMore and refreshing flags
        // are also what isLoading reads.
        binding.setViewModel(presenter)
        binding.recyclerView.adapter = adapter
        AppHelper.configureVerticalRecycler(binding.recyclerView, true)
        // Pages load only when a downward scroll reaches the end. alsoOnLayout is left false, so a
        // first page too short to fill the list does not trigger the next one by itself.
        binding.recyclerView.onScrolledToEnd { presenter.loadNextPage() }
        binding.refreshLayout.setOnRefreshListener { presenter.refresh() }
        presenter.loadPage(true)
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroy() {
        // Disposed in onDestroy, matching its creation in onCreate, rather than in onDestroyView.
        presenter.dispose()
        super.onDestroy()
    }

    /** The arrow of a row with children (the row binding's onEditClicked): the next level. */
    override fun onEdit(department: Department) {
        // The next level goes into this fragment's own container id and is added to the back stack
        // under the class name, with the same company passed down.
        AppHelper.addFragmentToBackStack(parentFragmentManager, newInstance(company, department), id, DivisionFragment::class.java.name)
    }

    /** A row (the row binding's onDeleteClicked): the members of that division. */
    override fun onDelete(department: Department) {
        // The members screen gets the same company and the tapped division, in the same container
        // as this list.
        AppHelper.addFragmentToBackStack(parentFragmentManager, DivisionContactListFragment.newInstance(company, department), id, DivisionContactListFragment::class.java.name)
    }

    override fun hideLoadingIndicator() {
        binding.refreshLayout.isRefreshing = false
        hideProgress()
    }

    override fun clearItems() {
        adapter.clearItems()
    }

    /**
     * True while either a next page or a refresh is in progress, read from the presenter's two
     * observable flags.
     */
    override fun isLoading(): Boolean = presenter.loadingMore.get() || presenter.refreshing.get()

    override fun hideProgress() {
        super<BaseFragment>.hideProgress()
    }

    override fun showLoading() {
        showProgress()
    }

    /**
     * Left empty, so this screen shows and hides no empty view of its own.
     */
    override fun hideEmptyView() {}

    override fun showContent() {
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun onRetry() {
        presenter.refresh()
    }

    override fun onRequestError(error: ApiException) {
        hideLoadingIndicator()
        // Stops both the pull-to-refresh spinner and the progress view before showing the dialog;
        // the dialog's callback does nothing.
        showErrorDialog2(requireContext(), error) {}
    }

    companion object {
        private const val ARG_COMPANY = "company"
        private const val ARG_DEPARTMENT = "department"

        /** company null: the own tenant's divisions; department null: the top level. */
        fun newInstance(company: Company?, department: Department?) = DivisionFragment().apply {
            arguments = Bundle().apply {
                // A null company or department is stored as a null entry, which onCreate reads
                // back as null.
                putParcelable(ARG_COMPANY, company)
                putParcelable(ARG_DEPARTMENT, department)
            }
        }
    }
}
