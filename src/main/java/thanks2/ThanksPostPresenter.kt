/*
 * Contract between the thanks posting screen and its presenter, covering loading the balance and
 * history, picking recipients, stamps and a point amount, validating input, keeping a draft and
 * sending it.
 */
package thanks2

import androidx.databinding.ObservableBoolean
import com.dalmenex.v2.data.model.ThanksSaveDraft
import com.dalmenex.v2.data.model.ThanksSearchData
import com.dalmenex.v2.data.model.ThanksStamp

interface ThanksPostPresenter {

    fun getEnabledState(stamp: ThanksStamp): ObservableBoolean

    fun getSavedState(stamp: ThanksStamp): ObservableBoolean

    fun loadHistory()

    fun loadStampList()

    fun send()

    fun toggleStamp(stamp: ThanksStamp)

    fun updateEnabledStates(allStamps: List<ThanksStamp>)

    fun clampPoint(point: Int)

    fun getStampIconRes(point: Int): Int?

    fun getDraft(): ThanksSaveDraft

    fun setMessage(message: String)

    fun onBackPressed()

    fun clearDraft()

    /**
     * Takes a stamp drawable resource id and returns it when the tap selects that stamp's point,
     * or null when the tap deselects it.
     */
    fun toggleSelectedPoint(selectedStamp: Int): Int?

    fun saveDraft()

    fun isValidPoint(point: Int): Boolean

    fun isValidMessage(message: String): Boolean

    fun setDestinationUsers(destinationUsers: List<ThanksSearchData>)

    fun isPointEnough(point: Int, selectedStamp: Int): Boolean

    fun updateStamps(allStamps: List<ThanksStamp>, savedStamps: List<ThanksStamp>)

    fun addUser(accountId: String?, destinationUsers: List<ThanksSearchData?>)

    fun onSendFinished(sendFinished: Boolean)
}
