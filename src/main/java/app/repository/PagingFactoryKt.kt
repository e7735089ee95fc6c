package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.data.paging.TalkListPageSource
import app.talk.FenneVan
import kotlinx.coroutines.flow.Flow

fun TalkRepository.createFenneVanPaging(
    shouldLoadInitialData: Boolean,
    query: String = "",
    fenneVanType: String ="",
    loadSize: Int = 15
): Flow<PagingData<FenneVan>> {
    // Each invalidation builds a new TalkListPageSource. Pages hold 15 items, and prefetching
    // starts 45 items, or three pages, before the end.
    return Pager(
        config = PagingConfig(
            pageSize = 15,
            prefetchDistance = 45,
            initialLoadSize = loadSize),
        pagingSourceFactory = {
            TalkListPageSource(remote, shouldLoadInitialData, query, fenneVanType)
        }
    ).flow
}
