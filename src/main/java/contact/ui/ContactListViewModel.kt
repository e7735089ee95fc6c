package contact.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.api.ApiException
import app.base.BaseFragment
import app.contacts.InternalContactListFragment
import app.folders.FolderListFragment
import app.group.AddGroupPersonalFragment
import app.repository.AccountRepository
import app.repository.UserDataRepository
import app.ui.binding.ContactListBinding2
import app.util.DialogHelper
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.DisplayDivisionSetting
import com.dalmenex.v2.data.model.Sort

/**
 * Directory home [fragment_contact]: the internal, shared, personal and group pages in a pager
 * under tabs, the sort bar and the display filter of the internal list. Sort rules live in
 * ContactPresenter; the binding reads the observables below.
 */
class ContactListViewModel : BaseFragment(), ContactView {

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    /**
     * What the internal list page tells its host: a page has loaded, or a load failed.
     */
    interface PendingTask {
        fun onLoaded()
        fun showError(error: ApiException, listener: DialogInterface.OnClickListener)
    }

    private lateinit var binding: ContactListBinding2
    lateinit var presenter: ContactPresenter
        private set

    val displayType = ObservableField<String>()
    val divisionSettings = ObservableField<List<DisplayDivisionSetting>>()
    val searchEnabled = ObservableBoolean(true)
    val applyEnabled = ObservableBoolean(true)
    val searchText = ObservableField<String>()
    val emptyVisible = ObservableBoolean(false)
    val searchBoxVisible = ObservableBoolean(false)
    val sortViewVisible = ObservableBoolean(false)
    val dividerVisible = ObservableBoolean(false)
    val countVisible = ObservableBoolean(false)
    val clearVisible = ObservableBoolean(false)
    val filterBarVisible = ObservableBoolean(false)
    val sortBarVisible = ObservableBoolean(false)
    val footerVisible = ObservableBoolean(false)
    val topVisible = ObservableBoolean(false)
    val headerVisible = ObservableBoolean(false)
    val contactType = ObservableInt(0)
    val sortValue = ObservableField<Sort>()
    val tabVisible = ObservableBoolean(true)
    val expanded = ObservableBoolean(false)

    /** The internal list page, which applies sort and display settings. */
    private val internalPage = InternalContactListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ContactPresenter(this, AccountRepository.getInstance(), UserDataRepository.getInstance())
        internalPage.pendingTask = object : PendingTask {
            override fun onLoaded() {
                presenter.updateEmptyState()
                // The display filter (applySort's fourth flag) once the division settings have come;
                // its panel is drawn from them only then (a first sign-in has none stored before).
                if (contactType.get() == 0) footerVisible.set(presenter.hasDivisionSettings)
                if (presenter.hasDivisionSettings) {
                    displayType.set(presenter.displayType)
                    divisionSettings.set(presenter.divisionSettings)
                }
            }

            override fun showError(error: ApiException, listener: DialogInterface.OnClickListener) {
                presenter.showError(error, listener)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPresenter(this)

        sortValue.set(presenter.sortSettings)
        searchText.set(presenter.imageUrl)

        val pages = listOf<Pair<Int, () -> Fragment>>(
            R.string.internal to { internalPage },
            R.string.tab_shared to { FolderListFragment.newInstance(1) },
            R.string.tab_personal to { FolderListFragment.newInstance(2) },
            R.string.tab_group to { FolderListFragment.newInstance(3) },
        )
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position].second()
            override fun getPageTitle(position: Int): CharSequence = getString(pages[position].first)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The page shown last (applySort stores it) shows again; each page shows its own controls (applySort's flags).
        binding.viewPager.currentItem = presenter.selectedSort
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = presenter.applySort(position)
        })
        // The bar's sort, display filter and new-list controls are the presenter's menu items.
        for (item in listOf(binding.subtitleText, binding.filterLayout, binding.countText)) {
            item.setOnClickListener { presenter.onMenuItemSelected(it.id) }
        }

