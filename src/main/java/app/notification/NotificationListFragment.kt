package app.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.base.BaseFragment
import com.dalmenex.pacd.R
import notification.NotificationBadge

/**
 * The INFORMATION tab: the notice list (Compose, NotificationListContent) with the detail screen
 * placed over it in notification_detail_container.
 */
class NotificationListFragment : BaseFragment() {

    /** Told whether every notice is read after a notice (or all of them) was marked read. */
    interface NotificationListCallBack {
        fun onBadgeChanged(isAllRead: Boolean)
    }

    /** By default the main screen's INFORMATION badge follows, through NotificationBadge. */
    var notificationListCallBack: NotificationListCallBack = object : NotificationListCallBack {
        override fun onBadgeChanged(isAllRead: Boolean) {
            NotificationBadge.notifyBadgeVisibility(isAllRead)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_notification_wrapper, container, false)
        view.findViewById<ComposeView>(R.id.notification_list_compose).setContent(NotificationListContent(this))
        return view
    }

    fun showLoading() {
        if (isAdded) showProgress()
    }

    fun hideLoading() {
        hideProgress()
    }
}
