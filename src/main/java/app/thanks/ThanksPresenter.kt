/*
 * Drives the thanks list screen and reports every result to ThanksView. It pages cards from
 * DelegatingRepository into ThanksCardListAdapter, loads reactions and point stats, and handles
 * likes, deletion and opening a user's thanks. Each request keeps its disposable in one container,
 * which dispose clears. currentPage is the next page to fetch and advances only when a page
 * arrives. reload resets it to 0 and keeps the previous value in savedPage, so a failed first page
 * can restore it. loadUserStatus also reads and clears the shared pending flag in
 * PointViewModel.pointState to choose between the list and the empty state.
 */
package app.thanks

import app.rx.ApiObserver
import app.rx.SimpleObserver
import app.adapter.ThanksAdapter
import app.adapter.ThanksCardListAdapter
import app.api.ApiException
import app.model.enums.StampType
import app.model.enums.ThanksError
import app.model.enums.UserRole
import app.repository.DelegatingRepository
import app.repository.UserDataRepository
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.model.ThanksReaction
import com.dalmenex.v2.data.model.ThanksUser2
import com.dalmenex.v2.data.source.remote.request.AddThanksLikeCountRequest
import com.dalmenex.v2.data.source.remote.response.ThanksCardResponse
import com.dalmenex.v2.data.source.remote.response.ThanksLikeAddResponse
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse
import com.dalmenex.v2.data.source.remote.response.ThanksReactionsResponse
import com.dalmenex.v2.data.source.remote.response.ViewableResponse
import disposables.CompositeDisposable

