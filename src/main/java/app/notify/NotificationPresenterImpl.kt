package app.notify

import app.rx.ApiObserver
import app.api.ApiException
import app.repository.PagingRepository
import disposables.CompositeDisposable
import information.model.InformationReadResponse

class NotificationPresenterImpl(private val notificationRepository: PagingRepository, private val mainWrapperView: MainWrapperView) : NotificationPresenter {

    private val disposables = CompositeDisposable()
    override fun clearDisposables() {
        disposables.clear()
    }

    override fun loadNotifications() {
        val callback: ApiObserver<InformationReadResponse> = object : ApiObserver<InformationReadResponse>() {

            override fun onError(e: ApiException) {
                // エラー時は何もしない
            }


            override fun onSuccess(result: InformationReadResponse) {
                mainWrapperView.setHasNotifications(result.allReadStatus)
            }
        }
        val disposable = notificationRepository.observeItems().subscribeWith(callback)

        // Kept so clearDisposables can dispose it; each call adds another subscription.
        disposables.add(disposable)
    }


    override fun updateBadge(isChatTab: Boolean, isMentionTab: Boolean, unreadCount: Int) {

        // 表示する数が4つ未満の場合は非表示
        if (unreadCount < 4) {
            // Returning leaves any badge already shown untouched; e.g. 3 changes nothing, 4 is
            // shown.
            return
        }

        //チャットタブが選択されているかどうか
        if (!isChatTab) {
            //メンションタブが選択されているかどうか
            if (isMentionTab) {
                mainWrapperView.showMentionCount(unreadCount)
            } else {
                mainWrapperView.showBadgeCount(unreadCount)
            }
        } else {
            // The chat tab wins over the mention tab; isMentionTab travels as the flag argument.
            mainWrapperView.showBadgeCountWithFlag(unreadCount, isMentionTab)
        }
    }
}
