/*
 * Holds the notification screen's UI state, by default not ready and with no detail to open.
 */
package notification

import information.model.InformationModel

data class NotificationListState(
    val readNotificationUiState: ReadNotificationUiState = ReadNotificationUiState(),
    val readNotificationRequestUiState: NotificationState = NotificationState.NotReady,
    val showNotificationDetail: InformationModel? = null,
)
