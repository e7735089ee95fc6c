/*
 * Renders a pull-to-refresh, paged list of FenneVan rows and reports paging load states back to
 * the caller through callbacks. TalkList owns the pull-refresh flag and the list scroll state. It
 * passes wrapped onLoaded and onError callbacks into TalkListSideEffect, so a finished or failed
 * refresh clears the spinner before the caller is told. TalkListSideEffect watches the display
 * type, the refresh load state and the item count. A display-type change arms a scroll to the top,
 * which runs on the next NotLoading refresh, or is handed to onError and dropped if that refresh
 * fails.
 */
package compose.talklist

import androidx.compose.foundation.background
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
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.api.ApiException
import app.talk.FenneVan
import talklist.TalkListPresenterImpl
import talklist.TalkListPresenterImpl.DisplayTypeState

// 描画部分のcomposable
@Composable
private fun LoadMoreIndicator() {
    // Full-width footer with a small centred spinner, shown below the rows while the next page is
    // appended.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 4.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = colorResource(id = 2131099739),
            strokeWidth = 2.dp,
        )
    }
}

/**
 * Draws nothing itself. Each effect restarts only when its key changes, so each callback fires
 * once per new display type, refresh state or item count rather than on every recomposition.
 */
@Composable
private fun TalkListSideEffect(
    displayTypeState: DisplayTypeState,
    listState: LazyListState,
    pagingItems: LazyPagingItems<FenneVan>,
    onLoading: () -> Unit,
    onLoaded: () -> Unit,
    onError: (ApiException?, Boolean) -> Unit,
    onUpdateItemCount: (Int) -> Unit
) {
    // Set when the display type changes; the list returns to the top once the next refresh has finished
    var shouldScrollToTop: Boolean by remember { mutableStateOf(false) }
    LaunchedEffect(key1 = displayTypeState.displayType) {
        // A change whose cause is ErrorRevert does not arm the scroll to the top.
        if (displayTypeState.changeCause == TalkListPresenterImpl.ChangeCause.ErrorRevert) {
            return@LaunchedEffect
        }
        shouldScrollToTop = true
    }
    LaunchedEffect(key1 = pagingItems.loadState) {
        val refresh = pagingItems.loadState.refresh
        // The scroll runs before onLoaded, so the list is already at item 0 when the caller
        // reacts. Clearing the flag keeps later refreshes from jumping back.
        if (refresh is LoadState.NotLoading && shouldScrollToTop) {
            listState.scrollToItem(0)
            shouldScrollToTop = false
        }
        when (refresh) {
            is LoadState.Loading -> {
                onLoading()
            }

            is LoadState.NotLoading -> {
                onLoaded()
            }

            is LoadState.Error -> {
                // Errors that are not ApiException reach the caller as null. The Boolean tells the
                // caller whether this refresh followed a display-type change.
                onError(refresh.error as? ApiException, shouldScrollToTop)
                shouldScrollToTop = false
            }
        }
    }
    // Fires on first composition and after each page changes the count, for example 0, then 20,
    // then 40.
    LaunchedEffect(key1 = pagingItems.itemCount) {
        onUpdateItemCount(pagingItems.itemCount)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TalkList(
    pagingItems: LazyPagingItems<FenneVan>,
    displayTypeState: DisplayTypeState,
    emptyState: EmptyState,
    onClick: (Long) -> Unit,
    onRefresh: () -> Unit,
    onUpdateItemCount: (Int) -> Unit,
    onLoading: () -> Unit,
    onLoaded: () -> Unit,
    onError: (ApiException?, Boolean) -> Unit
) {
    // Set only by a user pull and cleared by the wrapped callbacks below, so refreshes started
    // elsewhere do not show the pull indicator.
    var isRefreshing: Boolean by remember { mutableStateOf(false) }
    val pullRefreshState = rememberPullRefreshState(isRefreshing, {
        isRefreshing = true
        onRefresh()
    })
    val lazyListState: LazyListState = rememberLazyListState()

    TalkListSideEffect(
        displayTypeState,
        lazyListState,
        pagingItems,
        onLoading,
        {
            isRefreshing = false
            onLoaded()
        },
        { apiException, shouldScrollToTop ->
            isRefreshing = false
            onError(apiException, shouldScrollToTop)
        },
        onUpdateItemCount
    )

    Box(
        modifier = Modifier
            .background(color = colorResource(id = 2131100730))
            .pullRefresh(pullRefreshState)
    ) {
        // The empty view is drawn under the list only when no refresh is in flight and nothing is
        // loaded, so it does not flash during loading.
        if (pagingItems.loadState.refresh != LoadState.Loading && pagingItems.itemCount == 0) {
            TalkListEmpty(emptyState)
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = lazyListState,
        ) {
            // Each fenneVanId must be unique across all loaded pages, because LazyColumn rejects
            // duplicate keys.
            items(
                count = pagingItems.itemCount,
                key = pagingItems.itemKey { it.fenneVanId }
            ) { index ->
                val item = pagingItems[index]
                // Reading pagingItems[index] also tells Paging which position is shown, which
                // drives further loads. Null placeholders take a slot but draw nothing.
                if (item != null) {
                    TalkListRow(item, { onClick(item.fenneVanId) })
                    Divider(modifier = Modifier.height(1.dp))
                }
            }
            // This footer slot is always in the list but stays empty except while an append is
            // loading.
            item {
                if (pagingItems.loadState.append == LoadState.Loading) {
                    LoadMoreIndicator()
                }
            }
        }
        // Drawn last in the Box, so it sits above the list at the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}
