package notification

import androidx.compose.runtime.Composable

/**
 * The bar above the notice list: its title, and "read all", which marks every notice read.
 */
@Composable
fun ChangeAllReadStatusWidget(changeAllReadStatus: () -> Unit) =
    NotificationListTopAppBar(onClickReadAll = changeAllReadStatus)
