/*
 * Loads the folders a user can pick for download, fills the selection adapter with them, and
 * reports progress and errors to the owning fragment. restoreSelection chooses between two
 * repository calls by mime type and a profile flag. Both paths release the fragment's lock,
 * subscribe, fill the adapter and then recompute whether select-all is enabled. Each subscription
 * is kept in one CompositeDisposable, so dispose() cancels any request that is still running.
 */
package app.download

import app.adapter.SelectDownloadFolderAdapter
import app.api.ApiException
import app.rx.ApiObserver
import app.repository.AccountRepository
import app.repository.UserDataRepository
import com.dalmenex.v2.data.model.DownloadFolders
import com.dalmenex.v2.data.source.remote.response.DownloadFoldersResponse
import com.dalmenex.v2.data.source.remote.response.PaFolderListResponse
import io.reactivex.disposables.CompositeDisposable

class DownloadFolderSelectPresenterImpl(
    private val downloadFolderSelectFragment : DownloadFolderSelectFragment,
    private val selectDownloadFolderAdapter: SelectDownloadFolderAdapter,
    private val contactListRepository : AccountRepository,
    private val userRepository: UserDataRepository

) : FolderSelectionPresenter {

    /**
     * Collects the subscription of each request from both load paths.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * clear() disposes the held subscriptions but leaves the container usable, so restoreSelection
     * can still be called after dispose.
     */
    override fun dispose() = compositeDisposable.clear()

    /**
     * Example: type 1 always takes the loadTimeline path. Type 2 takes it only when
     * folderViewAvailable is true; otherwise it goes to loadDownloadFolders.
     */
    override fun restoreSelection(downloadMimeType: Int, isAdd: Boolean) {
        // Type 2 falls back to the folder list when the profile lacks contact list access
        if (downloadMimeType != 2 || userRepository.profile.folderViewAvailable) {

            downloadFolderSelectFragment.onLockReleased()

            val subscription = contactListRepository.loadTimeline(downloadMimeType, 0, 10000)
                .subscribeWith(object : ApiObserver<DownloadFoldersResponse>() {

                    override fun onApiError(error: ApiException) {
                        downloadFolderSelectFragment.onRequestError(error)

                    }

                    override fun onFinish() {
                        super.onFinish()
                        downloadFolderSelectFragment.onCloseRequested()
                    }

                    // setItems must run before hasSizedItems, because hasSizedItems reads the
                    // adapter's new contents.
                    override fun onResult(obj: DownloadFoldersResponse) {
                        downloadFolderSelectFragment.setupRecycler()
                        selectDownloadFolderAdapter.setItems(obj.folders)
                        downloadFolderSelectFragment.selectAllEnabled.set(
                            selectDownloadFolderAdapter.hasSizedItems())
                    }
                })
            compositeDisposable.add(subscription)
            // Returning here keeps the fallback below from starting a second request.
            return
        }

        loadDownloadFolders(downloadMimeType, isAdd)
    }

 /**
  * Makes no profile check, so any caller gets the loadFeed path whatever folderViewAvailable is.
  */
 fun loadDownloadFolders(downloadMimeType: Int, isAdd: Boolean) {
        downloadFolderSelectFragment.onLockReleased()

        val subscription = contactListRepository.loadFeed(downloadMimeType, 0, 10000)
            .subscribeWith(object : ApiObserver<PaFolderListResponse>() {

                override fun onApiError(error: ApiException) {
                    downloadFolderSelectFragment.onRequestError(error)
                }

                override fun onFinish() {
                    super.onFinish()
                    downloadFolderSelectFragment.onCloseRequested()
                }

                override fun onResult(obj: PaFolderListResponse) {
                    downloadFolderSelectFragment.setupRecycler()
                    val downloadFolders: MutableList<DownloadFolders> = mutableListOf()

                    // Each directory entry is wrapped as DownloadFolders. A null entry makes !!
                    // throw inside onResult, so setItems is never reached and the adapter keeps
                    // its old items.
                    for (directory in obj.getPaDirectoryList()) {

                        downloadFolders.add(DownloadFolders(directory!!))
                    }

                    selectDownloadFolderAdapter.setItems(downloadFolders)

                    downloadFolderSelectFragment.selectAllEnabled.set(
                        selectDownloadFolderAdapter.hasSizedItems())
                }
            })

        compositeDisposable.add(subscription)
    }

}
