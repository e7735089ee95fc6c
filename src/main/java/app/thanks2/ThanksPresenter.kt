/*
 * Presenter contract for thanks cards: loading, a division-type check, forward and reverse offset
 * arithmetic per card, and teardown.
 */
package app.thanks2

import app.model.enums.CardType
import com.dalmenex.v2.data.model.ThanksCard

interface ThanksPresenter {

    fun loadCards()

    fun isDivision(thanksCardType: CardType): Boolean

    fun computeOffset(base: Int, index: Int, thanksCard: ThanksCard): Int

    fun computeReverseOffset(offset: Int, thanksCard: ThanksCard): Int

    fun onDestroy()

}