class ThanksPresenter(
    private val thanksView: ThanksView,
    private val thanksRepository: DelegatingRepository,
    private val userRepository: UserDataRepository,
    private val thanksCardListAdapter: ThanksCardListAdapter
) {
    /**
     * Zero-based index of the next page; 0 means the next response replaces the list instead of
     * extending it.
     */
    private var currentPage = 0
    private var savedPage = 0
    /**
     * Stays false until a page succeeds, so refreshIfNeeded does nothing before the first load.
     */
    private var hasMore = false
    /**
     * The last state passed to onReactionStateChanged, compared on the next call.
     */
    private var reactionState = 0
    private val disposables = CompositeDisposable()

    /**
     * Returns a title and body string resource pair, or null. Error codes are checked before the
     * status, so a 404 carrying a known code gets the code's message. Callers fall back to
     * onRequestError on null.
     */
    private fun buildErrorMessage(exception: ApiException): Pair<Int, Int>? {
        val errorResponse = exception.errorResponse
        val code = if (errorResponse != null) {
            errorResponse.errorCode
        } else null
        val result: Pair<Int, Int>? = when {
            code == ThanksError.CANT_LIKE_SENT_CARD.messageKey -> {
                Pair(R.string.thanks_cannot_like_sent, R.string.thanks_cannot_like_sent_message)
            }
            code == ThanksError.CANT_LIKE_RECEIVED_CARD.messageKey -> {
                Pair(R.string.thanks_cannot_like_sent, R.string.thanks_cannot_like_sent_message)
            }
            code == ThanksError.CANT_REMOVE_EXCEPT_OWN_CARD.messageKey -> {
                Pair(
                    R.string.thanks_cannot_delete_other_card,
                    R.string.thanks_cannot_delete_other_card_message
                )
            }
            code == ThanksError.CLOSE_CARD_CANT_REMOVE.messageKey -> {
                Pair(
                    R.string.thanks_cannot_delete_other_card,
                    R.string.thanks_cannot_delete_closed_card_message
                )
            }
            exception.statusCode == 404 -> {
                Pair(R.string.thanks_nonexistent_card, R.string.thanks_nonexistent_card_message)
            }
            else -> null
        }

        return result
    }

    /**
     * Example: after reload, page 0 clears the view and replaces the items, and currentPage
     * becomes 1; the next load requests page 1 and appends it.
     */
    private fun handleThanksPage(response: ThanksCardResponse) {
        if (currentPage == 0) {
            thanksView.clearList()
            thanksCardListAdapter.setItems(response.data)
        } else {
            thanksCardListAdapter.addItems(response.data)
        }
        currentPage++
        hasMore = response.hasMore
    }

    /**
     * Sends likeCount to the card and rolls back, at adapter position, the likes that did not
     * land: on error the whole count is deducted, so 5 likes that fail deduct 5.
     */
    fun removeReaction(
        thanksCard: ThanksCard,
        likeCount: Int,
        position: Int
    ) {
        val request = AddThanksLikeCountRequest(likeCount)
        val observer = object : ApiObserver<ThanksLikeAddResponse>() {

            override fun onSuccess(response: ThanksLikeAddResponse) {
                // Only the failed likes are deducted from the item at position. A zero failure
                // count leaves the card untouched.
                if (response.failureCount != 0) {
                    thanksCardListAdapter.deductPointsAt(position, response.failureCount)
                    thanksView.updateThanksCard(response.failureCount, thanksCard)
                }
                // The success message is shown even when some likes failed.
                thanksView.showMessage(null, R.string.thanks_reaction_success)
            }

            override fun onError(apiException: ApiException) {
                thanksCardListAdapter.deductPointsAt(position, likeCount)
                thanksView.updateThanksCard(likeCount, thanksCard)
                val message = buildErrorMessage(apiException)
                if (message != null) {
                    thanksView.showMessage(message.first, message.second)
                } else {
                    thanksView.onRequestError(apiException)
                }
            }
        }
        disposables.add(thanksRepository.updateUserAccess(thanksCard.cardId, request).subscribeWith(observer))
    }

    /**
     * The cost is TO_USER.priority per recipient plus FROM_USER.priority once; with 3 recipients
     * that is three times TO_USER.priority plus FROM_USER.priority, subtracted from totalPoints.
     */
    fun getRemainingThanks(totalPoints: Int, thanksCard: ThanksCard): Int {
        val toUsersCount = thanksCard.toUsers.size
        return totalPoints - (UserRole.TO_USER.priority * toUsersCount + UserRole.FROM_USER.priority)
    }

    /**
     * The per-card cost is multiplied by the toUsersCount argument, not the card's own count. For
     * example, itemCount 10 and toUsersCount 2 give 10 plus twice the cost.
     */
    fun getScrollOffset(itemCount: Int, toUsersCount: Int, thanksCard: ThanksCard): Int {
        val toUsers = thanksCard.toUsers.size
        return itemCount + (UserRole.TO_USER.priority * toUsers + UserRole.FROM_USER.priority) * toUsersCount
    }

    fun dispose() {
        disposables.clear()
    }

    fun deleteThanks(cardId: Long, position: Int) {
        thanksView.showLoading()
        val observer = object : SimpleObserver() {

            override fun onError(error: Throwable) {
                // Non-API errors are wrapped with fromUnexpected so that one mapping handles every
                // failure.
                val exception = if (error is ApiException) {
                    error
                } else {
                    ApiException.fromUnexpected(error)
                }
                thanksView.hideLoading()
                val message = buildErrorMessage(exception)
                if (message != null) {
                    thanksView.showMessage(message.first, message.second)
                } else {
                    thanksView.onRequestError(exception)
                }
            }

            override fun onComplete() {
                // The row is removed only after the server confirms, and position is the one
                // captured when deletion was requested.
                thanksView.removeThanksAt(position)
                thanksView.hideLoading()
            }
        }
        disposables.add(thanksRepository.deleteUser(cardId).subscribeWith(observer))
    }

    fun checkLoggedIn(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            thanksView.showLoginPrompt()
        }
    }

    fun loadReactions() {
        val observer = object : ApiObserver<ThanksReactionsResponse>() {

            override fun onSuccess(response: ThanksReactionsResponse) {
                thanksView.showReactions(response.reactions.toMutableList())
            }

            // Failures leave whatever reactions the view already shows.
            override fun onError(apiException: ApiException) {
                // Do nothing.
            }
        }
        disposables.add(thanksRepository.getUserSettings().subscribeWith(observer))
    }

    fun loadThanks(isInitialLoad: Boolean) {
        // Only the initial load shows the full loading indicator; paging relies on the footer
        // indicator, and both are hidden on either result.
        if (isInitialLoad) {
            thanksView.showLoading()
        }
        val observer = object : ApiObserver<ThanksCardResponse>() {

            // Both loading indicators are hidden when the response or error arrives.
            override fun onStart() {
                super.onStart()
            }

            override fun onError(apiException: ApiException) {
                thanksView.hideLoading()
                thanksView.hideFooterLoading()
                // Example: reload at page 3 sets savedPage to 3 and currentPage to 0. If page 0
                // fails, currentPage goes back to 3; the old list stays, since clearing happens
                // only on success.
                if (currentPage == 0) {
                    if (savedPage != 0) {
                        currentPage = savedPage
                    }
                }
                thanksView.onRequestError(apiException)
            }

            override fun onSuccess(response: ThanksCardResponse) {
                thanksView.hideLoading()
                thanksView.hideFooterLoading()
                handleThanksPage(response)
            }
        }
        // Requests THANK_CARD_COUNT cards per page at the current page index.
        disposables.add(thanksRepository.getUserPage(THANK_CARD_COUNT, currentPage).subscribeWith(observer))
    }

    fun loadUserStatus() {
        val observer = object : ApiObserver<ThanksPointResponse>() {

            override fun onSuccess(response: ThanksPointResponse) {
                thanksView.showThanksStats(response)
                // Only the first status after the flag is set decides between the list and the
                // empty state; later loads just update the stats.
                if (PointViewModel.pointState.isPending()) {
                    PointViewModel.pointState.setPending(false)
                    if (thanksView.hasThanks()) {
                        thanksView.showThanksList()
                    } else {
                        thanksView.showEmptyState()
                    }
                }
            }

            override fun onError(apiException: ApiException) {
                // The flag is cleared on failure too, so the list-or-empty decision is skipped
                // until something sets it again.
                PointViewModel.pointState.setPending(false)
                thanksView.onRequestError(apiException)
            }
        }
        disposables.add(thanksRepository.getUserRoles().subscribeWith(observer))
    }

    fun refreshIfNeeded() {
        if (!hasMore) {
            return
        }
        // Fetches the next page without the full loading indicator, then refreshes the stats.
        loadThanks(false)
        loadUserStatus()
    }

    // Fades out on state 1 unless the previous state was 2, fades back in on state 0.
    fun onReactionStateChanged(state: Int) {
        when (state) {
            1 -> if (reactionState != 2) {
                thanksView.animateAlpha(1.0f, 0.0F)
            }
            0 -> thanksView.animateAlpha(0.0f, 1.0F)
        }
        // Stored after the check, so a 2 followed by a 1 causes no fade.
        reactionState = state
    }

    fun reload() {
        // savedPage must be taken before currentPage is reset, or the restore in loadThanks would
        // get 0.
        savedPage = currentPage
        currentPage = 0
        loadReactions()
        loadThanks(true)
        loadUserStatus()
    }

    fun toggleFollow(thanksUser: ThanksUser2) {
        val profile = userRepository.getProfile()
        val currentUserId = profile.getUserId()
        val userId = thanksUser.userId
        // Nothing happens for the signed-in user's own card. A null userId passes this check but
        // then throws at checkNotNull below.
        if (userId == null || currentUserId != userId) {
            val thanksNotAvailable = thanksUser.thanksNotAvailable
            // checkNotNull throws if thanksNotAvailable is null; when it is true, the tap is
            // ignored.
            if (!checkNotNull(thanksNotAvailable)) {
                val userId2 = thanksUser.userId
                val observer = object : ApiObserver<ViewableResponse>() {
                    override fun onSuccess(response: ViewableResponse) {
                        // The server's viewable flag decides between opening the user's thanks and
                        // the not-following state.
                        if (response.viewable) {
                            thanksView.showUserThanks(thanksUser)
                        } else {
                            thanksView.showNotFollowingState()
                        }
                    }

                    override fun onError(apiException: ApiException) {
                        thanksView.onRequestError(apiException)
                    }
                }
                disposables.add(thanksRepository.getUserProfile(checkNotNull(userId2)).subscribeWith(observer))
            }
        }
    }

    fun showReactionsFor(
        cardId: Long,
        userId: Long,
        reaction: StampType,
        anchorXY: IntArray,
        reactionListener: ThanksAdapter.ReactionListener,
        reactions: MutableList<ThanksReaction?>
    ) {
        // With no reactions loaded, the dialog is not shown.
        if (reactions.isEmpty()) {
            return
        }
        thanksView.showReactionsDialog(
            cardId,
            userId,
            reaction,
            anchorXY,
            reactionListener,
            reactions
        )
    }

    companion object {

        private const val THANK_CARD_COUNT = 20
    }
}
