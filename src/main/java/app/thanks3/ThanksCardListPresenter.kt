/*
 * Loads one user's thanks cards page by page into ThanksCardListAdapter and handles reactions,
 * follow checks and card deletion, pushing each outcome to ThanksCardListView. The repository call
 * used to fetch cards depends on cardType. page and hasMore record how far the list has loaded,
 * and refresh resets page to 0 while keeping the old value to restore if the reload fails. Every
 * Rx subscription goes into one CompositeDisposable that dispose() clears. Errors with a known
 * code become title/body dialog pairs; all other errors go to onRequestError.
 */
package app.thanks3

import app.adapter.ThanksAdapter
import app.adapter.ThanksCardListAdapter
import app.api.ApiException
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.model.ThanksReaction
import com.dalmenex.v2.data.model.ThanksUser2
import com.dalmenex.v2.data.source.remote.request.AddThanksLikeCountRequest
import com.dalmenex.v2.data.source.remote.response.ThanksCardResponse
import com.dalmenex.v2.data.source.remote.response.ThanksLikeAddResponse
import com.dalmenex.v2.data.source.remote.response.ThanksReactionsResponse
import com.dalmenex.v2.data.source.remote.response.ViewableResponse
import app.model.enums.CardType
import app.model.enums.StampType
import app.model.enums.ThanksError
import app.rx.ApiObserver
import app.repository.DelegatingRepository
import app.repository.UserDataRepository
import app.rx.SimpleObserver
import io.reactivex.disposables.CompositeDisposable

