/*
 * Renders a paged notification list with pull-to-refresh and a mark-all-read control, and turns
 * view model and paging state into events for the host. The screen collects the view model's state
 * and paged items, then hands them to a drawing composable and to a side-effect composable. The
 * side effects map refresh and read-request status to loading, error, badge and navigation events.
 * After each move-to-detail event, the view model's resetState is called.
 */
package notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.notification.NotificationListViewModel
import app.api.ApiException
import information.model.InformationModel

@Composable
fun NotificationListScreen(
    viewModel: NotificationListViewModel,
    callback: (NotificationEvent) -> Unit,
) {
    // Lifecycle-aware collection pauses while the lifecycle is below STARTED.
    val state = viewModel.state.collectAsStateWithLifecycle()
    val notifications = viewModel.notifications.collectAsLazyPagingItems()

    // Side effects are composed before the Surface, so both read the same state snapshot.
    NotificationListScreenSideEffect(
        state = state.value,
        notifications = notifications,
        callback = callback,
        loadMore = {
            notifications.refresh()
        },
        onMoved = {
            callback(NotificationEvent.MoveToDetail(it))
            viewModel.resetState()
        },
    )
    Surface {
        NotificationListScreenContent(
            state = state.value.readNotificationUiState,
            notifications = notifications,
            refresh = { notifications.refresh() },
            changeReadStatus = viewModel::changeReadStatus,
            changeAllReadStatus = viewModel::changeReadStatusAll,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NotificationListScreenContent(
    state: ReadNotificationUiState,
    notifications: LazyPagingItems<InformationModel>,
    refresh: () -> Unit,
    changeReadStatus: (InformationModel) -> Unit,
    changeAllReadStatus: () -> Unit,
) {
    // Only a user pull sets this true, so the indicator shows only for user-started refreshes, not
    // for the initial load.
    var isRefreshing by remember { mutableStateOf(false) }
    // Keyed on the whole load state, so any change (including append) rechecks and clears the flag
    // once refresh has left Loading.
    LaunchedEffect(notifications.loadState) {
        if (notifications.loadState.refresh !is LoadState.Loading) {
            isRefreshing = false
        }
    }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { isRefreshing = true; refresh() },
    )
    Column {
        ChangeAllReadStatusWidget(changeAllReadStatus = changeAllReadStatus)
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState),
        ) {
            // The empty message shows only after a refresh has finished with no items; the list is
            // still composed beneath it.
            if (notifications.itemCount == 0 && notifications.loadState.refresh != LoadState.Loading) {
                NotificationBoxMessage(stringResource(2131821373))
            }
            NotificationList(
                notificationPagingItems = notifications,
                onClickNotification = changeReadStatus,
                readNotificationUiState = state,
            )
            // Drawn last so it sits above the list inside the Box.
            PullRefreshIndicator(
                isRefreshing,
                pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

@Composable
private fun NotificationListScreenSideEffect(
    state: NotificationListState,
    notifications: LazyPagingItems<InformationModel>,
    callback: (NotificationEvent) -> Unit,
    loadMore: () -> Unit,
    onMoved: (InformationModel) -> Unit,
) {
    // Keyed on the refresh state, so each transition sends one event: Loading sends ShowLoading,
    // and NotLoading or Error sends HideLoading.
    LaunchedEffect(notifications.loadState.refresh) {
        if (notifications.loadState.refresh is LoadState.Loading) {
            callback(NotificationEvent.ShowLoading)
        } else {
            callback(NotificationEvent.HideLoading)
        }
    }
    LaunchedEffect(notifications.loadState.refresh) {
        if (notifications.loadState.refresh is LoadState.Error) {
            // A missing error falls back to a bare Throwable, and non-ApiException errors are
            // wrapped through fromUnexpected before reaching the host.
            val error = (notifications.loadState.refresh as? LoadState.Error)?.error ?: Throwable()
            val exception = if (error is ApiException) error else ApiException.fromUnexpected(error)
            callback(NotificationEvent.CatchBaseException(exception!!))
        }
    }
    // The first when toggles loading, and the second reports the outcome. Success passes isAllRead
    // for the badge, and Error passes loadMore, which refreshes the paged list, as the action.
    LaunchedEffect(key1 = state.readNotificationRequestUiState) {
        when (state.readNotificationRequestUiState) {
            is NotificationState.Loading -> {
                callback(NotificationEvent.ShowLoading)
            }
            else -> {
                callback(NotificationEvent.HideLoading)
            }
        }
        when (state.readNotificationRequestUiState) {
            is NotificationState.Success -> {
                callback(NotificationEvent.ChangeNotificationBadge(state.readNotificationRequestUiState.isAllRead))
            }
            is NotificationState.Error -> {
                callback(
                    NotificationEvent.OnError(
                        state.readNotificationRequestUiState.title,
                        state.readNotificationRequestUiState.message,
                        loadMore,
                    ),
                )
            }
            is NotificationState.UnExpectedError -> {
                callback(
                    NotificationEvent.CatchBaseException(
                        state.readNotificationRequestUiState.error,
                    ),
                )
            }
            else -> {}
        }
    }

    // A null value does nothing. Because the effect is keyed on the model, the same model shown
    // again does not relaunch it.
    LaunchedEffect(key1 = state.showNotificationDetail) {
        state.showNotificationDetail?.let(onMoved)
    }
}
