/*
 * Hosts a Compose talk list inside an ordinary Android View hierarchy. The owner must assign
 * talkListPagingDataFlow and displayTypeState before the view is first composed, because both are
 * lateinit and are read in Content. emptyState is backed by Compose state, so assigning a new
 * value recomposes the list.
 */
package com.dalmenex.v2.widget.talklist

import app.callback.TransferCallback
import app.talk.FenneVan
import com.dalmenex.v2.R
import compose.talklist.EmptyState
import compose.talklist.TalkList
import talklist.TalkListPresenterImpl

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class TalkListComposeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attributeSet, defStyleAttr) {

    lateinit var talkListPagingDataFlow: Flow<PagingData<FenneVan>>
    var callback: TransferCallback? = null

    lateinit var displayTypeState: StateFlow<TalkListPresenterImpl.DisplayTypeState>

    /**
     * Starts with the recent-call empty text and phone icon. Because it is mutableStateOf, the
     * emptyState setter triggers recomposition of Content.
     */
    private val emptyStateHolder =  mutableStateOf(
        EmptyState(
            text = R.string.view_recent_call_empty,
            image = R.drawable.icon_phone
        )
    )

    var emptyState : EmptyState
        get() = emptyStateHolder.value
        set(value) { emptyStateHolder.value = value }

    /**
     * Reading value during composition subscribes Content to later display type changes.
     */
    private fun collectDisplayType(displayTypeState: State<TalkListPresenterImpl.DisplayTypeState>): TalkListPresenterImpl.DisplayTypeState {
        return displayTypeState.value
    }

    @Composable
    override fun Content() {
        // Each list event goes to a differently named TransferCallback method: a click passes the
        // item id to onBytesReceived, refresh calls onCancel, loading calls onDone and loaded
        // calls onStart. An error calls onStart, then calls onFailure only when an exception is
        // present. Every call is skipped while callback is null.
        TalkList(
            pagingItems = talkListPagingDataFlow.collectAsLazyPagingItems(),
            displayTypeState = collectDisplayType(displayTypeState.collectAsStateWithLifecycle()),
            emptyState = emptyState,
            onClick = { id -> callback?.onBytesReceived(id) },
            onRefresh = { callback?.onCancel() },
            onUpdateItemCount = { progress -> callback?.onProgress(progress) },
            onLoading = { callback?.onDone() },
            onLoaded = { callback?.onStart() },
            onError = { apiException, isStart -> callback?.onStart()
                apiException?.let { callback?.onFailure(it, isStart) } }
        )
    }
}
