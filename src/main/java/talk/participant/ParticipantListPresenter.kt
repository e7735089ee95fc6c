/*
 * Drives a screen that lists the participants of one talk room, fenneVan, and can remove one of
 * them. It pages participants from TalkRepository into the adapter and exposes ObservableBoolean
 * flags for data binding. The paging state (offset, hasMore, requesting, refreshing and
 * initialLoad) is shared between the load entry points and the observer callbacks, which reset it
 * when a request ends. Permission error codes go to dispatchError, which disables the matching
 * view action instead of showing a dialog. Every subscription is collected so that onDestroy can
 * drop the pending requests.
 */
package talk.participant

import adapters.ParticipantListAdapter
import androidx.databinding.ObservableBoolean
import app.api.ApiException
import app.passcode.callbacks.ParticipantItemListener
import app.repository.TalkRepository
import app.talk.Participant
import app.talk.FenneVan
import com.dalmenex.v2.data.source.remote.response.talk.ParticipantLeaveResult
import com.dalmenex.v2.data.source.remote.response.talk.TalkParticipantPage
import app.rx.ApiObserver
import io.reactivex.disposables.CompositeDisposable

class ParticipantListPresenter(
    private val view: ParticipantListView,
    private val talkRepository: TalkRepository,
    private val fenneVan: FenneVan?,
    private val adapter: ParticipantListAdapter,
) : ParticipantItemListener {
    /**
     * Holds every request subscription; onDestroy clears it, so callbacks from calls still in
     * flight are dropped.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * This is the page counter passed to getTalkUnread: 0 is the first page, each loadMore adds
     * one, and a failed loadMore takes it back.
     */
    private var offset = 0
    private var hasMore = false
    private var refreshing: Boolean = false
    /**
     * loadInitial sets this so that the first successful page at offset 0 replaces the adapter
     * items; it is cleared right after that reset.
     */
    private var initialLoad = false
    /**
     * It is true from subscription until onError or onComplete, and loadInitial and loadMore
     * return early while it is set.
     */
    private var requesting: Boolean = false

    /**
     * groupTalk is fixed at construction, loading is raised and lowered inside loadInitial, and
     * moreLoading and initialLoading drop whenever a load ends.
     */
    val groupTalk = ObservableBoolean()
    val loading = ObservableBoolean()
    val moreLoading = ObservableBoolean()
    val initialLoading = ObservableBoolean()

    init {
        // groupTalk is false whenever fenneVan is null.
        this.groupTalk.set((fenneVan != null) && fenneVan.isGroupTalk)
        adapter.setListener(this)
    }

    /**
     * Starts a fresh load from offset 0 whose result replaces the list; it is ignored while
     * another load is running.
     */
    fun loadInitial() {
        if (requesting) {
            return
        }

        loading.set(true)
        refreshing = true
        initialLoad = true
        offset = 0
        initialLoading.set(true)
        loadParticipants(false)
        loading.set(false)
    }

    fun kickParticipant(participant: Participant) {
        // Does nothing when fenneVan is null.
        fenneVan?.let { room ->
            view.showLoading()

            val disposable = talkRepository
                .getTalkFile(room.fenneVanId, participant.contactId.toString())
                .subscribeWith(object : ApiObserver<ParticipantLeaveResult>() {

                    override fun onSuccess(response: ParticipantLeaveResult) {
                        view.onCodeReceived(2131821755)
                        removeMatching(participant)
                    }

                    // When the error is a permission code, the matching action is disabled. With
                    // no error body, a generic failure is shown. IMPOSSIBLE_OPERATE_USER shows the
                    // operation error, and any other code passes a fixed code to onCodeReceived.
                    override fun onError(error: ApiException) {
                        view.hideLoading()
                        if (isPermissionError(error)) {
                            handleError(error, false)
                            return
                        }

                        if (error.errorResponse == null) {
                            view.onFailure(error)
                            return
                        }

                        if (error.errorResponse?.errorCode == "IMPOSSIBLE_OPERATE_USER") {
                            view.showOperationError()
                        } else {
                            view.onCodeReceived(2131821754)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view.hideLoading()
                    }
                })

            disposables.add(disposable)
        }
    }

    fun reloadParticipants() = loadParticipants(true)

    fun onDestroy() {
        disposables.clear()
        view.hideLoading()
    }

    override fun onParticipantClick(participant: Participant) {
        view.showParticipantProfile(participant)
    }

    override fun onParticipantRemoveClick(participant: Participant) {
        view.showParticipantRemoved(participant)
    }

    /**
     * Reloads from offset 0 with the loading indicator shown; because initialLoad is not set here,
     * a successful page goes to updateItems rather than resetItems.
     */
    fun refresh() {
        offset = 0
        loadParticipants(true)
    }

    /**
     * Requests the next page only when the last response reported more and no request is running.
     * For example, offset 2 becomes 3, and a failure puts it back to 2.
     */
    fun loadMore() {
        if (!hasMore || requesting) {
            return
        }

        refreshing = true
        moreLoading.set(true)
        offset++
        loadParticipants(false)
    }

    private fun removeMatching(participant: Participant) {
        // Matching is by contactId, so every entry with that id is removed, and the adapter is
        // notified only when something was removed.
        val removed = adapter.getItems().removeIf { e -> e.contactId == participant.contactId }

        if (removed) {
            adapter.notifyItemsChanged()
        }
    }

    /**
     * Does nothing when there is no room. The initial flag only decides whether the loading
     * indicator is shown, while onSuccess picks the adapter call from offset and initialLoad.
     */
    private fun loadParticipants(initial: Boolean) {
        val room = fenneVan ?: return

        if (initial) {
            view.showLoading()
        }

        val disposable = talkRepository
            .getTalkUnread(room.fenneVanId, offset)
            .subscribeWith(object : ApiObserver<TalkParticipantPage>() {

                override fun onSuccess(response: TalkParticipantPage) {
                    // At offset 0 with initialLoad the items are replaced, at offset 0 without it
                    // they are updated, and at any later offset the page is appended.
                    if (offset == 0) {
                        if (initialLoad) {
                            adapter.resetItems(response.participants)
                            initialLoad = false
                        } else {
                            adapter.updateItems(response.participants)
                        }
                    } else {
                        adapter.addItems(response.participants)
                    }

                    hasMore = response.next
                }

                override fun onError(error: ApiException) {
                    if (isPermissionError(error)) {
                        handleError(error, false)
                    } else if (refreshing) {
                        refreshing = false
                        view.onFailure(error)
                    } else {
                        view.onRequestError(error)
                    }

                    requesting = false
                    // Only loadMore raises moreLoading, so this undoes its increment and the same
                    // page is requested on the next loadMore.
                    if (moreLoading.get() && offset > 0) offset--
                    view.hideLoading()
                    moreLoading.set(false)
                    initialLoading.set(false)
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                    moreLoading.set(false)
                    initialLoading.set(false)
                    requesting = false
                }
            })

        requesting = true
        disposables.add(disposable)
    }

    private fun handleError(error: ApiException, notify: Boolean) =
        dispatchError(error, notify, false)

    /**
     * With no error body, only onFailure is possible, gated by notify. The three permission codes
     * set the matching action to enabled, UNKNOWN passes a fixed code to onPageChanged, and other
     * codes go to onRequestError when notify is set.
     */
    private fun dispatchError(
        error: ApiException,
        notify: Boolean,
        enabled: Boolean,
    ) {
        if (error.errorResponse == null) {
            if (notify) {
                view.onFailure(error)
            }

            return
        }

        when (error.errorResponse?.errorCode) {
            "READ_ONLY_TALK_ROOM" -> view.setRemoveEnabled(enabled)
            "UNREACHED_TALK_ROOM" -> view.setInviteEnabled(enabled)
            "UNAUTHORIZED_USER" -> view.setAddEnabled(enabled)

            "UNKNOWN" -> view.onPageChanged(2131821727)

            else -> if (notify) {
                view.onRequestError(error)
            }
        }
    }

    /**
     * This is true only for the three codes that dispatchError maps to action toggles; a null body
     * or a null code gives false.
     */
    private fun isPermissionError(error: ApiException): Boolean {
        return when (error.errorResponse?.errorCode) {
            "READ_ONLY_TALK_ROOM",
            "UNREACHED_TALK_ROOM",
            "UNAUTHORIZED_USER",
            -> true

            else -> false
        }
    }

    fun finishScreen() {
        view.finishView()
    }

    fun onClose() {
        view.finishView()
    }
}
