package fennevan

import app.talk.FenneVan
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

/**
 * The talk room screen as FenneVanPresenterImpl drives it (app.talk.FenneVanFragment).
 */
interface FenneVanView : ActivityWindowHandler, ErrorDialogs {

	fun showLoading()

	fun hideLoading()

	fun showRoomInfo(fenneVan : FenneVan)

	fun showError(messageResId : Int)

	/**
	 * failed is true when the room itself could not be loaded.
	 */
	fun showReadOnly(failed : Boolean)

	fun showUnreached(failed : Boolean)

	fun showUnauthorized(failed : Boolean)

	fun scrollToPosition(position : Int)

	fun getItemCount() : Int

	/**
	 * False once the screen is gone; results arriving then are dropped.
	 */
	fun isActive() : Boolean

	fun showSearch()

	fun hideKeyboardView()

	fun onAttachFile()

	fun onAttachImage()

	fun onAttachContact()
}
