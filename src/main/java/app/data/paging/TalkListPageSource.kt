/*
 * Pages FenneVan items for the Paging library from one of two TalkApi list calls. The query and
 * category filters are fixed when the source is built. The alternativeSource flag picks the
 * favourites list instead of the regular talk list. Keys are zero-based page indexes that only
 * move forward, and any thrown error is turned into an error result.
 */
package app.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.remote.getFavoriteFenneVanList
import app.remote.getTalkList
import app.talk.FenneVan
import remote.api.TalkApi

class TalkListPageSource(
    private val remoteData: TalkApi,
    private val alternativeSource: Boolean,
    private val query: String?,
    private val category: String?
) : PagingSource<Int, FenneVan>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FenneVan> {
        return try {
            // A null key only occurs on the initial load, which maps to page 0.
            val nextPageNumber = params.key ?: 0
            // Both calls take the page index before the load size, so swapping the two arguments
            // would silently request the wrong page.
            val response = when (alternativeSource) {
                false -> remoteData.getTalkList(
                    nextPageNumber,
                    params.loadSize, query, category
                )
                true -> remoteData.getFavoriteFenneVanList(
                    nextPageNumber,
                    params.loadSize, query, category
                )
            }
            // The response's next flag decides whether another page key is offered; null ends the
            // list.
            LoadResult.Page(
                data = response.talkRooms,
                prevKey = null,
                nextKey = if (response.next) nextPageNumber + 1 else null
            )
        } catch (e: Throwable) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, FenneVan>): Int? {
        // The page before the anchor is never set, so in practice the key is nextKey minus 1. A
        // last page therefore gives null, and the refresh reloads from page 0.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