class ThanksCardListPresenter(
    private val view: ThanksCardListView,
    private val cardType: CardType,
    private val userId: Long,
    private val thanksRepository: DelegatingRepository,
    private val userRepository: UserDataRepository,
    private val cardAdapter: ThanksCardListAdapter
) : ThanksPresenter {

    /**
     * Zero-based index of the next page to request. Only showCards advances it, so while it is 0
     * the next successful response replaces the whole list.
     */
    private var page = 0
    /**
     * Value of page just before the last refresh, restored if that reload fails.
     */
    private var savedPage = 0
    /**
     * Starts false, so loadMore does nothing until a loaded page reports more data.
     */
    private var hasMore = false
    /**
     * Last tab passed to changeTab, read only to decide whether the division-to-message switch
     * fades.
     */
    private var tab = 0

    /**
     * clear() disposes the current subscriptions but leaves the container usable for later
     * requests.
     */
    private val disposables = CompositeDisposable()

    override fun dispose() {
        disposables.clear()
    }

    /**
     * Moving to the division tab fades the view in (0 to 1). Moving to division-to-message fades
     * it out (1 to 0) unless the previous tab was sent-from-division. Any other tab has no
     * animation, and tab is updated in every case.
     */
    override fun changeTab(nextTab: Int) {
        when (nextTab) {
            TAB_DIVISION -> view.animateAlpha(0f, 1f)

            TAB_DIVISION_TO_MESSAGE -> {
                if (tab != TAB_SENT_FROM_DIVISION) view.animateAlpha(1f, 0f)
            }

            else -> {}
        }
        tab = nextTab
    }

    override fun loadMore() {
        if (!hasMore) return
        // finishLoading runs right after the request is started, not when it completes.
        loadCards(false)
        view.finishLoading()
    }

    /**
     * Nothing happens when the user id is null, equals the logged-in user's id, or
     * thanksNotAvailable is true; checkNotNull throws if thanksNotAvailable is null. Otherwise the
     * profile's viewable flag decides between showFollowed and showNotFollowed.
     */
    override fun toggleFollow(user: ThanksUser2) {
        val myId = userRepository.profile.userId
        val userId = user.userId
        // ログインユーザー自身の場合はフォローしない
        if (userId != null && myId != userId) {
            // ありがとう受付不可のユーザーはフォローしない
            if (!checkNotNull(user.thanksNotAvailable)) {
                val subscription = thanksRepository.getUserProfile(checkNotNull(user.userId))
                    .subscribeWith(object : ApiObserver<ViewableResponse>() {
                        override fun onSuccess(result: ViewableResponse) {
                            if (result.viewable) {
                                view.showFollowed(user)
                            } else {
                                view.showNotFollowed()
                            }
                        }

                        override fun onError(error: ApiException) {
                            view.onRequestError(error)
                        }
                    })
                disposables.add(subscription)
            }
        }
    }

    /**
     * The request uses the current page; page only moves on success, so a failed page is requested
     * again by the next load.
     */
    override fun loadCards(reload: Boolean) {
        if (reload) {
            view.showLoading()
        }

        val observable = when (cardType) {
            // The division case passes the single user id wrapped in a one-element list.
            CardType.DIVISION -> thanksRepository.getUsersByIds(MEMBER_CARD_LIST_REQUEST_COUNT, page, listOf(userId))
            CardType.RECEIVED -> thanksRepository.getUserHistory(MEMBER_CARD_LIST_REQUEST_COUNT, page, userId)
            CardType.SENT -> thanksRepository.getUserActivity(MEMBER_CARD_LIST_REQUEST_COUNT, page, userId)
        }
        // checkNotNull throws IllegalStateException if the repository returned null.
        val subscription = checkNotNull(observable).subscribeWith(object : ApiObserver<ThanksCardResponse>() {
            override fun onSuccess(result: ThanksCardResponse) {
                showCards(result)
            }

            override fun onError(error: ApiException) {
                // Example: refreshing at page 3 sets savedPage 3 and page 0. If that reload fails,
                // page goes back to 3 so loadMore continues after the cards still shown. A failure
                // on a later page leaves page unchanged.
                if (page == 0 && savedPage != 0) {
                    page = savedPage
                }
                view.onRequestError(error)
            }

            // Runs when the subscription starts, so the spinner from a reload is hidden before the
            // response arrives.
            override fun onStart() {
                super.onStart()
                view.hideLoading()
                view.showContent()
            }
        })

        disposables.add(subscription)
    }

    /**
     * page must be saved and reset before loadCards, because loadCards reads page and its error
     * path reads savedPage.
     */
    override fun refresh() {
        savedPage = page
        page = 0
        loadReactionOptions()
        loadCards(true)
        view.finishLoading()
    }

    override fun showReactions(
        cardId: Long,
        targetUserId: Long,
        reaction: StampType,
        screenPosition: IntArray,
        callback: ThanksAdapter.ReactionListener,
        reactions: List<ThanksReaction>
    ) {
        // リアクションの選択肢がない場合は何もしない
        if (reactions.isEmpty()) {
            return
        }

        view.showReactionsDialog(cardId, targetUserId, reaction, screenPosition, callback, reactions)
    }

    /**
     * currentCount is sent to the server. On success, a non-zero failureCount is subtracted from
     * the card at position: with currentCount 5 and failureCount 2, 2 is deducted. On error, the
     * whole currentCount is deducted before the error is shown.
     */
    override fun reactToCard(card: ThanksCard, currentCount: Int, position: Int) {
        val observable = thanksRepository.updateUserAccess(card.cardId, AddThanksLikeCountRequest(currentCount))
        val subscription = observable.subscribeWith(object : ApiObserver<ThanksLikeAddResponse>() {
            override fun onSuccess(result: ThanksLikeAddResponse) {
                if (result.failureCount != 0) {
                    cardAdapter.deductPointsAt(position, result.failureCount)
                    view.updateThanksCard(result.failureCount, card)
                    view.showErrorDialog(null, R.string.error_like_privately_close)
                }
            }

            override fun onError(error: ApiException) {
                cardAdapter.deductPointsAt(position, currentCount)
                view.updateThanksCard(currentCount, card)

                val errorInfo = resolveErrorMessages(error)
                if (errorInfo != null) {
                    view.showErrorDialog(errorInfo.first, errorInfo.second)
                } else {
                    view.onRequestError(error)
                }
            }
        })
        disposables.add(subscription)
    }

    /**
     * The row is removed only after the server completes, using the position captured when the
     * dialog was confirmed.
     */
    override fun deleteThanksCard(cardId: Long, position: Int) {
        view.showLoading()
        val observable = thanksRepository.deleteUser(cardId)
        val subscription = observable.subscribeWith(object : SimpleObserver() {
            override fun onComplete() {
                view.removeCardAt(position)
                view.hideLoading()
            }

            override fun onError(error: Throwable) {
                // Non-API failures are wrapped so resolveErrorMessages and onRequestError can take
                // them.
                val apiError = if (error is ApiException) error else ApiException.fromUnexpected(error)
                view.hideLoading()

                val errorInfo = resolveErrorMessages(apiError)
                if (errorInfo != null) {
                    view.showErrorDialog(errorInfo.first, errorInfo.second)
                } else {
                    view.onRequestError(apiError)
                }
            }
        })
        disposables.add(subscription)
    }

    override fun loadReactionOptions() {
        val subscription = thanksRepository.getUserSettings()
            .subscribeWith(object : ApiObserver<ThanksReactionsResponse>() {
                override fun onSuccess(result: ThanksReactionsResponse) {
                    view.showReactionOptions(result.reactions)
                }

                // Failures leave whatever reaction options the view already shows.
                override fun onError(error: ApiException) {
                    // エラーは無視する
                }
            })
        disposables.add(subscription)
    }

    private fun showCards(response: ThanksCardResponse) {
        // Visibility follows only this response's data, including for pages after the first.
        view.setEmptyViewVisible(response.data.isEmpty())
        // Page 0 clears the view and replaces the adapter items; later pages append to them.
        if (page == 0) {
            view.clearList()
            cardAdapter.setItems(response.data)
        } else {
            cardAdapter.addItems(response.data)
        }
        page++
        hasMore = response.hasMore
    }

    // 既知のエラーを(dialogTitle, dialogBody)の組に変換
    private fun resolveErrorMessages(error: ApiException): Pair<Int, Int>? {
        val err = error.errorResponse?.errorCode
        // Error codes are checked in order, and both like-card codes map to the same pair. Only
        // when no code matches does a 404 status give the not-found pair; anything else returns
        // null.
        return when {
            err == ThanksError.CANT_LIKE_SENT_CARD.messageKey ->
                R.string.warning_caption_cant_like_sent_card to R.string.error_body_cant_like_sent_card

            err == ThanksError.CANT_LIKE_RECEIVED_CARD.messageKey ->
                R.string.warning_caption_cant_like_sent_card to R.string.error_body_cant_like_sent_card

            err == ThanksError.CANT_REMOVE_EXCEPT_OWN_CARD.messageKey ->
                R.string.warning_caption_cant_remove_except_own_card to R.string.error_body_cant_remove_except_own_card

            err == ThanksError.CLOSE_CARD_CANT_REMOVE.messageKey ->
                R.string.warning_caption_cant_remove_except_own_card to R.string.error_body_close_card_cant_remove

            error.statusCode == 404 ->
                R.string.warning_caption_like_card_not_found to R.string.error_body_like_card_not_found

            else -> null
        }
    }

    companion object {
        /**
         * Cards requested per page.
         */
        private const val MEMBER_CARD_LIST_REQUEST_COUNT = 20
        /**
         * Tab ids compared in changeTab.
         */
        private const val TAB_DIVISION = 0
        private const val TAB_DIVISION_TO_MESSAGE = 1
        private const val TAB_SENT_FROM_DIVISION = 2
    }
}
