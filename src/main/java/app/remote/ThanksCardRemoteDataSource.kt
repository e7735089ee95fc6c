package app.remote

import rx.RxTransformers
import api.TokenManager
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
import remote.api.UserRemoteService

/**
 * Only getInstance() can create this class. The first call stores the instance, and every later
 * call returns that same one.
 */
class ThanksCardRemoteDataSource private constructor() : UserRemoteService {
    companion object {
        private var instance: ThanksCardRemoteDataSource? = null
        fun getInstance(): ThanksCardRemoteDataSource =
            instance ?: ThanksCardRemoteDataSource().also { instance = it }
    }

    /**
     * Every g_2-returning method here applies singleIo() and then singleMain() to the service
     * call. New methods should keep that same chain and order.
     */
    override fun getUserPage(page: Int, size: Int): g_2<ThanksCardResponse> {
        return TokenManager.createDefaultService().getThanksCards(page, size).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    /**
     * searchName is sent as given, without trimming or empty checks. page and size are not
     * range-checked here.
     */
    override fun searchUsers(searchName: String, page: Int, size: Int): g_2<PagedEntriesResponse> {
        return TokenManager.createDefaultService().getThanksDivisions(searchName, page, size).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun getUserProfile(userId: Long): g_2<ViewableResponse> {
        return TokenManager.createDefaultService().getThanksProfileViewable(userId).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun getUserByName(accountId: String): g_2<PagedItemsResponse> {
        return TokenManager.createDefaultService().getThanksDestinations(accountId).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun updateUser(sendThanksCardRequest: SendThanksCardRequest): g_2<SendThanksCardResponse> {
        return TokenManager.createDefaultService().createThanksCard(sendThanksCardRequest).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    /**
     * This has the same arguments as searchUsers but goes to a separate service call, so the two
     * are not interchangeable.
     */
    override fun findUsers(searchName: String, page: Int, size: Int): g_2<PagedRecordsResponse> {
        return TokenManager.createDefaultService().getThanksUsers(searchName, page, size).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun getUserDevices(userId: Long): g_2<ThanksLikeListResponse> {
        return TokenManager.createDefaultService().getThanksCardLikes(userId).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    /**
     * The b_2-returning methods (deleteUser, updateUserRole and logoutUser) use h(Hb.a_2.b()) then
     * d(pb.a_2.a()) instead of the RxTransformers pair. Keep these three consistent.
     */
    override fun deleteUser(userId: Long): b_2 {
        return TokenManager.createDefaultService().deleteThanksCard(userId).h(Hb.a_2.b())
            .d(pb.a_2.a())
    }

    /**
     * userId, roleId and the request body are forwarded in this order, so swapping the two Long
     * ids would still compile.
     */
    override fun updateUserRole(
        userId: Long,
        roleId: Long,
        updateReactionRequest: UpdateReactionRequest
    ): b_2 {
        return TokenManager.createDefaultService().updateThanksReaction(userId, roleId, updateReactionRequest)
            .h(Hb.a_2.b()).d(pb.a_2.a())
    }

    override fun getUserRoles(): g_2<ThanksPointResponse> {
        return TokenManager.createDefaultService().getThanksPointStatus().r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun getUserGroups(): g_2<ThanksStampsResponse> {
        return TokenManager.createDefaultService().getThanksStamps().r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun getUserSettings(): g_2<ThanksReactionsResponse> {
        return TokenManager.createDefaultService().getThanksReactions().r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun getUserActivity(page: Int, size: Int, userId: Long): g_2<ThanksCardResponse> {
        return TokenManager.createDefaultService().getThanksCardsFromUser(page, size, userId).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun getUserCount(page: Int): g_2<PagedItemsResponse> {
        return TokenManager.createDefaultService().getThanksDestinationHistories(page).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    /**
     * This has the same arguments as searchUsers and findUsers, but each maps to its own service
     * call and response type.
     */
    override fun filterUsers(
        searchName: String,
        page: Int,
        size: Int
    ): g_2<PagedItemsResponse> {
        return TokenManager.createDefaultService().searchThanksDestinations(searchName, page, size).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun getUserHistory(page: Int, size: Int, userId: Long): g_2<ThanksCardResponse> {
        return TokenManager.createDefaultService().getThanksCardsToUser(page, size, userId).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun updateUserAccess(
        userId: Long,
        addThanksLikeCountRequest: AddThanksLikeCountRequest
    ): g_2<ThanksLikeAddResponse> {
        return TokenManager.createDefaultService().likeThanksCard(userId, addThanksLikeCountRequest)
            .r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    /**
     * divisionIds is forwarded unchanged. An empty list is not filtered out or rejected here.
     */
    override fun getUsersByIds(
        page: Int,
        size: Int,
        divisionIds: List<Long>
    ): g_2<ThanksCardResponse> {
        return TokenManager.createDefaultService().getThanksCardsByDivisions(page, size, divisionIds).r(RxTransformers.singleIo())
            .c(RxTransformers.singleMain())
    }

    override fun logoutUser(): b_2 {
        return TokenManager.createDefaultService().postBrowsingLog().h(Hb.a_2.b())
            .d(pb.a_2.a())
    }

}
