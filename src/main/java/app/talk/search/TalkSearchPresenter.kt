/*
 * Contract between the search screen and its logic: the presenter publishes a paged FenneVan flow
 * and a UI state flow, and receives lifecycle, list, error and search-text events.
 */
package app.talk.search

import androidx.paging.PagingData
import app.api.ApiException
import app.talk.FenneVan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

internal interface TalkSearchPresenter {

    val talkList: Flow<PagingData<FenneVan>>
    val searchState: StateFlow<TalkSearchListUiState>

    fun onViewCreated()
    fun onLoaded()
    fun onRefresh()
    fun onUpdateItemCount(size: Int)
    fun onError(error: ApiException?)

    fun onChangeSearchText(query: String)
    fun onClickFavoriteIcon()
    fun getUpdateFenneVanList()
}
