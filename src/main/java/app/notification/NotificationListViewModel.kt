/*
 * Keeps the notification list screen's data: a paged stream of InformationModel items, and a
 * NotificationListState flow that the UI observes. changeReadStatus and changeReadStatusAll each
 * launch a coroutine in viewModelScope. Each first sets the request state to Loading, then calls
 * the repository, then writes either Success with the all-read flag or an error state.
 * changeReadStatus also stores the tapped item in showNotificationDetail, and resetState clears it
 * again.
 */
package app.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api.ApiException
import app.model.enums.ErrorType
import app.repository.PagingRepository
import information.model.InformationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notification.NotificationListState
import notification.NotificationState as NotificationStateList

class NotificationListViewModel(
    private val notificationRepository: PagingRepository
) : ViewModel() {

    /**
     * Only this class writes the state; the UI reads it through the read-only state property.
     */
    private val _state = MutableStateFlow(NotificationListState())
    val state: StateFlow<NotificationListState> = _state.asStateFlow()

    /**
     * Pages hold 20 items. cachedIn keeps the loaded pages for the life of viewModelScope, so a
     * new collector gets the cached data instead of a fresh load.
     */
    val notifications: Flow<PagingData<InformationModel>> = notificationRepository
        .getPagingFlow(20)
        .cachedIn(viewModelScope)

    /**
     * Turns an error code into a (title resource, message resource) pair. The result is null when
     * there is no response or no code, or when toMessagePair throws. A null result sends the
     * caller to UnExpectedError.
     */
    private fun parseError(error: ApiException): Pair<Int?, Int>? {
        return error.errorResponse?.errorCode?.let {
            runCatching { ErrorType.toMessagePair(it) }.getOrNull()
        }
    }

    fun changeReadStatus(data: InformationModel) {
        viewModelScope.launch {
            _state.update { it.copy(readNotificationRequestUiState = NotificationStateList.Loading) }

            try {
                // If fetchItem returns null, the comparison with true is false, so isAllRead
                // becomes false. The id is still added to readNotificationIds, and the item is
                // still set for showing its detail.
                val parsedData = notificationRepository.fetchItem(data.informationId)
                _state.update { currentState ->
                    currentState.copy(
                        readNotificationUiState = currentState.readNotificationUiState.copy(
                            isAllRead = parsedData?.allReadStatus == true,
                            readNotificationIds = currentState.readNotificationUiState.readNotificationIds + data.informationId
                        ),
                        readNotificationRequestUiState = NotificationStateList.Success(
                            isAllRead = parsedData?.allReadStatus == true
                        ),
                        showNotificationDetail = data
                    )
                }
            } catch (e: ApiException) {
                val errorRange = parseError(e)
                if (errorRange != null) {
                    _state.update {
                        it.copy(readNotificationRequestUiState = NotificationStateList.Error(errorRange.first, errorRange.second))
                    }
                } else {
                    _state.update { it.copy(readNotificationRequestUiState = NotificationStateList.UnExpectedError(e)) }
                }
            } catch (e: Throwable) {
                _state.update {
                    it.copy(readNotificationRequestUiState = NotificationStateList.UnExpectedError(ApiException.fromUnexpected(e)))
                }
            }
        }
    }

    fun changeReadStatusAll() {
        viewModelScope.launch {
            _state.update { it.copy(readNotificationRequestUiState = NotificationStateList.Loading) }

            try {
                // On success, isAllRead is set to true directly; no server value is read here.
                notificationRepository.refreshCache()
                _state.update { currentState ->
                    currentState.copy(
                        readNotificationUiState = currentState.readNotificationUiState.copy(isAllRead = true),
                        readNotificationRequestUiState = NotificationStateList.Success(isAllRead = true)
                    )
                }
            } catch (e: Throwable) {
                // Unlike changeReadStatus, an ApiException here skips parseError and always ends
                // in UnExpectedError.
                val exception = if (e is ApiException) e else ApiException.fromUnexpected(e)
                _state.update { it.copy(readNotificationRequestUiState = NotificationStateList.UnExpectedError(exception)) }
            }
        }
    }

    /**
     * Clears only the pending detail item, so the same state does not open the detail a second
     * time.
     */
    fun resetState() {
        _state.update { it.copy(showNotificationDetail = null) }
    }
}
