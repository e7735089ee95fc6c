/*
 * Hosts a talk-room search screen: a plain EditText stacked above a Compose list, both wired to a
 * TalkListSearchPresenter built in onCreate from the fragment arguments. Each text edit becomes a
 * presenter query. The Compose list reads the presenter's paging flow and UI state, and sends its
 * events back through PresenterBridge. The presenter in turn drives the fragment as a
 * TalkSearchView, which shows dialogs and toasts or navigates. The presenter must exist before the
 * view is built, so onCreate has to run before onCreateView or SearchContent.
 */
package app.talk.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.fragment.app.Fragment
import app.api.ApiException
import app.base.BaseFragment
import app.repository.TalkRepository
import app.talk.FenneVanFragment
import app.util.AppHelper
import app.util.DialogHelper
import talklist.search.TalkSearchListCallbacks
import talklist.search.TalkSearchListScreen

class TalkListSearchFragment : BaseFragment(), TalkSearchView {

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: TalkSearchPresenter

    /** Search screen content, fed from the presenter, with its callbacks routed back to it. */
    @Composable
    fun SearchContent() {
        // Collection stops below the STARTED lifecycle state, and each new state recomposes the
        // screen.
        val state by presenter.searchState.collectAsStateWithLifecycle()
        TalkSearchListScreen(
            pagingItems = presenter.talkList.collectAsLazyPagingItems(),
            uiState = state,
            callback = PresenterBridge(this),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no bundle was set, as newInstance does. A missing type
        // becomes an empty string and a missing favorite flag becomes false.
        val args = requireArguments()
        presenter = TalkListSearchPresenter(this, TalkRepository.getInstance(),
            args.getString(ARG_TALK_TYPE) ?: "", args.getBoolean(ARG_FAVORITE))
    }

    /**
     * A search field above the compose list; each change is a new query.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val input = EditText(context)
        input.id = com.dalmenex.pacd.R.id.search_input
        input.setHint(com.dalmenex.pacd.R.string.talk_list_search)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // afterTextChanged fires on every edit, so typing "abc" sends "a", "ab" and "abc"
                // as three separate queries, and clearing the field sends an empty string.
                presenter.onChangeSearchText(s.toString())
            }
        })
        root.addView(input, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val list = ComposeView(context)
        // The composable reads presenter when it composes, which is why onCreate must already have
        // run.
        list.setContent { SearchContent() }
        root.addView(list, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        return root
    }

    override fun onDestroy() {
        presenter.onViewCreated()
        super.onDestroy()
    }

    // Fragment and ActivityWindowHandler both declare these; the fragment's run.
    override fun onStart() {
        super<BaseFragment>.onStart()
    }

    override fun onPause() {
        super<BaseFragment>.onPause()
    }

    fun selectFenneVan(fenneVanId: Long) {
        // The new FenneVanFragment is pushed into the activity's container with its class name as
        // the tag.
        AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager,
            FenneVanFragment.newInstance(fenneVanId), FenneVanFragment::class.java.name)
    }

    override fun setPosition(position: Int) {
    }

    // The presenter calls these three for UNAUTHORIZED_USER, READ_ONLY_TALK_ROOM and
    // UNREACHED_TALK_ROOM; each shows that the talk can't be used.
    override fun setLoading(loading: Boolean) {
        // The flag is not read; every call, with true or false, shows the same dialog.
        showTalkMissing()
    }

    override fun setEmptyVisible(visible: Boolean) {
        showTalkMissing()
    }

    override fun setErrorVisible(visible: Boolean) {
        showTalkMissing()
    }

    private fun showTalkMissing() {
        DialogHelper.createOkDialogCancelable(requireContext(), null,
            getString(com.dalmenex.pacd.R.string.talk_missing), null, false)
    }

    override fun showTab(messageResId: Int) {
        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(error: ApiException) {
        // The error itself is not used; every such failure shows the same network dialog.
        showNetworkErrorDialog(requireContext())
    }

    override fun onRequestError(error: ApiException) {
        showErrorDialog2(requireContext(), error) {}
    }

    /**
     * Turns the list screen's callbacks into fragment calls: item selection goes to selectFenneVan
     * for navigation, and count, load, refresh and error events go straight to the presenter.
     */
    class PresenterBridge(private val fragment: TalkListSearchFragment) : TalkSearchListCallbacks {

        override fun onUpdateItemCount(size: Int) {
            fragment.presenter.onUpdateItemCount(size)
        }

        override fun onLoaded() {
            fragment.presenter.onLoaded()
        }

        override fun onFenneVanSelected(fenneVanId: Long) {
            fragment.selectFenneVan(fenneVanId)
        }

        override fun onRefresh() {
            fragment.presenter.onRefresh()
        }

        override fun onError(error: ApiException) {
            fragment.presenter.onError(error)
        }
    }

    companion object {
        private const val ARG_TALK_TYPE = "ARG_TALK_TYPE"
        private const val ARG_FAVORITE = "ARG_FAVORITE"

        /**
         * @param type the room type searched ("ONE_TO_ONE" or a group type)
         */
        fun newInstance(type: String, isFavorite: Boolean) = TalkListSearchFragment().apply {
            // The keys are private, so onCreate is the only place that reads these values back.
            arguments = bundleOf(ARG_TALK_TYPE to type, ARG_FAVORITE to isFavorite)
        }
    }
}
