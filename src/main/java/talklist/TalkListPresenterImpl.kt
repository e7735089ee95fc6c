/*
 * Builds the paged room list from the display type state and a replayed load size, rebuilding the
 * repository paging whenever either changes. User actions launch on the main dispatcher, mark the
 * change as User and emit a load size. Error handling toggles the display type back with cause
 * ErrorRevert, which the filter drops so no reload follows. Cancelling the job stops every launch
 * and the cached paging data.
 */
package talklist

import androidx.paging.cachedIn
import app.api.ApiException
import app.repository.TalkRepository
import app.repository.createFenneVanPaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TalkListPresenterImpl(
		private val talkListView : TalkListView,
		private val talkRepository : TalkRepository
) : TalkListPresenter, CoroutineScope {
	private val job = Job()
	
	override fun cancel() {
		job.cancel()
	}

	private val displayTypeState = MutableStateFlow(DisplayTypeState(DisplayType.All, ChangeCause.User))
	override val state = displayTypeState.asStateFlow()

	private val loadingState = MutableStateFlow(false)
	
	private val page = MutableStateFlow(0)

	/**
	 * Replay of one lets combine produce a pair at once, and the seeded 15 gives the first
	 * collector a load before anything is emitted.
	 */
	private val refreshChannel = MutableSharedFlow<Int>(replay = 1).also {it.tryEmit(15)}

	override val coroutineContext: CoroutineContext
		get() = Dispatchers.Main + job

	/**
	 * flatMapLatest cancels the previous repository flow on each new pair. For example, with state
	 * (All, User) and load size 15, a switch to Favorite calls createFenneVanPaging(true, loadSize
	 * = 15).
	 */
	override val pagingData =
			combine(displayTypeState, refreshChannel) { typeState, pageNumber ->
				typeState to pageNumber
			}
					.filter { (typeState, _) -> typeState.changeCause != ChangeCause.ErrorRevert }
					.flatMapLatest { (typeState, pageNumber) ->
						talkRepository.createFenneVanPaging(
								typeState.displayType == DisplayType.Favorite,
								loadSize = pageNumber
						)
					}
					.cachedIn(this)

	override fun setPage(page : Int) {
		this.page.value = page
	}

	override fun updateFenneVanList() {
		launch {
			loadingState.value = true
			// Resetting the cause to User lets a state left as ErrorRevert pass the filter again.
			displayTypeState.value = displayTypeState.value.copy(changeCause = ChangeCause.User)
			refreshChannel.emit(page.value)
		}
	}

	override fun refreshData() {
		launch {
			loadingState.value = false
			displayTypeState.value = displayTypeState.value.copy(changeCause = ChangeCause.User)
			refreshChannel.emit(15)
		}
	}

	override fun handleError(error : ApiException?, refreshData: Boolean) {
		if (refreshData) {
			revertDisplayType()
		}
		// Read once here: while loading is true, failures without a known error code are not
		// passed to the view.
		val loading = loadingState.value

		val errorResponse = error?.errorResponse
		if (error == null || errorResponse == null) {
			// A null error shows nothing, and an error without an errorResponse goes to onFailure
			// only when not loading.
			if (!loading && error != null) {
				talkListView.onFailure(error)
			}
			return
		}
		when (errorResponse.errorCode) {
			"UNAUTHORIZED_USER" -> talkListView.showUnauthorizedUser(false)
			"READ_ONLY_TALK_ROOM" -> talkListView.showReadOnlyFenneVan(false)
			"UNREACHED_TALK_ROOM" -> talkListView.showUnreachedFenneVan(false)
			"UNKNOWN" -> talkListView.showErrorMessage(2131821727)
			else -> if (!loading) {
				talkListView.onRequestError(error)
			}
		}
	}

	override fun onFavoriteClick() {
		launch {
			loadingState.value = false
			val type = displayTypeState.value.displayType.toggle()
			talkListView.setDisplayType(type)
			refreshChannel.emit(15)
			displayTypeState.value = DisplayTypeState(type, ChangeCause.User)
		}
	}

	/**
	 * Only the view and the state change here, and the ErrorRevert cause keeps pagingData from
	 * reloading.
	 */
	private fun revertDisplayType() {
		val type = displayTypeState.value.displayType.toggle()
		talkListView.setDisplayType(type)
		displayTypeState.value = DisplayTypeState(type, ChangeCause.ErrorRevert)
	}

	enum class DisplayType {
		All, Favorite;

		fun toggle() = when (this) {
			All -> Favorite
			Favorite -> All
		}
	}

	data class DisplayTypeState(val displayType : DisplayType, val changeCause : ChangeCause)

	enum class ChangeCause {
		User, ErrorRevert
	}

}
