/*
 * Declares the user remote calls. Most take a page and limit for paging, a numeric id for single
 * records, or a request object for writes, and several share response types.
 */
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
import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Results come back wrapped in Flowable, except deleteUser, updateUserRole and logoutUser, which return
 * Completable with no response type.
 */
interface UserRemoteService {
    /**
     * getUserActivity, getUserHistory and getUsersByIds also return ThanksCardResponse, so callers
     * can handle all four with the same response type.
     */
    fun getUserPage(page: Int, limit: Int): Flowable<ThanksCardResponse>
    /**
     * Takes the same parameters as findUsers, but the response is PagedEntriesResponse rather than
     * PagedRecordsResponse.
     */
    fun searchUsers(keyword: String?, page: Int, limit: Int): Flowable<PagedEntriesResponse>
    fun getUserProfile(id: Long): Flowable<ViewableResponse>
    fun getUserByName(name: String?): Flowable<PagedItemsResponse>
    fun updateUser(request: SendThanksCardRequest?): Flowable<SendThanksCardResponse>
    fun findUsers(keyword: String?, page: Int, limit: Int): Flowable<PagedRecordsResponse>
    fun getUserDevices(id: Long): Flowable<ThanksLikeListResponse>
    fun deleteUser(id: Long): Completable
    /**
     * Takes two Long values, id and then limit, before the request, so a swapped pair still
     * compiles.
     */
    fun updateUserRole(id: Long, limit: Long, request: UpdateReactionRequest?): Completable
    fun getUserRoles(): Flowable<ThanksPointResponse>
    fun getUserGroups(): Flowable<ThanksStampsResponse>
    fun getUserSettings(): Flowable<ThanksReactionsResponse>
    /**
     * The id comes last, after page and limit; getUserHistory uses the same order.
     */
    fun getUserActivity(page: Int, limit: Int, id: Long): Flowable<ThanksCardResponse>
    /**
     * Takes an Int named username and returns PagedItemsResponse, the same type as getUserByName
     * and filterUsers.
     */
    fun getUserCount(username: Int): Flowable<PagedItemsResponse>
    fun filterUsers(status: String?, page: Int, limit: Int): Flowable<PagedItemsResponse>
    /**
     * Only this call and getUsersByIds return a nullable Flowable of nullable responses, so
     * callers must check both levels.
     */
    fun getUserHistory(page: Int, limit: Int, id: Long): Flowable<ThanksCardResponse?>?
    fun updateUserAccess(id: Long, request: AddThanksLikeCountRequest?): Flowable<ThanksLikeAddResponse>
    fun getUsersByIds(page: Int, limit: Int, role: List<Long?>?): Flowable<ThanksCardResponse?>?
    fun logoutUser(): Completable
}
