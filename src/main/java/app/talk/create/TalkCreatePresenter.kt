/*
 * Drives a contact picker for creating a talk room or inviting members. It loads contact pages and
 * search-result pages through the repository, keeps each contact's checked flag, and turns the
 * chosen ids into a create or invite request. Page numbers are queued in contactPages or
 * searchPages and then requested in order by loadContactPages or loadSearchPages. Search text
 * flows from searchText.set through a Flowable emitter with a one-second debounce. initialize must
 * run before search works, because observeSearchText installs the emitter that applySearchQuery
 * feeds. Every subscription goes into one CompositeDisposable, which dispose clears.
 */
package app.talk.create

import adapter.ContactAdapter
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.api.ApiException
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.source.remote.response.ContactPagingResponse
import com.dalmenex.v2.data.source.remote.response.talk.TalkBaseResult
import com.dalmenex.v2.data.source.remote.response.talk.FenneVanCreateResult
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import app.repository.TalkRepository
import app.talk.request.AddParticipantRequest
import app.talk.request.CreateRoomRequest
import app.rx.ApiObserver
import app.rx.RxTransformers
import io.reactivex.functions.Function
import app.talk.FenneVan
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

/**
 * プレゼンタクラス。
 */
class TalkCreatePresenter(
    private val talkCreateDialogView: ContentView,
    private val talkRepository: TalkRepository,
    private val fenneVan: FenneVan?,
    private val adapterTalkAllContact: ContactAdapter
) {
    /**
     * Holds every subscription made by this presenter. clear cancels the ones in flight and leaves
     * the container usable for new ones.
     */
    private val disposables = CompositeDisposable()

    /**
     * 検索テキスト。
     */
    val searchText: ObservableField<String> = object : ObservableField<String>() {
        // Because set is overridden, every write from binding or code also runs applySearchQuery.
        // That keeps searchQuery and the search stream in step with the field, and clearSearch
        // depends on it.
        override fun set(value: String) {
            super.set(value)
            applySearchQuery(value)
        }
    }
    /**
     * True while the text is non-empty. It is updated on every write to searchText.
     */
    val searchActive = ObservableBoolean()
    /**
     * Set true by initialize, refresh and each debounced search. It is cleared when a page batch
     * subscribes, when a search response or error arrives, or when an empty string reaches the
     * search filter.
     */
    val loading = ObservableBoolean()

    /**
     * 連絡先データを更新中か。
     */
    val refreshing = ObservableBoolean()
    /**
     * Set true by loadNextPage. It drops back to false as soon as the page batch's subscriber
     * starts, not when the page arrives.
     */
    val paging = ObservableBoolean()

    /**
     * 選択可能だったらtrue[選択可能]
     */
    val selectable = ObservableBoolean(true)

    /**
     * Only refresh writes this, always setting it true.
     */
    val emptyState = ObservableBoolean()

    /**
     * Captured when the search Flowable is subscribed, and replaced when observeSearchText
     * resubscribes after an error. While it is null, the safe call in applySearchQuery drops the
     * query.
     */
    private var searchSubscription: FlowableEmitter<String>? = null
    /**
     * markSelected checks contacts whose id is in this set, and clearing the search rebuilds
     * checked flags from it. setSelectedIds swaps in the caller's own set instance.
     */
    private var selectedIds = hashSetOf<Long>()
    /**
     * removeDeselected hides contacts whose id is in this set by setting visible to false.
     */
    private val deselectedIds = hashSetOf<Long>()
    /**
     * Holds the untrimmed text. When it is empty, clicks, paging and refresh work on contacts;
     * otherwise they work on searchResults.
     */
    private var searchQuery = ""
    /**
     * Reset to 0 for each new query. It is then taken from each response's page so that
     * loadNextPage continues after the last page received.
     */
    private var searchPage = 0
    private var contactPage = 0
    /**
     * Set from the response's next flag. A failure or an empty result sets it false, which makes
     * loadNextPage ignore calls until a later response turns it back on.
     */
    private var hasMoreSearch = true
    private var hasMoreContacts = true
    /**
     * The full contact list. After toggles and appended pages it is reassigned to the adapter's
     * data list.
     */
    private var contacts: MutableList<Contact> = ArrayList()
    private var searchResults: MutableList<Contact> = ArrayList()
    /**
     * Page numbers waiting to be requested. Being copy-on-write lets doFinally remove a page while
     * fromIterable is still iterating over a snapshot of the list.
     */
    private val contactPages = CopyOnWriteArrayList<Int>()
    private val searchPages = CopyOnWriteArrayList<Int>()

    companion object {
        private val TAG = TalkCreatePresenter::class.java.name
    }

    /**
     * The getter builds a new observer on each access, so each create chain gets its own
     * subscriber.
     */
    private val fenneVanCallback: ApiObserver<FenneVan> get() = object : ApiObserver<FenneVan>() {
        // The three codes accepted by isIgnorableError go to showErrorMessage, which switches
        // input, editing or selection off. Every other failure goes to showCreateError.
        override fun onError(error: ApiException) {
            LogInstrumentation.w(TAG, "onError().", error)
            if (isIgnorableError(error)) {
                showErrorMessage(error)
            } else {
                showCreateError(error)
            }
        }

        // Progress is hidden as soon as the subscription starts, not when the room arrives.
        override fun onStart() {
            super.onStart()
            talkCreateDialogView.hideProgress()
        }

        // Receives the room fetched by createRoomMapper after the create call succeeds.
        override fun onNext(fenneVan: FenneVan) {
            talkCreateDialogView.openFenneVan(fenneVan)
        }
    }

    /**
     * トークルーム作成結果からトークルームを取得する関数。
     */
    private fun createRoomMapper(): Function<FenneVanCreateResult, Flowable<FenneVan>> {
        // The create response carries only an id, so the full room is fetched by fenneVanId.
        return Function { fenneVanCreateResponse: FenneVanCreateResult ->
            talkRepository.getFenneVanById(
                fenneVanCreateResponse.fenneVanId
            )
        }
    }

    /**
     * A tap on any adapter row goes through onContactToggled, which also updates the view's
     * recipient list.
     */
    init {
        adapterTalkAllContact.setOnItemClickListener { contact: Contact, _: Int -> onContactToggled(contact) }
    }

    /**
     * Empty strings are filtered out. Other text is debounced for one second, so only the last
     * text of a typing burst is sent. switchMap drops a pending request when newer text arrives,
     * then resets searchPage and requests page "0" with that text.
     */
    private fun observeSearchText() {
        // With LATEST, only the newest unsent text is kept if downstream is still busy.
        val flowable: Flowable<String> = Flowable.create(
            FlowableOnSubscribe<String> { subscribe ->
                searchSubscription = subscribe
            }, BackpressureStrategy.LATEST
        )
        val disposable = flowable
            .filter { s ->
                val result = s.isNotEmpty()
                // Cleared text never reaches debounce. The list has already been switched back to
                // contacts by applySearchQuery.
                if (!result) {
                    loading.set(false)
                }
                result
            }
            .debounce(1, TimeUnit.SECONDS)
            .switchMap { s ->
                searchPage = 0
                loading.set(true)
                // The page number is sent as a string, and the request is subscribed on the io
                // scheduler.
                talkRepository.verifyTalk(s, searchPage.toString()).subscribeOn(Schedulers.io())
            }
            .onBackpressureLatest().compose(RxTransformers.flowableTransformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : DisposableSubscriber<ContactPagingResponse>() {
                    override fun onComplete() {
                        LogInstrumentation.d(TAG, "onComplete().")
                    }

                    // Each response replaces the results wholesale. If the text was cleared
                    // meanwhile, the response is discarded after the clear, leaving the contact
                    // list on screen.
                    override fun onNext(searchResponse: ContactPagingResponse) {
                        searchResults.clear()
                        loading.set(false)
                        if (searchQuery.isEmpty()) {
                            return
                        }
                        // A null or empty list ends paging for this query. The view is handed the
                        // query, and the adapter gets the now-empty results.
                        if (searchResponse.contactList == null || searchResponse.contactList.isEmpty()) {
                            hasMoreSearch = false
                            talkCreateDialogView.showSearchQuery(searchQuery)
                            adapterTalkAllContact.updateData(searchResults)
                        } else {
                            hasMoreSearch = searchResponse.next
                            // removeDeselected removes the user's own entry from the response
                            // list, so fewer contacts than returned may be shown.
                            removeDeselected(searchResponse.contactList)
                            markSelected(searchResponse.contactList)
                            searchResults.addAll(searchResponse.contactList)
                            adapterTalkAllContact.updateData(searchResults)
                        }
                        talkCreateDialogView.hideProgress()
                    }

                    // An error terminates the stream. A fresh stream and emitter are therefore
                    // built by calling observeSearchText again, so later typing still triggers
                    // searches. Non-API throwables are wrapped first.
                    override fun onError(throwable: Throwable) {
                        loading.set(false)
                        talkCreateDialogView.showSearchQuery(searchQuery)
                        if (throwable is ApiException) {
                            talkCreateDialogView.onRequestError(throwable)
                        } else {
                            val error: ApiException = ApiException.fromUnexpected(throwable)
                            talkCreateDialogView.onRequestError(error)
                        }
                        hasMoreSearch = false
                        observeSearchText()
                        talkCreateDialogView.hideProgress()
                        LogInstrumentation.e(TAG, "onError().", throwable)
                    }
                })
        disposables.add(disposable)
    }

    /**
     * Mutates the given list in place, so it must be mutable. Example: [A(myself), B(deselected
     * id), C] becomes [B hidden, C].
     */
    private fun removeDeselected(contactList: MutableList<Contact>) {
        val iter = contactList.iterator()
        while (iter.hasNext()) {
            val contact = iter.next()
            if (deselectedIds.contains(contact.id)) {
                contact.visible = false
            }
            if (contact.myself) {
                iter.remove()
            }
        }
    }

    /**
     * This only ever sets checked to true. A contact whose id is not in selectedIds keeps whatever
     * flag the response gave it.
     */
    private fun markSelected(contactList: List<Contact>) {
        for (contact in contactList) {
            if (selectedIds.contains(contact.id)) {
                contact.checked = true
            }
        }
    }

    /**
     * 検索テキストが変更された場合に呼ばれる。
     *
     * @param text 検索テキスト。
     */
    private fun applySearchQuery(text: String) {
        // Clearing the text returns the adapter to the full list, with each contact's checked flag
        // rebuilt from selectedIds.
        if (text.isEmpty()) {
            val localContacts: MutableList<Contact> = ArrayList(contacts.size)
            for (contact in contacts) {
                contact.checked = selectedIds.contains(contact.id)
                localContacts.add(contact)
            }
            adapterTalkAllContact.updateData(contacts)
        }
        searchActive.set(text.isNotEmpty())
        // Only changed text is pushed. The stored query is untrimmed but the emitted one is
        // trimmed, so "ab " after "ab" is a change here even though the request text is the same.
        if (searchQuery != text) {
            talkCreateDialogView.showSearchQuery("")
            searchQuery = text
            searchSubscription?.onNext(text.trim())
        }
    }

    private fun showCreateError(error: ApiException) {
        // A null errorResponse, and therefore a null code, falls to the else branch and shows the
        // generic request error.
        when (error.errorResponse?.errorCode) {
            "INVALID_PARAMETER" ->
                talkCreateDialogView.onRequestError(error)
            "OVER_MAX_PARTICIPANT" ->
                talkCreateDialogView.showMaxParticipantError()

            "INVALID_CONTACT" ->
                talkCreateDialogView.showInvalidContactError()

            else ->
                talkCreateDialogView.onRequestError(error)
        }
    }

    /**
     * 検索テキストをクリアする。
     */
    fun clearSearch(view: View?) {
        // Going through the overridden set shows the full list again and emits "", which the
        // search filter drops.
        searchText.set("")
    }

    /**
     * リストの項目がクリックされて選択または選択解除された場合呼ばれるメソッド。
     */
    private fun onContactToggled(contact: Contact) {
        // Toggles the contact in whichever list is active, then adopts the adapter's data as that
        // list, because toggleInList gave the adapter a copy. If the id is not found, the view is
        // not touched; selectedIds is not changed either way.
        val selectedContact: Contact?
        if (searchQuery.isEmpty()) { // 通常の連絡先一覧から選択された場合
            selectedContact = toggleInList(contact, contacts)
            val list = adapterTalkAllContact.data
            contacts = list
        } else { // 連絡先検索結果から選択された場合
            selectedContact = toggleInList(contact, searchResults) // 検索結果を更新する。
            val list = adapterTalkAllContact.data
            searchResults = list
        }
        if (selectedContact == null) {
            return
        }
        if (selectedContact.checked) {
            // 宛先に追加する。
            talkCreateDialogView.addSelected(contact)
        } else {
            // 宛先から削除する。
            talkCreateDialogView.removeSelected(contact)
        }
        talkCreateDialogView.updateSelection()
    }

    fun inviteContacts(idContact: List<Long>) {
        // Copying the property into a local val allows the smart cast from the nullable type.
        val fenneVan = fenneVan
        if (fenneVan == null) {
            // Without a room, exactly one id creates a room at once. Any other count, including an
            // empty list, goes to openGroupCreate. An existing non-group room does nothing.
            if (idContact.size == 1) {
                talkCreateDialogView.showProgress()
                val request = CreateRoomRequest()
                request.setContactIds(idContact)
                // Uses editTalkMessage, and the id in its result is then fetched as a full room by
                // createRoomMapper.
                val disposable = talkRepository.editTalkMessage(request)
                    .flatMap(createRoomMapper())
                    .compose(RxTransformers.flowableTransformer())
                    .subscribeWith(fenneVanCallback)
                disposables.add(disposable)
            } else {
                talkCreateDialogView.openGroupCreate(idContact)
            }
        } else if (fenneVan.isGroupTalk) {
            // グループにユーザーを招待する。
            addParticipants(fenneVan.fenneVanId, idContact)
        }
    }

    /**
     * Same chain as the one-id case in inviteContacts, but it sends a room name and uses
     * sendTalkMessage.
     */
    fun createNamedRoom(fenneVanName: String, idContact: List<Long>) {
        talkCreateDialogView.showProgress()
        val request = CreateRoomRequest()
        request.setContactIds(idContact)
        request.setFenneVanName(fenneVanName)
        val disposable = talkRepository.sendTalkMessage(request)
            .flatMap(createRoomMapper())
            .compose(RxTransformers.flowableTransformer())
            .subscribeWith(fenneVanCallback)

        disposables.add(disposable)
    }

    /**
     * A false result is turned into a generic ApiException, so the view shows a request error
     * instead of notifyParticipantsAdded.
     */
    private fun addParticipants(fenneVanId: Long, resolvedContacts: List<Long>) {
        val request = AddParticipantRequest().apply { setContactIds(resolvedContacts) }
        talkCreateDialogView.showProgress()
        val disposable = talkRepository.inviteTalkMembers(fenneVanId, request)
            .subscribeWith(object : ApiObserver<TalkBaseResult>() {
                override fun onError(error: ApiException) {
                    LogInstrumentation.w(TAG, "onError().", error)
                    if (isIgnorableError(error)) {
                        showErrorMessage(error)
                    } else {
                        showCreateError(error)
                    }
                }

                override fun onStart() {
                    super.onStart()
                    talkCreateDialogView.hideProgress()
                }

                override fun onNext(addParticipantResponse: TalkBaseResult) {
                    if (addParticipantResponse.result) {
                        talkCreateDialogView.notifyParticipantsAdded()
                    } else {
                        val e = ApiException.fromUnexpected(Throwable())
                        talkCreateDialogView.onRequestError(e)
                    }
                }
            })
        disposables.add(disposable)
    }

    /**
     * Without an errorResponse, the view's onFailure handles the error. A null code, or a code not
     * listed here, produces no feedback. UNKNOWN shows a fixed message by its numeric id.
     */
    private fun showErrorMessage(e: ApiException) {
        val errorResponse = e.errorResponse
        if (errorResponse != null) {
            if (errorResponse.errorCode != null) {
                when (errorResponse.errorCode) {
                    "UNAUTHORIZED_USER" -> talkCreateDialogView.setInputEnabled(false)
                    "UNKNOWN" -> talkCreateDialogView.showMessage(2131821727)

                    "INVALID_PARAMETER", "UNAUTHORIZED_TALK_MESSAGE" ->
                        talkCreateDialogView.onRequestError(e)

                    "READ_ONLY_TALK_ROOM" ->
                        talkCreateDialogView.setEditable(false)

                    "UNREACHED_TALK_ROOM" ->
                        talkCreateDialogView.setSelectableMode(false)
                }
            }
        } else {
            talkCreateDialogView.onFailure(e)
        }
    }

    /**
     * エラーコードがユーザーまたはトークルームの状態によるものか判定する。
     *
     * @param error 判定対象となるエラーオブジェクト。
     * @return UNAUTHORIZED_USER、READ_ONLY_TALK_ROOM、UNREACHED_TALK_ROOMの場合、true。
     */
    private fun isIgnorableError(error: ApiException): Boolean {
        // A missing response or code counts as not ignorable, which sends the error to
        // showCreateError.
        val errorResponse = error.errorResponse
        if (errorResponse != null && errorResponse.errorCode != null) {
            when (errorResponse.errorCode) {
                "UNAUTHORIZED_USER", "READ_ONLY_TALK_ROOM", "UNREACHED_TALK_ROOM" -> return true
            }
        }
        return false
    }

    /**
     * Queues the next page of the active mode and starts a batch. Example: with contactPage 2 and
     * more available, page 3 is queued. Pages still queued from an earlier batch are requested
     * again by the new batch, and the id checks in onNext keep the repeats out of the list.
     */
    fun loadNextPage() {
        if (searchQuery.isEmpty()) {
            if (!hasMoreContacts) {
                return
            }
            contactPages.add(++contactPage)
            paging.set(true)
            loadContactPages()
        } else {
            if (!hasMoreSearch) {
                return
            }
            searchPages.add(++searchPage)
            paging.set(true)
            loadSearchPages()
        }
    }

    fun onParticipantsAdded() {
        talkCreateDialogView.closeDialog()
    }

    /**
     * Resets the active mode to a queue of only page 0, so the response takes the replace branch.
     * refreshing is set false right after the batch subscribes, before any response.
     */
    fun refresh() {
        emptyState.set(true)
        loading.set(true)
        if (searchQuery.isEmpty()) {
            refreshing.set(true)
            contactPage = 0
            contactPages.clear()
            contactPages.add(contactPage)
            loadContactPages()
            refreshing.set(false)
        } else {
            refreshing.set(true)
            searchPage = 0
            searchPages.clear()
            searchPages.add(searchPage)
            loadSearchPages()
            refreshing.set(false)
        }
    }

    /**
     * コンタクトの選択状態を切り替える。
     *
     * @param contact コンタクト。
     */
    fun toggleContact(contact: Contact) {

        // Same toggle as a row tap, but it neither updates the view's recipients nor adopts the
        // adapter's list.
        if (searchQuery.isEmpty()) {
            toggleInList(contact, contacts)
        } else {
            toggleInList(contact, searchResults)
        }
    }

    /**
     * 選択可能かを設定する。
     */
    fun setSelectable(selectable: Boolean) {
        this.selectable.set(selectable)
    }

    /**
     * 連絡先一覧の読み込みと検索テキストの監視を開始する。
     */
    fun initialize() {
        // Page 0 is queued and requested first, and only then is the search stream built and its
        // emitter captured.
        loading.set(true)
        contactPages.add(contactPage)
        loadContactPages()
        observeSearchText()
    }

    /**
     * コンタクトの選択状態を切り替えて一覧に反映する。
     *
     * @param contact コンタクト。
     * @param destination 選択または選択解除されたコンタクトを含む一覧。
     * @return 選択状態を切り替えたコンタクト。見つからない場合はnull。
     */
    private fun toggleInList(
        contact: Contact,
        destination: List<Contact>
    ): Contact? {
        // Flips the checked flag on the first contact whose id matches, in a copy of the list. The
        // copy is handed to the adapter, and position i is notified. Example: for ids [5,7,9],
        // toggling 7 flips index 1 and notifies position 1.
        var result: Contact? = null
        val updatingContacts = ArrayList(destination)
        val size = updatingContacts.size
        var i = 0
        while (i < size) {
            val candidate = updatingContacts[i]
            if (candidate.id == contact.id) {
                // The Contact objects are shared with the source list, so the flip is visible
                // there too.
                candidate.checked = !candidate.checked
                result = candidate
                break
            }
            i++
        }

        adapterTalkAllContact.updateData(updatingContacts)
        adapterTalkAllContact.notifyItemChanged(i)
        return result
    }

    /**
     * APIに対して連絡先一覧を要求する。
     */
    private fun loadContactPages() {
        // Requests each queued page in order through concatMap, and each page leaves the queue
        // when its request ends, whether it succeeded or failed. Errors go through
        // showErrorMessage, so codes outside its list show nothing.
        if (contactPages.isEmpty()) {
            return
        }
        val disposable = Flowable.fromIterable(contactPages)
            .concatMap { currentPage: Int ->
                talkRepository.verifyTalk("", currentPage.toString())
                    .doFinally { contactPages.remove(currentPage) }
            }
            .compose(RxTransformers.flowableTransformer())
            .subscribeWith(object : ApiObserver<ContactPagingResponse>() {
                override fun onError(error: ApiException) {
                    showErrorMessage(error)
                }

                // Runs at subscription, before any response, which clears loading and paging
                // early.
                override fun onStart() {
                    super.onStart()
                    loading.set(false)
                    paging.set(false)
                    talkCreateDialogView.hideProgress()
                }

                override fun onNext(searchResponse: ContactPagingResponse) {
                    hasMoreContacts = searchResponse.next
                    removeDeselected(searchResponse.contactList)
                    markSelected(searchResponse.contactList)
                    // The server's page number becomes contactPage, and page 0 replaces the whole
                    // list.
                    contactPage = searchResponse.page
                    if (contactPage == 0) {
                        // refresh
                        contacts.clear()
                        contacts.addAll(searchResponse.contactList)
                        adapterTalkAllContact.updateData(contacts)
                    } else {
                        // Example: with adapter ids [1,2] and a page holding [2,3], only contact 3
                        // is added.
                        for (contact in searchResponse.contactList) {
                            val added =
                                adapterTalkAllContact.data.find { existentContact -> contact.id == existentContact.id }
                            if (added == null) {
                                adapterTalkAllContact.addContact(contact)
                            }
                        }
                        contacts = adapterTalkAllContact.data
                    }
                }
            })
        disposables.add(disposable)
    }

    /**
     * 連絡先をマッチさせて一覧取得する。
     */
    private fun loadSearchPages() {
        // Each request uses searchQuery as it stands when that page is requested, not the trimmed
        // text that the debounced stream sent.
        if (searchPages.isEmpty()) {
            return
        }
        val disposable = Flowable.fromIterable(searchPages)
            .concatMap { currentPage: Int ->
                talkRepository.verifyTalk(searchQuery, currentPage.toString())
                    .doFinally { searchPages.remove(currentPage) }
            }
            .compose(RxTransformers.flowableTransformer())
            .subscribeWith(object : ApiObserver<ContactPagingResponse>() {
                override fun onError(error: ApiException) {
                    talkCreateDialogView.onRequestError(error)
                }

                override fun onStart() {
                    super.onStart()
                    loading.set(false)
                    paging.set(false)
                    talkCreateDialogView.hideProgress()
                }

                override fun onNext(searchResponse: ContactPagingResponse) {
                    // A null list ends paging. Here, unlike the debounced stream, an empty list
                    // still uses the response's next flag.
                    if (searchResponse.contactList == null) {
                        hasMoreSearch = false
                    } else {
                        hasMoreSearch = searchResponse.next
                        removeDeselected(searchResponse.contactList)
                        markSelected(searchResponse.contactList)
                        searchPage = searchResponse.page
                        // A page-0 response replaces the results. Later pages append only contacts
                        // whose id is not already in them, so a page loaded twice adds no duplicates.
                        if (searchPage == 0) {
                            // refresh
                            searchResults.clear()
                        }
                        searchResults.addAll(searchResponse.contactList.filter { contact -> searchResults.none { it.id == contact.id } })
                        adapterTalkAllContact.updateData(searchResults)
                    }
                }
            })
        disposables.add(disposable)
    }

    /**
     * Clearing also cancels the search stream. searchSubscription still holds the cancelled
     * emitter, so further text sends no requests until observeSearchText runs again.
     */
    fun dispose() {
        disposables.clear()
        talkCreateDialogView.hideProgress()
    }

    /**
     * 選択済みのコンタクトIDを設定する。
     *
     * @param idContact 選択済みのコンタクトID。
     */
    fun setSelectedIds(idContact: HashSet<Long>) {
        // The new set affects later markSelected calls and the empty-query rebuild, not checked
        // flags already on loaded contacts.
        this.selectedIds = idContact
    }
}
