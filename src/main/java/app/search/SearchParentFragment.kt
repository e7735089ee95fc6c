/*
 * Hosts the contact search box above a pager with one result page per tab. onCreate builds the
 * presenter and one SearchFragment per title. The pager adapter serves those pages and replaces
 * entries with any instance the FragmentManager restores. Text edits go to the presenter's
 * watcher, and a search click sends the current word along with the mode of the current tab. The
 * presenter's word stream starts in onViewCreated and is disposed in onDestroyView, tying it to
 * the view's lifetime.
 */
package app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.base.BaseFragment
import app.ui.binding.TabSearchBinding
import com.dalmenex.v2.R
import contact.search2.SearchFragment

/**
 * Contact search [fragment_search_parent]: the search box over one result page a tab (all,
 * internal, shared, personal, groups). SearchPresenter hands the typed word to the page of the
 * current tab once typing pauses.
 */
class SearchParentFragment : BaseFragment(), SearchFragmentView, TabViewModel {

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    private lateinit var binding: TabSearchBinding
    private lateinit var presenter: SearchPresenter
    /**
     * The same list object is given to the presenter's constructor.
     */
    private val pages = ArrayList<SearchFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = SearchPresenter(this, pages)
        // There is one page per title, in title order; each page's mode comes from navigationIndex
        // of its position.
        TITLES.indices.mapTo(pages) { SearchFragment.newInstance(presenter.navigationIndex(it)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_parent, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(this)
        // With this behavior, only the visible page is resumed; the others stop at started.
        binding.pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            // After recreation, instantiateItem can return a fragment that the FragmentManager
            // restored, not the one getItem built; storing it keeps pages pointing at the attached
            // instance.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                super.instantiateItem(container, position).also { pages[position] = it as SearchFragment }
            override fun getPageTitle(position: Int): CharSequence = getString(TITLES[position])
        }
        // Tab labels come from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.pager)
        // The presenter makes its text watcher when the word stream is subscribed, on another thread,
        // so each edit reaches it through this listener.
        presenter.observeSearchWord()
        binding.searchView.doAfterTextChanged { text -> text?.let { presenter.textWatcher.afterTextChanged(it) } }
    }

    override fun onDestroyView() {
        // This pairs with observeSearchWord in onViewCreated, so a new view subscribes again.
        presenter.dispose()
        super.onDestroyView()
    }

    // --- TabViewModel ---

    override fun onSearchClick() {
        // searchMode is the pager's current index, so the search goes to the visible tab.
        presenter.searchCurrentWord(searchMode)
    }

    override fun onTabClick() {
        // Leaves this screen by popping the back stack.
        parentFragmentManager.popBackStack()
    }

    // --- SearchFragmentView ---

    override val searchMode: Int
        get() = binding.pager.currentItem

    override fun getSearchText(): String = binding.searchView.text.toString()

    /**
     * The system service can be null; in that case the keyboard request is skipped.
     */
    override fun showKeyboard() {
        ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
            ?.showSoftInput(binding.searchView, 0)
    }

    override fun hideKeyboard() {
        ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
    }

    /**
     * The order here fixes both the tab order and the page positions.
     */
    companion object {
        /** Tab titles in page order; the page's search mode is SearchPresenter.navigationIndex(position). */
        private val TITLES = listOf(R.string.download_all_contacts, R.string.internal, R.string.tab_shared, R.string.tab_personal, R.string.tab_group)
    }
}
