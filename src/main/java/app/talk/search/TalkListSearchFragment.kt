package app.talk.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.fragment.app.Fragment
import app.api.ApiException
import talklist.search.TalkSearchListCallbacks
import talklist.search.TalkSearchListScreen

class TalkListSearchFragment() : Fragment() {

    /**
     * Must be assigned before SearchContent runs; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: TalkSearchPresenter

    /** Search screen content, fed from the presenter, with its callbacks routed back to it. */
    @Composable
    fun SearchContent() {
        val state by presenter.searchState.collectAsStateWithLifecycle()
        // A new PresenterBridge is built on each composition. It holds only the fragment, so no
        // state is lost.
        TalkSearchListScreen(
            items = presenter.talkList.collectAsLazyPagingItems(),
            uiState = state,
            callbacks = PresenterBridge(this),
        )
    }

    class PresenterBridge(private val fragment: TalkListSearchFragment) : TalkSearchListCallbacks {

        override fun onItemSelected(position: Int) {
            fragment.presenter.onItemSelected(position)
        }

        override fun onBackPressed() {
            fragment.presenter.onBackPressed()
        }

        /**
         * Unlike the other callbacks, room selection is handled by the fragment rather than the
         * presenter.
         */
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
}
