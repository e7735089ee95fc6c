/*
 * Lists the colleagues who carry one tag. The presenter is built in onCreate with the fragment's
 * adapter and is given the tag and its type from the arguments. Once the view exists, the
 * presenter is bound to the layout, and the refresh, end-of-scroll and sort events are routed to
 * it. The presenter fills the adapter and calls back through TagSearchView to toggle the progress,
 * the empty text and the count. Because the presenter is made in onCreate and released in
 * onDestroy, it and the adapter outlive a view that is destroyed and rebuilt.
 */
package app.tagsearch

import app.contactdetail.OpensContactDetail
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ContactListAdapter
import app.base.BaseFragment
import app.history.sheet.ItemType
import app.model.tenant.Tag
import app.repository.AccountRepository
import app.repository.PresenceRepository
import app.repository.SearchRepository
import app.repository.UserDataRepository
import app.ui.binding.SortableListBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import app.util.onScrolledToEnd

/**
 * Colleagues having one tag [fragment_tag_search], sorted and paged by TagSearchPresenter; a
 * row's action button opens its contact actions.
 */
class TagSearchFragment : BaseFragment(), TagSearchView {

    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    private lateinit var binding: SortableListBinding
    /**
     * Created with the fragment rather than the view, so the same adapter, with the rows already
     * in it, is reattached when the view is rebuilt.
     */
    private val adapter = ContactListAdapter(true)
    lateinit var presenter: TagSearchPresenter
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = TagSearchPresenter(
            this, SearchRepository.getInstance(), UserDataRepository.getInstance(),
            AccountRepository.getInstance(), PresenceRepository.getInstance(), adapter
        )
        val args = requireArguments()
        // The typed getParcelable exists from API 33; older releases use the deprecated untyped
        // one.
        val tag = if (Build.VERSION.SDK_INT >= 33) args.getParcelable(ARG_TAG, Tag::class.java)
        else @Suppress("DEPRECATION") args.getParcelable(ARG_TAG)
        // A missing type falls back to SKILL; a stored name that matches no ItemType makes valueOf
        // throw.
        val type = ItemType.valueOf(args.getString(ARG_TYPE, ItemType.SKILL.name))
        // Without a tag the presenter is never given a tag to search, although onSearchStart still
        // runs once the view is created.
        if (tag != null) presenter.onTagSelected(tag, type)
        // A row tap goes through OpensContactDetail, which hands the contact, its position and its
        // location on to the presenter.
        adapter.setAdapterCallback(OpensContactDetail(this) { contact, position, location ->
            presenter.onContactClicked(contact, position, location)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // the mapper gives TagSearchPresenter's binding (SortableListBinding) to this layout name;
        // fragment_tag_search maps to a view-less stub
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_connection_keys, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPresenter(presenter)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Reaching the end of the list asks the presenter for the next page.
        binding.recyclerView.onScrolledToEnd { presenter.onLoadMore() }
        // The refresh spinner started here is stopped again in onSearchFinished.
        binding.refreshLayout.setOnRefreshListener { presenter.loadSearchResults(true) }
        binding.sortView.setCustomSortCallback(object : com.dalmenex.v2.widget.CustomSort.SortChangeListener {
            override fun onSortChanged(sortValue: com.dalmenex.v2.data.model.Sort, shouldClose: Boolean) {
                // shouldClose is not read; every sort change is applied with true.
                presenter.applySort(sortValue, true)
            }
        })
        // refreshResultDisplay runs before onSearchStart, and both run again each time a view is
        // created.
        presenter.refreshResultDisplay()
        presenter.onSearchStart()
    }

    override fun onDestroy() {
        // The presenter is released here, matching its creation in onCreate rather than in the
        // view callbacks.
        presenter.onDestroy()
        super.onDestroy()
    }

    // --- TagSearchView ---

    override fun showResults() {
        binding.recyclerView.visibility = View.VISIBLE
        // The empty text depends only on the adapter's row count: 0 rows makes it visible, and 3
        // rows hide it.
        binding.emptyText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onSearchFinished() {
        binding.refreshLayout.isRefreshing = false
        // The count is the number of rows loaded into the adapter so far, not a total; after 40
        // rows have loaded it reads 40.
        binding.countText.text = adapter.itemCount.toString()
    }

    override fun showEmptyState() {
        binding.emptyText.visibility = View.GONE
    }

    override fun clearResults() {
        adapter.clearItems()
    }

    /**
     * type is used as a string resource id; getString throws for an id that is not a string
     * resource.
     */
    override fun getTagLabel(type: Int): String? = getString(type)

    override fun showSearchError() {
        android.widget.Toast.makeText(requireContext(), R.string.contact_detail_error_location, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun showContactActions(contact: Contact, index: Int, buttonPosition: IntArray) {
        // The row at index is redrawn before the contact actions open; buttonPosition is not read.
        adapter.notifyItemChanged(index)
        OpensContactDetail(this).onContactActionClicked(contact)
    }

    override fun showTagSearchPanel() {
        presenter.tagsExpanded.set(false)
    }

    override fun finishView() {
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val ARG_TAG = "ARG_TAG"
        private const val ARG_TYPE = "ARG_TYPE"

        /**
         * The tag is stored as a Parcelable and the type by its enum name, which is the form
         * onCreate reads back.
         */
        fun newInstance(tag: Tag, type: ItemType) = TagSearchFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_TAG, tag)
                putString(ARG_TYPE, type.name)
            }
        }
    }
}
