/*
 * Calls the presenter makes to show the current display type and error states, on top of
 * ActivityWindowHandler and ErrorDialogs.
 */
package talklist

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface TalkListView : ActivityWindowHandler, ErrorDialogs {

	fun setDisplayType(displayType : TalkListPresenterImpl.DisplayType)

	fun showErrorMessage(errorMessageResId : Int)
	fun showUnauthorizedUser(recoverable : Boolean)

	fun showReadOnlyFenneVan(recoverable : Boolean)
	fun showUnreachedFenneVan(recoverable : Boolean)
}
