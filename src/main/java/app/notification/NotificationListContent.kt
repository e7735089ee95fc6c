/*
 * Builds the Compose content for the notification list fragment. It gets a
 * NotificationListViewModel scoped to the fragment, through a factory that passes in the shared
 * PagingRepository instance, and hands it to NotificationListScreen. The screen reports
 * NotificationEvent values back through the callback. Each event becomes fragment-side work: the
 * loading indicator, a badge update on the fragment's listener, attaching the detail fragment, or
 * an error dialog.
 */
package app.notification

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.repository.PagingRepository
import app.ui.attachFragment
import app.util.DialogHelper
import com.dalmenex.v2.R
import notification.NotificationEvent
import notification.NotificationListScreen

@Suppress("FunctionName")
internal fun NotificationListContent(fragment: NotificationListFragment): @Composable ()-> Unit = {
    NotificationListScreen(
        viewModel = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds NotificationListViewModel, so the
            // cast is unchecked; ViewModelProvider only calls it when the fragment has no cached
            // instance yet.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                NotificationListViewModel(PagingRepository.getInstance()) as T
        })[NotificationListViewModel::class.java],
        callback = {
            when (it) {
                NotificationEvent.ShowLoading -> fragment.showLoading()
                NotificationEvent.HideLoading -> fragment.hideLoading()
                is NotificationEvent.ChangeNotificationBadge -> {
                    fragment.notificationListCallBack.onBadgeChanged(it.isAllRead)
                }
                is NotificationEvent.MoveToDetail -> {
                    val detailFragment = NotificationDetailFragment.newInstance(it.data)
                    // 2131296839: id of the container view the detail screen is placed in
                    fragment.attachFragment(detailFragment, NotificationListFragment::class.java.name, 2131296839)
                }
                is NotificationEvent.OnError -> {
                    // Open dialogs are closed first so this error dialog is the only one left. A
                    // null titleRes gives a null title, and the retry button runs the event's
                    // onRetry.
                    DialogHelper.dismissAll()
                    DialogHelper.createPositiveDialogCancelable(
                        fragment.requireActivity(),
                        it.titleRes?.let { res -> fragment.getString(res) },
                        fragment.getString(it.messageRes),
                        fragment.getString(R.string.retry),
                        { _, _ -> it.onRetry() }, false
                    )
                }
                is NotificationEvent.CatchBaseException -> {
                    // As with OnError, earlier dialogs are dismissed before the API error dialog
                    // is shown.
                    DialogHelper.dismissAll()
                    DialogHelper.createApiErrorDialogWithButton(
                        fragment.requireActivity(), it.exception, fragment.getString(R.string.dialog_positive)
                    )
                }
            }
        }
    )
}
