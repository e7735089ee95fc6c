package app.talk.search

import androidx.paging.PagingData
import app.api.ApiException
import app.talk.FenneVan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * TalkListSearchFragment collects talkList and searchState and routes screen callbacks here.
 */
interface TalkSearchPresenter {

    val talkList: Flow<PagingData<FenneVan>>
    val searchState: StateFlow<TalkSearchListUiState>

    fun onViewCreated()
    fun onBackPressed()
    fun onRefresh()
    fun onLoadMore()
    fun onItemSelected(position: Int)
    fun onError(error: ApiException)

    fun search(query: String)
    fun clearSearch()
}
