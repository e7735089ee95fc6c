/*
 * Loads InformationModel items from AnalysisRemoteSource one numbered page at a time for the
 * Paging library. Each key is a zero-based page index. Paging only moves forward, and a failure of
 * any kind becomes an error result instead of being thrown.
 */
package app.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import information.model.InformationModel
import remote.api.AnalysisRemoteSource

class NotificationListPageSource(
    private val remoteData: AnalysisRemoteSource,
) : PagingSource<Int, InformationModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InformationModel> {
        return try {
            // A null key means the first load, so it starts at page 0.
            val nextPageNumber = params.key ?: 0
            // The page size comes first here and the page index second.
            val response = remoteData.getAnalysisPage(params.loadSize, nextPageNumber)
            LoadResult.Page(
                data = response.data,
                prevKey = null,
                nextKey = if (response.hasMore) nextPageNumber + 1 else null
            )
        } catch (e: Throwable) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, InformationModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // prevKey is always null in this source, so the nextKey branch decides. If the anchor
            // page's nextKey is 3, the refresh restarts at page 2. If the anchor is on the last
            // page, the result is null and the refresh restarts at page 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
