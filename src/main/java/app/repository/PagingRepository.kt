/*
 * Exposes an analysis remote source both as single suspend calls and as a Paging flow whose pages
 * come from NotificationListPageSource.
 */
package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.data.paging.NotificationListPageSource
import app.remote.NotificationRemoteDataSource
import remote.api.AnalysisRemoteSource

class PagingRepository private constructor(private val dataSource: AnalysisRemoteSource) {

    suspend fun fetchItem(id: Long) = dataSource.getAnalysisById(id)

    suspend fun refreshCache() {
        dataSource.getAnalysisSummary()
    }

    fun observeItems() = dataSource.getAnalysisStream()

    /**
     * The factory creates a new page source whenever the pager needs one. With pageSize 20, the
     * first load asks for 20 items, and prefetching begins when fewer than 60 loaded items remain.
     */
    fun getPagingFlow(pageSize: Int) = Pager(PagingConfig(pageSize = pageSize, prefetchDistance = pageSize * 3, initialLoadSize = pageSize)) { NotificationListPageSource(dataSource) }.flow

    companion object {
        fun getInstance(): PagingRepository {
            return instance ?: PagingRepository(NotificationRemoteDataSource.getInstance()).also { instance = it }
        }

        private var instance: PagingRepository? = null
    }
}
