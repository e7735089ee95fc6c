/*
 * Drives a searchable talk list whose query, favorite filter and refresh flags live in one
 * MutableStateFlow, exposed to the view as searchState. The debounced query, the favorite flag and
 * a refresh trigger are combined, and each combination starts a fresh paging flow from the
 * repository, or an empty, finished page when the query is blank. Handlers update the state and
 * push a page size into the trigger to force a reload, while onLoaded and onError clear the
 * refresh flags afterwards.
 */
package app.talk.search

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.R
import app.api.ApiException
import app.repository.TalkRepository
import app.repository.createFenneVanPaging
import app.talk.FenneVan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class TalkListSearchPresenter(
    private val talkListSearchView: TalkSearchView,
    private val talkRepository: TalkRepository,
    type: String,
    isFavorite: Boolean
) : TalkSearchPresenter, CoroutineScope {
    /**
     * SupervisorJob keeps one failing launch from cancelling the others; every launch and cachedIn
     * below are tied to it.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val uiState = MutableStateFlow(
        TalkSearchListUiState(
            fenneVanType = type,
            isFavorite = isFavorite
        )
    )

    override val searchState: StateFlow<TalkSearchListUiState> = uiState.asStateFlow()

    /**
     * Replay 1 with a seeded value lets combine emit as soon as it is collected; each emit, even
     * of an equal number, reruns flatMapLatest and so reloads.
     */
    private val refreshTrigger = MutableSharedFlow<Int>(replay = 1).apply {
        tryEmit(PAGING_SIZE)
    }
    /**
     * Read only by getUpdateFenneVanList and 0 until the view reports a count.
     */
    private val pageSize = MutableStateFlow(0)

    /**
     * Waits one second after the last change and drops repeats, so fast typing starts one search.
     */
    private val queryFlow = uiState.map { it.currentQuery }
        .debounce(1.toDuration(DurationUnit.SECONDS))
        .distinctUntilChanged()

    private val favoriteFlow = uiState.map { it.isFavorite }
        .distinctUntilChanged()

    /**
     * pageSize inside the lambda is the trigger's value, not the field; flatMapLatest cancels the
     * previous paging whenever any input changes.
     */
    override val talkList: Flow<PagingData<FenneVan>> = combine(
        queryFlow, favoriteFlow, refreshTrigger, ::Triple
    ).flatMapLatest { (query, isFavorite, pageSize) ->
        when {
            // A blank query gives an empty PagingData with every load state finished, so the list
            // shows its empty state and never loads.
            query.isNotBlank() -> talkRepository.createFenneVanPaging(
                isFavorite,
                query,
                type,
                pageSize
            )
            else -> flowOf(
                PagingData.empty(
                    LoadStates(
                        LoadState.NotLoading(true),
                        LoadState.NotLoading(true),
                        LoadState.NotLoading(true)
                    )
                )
            )
        }
    }.cachedIn(this)

    override fun onChangeSearchText(query: String) {
        launch {
            uiState.update { uiState.value.copy(currentQuery = query) }
            refreshTrigger.emit(PAGING_SIZE)
        }
    }

    override fun onClickFavoriteIcon() {
        launch {
            uiState.update { uiState.value.copy(isFavorite = !uiState.value.isFavorite) }
            refreshTrigger.emit(PAGING_SIZE)
        }
    }

    /**
     * Example: size 3 keeps 15 and size 40 keeps 40. getUpdateFenneVanList reloads with this size,
     * so rows already shown still fit in the reload.
     */
    override fun onUpdateItemCount(size: Int) {
        //アイテム数とPAGING_SIZEの大きい方を保持する
        pageSize.value = if (size > PAGING_SIZE) size else PAGING_SIZE
    }

    /**
     * Sets the flag before reloading so onError can hold back reports for this reload.
     */
    override fun getUpdateFenneVanList() {
        launch {
            uiState.update { uiState.value.copy(isTriggeredUpdateTalkListRequest = true) }
            refreshTrigger.emit(pageSize.value)
        }
    }

    override fun onLoaded() {
        uiState.update {
            uiState.value.copy(isRefreshing = false, isTriggeredUpdateTalkListRequest = false)
        }
    }

    /**
     * A blank query returns early, leaving isRefreshing false, since there is nothing to reload.
     */
    override fun onRefresh() {
        launch {
            // 検索ワードがあれば更新する
            if (uiState.value.currentQuery.isBlank()) {
                return@launch
            }
            uiState.update { uiState.value.copy(isRefreshing = true) }
            refreshTrigger.emit(PAGING_SIZE)
        }
    }

    /**
     * Cancelling the job stops every coroutine and the cached list; later launch calls here do
     * nothing.
     */
    override fun onViewCreated() {
        job.cancel()
    }

    /**
     * The flag is read before being cleared because the reporting below depends on it.
     */
    override fun onError(error: ApiException?) {
        val onTriggeredUpdate = uiState.value.isTriggeredUpdateTalkListRequest
        uiState.update {
            uiState.value.copy(isRefreshing = false, isTriggeredUpdateTalkListRequest = false)
        }

        // Example: a null error only clears flags, and an error without errorResponse goes to
        // onFailure unless a reload was pending.
        if (error == null || error.errorResponse == null) {
            // リスト更新のリクエストを起動していない場合のみエラー通知する
            if (onTriggeredUpdate.not() && error != null) {
                talkListSearchView.onFailure(error)
            }
            return
        }
        // Known codes each change one view element regardless of the flag; other codes reach
        // onRequestError only when no reload was pending.
        when (error.errorResponse?.errorCode) {
            "READ_ONLY_TALK_ROOM" -> talkListSearchView.setEmptyVisible(false)
            "UNKNOWN" -> talkListSearchView.showTab(R.string.common_unknown_error)
            "UNREACHED_TALK_ROOM" -> talkListSearchView.setErrorVisible(false)
            "UNAUTHORIZED_USER" -> talkListSearchView.setLoading(false)
            else -> {
                // リスト更新のリクエストを起動していない場合のみエラー通知する
                if (onTriggeredUpdate.not()) {
                    talkListSearchView.onRequestError(error)
                }
            }
        }
    }

    companion object {
        private const val PAGING_SIZE = 15
    }
}
