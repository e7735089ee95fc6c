/*
 * Loads tenant tags for a given type and passes the outcome to HistoryView: onDateChanged
 * subscribes to the repository's getRoomInfo and keeps the subscription in a CompositeDisposable.
 * onReset clears that container, disposing pending requests while leaving it usable for later
 * calls. Success calls showHistory; an ApiException calls showFilter.
 */
package app.history.sheet

import app.api.ApiException
import app.model.tenant.TenantTags
import app.rx.ApiObserver
import app.repository.ContentRepository
import io.reactivex.disposables.CompositeDisposable

class TagsPresenter(private val addTagBottomSheetDialogView: HistoryView,
                    private val contactDetailRepository: ContentRepository) : DateInputCallback {

    private val disposables = CompositeDisposable()

    override fun onReset() {
        disposables.clear()
    }

    override fun onDateChanged(tagType: String) {
        val disposable = contactDetailRepository.getRoomInfo(tagType).subscribeWith(TagsObserver(addTagBottomSheetDialogView))
        disposables.add(disposable)
    }

    private class TagsObserver internal constructor(private val view: HistoryView)
        : ApiObserver<TenantTags>() {
        override fun onSuccess(tenantTags: TenantTags) {
            view.showHistory(tenantTags)
        }

        override fun onError(error: ApiException?) {
            view.showFilter(error)
        }
    }
}
