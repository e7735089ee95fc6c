/*
 * Callbacks through which the presenter updates the thanks posting screen: loading state, fetched
 * results, errors, recipient additions, and the discard or close dialogs.
 */
package thanks2

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.ThanksSearchData
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse
import com.dalmenex.v2.data.source.remote.response.ThanksStampsResponse

interface ThanksPostView : ErrorDialogs, ActivityWindowHandler {

    fun showHistory(response: ThanksStampsResponse)

    fun showLoading()

    fun showPoint(response: ThanksPointResponse)

    fun hideLoading()

    fun onSent()

    fun showCloseScreen()

    /**
     * Both arguments are string resource ids.
     */
    fun showErrorMessage(title:Int, message: Int)

    fun showDestinationUsers(user: ThanksSearchData)

    fun resetPoint()

    fun showDiscardDialog()

    fun showSendCompleted()
}
