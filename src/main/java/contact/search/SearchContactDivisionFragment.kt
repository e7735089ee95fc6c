package contact.search

import app.contactdetail.OpensContactDetail
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import app.api.ApiException
import app.base.BaseFragment
import app.adapter.ContactListAdapter
import app.repository.DataRepository
import app.repository.UserDataRepository
import app.ui.binding.SearchListBinding6
import app.util.AppHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Company
import com.dalmenex.v2.data.model.Department
import app.util.onScrolledToEnd

/**
 * DIVISION-SEARCH: contacts of a company, or of one of its divisions, found by a word.
 */
class SearchContactDivisionFragment : BaseFragment(), SearchContactDivisionView {

    private lateinit var binding: SearchListBinding6
    private lateinit var presenter: SearchContactPresenter
    private val adapter = ContactListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        val company = BundleCompat.getParcelable(args, ARG_COMPANY, Company::class.java) ?: Company()
        val department = BundleCompat.getParcelable(args, ARG_DEPARTMENT, Department::class.java)
        presenter = SearchContactPresenter(this, adapter, company, department, DataRepository.getInstance(),
            UserDataRepository.getInstance(), department == null)
        adapter.setAdapterCallback(OpensContactDetail(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_contact_division, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(presenter)
        binding.list.adapter = adapter
        AppHelper.configureVerticalRecycler(binding.list, true)
        binding.list.onScrolledToEnd { presenter.loadMore() }
        presenter.startSearch()
    }

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun closeSearch() {
        AppHelper.hideKeyboardFromView(binding.root)
        dismissFragment()
    }

    override fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun showResults() {
        binding.list.visibility = View.VISIBLE
    }

    override fun onRequestError(error: ApiException) {
        showErrorDialog2(requireContext(), error) {}
    }

    companion object {
        private const val ARG_COMPANY = "company"
        private const val ARG_DEPARTMENT = "department"

        fun newInstance(company: Company, department: Department?) = SearchContactDivisionFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_COMPANY, company)
                putParcelable(ARG_DEPARTMENT, department)
            }
        }
    }
}
