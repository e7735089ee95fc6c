/*
 * Lazily created singleton that implements UserRemoteService by forwarding each method to one
 * thanks-card call on the service from TokenManager.createDefaultService(). Arguments pass through
 * unchanged. The Flowable calls are chained through RxTransformers.singleIo() and singleMain().
 * The three Completable calls delete a card, update a reaction and post the browsing log, and they
 * subscribe on Schedulers.io() and observe on the Android main thread. No state is held besides
 * the shared instance, so the methods can be called in any order.
 */
package app.remote

import app.rx.RxTransformers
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
import io.reactivex.Completable
import io.reactivex.Flowable
import remote.api.UserRemoteService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ThanksCardRemoteDataSource private constructor() : UserRemoteService {
    companion object {
        private var instance: ThanksCardRemoteDataSource? = null
        /**
         * The first call builds and stores the instance, and every later call returns that same
         * stored object.
         */
        fun getInstance(): ThanksCardRemoteDataSource =
            instance ?: ThanksCardRemoteDataSource().also { instance = it }
    }

    /**
     * Every Flowable-returning method here applies singleIo() and then singleMain() to the service
     * call. New methods should keep that same chain and order.
     */
    override fun getUserPage(page: Int, size: Int): Flowable<ThanksCardResponse> {
        // Loads one page of thanks cards, and page and size are forwarded with no range check
        // here.
        return TokenManager.createDefaultService().getThanksCards(page, size).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun searchUsers(searchName: String?, page: Int, size: Int): Flowable<PagedEntriesResponse> {
        // Searches thanks divisions by name, and a null searchName is passed on as null.
        return TokenManager.createDefaultService().getThanksDivisions(searchName, page, size).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun getUserProfile(userId: Long): Flowable<ViewableResponse> {
        // Requests the viewable profile for the given id.
        return TokenManager.createDefaultService().getThanksProfileViewable(userId).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun getUserByName(accountId: String?): Flowable<PagedItemsResponse> {
        // Queries thanks destinations by the account id argument.
        return TokenManager.createDefaultService().getThanksDestinations(accountId).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun updateUser(sendThanksCardRequest: SendThanksCardRequest?): Flowable<SendThanksCardResponse> {
        // Creates a thanks card from the request, and a null request is forwarded unchanged.
        return TokenManager.createDefaultService().createThanksCard(sendThanksCardRequest).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun findUsers(searchName: String?, page: Int, size: Int): Flowable<PagedRecordsResponse> {
        // Pages through thanks users that match searchName.
        return TokenManager.createDefaultService().getThanksUsers(searchName, page, size).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun getUserDevices(userId: Long): Flowable<ThanksLikeListResponse> {
        // Fetches the likes recorded on the thanks card identified by userId.
        return TokenManager.createDefaultService().getThanksCardLikes(userId).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    /**
     * The Completable-returning methods (deleteUser, updateUserRole and logoutUser) use h(Schedulers.io()) then
     * d(AndroidSchedulers.mainThread()) instead of the RxTransformers pair. Keep these three consistent.
     */
    override fun deleteUser(userId: Long): Completable {
        // Deletes the thanks card with this id and emits only completion or an error, with no
        // payload.
        return TokenManager.createDefaultService().deleteThanksCard(userId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateUserRole(
        userId: Long,
        roleId: Long,
        updateReactionRequest: UpdateReactionRequest?
    ): Completable {
        // Both ids and the optional request body go to the reaction update exactly as given.
        return TokenManager.createDefaultService().updateThanksReaction(userId, roleId, updateReactionRequest)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun getUserRoles(): Flowable<ThanksPointResponse> {
        // Reads the thanks point status and takes no arguments.
        return TokenManager.createDefaultService().getThanksPointStatus().flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun getUserGroups(): Flowable<ThanksStampsResponse> {
        // Fetches the list of thanks stamps.
        return TokenManager.createDefaultService().getThanksStamps().flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun getUserSettings(): Flowable<ThanksReactionsResponse> {
        // Fetches the list of thanks reactions.
        return TokenManager.createDefaultService().getThanksReactions().flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun getUserActivity(page: Int, size: Int, userId: Long): Flowable<ThanksCardResponse> {
        // Returns cards sent from the given user. getUserHistory takes the same arguments but
        // returns cards sent to that user.
        return TokenManager.createDefaultService().getThanksCardsFromUser(page, size, userId).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun getUserCount(page: Int): Flowable<PagedItemsResponse> {
        // Destination history is requested by page alone, and no size argument is sent.
        return TokenManager.createDefaultService().getThanksDestinationHistories(page).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun filterUsers(
        searchName: String?,
        page: Int,
        size: Int
    ): Flowable<PagedItemsResponse> {
        // Takes the same arguments as findUsers but searches thanks destinations instead of thanks
        // users.
        return TokenManager.createDefaultService().searchThanksDestinations(searchName, page, size).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun getUserHistory(page: Int, size: Int, userId: Long): Flowable<ThanksCardResponse?>? {
        // Unlike getUserActivity, this one declares a nullable Flowable and a nullable element
        // type.
        return TokenManager.createDefaultService().getThanksCardsToUser(page, size, userId).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun updateUserAccess(
        userId: Long,
        addThanksLikeCountRequest: AddThanksLikeCountRequest?
    ): Flowable<ThanksLikeAddResponse> {
        // Adds likes to the card identified by userId, using the count carried in the request.
        return TokenManager.createDefaultService().likeThanksCard(userId, addThanksLikeCountRequest)
            .flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun getUsersByIds(
        page: Int,
        size: Int,
        divisionIds: List<Long?>?
    ): Flowable<ThanksCardResponse?>? {
        // Filters cards by a list of division ids, and the list and its elements may be null and
        // are forwarded as they are.
        return TokenManager.createDefaultService().getThanksCardsByDivisions(page, size, divisionIds).flatMap(RxTransformers.singleIo())
            .compose(RxTransformers.singleMain())
    }

    override fun logoutUser(): Completable {
        // Posts the browsing log, and nothing is read back beyond completion or an error.
        return TokenManager.createDefaultService().postBrowsingLog().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
