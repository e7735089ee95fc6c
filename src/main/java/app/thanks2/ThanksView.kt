/*
 * View contract for thanks: shows a thanks-point response and inherits error dialogs.
 */
package app.thanks2

import app.ui.ErrorDialogs
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse

interface ThanksView : ErrorDialogs {

    fun showThanksPoint(thanksPoint: ThanksPointResponse)

}
