/*
 * Loads a paged list of departments into the list adapter and exposes a title, a selection flag
 * and refresh and load-more flags as observables for data binding. Page numbers waiting to be
 * fetched sit in mPageList. loadPage fetches them one after another through concatMap and removes
 * each page once its request ends. The data source depends on the company: one with a non-empty
 * lbcCode uses the company repository, otherwise the division repository is used. Page 0 replaces
 * the adapter's items and later pages are appended. mHasMore decides whether loadNextPage may
 * queue another page.
 */
package app.viewmodel2

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.api.ApiException
import app.department.DepartmentListAdapter
import app.passcode.dialog.PassCodeDialog
import app.repository.DataRepository
import app.repository.DivisionRepository
import app.rx.ApiObserver
import app.rx.RxTransformers
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.Company
import com.dalmenex.v2.data.model.Department
import com.dalmenex.v2.data.source.remote.response.DivisionListResponse
import java.util.concurrent.CopyOnWriteArrayList
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

/**
 * selectedDepartment and company can both be null; together they decide the title in init and
 * which repository loadPage queries.
 */
class DivisionPresenter(private val divisionView: DivisionView, private val divisionRepository: DivisionRepository, private val companyListRepository: DataRepository, private val selectedDepartment: Department?, private val company: Company?, private val divisionAdapter: DepartmentListAdapter) {

    /**
     * Zero-based index of the latest page requested; while it is 0, incoming results replace the
     * adapter contents instead of being appended.
     */
    private var mCurrentPage = 0

    private val mCompositeDisposable = CompositeDisposable()

    var title = ObservableField<String>()
        private set

    val hasSelection = ObservableBoolean()

    val refreshing = ObservableBoolean()

    val loadingMore = ObservableBoolean()

    /**
     * Starts true and is updated by each onNext, from the response's next flag or from the page
     * size; loadNextPage does nothing while it is false.
     */
    private var mHasMore = true

    /**
     * Holds the pages queued but not yet finished. Iterating a copy-on-write list reads a
     * snapshot, so doFinally can remove pages while the Flowable is still walking it.
     */
    private var mPageList: CopyOnWriteArrayList<Int>

    init {
        // Priority: a department with a non-zero id, then a company with a non-empty lbcCode,
        // otherwise the generic title with hasSelection false. For example, a department with id 0
        // plus a company with a code shows the company name.
        if (selectedDepartment != null && selectedDepartment!!.id != 0L) {
            title.set(selectedDepartment!!.name)
            hasSelection.set(true)
        } else if (company != null && !company!!.lbcCode.isNullOrEmpty()) {
            title.set(company!!.companyName)
            hasSelection.set(true)
        } else {
            title.set(ApplicationManager.getAppContext().getString(R.string.division_list_title))
            hasSelection.set(false)
        }
        // Queues page 0 so that the first loadPage call has something to fetch.
        mPageList = CopyOnWriteArrayList()
        mPageList.add(mCurrentPage)
    }

