/*
 * Renders a paged notification feed as a lazy column, highlighting unread rows and appending a
 * small spinner while the next page loads. NotificationList reads each row from LazyPagingItems,
 * where indexing also drives further page loads, and asks ReadNotificationUiState whether that
 * item is read. LoadMoreIndicator is the trailing spinner.
 */
package notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.R
import information.model.InformationModel

@Composable
internal fun LoadMoreIndicator() = Box(
  modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
  contentAlignment = Alignment.Center
) {
  CircularProgressIndicator(
    modifier = Modifier.size(20.dp),
    color = colorResource(R.color.cu_main),
    strokeWidth = 2.dp
  )
}

@Composable
fun NotificationList(
  readNotificationUiState: ReadNotificationUiState,
  notificationPagingItems: LazyPagingItems<InformationModel>,
  onClickNotification: (InformationModel) -> Unit
) = LazyColumn {
  // Keys rows by informationId so each row's state stays with its notification when pages insert
  // or shift items.
  items(
    count = notificationPagingItems.itemCount,
    key = notificationPagingItems.itemKey { it.informationId }
  ) {
    // Unloaded placeholder slots come back null and render nothing, not even a divider.
    val notification = notificationPagingItems[it] ?: return@items
    NotificationRow(
      data = notification,
      highlighted = !readNotificationUiState.isRead(notification),
      onClickNotification = onClickNotification
    )
    HorizontalDivider(color = colorResource(R.color.cn_ligth_gray))
  }
  // The spinner shows only while the append (next page) load is running, not during a refresh.
  if (notificationPagingItems.loadState.append == LoadState.Loading) {
    item { LoadMoreIndicator() }
  }
}
