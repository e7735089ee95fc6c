/*
 * Closed set of one-shot events the notification screen can emit: loading toggles, opening an
 * item's detail, badge read state, raw API failures, and retryable errors with string resource
 * ids.
 */
package notification

import app.api.ApiException
import information.model.InformationModel

sealed interface NotificationEvent {
  data object ShowLoading : NotificationEvent
  data object HideLoading : NotificationEvent
  data class MoveToDetail(val data: InformationModel) : NotificationEvent
  data class ChangeNotificationBadge(val isAllRead: Boolean) : NotificationEvent
  data class CatchBaseException(val exception: ApiException) : NotificationEvent
  data class OnError(
    val titleRes: Int?,
    val messageRes: Int,
    val onRetry: () -> Unit
  ) : NotificationEvent
}