    fun loadPage(showLoading: Boolean) {
        // With no queued page there is nothing to request, and no subscription is made.
        if (mPageList.isEmpty()) {
            return
        }

        // 0 is sent when no department is selected.
        val departmentId: Long = if (selectedDepartment == null) 0 else selectedDepartment!!.id
        // The full-screen loader appears only when the caller asks for it and the passcode dialog
        // is not on screen.
        if (!PassCodeDialog.isShowing && showLoading) {
            divisionView.showLoading()
        }
        if (company != null && !company!!.lbcCode.isNullOrEmpty()) {
            mCompositeDisposable.add(
                Flowable.fromIterable(mPageList)
                    .concatMap({ currentPage ->
                        companyListRepository.fetchPage(company!!.lbcCode, departmentId, currentPage)
                            .doFinally {
                                // doFinally runs on success, error and cancellation alike, so the
                                // page leaves the queue whatever the outcome.
                                mPageList.remove(currentPage)
                            }
                    })
                    .compose(RxTransformers.apiTransformer())
                    .subscribeWith(object : ApiObserver<DivisionListResponse?>() {
                        // Only the inline load-more flag is reset here; the view decides how to
                        // present the error.
                        override fun onError(error: ApiException) {
                            loadingMore.set(false)
                            divisionView.onRequestError(error)
                        }

                        override fun onComplete() {
                            super.onComplete()
                            loadingMore.set(false)
                            divisionView.hideProgress()
                            divisionView.hideEmptyView()
                            divisionView.showContent()
                        }

                        override fun onNext(divisionList: DivisionListResponse?) {
                            if (divisionList != null
                                && divisionList.departmentsList != null
                            ) {
                                // Blank division names are replaced with a localized placeholder
                                // before each entry becomes a Department.
                                val divisions = divisionList.departmentsList.map {division ->
                                    if (division.divisionName.isNullOrEmpty())
                                        division.divisionName = (ApplicationManager.getAppContext()
                                            .getString(R.string.no_department_division_name))
                                    division.toDepartment()
                                }
                                // mCurrentPage is read when the response arrives. The first load
                                // (0) replaces the items; after loadNextPage raises it to 1,
                                // results are appended.
                                if (mCurrentPage == 0) {
                                    divisionAdapter.setItems(divisions)
                                } else {
                                    divisionAdapter.addItems(divisions)
                                }
                                // In this branch the server's next flag alone says whether another
                                // page exists.
                                mHasMore = divisionList.next
                            } else {
                                // A null response or a null list empties the adapter, even on
                                // later pages.
                                divisionAdapter.clearItems()
                            }
                            divisionView.hideLoadingIndicator()
                        }
                    })
            )
        } else {
            mCompositeDisposable.add(Flowable.fromIterable(mPageList)
                .concatMap { currentPage ->
                    divisionRepository.getDivisionEntries(departmentId, currentPage)
                        .doFinally {
                            mPageList.remove(currentPage)
                        }
                }
                .compose(RxTransformers.apiTransformer())
                .subscribeWith(object : ApiObserver<List<Department>?>() {
                    override fun onError(error: ApiException) {
                        loadingMore.set(false)
                        divisionView.onRequestError(error)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        loadingMore.set(false)
                        divisionView.hideProgress()
                        divisionView.showContent()
                    }

                    override fun onNext(divisions: List<Department>?) {
                        // A full page holds 15 entries; a shorter page is the last one.
                        if (divisions != null) {
                            if (mCurrentPage == 0) {
                                divisionAdapter.setItems(divisions)
                            } else {
                                divisionAdapter.addItems(divisions)
                            }
                            // With 15 items mHasMore stays true and with 9 it becomes false, so a
                            // last page of exactly 15 still allows one more request.
                            mHasMore = divisions.size >= 15
                        }
                        divisionView.hideLoadingIndicator()
                    }
                }))
        }
    }

    /**
     * Runs only when more pages exist and nothing is loading. The inline loadingMore indicator is
     * shown instead of the full-screen one and is cleared when the load completes or fails.
     */
    fun loadNextPage() {
        if (mHasMore && !divisionView.isLoading()) {
            // The counter moves first, for example from 0 to 1, so the queued page and the append
            // decision in onNext agree.
            mCurrentPage++
            mPageList.add(mCurrentPage)
            loadingMore.set(true)
            // false keeps the full-screen loader hidden; loadingMore is the indicator here.
            loadPage(false)
        }
    }

    /**
     * Data-binding click handler; the view argument is ignored and the view performs the retry.
     */
    fun onRetryClick(view: View) {
        divisionView.onRetry()
    }

    /**
     * Resets paging to page 0 alone, re-enables paging and clears the view before reloading with
     * the full loader; refreshing is lowered as soon as loadPage returns.
     */
    fun refresh() {
        refreshing.set(true)
        mCurrentPage = 0
        mPageList.clear()
        mPageList.add(mCurrentPage)
        mHasMore = true
        divisionView.clearItems()
        loadPage(true)
        refreshing.set(false)
    }

    fun dispose() {
        // clear disposes every subscription added so far but leaves the composite usable, so later
        // loadPage calls can still add to it.
        mCompositeDisposable.clear()
    }

}