        presenter.updateEmptyState()
        presenter.applySort(presenter.selectedSort)
    }

    /** The search box opens the contact search. */
    fun onClick(view: View) {
        app.util.AppHelper.addFragmentToBackStack(
            parentFragmentManager, app.search.SearchParentFragment(),
            R.id.container, app.search.SearchParentFragment::class.java.name
        )
    }

    /**
     * From the display filter: update = true saves the new settings and reloads the internal list;
     * false (a tap beside the panel) only closes the panel.
     */
    fun onDisplaySettingsChanged(newDisplayType: String?, newSettings: List<DisplayDivisionSetting>?, update: Boolean) {
        searchBoxVisible.set(false)
        if (!update || newDisplayType == null || newSettings == null) return
        displayType.set(newDisplayType)
        divisionSettings.set(newSettings)
        internalPage.updateDisplaySettings(newDisplayType, newSettings)
    }

    /** The sort panel: the shown page's sort is stored; the colleagues are read again, a folder's contacts are read in it when it opens. */
    fun onSortChanged(sort: Sort, shouldClose: Boolean) {
        sortValue.set(sort)
        if (shouldClose) sortViewVisible.set(false)
        if (contactType.get() != 0) return AccountRepository.getInstance().insertAt(contactType.get(), sort)
        presenter.saveSortSettings(sort)
        internalPage.refreshList()
    }

    // --- ContactView ---

    override fun showAbout() {}
    /** The new-list control of the personal (2) and group (3) pages: a new personal list or group; the page then lists it. */
    override fun showAddContact() {
        val page = contactType.get()
        val screen = AddGroupPersonalFragment.newInstance(page, null)
        screen.onSaved = {
            childFragmentManager.fragments.filterIsInstance<FolderListFragment>()
                .filter { it.mode == page }.forEach { it.presenter.reloadFromStart() }
        }
        app.util.AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager, screen, AddGroupPersonalFragment::class.java.name)
    }
    override fun showContacts() {
        emptyVisible.set(false)
    }

    override fun showDeleteDialog() {}
    override fun showEmptyView() {
        emptyVisible.set(true)
    }

    /** Opens the display filter of the internal list. */
    override fun showFilter() {
        searchBoxVisible.set(true)
    }

    override fun showHelp() {}
    override fun showImport() {}
    override fun showLogout() {}
    override fun showSettings() {}
    override fun showSync() {}

    override fun refreshList() {
        internalPage.refreshList()
    }

    override fun showSortMenu() {
        sortViewVisible.set(!sortViewVisible.get())
    }

    override fun applySortState(
        sortMenu: Boolean, sortMlg: Boolean, sortToday: Boolean, sortDept: Boolean,
        sortName: Boolean, sortDgmc: Boolean, sortArcloc: Boolean, sort: Int
    ) {
        sortBarVisible.set(sortMenu)
        filterBarVisible.set(sortMlg)
        topVisible.set(sortToday)
        footerVisible.set(sortDept)
        headerVisible.set(sortName)
        dividerVisible.set(sortDgmc)
        countVisible.set(sortArcloc)
        contactType.set(sort)
        applyEnabled.set(sort == 0) // the search box: off on the folder pages (showSortResult), on again on the colleagues'
        sortValue.set(AccountRepository.getInstance().getAt(sort) ?: Sort())
    }

    override fun getStringById(id: Int): String = getString(id)

    override fun showNetworkError(error: ApiException, onClickListener: DialogInterface.OnClickListener) {
        DialogHelper.createApiErrorDialogWithButtonCancelable(requireContext(), error, getString(R.string.w_close), onClickListener, false)
    }

    override fun showError(error: ApiException, onClickListener: DialogInterface.OnClickListener) {
        DialogHelper.createApiErrorDialogWithButtonCancelable(requireContext(), error, getString(R.string.w_close), onClickListener, false)
    }

    override fun setItemChecked(checked: Boolean) {
        expanded.set(checked)
    }

    override fun showSortResult(enabled: Boolean, sortState: Int) {
        applyEnabled.set(enabled)
        clearVisible.set(sortState != 0)
    }
}
