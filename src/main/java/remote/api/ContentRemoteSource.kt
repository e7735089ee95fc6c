package remote.api

import com.dalmenex.v2.data.model.Department
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse
import com.dalmenex.v2.data.source.remote.response.ContactListResponse
import com.dalmenex.v2.data.source.remote.response.ContactSearchPageResponse
import io.reactivex.Flowable

/**
 * Declares content reads as RxJava Flowables: a detail by string id, paged lists and keyword
 * searches by numeric id and page, and a property giving the content types.
 */
interface ContentRemoteSource {
    fun getContentDetail(contentId: String?): Flowable<ContactListResponse>
    fun getContentList(id: Long, page: Int): Flowable<List<Department?>?>?
    fun searchContent(id: Long, page: Int, keyword: String?): Flowable<ContactSearchPageResponse?>?

    val contentTypes: Flowable<BizAnpiContactResponse>
}
