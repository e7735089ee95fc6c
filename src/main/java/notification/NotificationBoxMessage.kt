package notification

import androidx.compose.runtime.Composable

/**
 * The message shown in place of the list when there are no notices.
 */
@Composable
fun NotificationBoxMessage(message: String?) = NotificationListEmpty(message)
