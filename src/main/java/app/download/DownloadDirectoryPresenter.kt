/*
 * Runs the count requests behind the directory screen and reports each outcome back through
 * ClearContactsNavigator. Every request first calls onDownloadComplete, which the screen uses to
 * lock the activity. It then subscribes an ApiObserver whose completion calls onRequestFinished
 * and whose error calls onRequestError. Each subscription goes into one CompositeDisposable, so
 * dispose drops every pending answer when the view goes away. loadClearContacts feeds a dialog,
 * while the timeline and feed counts decide whether the screen's personal and shared rows are
 * enabled.
 */
package app.download

import app.rx.ApiObserver
import app.api.ApiException
import app.repository.AccountRepository
import app.repository.ListRepository
import app.repository.UserDataRepository
import com.dalmenex.v2.data.source.remote.response.ContactCountResponse
import com.dalmenex.v2.data.source.remote.response.DownloadFoldersResponse
import com.dalmenex.v2.data.source.remote.response.PaFolderListResponse
import io.reactivex.disposables.CompositeDisposable

class DownloadDirectoryPresenter(private val downloadDirectorySelectView: ClearContactsNavigator, private val downloadClearContactRepository: ListRepository, private val contactListRepository: AccountRepository, private val userRepository: UserDataRepository)
{
    private val disposables = CompositeDisposable()

    /**
     * clear disposes the current subscriptions but leaves the container open, so requests made
     * after the view is recreated are still tracked.
     */
    fun dispose() = disposables.clear()

    /**
     * Requests the clear-contact count and shows the download dialog with it.
     */

    fun loadClearContacts()
    {
        // Locks before subscribing; onRequestFinished or onRequestError releases the lock.
        downloadDirectorySelectView.onDownloadComplete()

        disposables.add(downloadClearContactRepository.fetchStatus().subscribeWith(object : ApiObserver<ContactCountResponse>()
        {
            override fun onError(error: ApiException) = downloadDirectorySelectView.onRequestError(error)

            override fun onComplete()
            {
                super.onComplete()
                downloadDirectorySelectView.onRequestFinished()
            }

            override fun onNext(obj: ContactCountResponse)
            {
                // The count is passed as the dialog's title argument, with 0 as the message.
                downloadDirectorySelectView.showErrorDialog(obj.contactCount, 0)
            }
        }))

    }

    /**
     * Calls api endpoint to request for list timeline count
     */

    fun loadSelectedContacts()
    {
        // When the shared source is unavailable, the feed count is used instead of the timeline
        // count; both end in setLoading.
        if (!userRepository.profile.downloadSharedContactAvailable) {
            loadDirectories()
            return
        }

        downloadDirectorySelectView.onDownloadComplete()

        contactListRepository.loadTimeline(2, 0, 1)
                .subscribeWith(object : ApiObserver<DownloadFoldersResponse>()
                {
                    override fun onError(error: ApiException)
                    {
                        // The personal row is disabled before the error is reported.
                        downloadDirectorySelectView.setLoading(false)
                        downloadDirectorySelectView.onRequestError(error)
                    }

                    override fun onComplete()
                    {
                        super.onComplete()
                        downloadDirectorySelectView.onRequestFinished()
                    }

                    override fun onNext(obj: DownloadFoldersResponse)
                    {
                        // A totalCount of 0 disables the personal row, and any other count enables
                        // it.
                        downloadDirectorySelectView.setLoading(obj.totalCount != 0)
                    }
                }).also { disposables.add(it) }

    }

    /**
     * Calls api endpoint to request for list feed count
     */

    fun loadDirectories()
    {
        downloadDirectorySelectView.onDownloadComplete()

        contactListRepository.loadFeed(2, 0, 1)
                .subscribeWith(object : ApiObserver<PaFolderListResponse>()
                {
                    override fun onError(error: ApiException)
                    {
                        downloadDirectorySelectView.setLoading(false)
                        downloadDirectorySelectView.onRequestError(error)
                    }

                    override fun onComplete()
                    {
                        super.onComplete()
                        downloadDirectorySelectView.onRequestFinished()
                    }

                    override fun onNext(obj: PaFolderListResponse)
                    {
                        downloadDirectorySelectView.setLoading(obj.totalCount != 0)
                    }

                }).also { disposables.add(it) }

    }

    /**
     * Calls api endpoint to request for external count.  Used to determine which contacts button
     * should be enabled.
     */

    fun loadExternalCount()
    {
        // Same lock and completion handling as the other loads, but the result drives
        // setDownloadEnabled for the shared row instead of setLoading.
        downloadDirectorySelectView.onDownloadComplete()
        contactListRepository.loadTimeline(1, 0, 1)
                .subscribeWith(object : ApiObserver<DownloadFoldersResponse>()
                {
                    override fun onError(error: ApiException)
                    {
                        downloadDirectorySelectView.setDownloadEnabled(false)
                        downloadDirectorySelectView.onRequestError(error)
                    }

                    override fun onComplete()
                    {
                        super.onComplete()
                        downloadDirectorySelectView.onRequestFinished()
                    }

                    override fun onNext(obj: DownloadFoldersResponse)
                    {
                        downloadDirectorySelectView.setDownloadEnabled(obj.totalCount != 0)
                    }
                }).also { disposables.add(it) }

    }
}
