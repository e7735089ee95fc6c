package remote.api

import com.dalmenex.v2.data.model.Department
import com.dalmenex.v2.data.source.remote.response.BizAnpiContactResponse
import com.dalmenex.v2.data.source.remote.response.ContactListResponse
import com.dalmenex.v2.data.source.remote.response.ContactSearchPageResponse
import nb.g_2

interface ContentRemoteSource {
    fun getContentDetail(contentId: String?): g_2<ContactListResponse>
    /**
     * List and search results may be null, unlike getContentDetail and contentTypes, which are
     * declared non-null.
     */
    fun getContentList(id: Long, page: Int): g_2<List<Department?>?>?
    fun searchContent(id: Long, page: Int, keyword: String?): g_2<ContactSearchPageResponse?>?

    val contentTypes: g_2<BizAnpiContactResponse>
}
