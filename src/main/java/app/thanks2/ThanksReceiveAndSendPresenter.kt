/*
 * Thanks presenter: loadCards fetches data through the repository and passes either the response
 * or the error to the view, keeping the subscription for onDestroy. Both offset methods use one
 * stride per card: TO_USER priority times the size of toUsers, plus FROM_USER priority.
 */
package app.thanks2

import app.api.ApiException
import app.model.enums.CardType
import app.model.enums.UserRole
import app.repository.DelegatingRepository
import app.rx.ApiObserver
import com.dalmenex.v2.data.model.ThanksCard
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse
import io.reactivex.disposables.CompositeDisposable

internal class ThanksReceiveAndSendPresenter(
    private val thanksReceiveAndSendCardView: ThanksView,
    private val thanksRepository: DelegatingRepository,
) : ThanksPresenter {

    private val disposables = CompositeDisposable()

    override fun isDivision(thanksCardType: CardType): Boolean {
        return thanksCardType == CardType.DIVISION
    }

    override fun computeOffset(base: Int, index: Int, thanksCard: ThanksCard): Int {
        val primary = UserRole.TO_USER.priority * thanksCard.toUsers.size
        val secondary = UserRole.FROM_USER.priority

        // Advances index whole strides from base. For example, if TO_USER priority were 2,
        // FROM_USER priority 1 and toUsers had 3 entries, the stride is 7, so base 10 with index 2
        // gives 24.
        return base + (primary + secondary) * index
    }

    override fun computeReverseOffset(offset: Int, thanksCard: ThanksCard): Int {
        val primary = UserRole.TO_USER.priority * thanksCard.toUsers.size
        val secondary = UserRole.FROM_USER.priority

        // Steps back exactly one stride, not index strides: with a stride of 7, offset 24 gives
        // 17.
        return offset - (primary + secondary)
    }

    override fun loadCards() {
        thanksRepository.getUserRoles()
            .subscribeWith(object : ApiObserver<ThanksPointResponse>() {
                override fun onApiError(error: ApiException) {
                    thanksReceiveAndSendCardView.onRequestError(error)
                }

                override fun onResult(result: ThanksPointResponse) {
                    // The whole response goes to the view unchanged; no fields are checked here.
                    thanksReceiveAndSendCardView.showThanksPoint(result)
                }
            })
            .let { disposables.add(it) }
    }

    override fun onDestroy() {
        // clear disposes the pending request but keeps the composite usable, so a later loadCards
        // can still add to it.
        disposables.clear()
    }

}
