/*
 * Combines a local sort-setting holder with a remote content source to serve division data. Sort
 * settings and the division flag are read from and written to the local ItemHolder. Division
 * lists, searches, entries, details and contacts come from the remote source, mostly as RxJava
 * Flowables. Only getDivisionDetail suspends, and it moves its remote call onto the IO dispatcher.
 */
package app.repository

import app.remote.ContactRemoteDataSource
import app.remote.getDivisionDetail
import com.dalmenex.v2.data.model.Department
import com.dalmenex.v2.data.model.Sort
import com.dalmenex.v2.data.source.local.datasource.DivisionSortDataSource
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse
import com.dalmenex.v2.data.source.remote.response.ContactListResponse
import com.dalmenex.v2.data.source.remote.response.ContactSearchPageResponse
import com.dalmenex.v2.data.source.remote.response.DivisionDetailResponse
import app.contract.ItemHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.reactivex.Flowable
import remote.api.ContentRemoteSource

class DivisionRepository private constructor(private val localDataSource: ItemHolder, val remoteDataSource: ContentRemoteSource) {

    /**
     * Reads the holder on each access, so it reflects the latest saveSettings call, and a null
     * item passes through.
     */
    val settings: Sort?
        get() = localDataSource.item

    fun setDivisionFlag(flag: Boolean) {
        localDataSource.setItemFlag(flag)
    }

    fun saveSettings(order: Sort) {
        localDataSource.setItem(order)
    }

    fun getDivisions(): Flowable<BizAnpiContactResponse> = remoteDataSource.contentTypes

    fun getSortedDivisions(id: Long, page: Int, sort: String): Flowable<ContactSearchPageResponse> = remoteDataSource.searchContent(id, page, sort) as Flowable<ContactSearchPageResponse>

    /**
     * withContext suspends the caller until the remote call on Dispatchers.IO returns. It then
     * yields that call's result or rethrows its exception.
     */
    suspend fun getDivisionDetail(id: Long): DivisionDetailResponse = withContext(Dispatchers.IO) {
        remoteDataSource.getDivisionDetail(id)
    }

    fun getDivisionEntries(id: Long, page: Int): Flowable<MutableList<Department>> = remoteDataSource.getContentList(id, page) as Flowable<MutableList<Department>>

    fun getContactsByIds(contactIds: String): Flowable<ContactListResponse> {
        return remoteDataSource.getContentDetail(contactIds)
    }

    companion object {
        @JvmStatic
        fun getSharedInstance(): DivisionRepository {
            return instance ?: DivisionRepository(DivisionSortDataSource.getInstance(), ContactRemoteDataSource.getInstance()).also { instance = it }
        }

        @Volatile
        private var instance: DivisionRepository? = null
    }
}
