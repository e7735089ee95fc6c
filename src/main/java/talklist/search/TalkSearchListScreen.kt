/*
 * Renders a paged list of FenneVan search results inside AppTheme, with pull-to-refresh, an empty
 * state, a centered spinner for the first load and a footer spinner while more pages load.
 * TalkSearchListScreen shares one LazyListState and the keyboard controller between the list, the
 * tap handler and the side-effect block, and forwards user actions to TalkSearchListCallbacks.
 * TalkSearchListSideEffect watches the paging load state and the scroll position to report load
 * completion, ApiException errors and item counts, to hide the keyboard, and to scroll back to the
 * top once a re-triggered search has loaded.
 */
package talklist.search

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.api.ApiException
import compose.talklist.TalkListEmpty
import compose.talklist.TalkListRow
import app.talk.FenneVan
import theme.AppTheme
import theme.AppThemeValues
import app.talk.search.TalkSearchListUiState

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TalkSearchListScreen(
    pagingItems: LazyPagingItems<FenneVan>,
    uiState: TalkSearchListUiState,
    callback: TalkSearchListCallbacks,
) {
    AppTheme {
        val listState = rememberLazyListState()
        val keyboardController = LocalSoftwareKeyboardController.current
        // The refreshing flag comes from uiState, not from the paging load state, so the pull
        // indicator stays visible until the caller clears isRefreshing.
        val listener = rememberPullRefreshState(
            refreshing = uiState.isRefreshing,
            onRefresh = callback::onRefresh,
        )
        // Failures that are not ApiException arrive here as null after the cast in the side
        // effect, and the let drops them, so callback.onError never sees them.
        TalkSearchListSideEffect(
            uiState = uiState,
            listState = listState,
            pagingItems = pagingItems,
            onUpdateItemCount = callback::onUpdateItemCount,
            onLoaded = callback::onLoaded,
            onError = { error -> error?.let { callback.onError(it) } },
            hideKeyboard = { keyboardController?.hide() },
        )
        // 画面をタップしたときキーボードを閉じる
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize()
                .pointerInput(Unit) {
                    // onPress runs as soon as a press starts, before it is known whether the press
                    // is a tap.
                    detectTapGestures(onPress = { keyboardController?.hide() })
                }
                .pullRefresh(listener),
        ) {
            // Box children are stacked in order, so the empty state and both spinners are drawn
            // over the list.
            TalkSearchList(
                listState = listState,
                pagingItems = pagingItems,
                onRoomClick = { fenneVanId ->
                    keyboardController?.hide()
                    callback.onFenneVanSelected(fenneVanId)
                },
            )
            TalkSearchListEmpty(
                uiState = uiState,
                pagingItems = pagingItems,
            )
            // PullToRefresh
            PullRefreshIndicator(
                refreshing = uiState.isRefreshing,
                state = listener,
                modifier = Modifier.align(Alignment.TopCenter),
            )
            TalkSearchListLoadingIndicator(
                query = uiState.currentQuery,
                loadState = pagingItems.loadState.refresh,
            )
        }
    }
}

@Composable
private fun TalkSearchListLoadingIndicator(
    query: String,
    loadState: LoadState,
) {
    // A blank query never shows this spinner; TalkSearchListEmpty covers that case instead.
    if (query.isNotBlank() && loadState is LoadState.Loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        }
    }
}

@Composable
private fun TalkSearchListEmpty(
    uiState: TalkSearchListUiState,
    pagingItems: LazyPagingItems<FenneVan>,
) {
    // isEmpty refers to a blank query, not to an empty list.
    val isEmpty = uiState.currentQuery.isBlank()
    val isRefreshing = pagingItems.loadState.refresh == LoadState.Loading
    val isNoItems = pagingItems.itemCount == 0

    // For example, with query "a", refresh NotLoading and 0 items, the empty state shows. During a
    // Loading refresh with 0 items it stays hidden, so only the spinner appears. A blank query
    // shows it even when items remain.
    if (isEmpty || (!isRefreshing && isNoItems)) {
        TalkListEmpty(uiState.emptyState)
    }
}

@Composable
private fun TalkSearchList(
    listState: LazyListState,
    pagingItems: LazyPagingItems<FenneVan>,
    onRoomClick: (Long) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        // fenneVanId keeps each row's identity stable across page loads, and it must be unique
        // because LazyColumn rejects duplicate keys.
        items(
            count = pagingItems.itemCount,
            key = pagingItems.itemKey { it.fenneVanId },
        ) { index ->
            // null の item は何も描画しない
            val fenneVan = pagingItems[index] ?: return@items
            TalkListRow(fenneVan, { onRoomClick(fenneVan.fenneVanId) })
            HorizontalDivider(modifier = Modifier.height(1.dp))
        }
        // ページング
        item {
            // The footer item is always present but is empty unless an append is loading.
            LoadMoreIndicator(loadState = pagingItems.loadState.append)
        }
    }
}

@Composable
private fun TalkSearchListSideEffect(
    uiState: TalkSearchListUiState,
    listState: LazyListState,
    pagingItems: LazyPagingItems<FenneVan>,
    onUpdateItemCount: (Int) -> Unit,
    onLoaded: () -> Unit,
    onError: (ApiException?) -> Unit,
    hideKeyboard: () -> Unit,
) {
    // リストがスクロールされたらキーボードを閉じる
    LaunchedEffect(listState) {
        // Mapping to a boolean and dropping repeats fires once per move past the first item. Going
        // from index 0 to 1 hides the keyboard, going from 1 to 5 does nothing, and going back to
        // 0 and then to 3 hides it again.
        snapshotFlow { listState.firstVisibleItemIndex }
            .map { it > 0 }
            .distinctUntilChanged()
            .filter { it }
            .collect { hideKeyboard() }
    }
    // ローディング状態とエラーの検出
    LaunchedEffect(pagingItems) {
        // The whole CombinedLoadStates is compared, so append changes re-emit as well, and
        // onLoaded can run again while refresh stays NotLoading.
        snapshotFlow { pagingItems.loadState }
            .distinctUntilChanged()
            .collectLatest { combinedLoadStates ->
                val refreshState = combinedLoadStates.refresh
                if (refreshState is LoadState.NotLoading) {
                    onLoaded()
                } else if (refreshState is LoadState.Error) {
                    // エラーの場合はエラーを通知
                    onError(refreshState.error as? ApiException)
                }
            }
    }
    // 再検索の読み込みが完了したら先頭にスクロールさせる
    LaunchedEffect(uiState.isTriggeredUpdateTalkListRequest) {
        // This restarts whenever the trigger flag changes. It ignores states until a refresh
        // Loading appears, so a load that had already finished earlier does not cause a scroll. If
        // the refresh ends in Error, it keeps waiting.
        snapshotFlow { pagingItems.loadState }
            .distinctUntilChanged()
            .dropWhile { it.refresh != LoadState.Loading }
            .first { it.refresh is LoadState.NotLoading }
        listState.scrollToItem(0)
    }
    // Also runs on the first composition, reporting 0, and then reports each new count, such as 20
    // and then 40 after an append.
    LaunchedEffect(pagingItems.itemCount) {
        onUpdateItemCount(pagingItems.itemCount)
    }
}

@Composable
private fun LoadMoreIndicator(loadState: LoadState) {
    // NotLoading and Error both leave the footer blank.
    if (loadState is LoadState.Loading) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppThemeValues.spacing.medium),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.dp,
            )
        }
    }
}
