package remote.api

import com.dalmenex.v2.data.source.remote.request.AddThanksLikeCountRequest
import com.dalmenex.v2.data.source.remote.request.SendThanksCardRequest
import com.dalmenex.v2.data.source.remote.request.UpdateReactionRequest
import com.dalmenex.v2.data.source.remote.response.PagedEntriesResponse
import com.dalmenex.v2.data.source.remote.response.PagedItemsResponse
import com.dalmenex.v2.data.source.remote.response.PagedRecordsResponse
import com.dalmenex.v2.data.source.remote.response.SendThanksCardResponse
import com.dalmenex.v2.data.source.remote.response.ThanksCardResponse
import com.dalmenex.v2.data.source.remote.response.ThanksLikeAddResponse
import com.dalmenex.v2.data.source.remote.response.ThanksLikeListResponse
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse
import com.dalmenex.v2.data.source.remote.response.ThanksReactionsResponse
import com.dalmenex.v2.data.source.remote.response.ThanksStampsResponse
import com.dalmenex.v2.data.source.remote.response.ViewableResponse
import nb.b_2
import nb.g_2

/**
 * Results come back wrapped in g_2, except deleteUser, updateUserRole and logoutUser, which return
 * b_2 with no response type.
 */
interface UserRemoteService {
    fun getUserPage(page: Int, limit: Int): g_2<ThanksCardResponse>
    fun searchUsers(keyword: String?, page: Int, limit: Int): g_2<PagedEntriesResponse>
    fun getUserProfile(id: Long): g_2<ViewableResponse>
    fun getUserByName(name: String?): g_2<PagedItemsResponse>
    fun updateUser(request: SendThanksCardRequest?): g_2<SendThanksCardResponse>
    fun findUsers(keyword: String?, page: Int, limit: Int): g_2<PagedRecordsResponse>
    fun getUserDevices(id: Long): g_2<ThanksLikeListResponse>
    fun deleteUser(id: Long): b_2
    /**
     * Arguments go in the order id, limit, request, and both numbers are Long.
     */
    fun updateUserRole(id: Long, limit: Long, request: UpdateReactionRequest?): b_2
    fun getUserRoles(): g_2<ThanksPointResponse>
    fun getUserGroups(): g_2<ThanksStampsResponse>
    fun getUserSettings(): g_2<ThanksReactionsResponse>
    fun getUserActivity(page: Int, limit: Int, id: Long): g_2<ThanksCardResponse>
    /**
     * The username parameter is an Int, not a String.
     */
    fun getUserCount(username: Int): g_2<PagedItemsResponse>
    fun filterUsers(status: String?, page: Int, limit: Int): g_2<PagedItemsResponse>
    /**
     * getUserHistory and getUsersByIds may return null, unlike getUserPage and getUserActivity,
     * which share ThanksCardResponse.
     */
    fun getUserHistory(page: Int, limit: Int, id: Long): g_2<ThanksCardResponse?>?
    fun updateUserAccess(id: Long, request: AddThanksLikeCountRequest?): g_2<ThanksLikeAddResponse>
    /**
     * role is a nullable list whose entries may also be null.
     */
    fun getUsersByIds(page: Int, limit: Int, role: List<Long?>?): g_2<ThanksCardResponse?>?
    fun logoutUser(): b_2
}
