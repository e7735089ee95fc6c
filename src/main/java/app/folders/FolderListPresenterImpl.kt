/*
 * Drives a folder list screen: it fetches data from AccountRepository, fills FileAdapter, and
 * reports progress and errors through FolderListView. In mode 3 one account list call replaces the
 * whole list; in other modes pages are fetched by pageOffset and appended, with hasMore and
 * loadMoreState gating loadNextPage. After each successful load or save, folders matches the
 * adapter's contents, and showCachedFolders or a failed save puts that snapshot back into the
 * adapter. Every subscription goes into one CompositeDisposable that onDestroy clears, and opening
 * a folder drops it from a cached repository list once the server call succeeds.
 */
package app.folders

import androidx.databinding.ObservableBoolean
import app.adapter.FileAdapter
import app.api.ApiException
import app.rx.ApiObserver
import app.passcode.dialog.PassCodeDialog
import app.repository.AccountRepository
import app.ui.isIpAddressRejected
import app.util.AppHelper
import com.dalmenex.v2.data.model.ContactGroup
import com.dalmenex.v2.data.model.Folders
import com.dalmenex.v2.data.source.remote.response.PaFolderListResponse
import com.dalmenex.v2.data.source.remote.response.ResultErrorResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins

class FolderListPresenterImpl(
    private val view: FolderListView,
    private val repository: AccountRepository,
    private val adapter: FileAdapter,
    private val mode: Int
) : FolderListPresenter {

    /**
     * Holds every subscription so onDestroy can cancel them all at once; clear leaves the
     * container usable for later adds.
     */
    private val disposables = CompositeDisposable()
    private val emptyState = ObservableBoolean(false)
    /**
     * Starts true; onHidden sets it true again and setBusy stores the negation of its argument.
     */
    private val busyState = ObservableBoolean(true)
    /**
     * True while a load is in flight; every onFinish resets it, and loadNextPage refuses to start
     * while it is set.
     */
    private val loadMoreState = ObservableBoolean()
    /**
     * Page index sent to loadPage; a response overwrites it with the page the server reports.
     */
    private var pageOffset = 0
    /**
     * Allows one automatic restart from page zero after a network error; only setRetryAllowed
     * turns it back on.
     */
    private var retryAllowed = true
    private var hasMore = true
    /**
     * Makes loadInitial fetch only on its first call.
     */
    private var firstLoad = true
    /**
     * Last known good list, restored into the adapter when the screen is shown again or a save
     * fails.
     */
    private var folders = mutableListOf<Folders>()

    // --- Data loading ---

    fun loadFolders(showLoading: Boolean) {
        // The progress view appears only for full loads, and not while the passcode dialog is up,
        // so page appends load silently.
        if (view.isLoadingVisible() && !PassCodeDialog.isShowing && showLoading) {
            view.showProgress()
        }

        // Mode 3 has no paging: the whole account list arrives at once and replaces the adapter's
        // items.
        if (mode == 3) {
            disposables.add(
                repository.listAccounts().subscribeWith(object : ApiObserver<List<ContactGroup>>() {
                    override fun onApiError(e: ApiException) {
                        // The first network error restarts from page zero and disables further
                        // retries; any later or non-network error goes to the view.
                        if (isRetryAllowed() && e.kind == ApiException.ErrorKind.NETWORK) {
                            reloadFromStart()
                            setRetryAllowed(false)
                        } else {
                            view.onRequestError(e)
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        view.hideProgress()
                        // Runs after success or error, so the next loadNextPage is allowed and any
                        // emptyState set by refreshWithSpinner is cleared.
                        loadMoreState.set(false)
                        emptyState.set(false)
                    }

                    override fun onResponse(response: List<ContactGroup>) {
                        view.showContent()
                        val converted = response.map { AppHelper.toContactEntity(it) }
                        adapter.setItems(converted)
                        folders.clear()
                        folders.addAll(converted)
                        repository.setEntries(adapter.data)
                        pageOffset = 0
                        // With hasMore false, loadNextPage returns at once in this mode.
                        hasMore = false
                    }
                })
            )
        } else {
            disposables.add(
                repository.loadPage(mode, pageOffset).subscribeWith(object : ApiObserver<PaFolderListResponse>() {
                    override fun onApiError(e: ApiException) {
                        if (isRetryAllowed() && e.kind == ApiException.ErrorKind.NETWORK) {
                            reloadFromStart()
                            setRetryAllowed(false)
                        } else {
                            if (!showLoading) {
                                // Rolls back the increment loadNextPage made: at offset 2 a page
                                // request goes out for 3, and on failure the offset returns to 2
                                // so the same page is asked for again.
                                pageOffset--
                            }
                            view.onRequestError(e)
                        }
                    }

                    override fun onFinish() {
                        super.onFinish()
                        view.hideProgress()
                        loadMoreState.set(false)
                        emptyState.set(false)
                    }

                    override fun onResponse(response: PaFolderListResponse) {
                        pageOffset = response.page
                        // Page 0 replaces the list and shows the content view; any later page is
                        // appended to what is already shown.
                        if (pageOffset == 0) {
                            view.showContent()
                            adapter.setItems(response.paDirectoryList)
                        } else {
                            adapter.addItems(response.paDirectoryList)
                        }
                        hasMore = response.next
                        // the list onShown shows again when the page is selected
                        folders.clear()
                        folders.addAll(adapter.data)
                        // The merged adapter list is also stored in the repository, by a different
                        // setter for modes 1 and 2; other modes store nothing here.
                        when (mode) {
                            1 -> repository.setOrder(adapter.data)
                            2 -> repository.setItems(adapter.data)
                        }
                    }
                })
            )
        }
    }

    override fun onShown() {
        showCachedFolders()
    }

    override fun onPullToRefresh() {
        // Stops the spinner at once and leaves edit mode before saving the current adapter order.
        view.setListRefreshing(false)
        adapter.isSelectable = true
        adapter.setEditable(false, true)
        reloadFromCache()
    }

    fun getBusyState(): ObservableBoolean = busyState

    fun getLoadMoreState(): ObservableBoolean = loadMoreState

    fun getOffset(): Int = pageOffset

    fun isRetryAllowed(): Boolean = retryAllowed

    fun getEmptyState(): ObservableBoolean = emptyState

    /**
     * emptyState stays true until the reload finishes.
     */
    fun refreshWithSpinner() {
        emptyState.set(true)
        reloadFromStart()
    }

    fun setRetryAllowed(allowed: Boolean) {
        retryAllowed = allowed
    }

    fun setOffset(offset: Int) {
        pageOffset = offset
    }

    fun reloadFromCache() {
        // Sends the ids of the adapter's current items in their present order; on success that
        // order becomes the new snapshot and repository entries, on error the adapter falls back
        // to the snapshot.
        val ids = adapter.data.map { it.id.toString() }
        view.showProgress()
        disposables.add(
            repository.moveMessages(ids).subscribeWith(object : ApiObserver<ResultErrorResponse>() {
                override fun onApiError(e: ApiException) {
                    view.onRequestError(e)
                    adapter.setItems(folders)
                }

                override fun onFinish() {
                    super.onFinish()
                    view.hideProgress()
                }

                override fun onResponse(response: ResultErrorResponse) {
                    folders.clear()
                    folders.addAll(adapter.data)
                    repository.setEntries(folders)
                }
            })
        )
    }

    override fun onDestroy() {
        // Pending calls are cancelled, so none of their callbacks reach the view after this.
        disposables.clear()
    }

    override fun loadInitial() {
        if (firstLoad) {
            firstLoad = false
            loadFolders(true)
        }
    }

    override fun loadNextPage() {
        // Nothing happens when the server said no further pages exist or a page request is still
        // running.
        if (!hasMore || loadMoreState.get()) {
            return
        }
        loadMoreState.set(true)
        // Moves to the next page before loading; loadFolders(false) skips the progress view and
        // undoes this step if the request fails.
        pageOffset++
        loadFolders(false)
    }

    override fun reloadFromStart() {
        // Resets paging and clears the view before a full load, so the page 0 response replaces
        // rather than appends.
        pageOffset = 0
        view.clearFolders()
        loadFolders(true)
    }

    override fun onHidden() {
        // Only modes 2 and 3 react; mode 3 also discards unsaved adapter changes by restoring the
        // snapshot.
        if (mode == 3 || mode == 2) {
            busyState.set(true)
            adapter.isSelectable = false

            adapter.setEditable(false, mode == 2)
            if (mode == 3) {
                adapter.setItems(folders)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        showCachedFolders()
        return true
    }

    override fun renameFolder(folders: Folders) {
        val items = repository.getItems()
        // Renames only the first item with a matching id; with no match the list is written back
        // unchanged.
        for (mf in items) {
            if (mf.id == folders.id) {
                mf.folderName = folders.folderName
                break
            }
        }
        repository.setItems(items)
    }

    override fun openFolder(folders: Folders, count: Int) {
        // Type 2 folders go through watchMessage and are removed from the repository items; all
        // other types use observeMessage and are removed from the entries.
        if (folders.type == 2) {
            view.showProgress()
            val errorHandler: (Throwable) -> Unit = { e ->
                view.hideProgress()
                if (e is ApiException && e.isIpAddressRejected()) {
                    view.onFailure(e)
                } else {
                    view.setSelectable(false)
                }
            }
            // Subscribes with the handler as onError
            disposables.add(
                repository.watchMessage(folders.id.toString()).subscribe(
                    { completeFolderMove(folders, count) },
                    errorHandler
                )
            )
        } else {
            view.showProgress()
            val errorHandler: (Throwable) -> Unit = { e ->
                view.hideProgress()
                if (e is ApiException && e.isIpAddressRejected()) {
                    view.onFailure(e)
                } else {
                    view.setMoveDialogVisible(false)
                }
            }
            disposables.add(
                repository.observeMessage(folders.id.toString()).subscribe(
                    { completeFolderCopy(folders, count) },
                    errorHandler
                )
            )
        }
    }

    /**
     * Runs only on success: updates the count label, re-enables selection and drops the folder
     * from the cached items.
     */
    private fun completeFolderMove(mf: Folders, count: Int) {
        view.setCountLabel(count)
        view.hideProgress()
        view.setSelectable(true)
        removeFolderById(mf.id, 2)
    }

    private fun completeFolderCopy(mf: Folders, count: Int) {
        view.setCountLabel(count)
        view.hideProgress()
        view.setMoveDialogVisible(true)
        removeFolderById(mf.id, 3)
    }

    private fun removeFolderById(mfId: Long, type: Int) {
        // Removes every element with the given id; for entries the same list also becomes the
        // presenter's snapshot, so the next restore omits the folder.
        val list = if (type == 2) repository.getItems() else repository.getEntries()
        list.removeIf { it.id == mfId }
        if (type == 2) {
            repository.setItems(list)
        } else {
            repository.setEntries(list)
            folders = list
        }
    }

    override fun setBusy(busy: Boolean) {
        // Selection follows the argument, while busyState holds its negation; the full redraw
        // applies the new selectable flag to every row.
        busyState.set(!busy)
        adapter.isSelectable = busy
        adapter.notifyDataSetChanged()
    }

    private fun showCachedFolders() {
        view.setListRefreshing(false)
        adapter.isSelectable = true
        adapter.setEditable(false, false)
        // Shared by onShown and onBackPressed, so leaving edit mode always shows the last saved
        // list.
        adapter.setItems(folders)
    }

    override fun onEmptyError() {
        // Enters edit mode with the refresh indicator on and item selection off.
        view.setListRefreshing(true)
        adapter.isSelectable = false
        adapter.setEditable(true, true)
    }

}
