package talklist

import androidx.paging.PagingData
import app.api.ApiException
import app.talk.FenneVan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface TalkListPresenter {

	fun cancel()

	//List of rooms to display
	val pagingData : Flow<PagingData<FenneVan>>

	/**
	 * Only stores the page number. Nothing reloads until updateFenneVanList is called.
	 */
	fun setPage(page : Int)

	// Forces an update of the room list, using the page set by "setPage"
	fun updateFenneVanList()

	//Current display type and whether it was last changed by a user action or by reverting an error
	val state : StateFlow<TalkListPresenterImpl.DisplayTypeState>

	//Clears the loading flag and reloads the room list
	fun refreshData()

	/**
	 * When refreshData is true, the display type is toggled back without reloading the list.
	 */
	fun handleError(error : ApiException?, refreshData : Boolean)

	fun onFavoriteClick()
}
