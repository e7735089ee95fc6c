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
    // Each invalidation builds a new TalkListPageSource. Every page, the first one too, holds loadSize
    // items (15 unless a refresh asks for the count shown), as the source asks later pages by number;
    // prefetching starts 45 items before the end.
    return Pager(
        config = PagingConfig(
            pageSize = loadSize,
            prefetchDistance = 45,
            initialLoadSize = loadSize),
        pagingSourceFactory = {
            TalkListPageSource(remote, shouldLoadInitialData, query, fenneVanType)
        }
    ).flow
}
