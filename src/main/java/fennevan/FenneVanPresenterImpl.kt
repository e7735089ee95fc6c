/*
 * Presents a talk room's message list and composer to a view, keeping an in-memory list ordered
 * newest first that backs a recycler adapter. subscribe loads the room, then fetchLatest fills the
 * first page. loadMore appends older pages, while loadMessages and push events prepend newer ones
 * until a short page arrives. Each added message goes through bindMessage, which fills its display
 * state (date header, time, sender label, view type, file info) from the item after it in the
 * list. Sent files and images appear at once as placeholders with negative ids, which
 * replaceMessage or onSendFileFailed later find by id.
 */
package fennevan

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.adapter.TalkAdapter
import app.api.ApiException
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse
import app.fcm.FcmData
import app.repository.TalkRepository
import app.repository.UserDataRepository
import app.talk.request.TalkTextRequest
import app.rx.ApiObserver
import app.rx.RxTransformers
import app.talk.FileInfo
import app.talk.TalkMessage
import app.talk.FenneVan
import app.talk.UserInfo
import app.util.AppHelper
import app.util.DateUtil
import app.util.ImageFileUtil
import app.util.StringUtils
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.source.remote.response.talk.ReadCountGetResult
import com.dalmenex.v2.data.source.remote.response.talk.TalkMessageIdentity
import com.dalmenex.v2.data.source.remote.response.talk.TalkMessagePage
import com.dalmenex.v2.service.service.talk.SendMessageFileService
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import io.reactivex.disposables.CompositeDisposable

/**
 * Each network call is added to disposables, so unSubscribe cancels requests still in flight, and
 * list changes mostly take the presenter's lock. subscribe must succeed first, because several
 * methods dereference fenneVan with !! and would throw before the room has loaded.
 */
@Instrumented
class FenneVanPresenterImpl(private val view: FenneVanView,
                            userRepository: UserDataRepository,
                            private val talkRepository: TalkRepository,
                            private val userId: Long,
                            private val adapter: TalkAdapter) : FenneVanPresenter {

    /**
     * Holds each request subscription. clear() in unSubscribe disposes them but keeps the
     * container usable, so subscribe can be called again afterwards.
     */
    private val disposables = CompositeDisposable()
    /**
     * Ids of the listed messages, kept in step with messages so removeDuplicates can drop
     * already-shown items from a new page.
     */
    private val messageIds = LinkedHashSet<Long>()
    /**
     * Loaded room. It stays null until subscribe succeeds and is replaced by a copy when
     * updateTitle renames it.
     */
    private var fenneVan: FenneVan? = null
    /**
     * Profile read once at construction. Its send-file type drives the filter flags and fileOnly,
     * and its maxFileSize caps uploads.
     */
    private val user: com.dalmenex.v2.data.model.UserInfo = userRepository.getProfile()
    /**
     * Newest message at index 0 and oldest at the end: new messages are inserted at the front and
     * older pages appended, and adapter notifications use these indexes.
     */
    private var messages = ArrayList<TalkMessage>()
    /**
     * Bound to the composer. It is cleared for read-only or unreachable rooms and set again for
     * the unauthorized case.
     */
    val inputEnabled = ObservableBoolean(true)
    val sendButtonEnabled = ObservableBoolean(false)
    /**
     * Setting the text also recomputes sendButtonEnabled, so the button is enabled only when the
     * text holds something besides whitespace. sendText resets it to "" after a send.
     */
    val keyword: ObservableField<String> = object : ObservableField<String>() {
        override fun set(value: String?) {
            super.set(value)
            sendButtonEnabled.set(StringUtils.trimAllWhitespace(value)!!.isNotEmpty())
        }
    }
    /**
     * Taken from the next flag of the latest page applied by applyResponse, and reset to false on
     * a null page. loadMore does nothing while it is false.
     */
    private var hasMore: Boolean = false
    val title = ObservableField<String>()
    /**
     * Carries the room's favorite flag after subscribe and is also written directly by
     * setTitleVisible, so the last writer wins.
     */
    val subtitle = ObservableBoolean()
    /**
     * Set while an older page is being fetched, so repeated loadMore calls don't start a second
     * request.
     */
    val loadingMore = ObservableBoolean()
    /**
     * The setter clamps the value: it can become true only when the profile's send-file type is
     * "ALL", and any other type stores false.
     */
    private val fileOnly: ObservableBoolean = object : ObservableBoolean(false) {
        override fun set(value: Boolean) {
            if ("ALL" == user.gotalkSendFileType) {
                super.set(value)
            } else {
                super.set(false)
            }
        }
    }
    val filterAll = ObservableBoolean()
    val filterImage = ObservableBoolean()
    /**
     * Id of the newest own message whose read status was requested. It is -1 until one is found,
     * after which updateMessageList does nothing more.
     */
    private var firstUnreadId: Long = -1

    /**
     * Filter flags from the profile's send-file type: "ALL" enables both, "IMAGE" enables only the
     * image filter, and any other value leaves both off.
     */
    init {
        filterAll.set("ALL" == user.gotalkSendFileType)
        filterImage.set("ALL" == user.gotalkSendFileType || "IMAGE" == user.gotalkSendFileType)
    }

    override fun openSearch() {
        view.showSearch()
    }

    override fun setTitleVisible(visible: Boolean) {
        subtitle.set(visible)
    }

    /**
     * Loads the room for the id passed in as userId. A failure with a server error body goes to
     * handleApiError with failed set, so the view can show the room as unusable, while other
     * failures go to onRequestError.
     */
    override fun subscribe() {
        LogInstrumentation.d(TAG, "subscribe().")
        view.showLoading()
        disposables.add(talkRepository.getFenneVanById(userId)
                .subscribeWith(object : ApiObserver<FenneVan>() {
                    override fun onError(err: ApiException) {
                        LogInstrumentation.w(TAG, "onError().", err)
                        if (null == err.errorResponse) {
                            view.onRequestError(err)
                        } else {
                            handleApiError(err, true, true)
                        }
                        view.hideLoading()
                    }

                    override fun onSuccess(room: FenneVan?) {
                        // A null room is reported as an unexpected error, and fenneVan stays null.
                        if (room == null) {
                            view.onRequestError(ApiException.fromUnexpected(Throwable()))
                            return
                        }
                        fenneVan = room
                        if (fenneVan!!.isReadOnly) {
                            inputEnabled.set(false)
                            view.showReadOnly(false)
                        }
                        view.showRoomInfo(fenneVan!!)
                        title.set(fenneVan!!.fenneVanTitle)
                        subtitle.set(fenneVan!!.isFavorite)
                        // The adapter is handed the messages list instance that applyResponse
                        // fills next, together with the group flag.
                        adapter.setItems(messages, fenneVan!!.isGroupTalk)
                        // fenneVan is set only at this point, and fetchLatest needs it for the
                        // room id.
                        fetchLatest()
                    }
                }))
    }

    override fun unSubscribe() {
        LogInstrumentation.d(TAG, "unSubscribe().")
        disposables.clear()
    }

    /**
     * Fetches the newest 30 messages with -1 as the anchor id and replaces the list through
     * applyResponse. On success, every current row is refreshed and the one-time read status
     * lookup for the newest own message starts.
     */
    private fun fetchLatest() {
        disposables.add(talkRepository.getTalkHistory(fenneVan!!.fenneVanId, -1, 30, true)
                .map { response -> applyResponse(response, true) }
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(object : ApiObserver<TalkMessagePage>() {
                    override fun onError(err: ApiException) {
                        LogInstrumentation.w(TAG, "onError().", err)
                        handleError(err, true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        // Hides the loading indicator that subscribe showed.
                        view.hideLoading()
                    }

                    override fun onSuccess(response: TalkMessagePage) {
                        synchronized(this) {
                            adapter.notifyItemRangeChanged(0, adapter.items.size)
                        }
                        updateMessageList(messages)
                    }
                }))
    }

    /**
     * Uses the last, oldest message's id as the anchor for the next 30 older messages, which
     * applyResponse appends without clearing, so the list must hold at least one message whenever
     * hasMore is true. loadingMore, reset in onFinish, prevents overlapping requests.
     */
    override fun loadMore() {
        if (!hasMore || loadingMore.get()) {
            return
        }
        loadingMore.set(true)
        disposables.add(talkRepository.getTalkMembers(fenneVan!!.fenneVanId, messages[messages.size - 1].talkMessageId, 30)
                .map { response -> applyResponse(response, false) }
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(object : ApiObserver<TalkMessagePage>() {
                    override fun onError(err: ApiException) {
                        handleError(err, true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        loadingMore.set(false)
                    }

                    override fun onSuccess(listMessageResponse: TalkMessagePage) {
                        synchronized(this) {
                            val size = listMessageResponse.talkMessages.size
                            val fromIndex = messages.size
                            // Starts one row above the new page, at the old last row that
                            // applyResponse rebound against the first new item. With 30 rows and a
                            // 20-item page, messages.size is 50 and the range starts at 50 - 20 -
                            // 1 = 29.
                            adapter.notifyItemRangeChanged(fromIndex - size - 1, fromIndex + 1)
                            updateMessageList(messages)
                        }
                    }
                }))
    }

    fun hideKeyboard() {
        view.hideKeyboardView()
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.send_text -> {
                sendText()
            }
            R.id.icon_container -> {
                // The icon container turns file-only mode off; turning it on is clamped by
                // fileOnly's setter.
                fileOnly.set(false)
            }
            R.id.action_file -> {
                view.onAttachFile()
            }
            R.id.action_image -> {
                view.onAttachImage()
            }
            R.id.action_card -> {
                view.onAttachContact()
            }
        }
    }

    /**
     * Shows a sent or placeholder message at the top: it is bound against the previous top row,
     * recorded in messageIds, inserted into the adapter and scrolled to. After 150 ms on the main
     * looper, clearPendingState runs to remove a read-count mark.
     */
    @Synchronized
    private fun addMessageFirst(mes: TalkMessage) {
        messages.add(0, mes)
        if (messages.size > 1) {
            bindMessage(messages[0], messages[1])
        } else {
            bindMessage(messages[0], null)
        }
        messageIds.add(mes.talkMessageId)
        adapter.notifyItemInserted(0)
        view.scrollToPosition(0)
        Handler(Looper.getMainLooper()).postDelayed({ clearPendingState() }, 150)
    }

    /**
     * 未読状態をクリア
     */
    private fun clearPendingState() {
        // Scans from the top for the first own message with state.isLoading set, which
        // fetchReadStatus and onFcmRead use to mark the row showing a read count in
        // state.sortOrder. Only that row is reset to a count of 0 and refreshed.
        val count = messages.size
        var index = -1
        for (i in 0..count - 1) {
            var mes = messages[i]
            if (mes.isMyMessage && mes.state.isLoading) {
                mes.state.isLoading = false
                mes.state.sortOrder = 0
                index = i
                break
            }
        }
        if (index != -1) {
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Merges newer messages at the front: the page is sorted, stripped of ids already present,
     * inserted at index 0 and recorded. Binding then walks down from the top and stops at the
     * first message whose state.isDeleted is set, which bindMessage sets on each item it binds, so
     * only the new rows are bound. It returns the same page object, now holding only the new
     * items.
     */
    private fun prependResponse(messageResponse: TalkMessagePage?): TalkMessagePage? {
        synchronized(this) {
            if (messageResponse != null && messageResponse.talkMessages != null) {
                val items = messageResponse.talkMessages
                AppHelper.sortContacts(items)
                removeDuplicates(items)
                messages.addAll(0, items)
                for (message in items) {
                    messageIds.add(message.talkMessageId)
                }
                val size = messages.size
                var i = 0
                // Example: two new items over three bound rows bind indexes 0 and 1, with 1 bound
                // against the old top row at 2, and the loop stops at 2.
                while (i < size) {
                    val message = messages[i]
                    val nextMessage = if (i + 1 >= size) null else messages[i + 1]
                    if (message.state.isDeleted) {
                        break
                    }
                    bindMessage(message, nextMessage)
                    i++
                }
            }
        }
        return messageResponse
    }

    /**
     * Fetches one message's read count, stores it in state.sortOrder and sets state.isLoading to
     * mark that row as the one showing a count. Nothing changes if the id is no longer in the
     * list.
     */
    private fun fetchReadStatus(messageId: Long) {
        disposables.add(talkRepository.getTalkReadStatus(fenneVan!!.fenneVanId, messageId)
                .subscribeWith(object : ApiObserver<ReadCountGetResult>() {
                    override fun onError(err: ApiException) {
                        LogInstrumentation.w(TAG, "onError().", err)
                        handleError(err, true)
                    }

                    override fun onSuccess(response: ReadCountGetResult) {
                        if (messages.isEmpty()) {
                            return
                        }
                        val size = messages.size
                        var index = -1
                        for (i in 0..size - 1) {
                            if (messages[i].talkMessageId == messageId) {
                                messages[i].state.sortOrder = response.readCount
                                messages[i].state.isLoading = true
                                index = i
                                break
                            }
                        }
                        if (index != -1) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                }))
    }

    override fun loadNewMessages() {
        // Before the room has loaded there is nothing to add to; its first load is still coming.
        loadMessages((fenneVan ?: return).fenneVanId, 30)
    }

    /**
     * Picks the first positive id from the top as the anchor for newer messages, skipping the
     * negative ids of local file placeholders; with no such message, the anchor is 0. The page
     * goes through prependResponse. When it still holds count items after duplicates are removed,
     * the method calls itself with a fresh anchor, so paging continues until a shorter page
     * arrives.
     */
    private fun loadMessages(fenneVanId: Long, count: Int) {
        var latestId: Long = 0
        synchronized(this) {
            for (message in messages) {
                if (message.talkMessageId > 0) {
                    latestId = message.talkMessageId
                    break
                }
            }
        }
        disposables.add(talkRepository.getTalkHistory(fenneVanId, latestId, count, true)
                .map { response -> prependResponse(response) }
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(object : ApiObserver<TalkMessagePage>() {
                    override fun onError(err: ApiException) {
                        handleError(err, true)
                    }

                    override fun onSuccess(messageList: TalkMessagePage) {
                        val values = messageList.talkMessages
                        if (values == null) {
                            return
                        }
                        // values now holds only the rows that prependResponse inserted, so this
                        // count matches the rows added at index 0.
                        adapter.notifyItemRangeInserted(0, values.size)
                        if (view.getItemCount() == 0) {
                            view.scrollToPosition(0)
                        }
                        if (values.size >= count) {
                            loadMessages(fenneVanId, count)
                        }
                    }
                }))
    }

    /**
     * Applies a page for fetchLatest (replace true) and loadMore (replace false). hasMore follows
     * the page's next flag, or becomes false for a null page or list. Items are sorted,
     * de-duplicated, bound among themselves and appended. The old last row is then rebound against
     * the first new one, so its date header and sender label reflect its new neighbour.
     */
    private fun applyResponse(messageResponse1: TalkMessagePage?, replace: Boolean): TalkMessagePage? {
        if (messageResponse1 == null || messageResponse1.talkMessages == null) {
            hasMore = false
            return messageResponse1
        }
        hasMore = messageResponse1.next
        val items = messageResponse1.talkMessages
        AppHelper.sortContacts(items)
        synchronized(this) {
            if (replace && !messages.isEmpty()) {
                messages.clear()
                messageIds.clear()
            }
            removeDuplicates(items)
            updateMessageViews(items)
            messages.addAll(items)
            // The size check skips the case where the list was empty before, since count would
            // then be 0 and count - 1 would be -1. Example: 30 old rows and 20 new give count 30,
            // binding row 29 against row 30.
            if (items.isNotEmpty() && items.size != messages.size) {
                val count = messages.size - items.size
                bindMessage(messages[count - 1], messages[count])
            }
            for (item in items) {
                messageIds.add(item.talkMessageId)
            }
        }
        return messageResponse1
    }

    @Synchronized
    private fun removeDuplicates(items: MutableList<TalkMessage>) {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            if (messageIds.contains(message.talkMessageId)) {
                iterator.remove()
            }
        }
    }

    /**
     * Binds each page item against the item after it, with the last item getting null. Items whose
     * state.isDeleted is already set, as bindMessage leaves it, are skipped.
     */
    private fun updateMessageViews(items: MutableList<TalkMessage>) {
        if (items.isEmpty()) {
            return
        }
        val size = items.size
        for (idx in 0..size - 1) {
            val message = items[idx]
            if (message.state.isDeleted) {
                continue
            }
            bindMessage(message, if (idx >= size - 1) null else items[idx + 1])
        }
    }

    /**
     * Fills the file fields of the display state. state.isEditing is true unless there is a local
     * file with a non-empty name, state.url comes from mobileMacAddressFloor, and state.iconUrl is
     * exBeaconTagId formatted by StringUtils.formatFileSize. Messages without file data get fixed
     * placeholder text.
     */
    private fun updateFileInfo(message: TalkMessage) {
        val state = message.state
        if (message.fileMessage != null) {
            var noName = true
            if (message.fileMessage.localFile != null) {
                noName = message.fileMessage.localFile.name.isEmpty()
            }
            state.isEditing = noName
            state.url = message.fileMessage.mobileMacAddressFloor
            state.iconUrl = StringUtils.formatFileSize(message.fileMessage.exBeaconTagId)
        } else {
            state.url = "File is not found!"
            state.iconUrl = "0kb"
        }
    }

    /**
     * Computes a message's display state from prev, which is the next older item because the list
     * is newest first. It sets state.isDeleted as the bound mark and sets the view type. It adds a
     * yyyy/MM/dd header when prev is null or DateUtil.isBeforeDay holds for the two times, then
     * sets the HH:mm time and the sender fields. Callers rebind a row whenever its neighbour
     * changes.
     */
    private fun bindMessage(message: TalkMessage, prev: TalkMessage?) {
        val state = message.state
        state.isDeleted = true
        setMessageType(message)
        if (prev == null || DateUtil.isBeforeDay(prev.createdAtMillis, message.createdAtMillis)) {
            state.title = DateUtil.formatDateJapan(message.createdAtMillis, "yyyy/MM/dd")
        } else {
            state.title = ""
        }
        state.subtitle = DateUtil.formatDateJapan(message.createdAtMillis, "HH:mm")
        if (!message.isMyMessage) {
            val contact = message.contact
            val prevContact = prev?.contact
            // For another user's message, avatar and name are blanked when the neighbour has a
            // contact and this contact matches by userId or is missing, so a run from one sender
            // shows the sender once. Otherwise the image path and name, or "User unknown" for an
            // empty name, are shown.
            if (prevContact != null && (contact == null || contact.userId == prevContact.userId)) {
                state.label = ""
                state.description = ""
            } else {
                state.label = contact!!.imagePath
                state.description = if (contact.fullName.isEmpty()) "User unknown" else contact.fullName
            }
        } else {
            state.label = ""
            state.description = ""
        }
        updateFileInfo(message)
    }

    /**
     * Own messages get 2xx types and others 1xx. The last digit is 1 for TEXT, 2 for IMAGE, 3 for
     * CONTACT, 4 for OTHER_FILE and 5 for removed, which takes precedence. Any other messageType
     * leaves state.type unchanged.
     */
    private fun setMessageType(message: TalkMessage) {
        if (message.isMyMessage) {
            if (message.isRemoved) {
                message.state.type = 205
                return
            }
            when (message.messageType) {
                "TEXT" -> message.state.type = 201
                "IMAGE" -> message.state.type = 202
                "OTHER_FILE" -> message.state.type = 204
                "CONTACT" -> message.state.type = 203
            }
        } else if (message.isRemoved) {
            message.state.type = 105
        } else {
            when (message.messageType) {
                "TEXT" -> message.state.type = 101
                "IMAGE" -> message.state.type = 102
                "OTHER_FILE" -> message.state.type = 104
                "CONTACT" -> message.state.type = 103
            }
        }
    }

    @Synchronized
    private fun removeMessage(messageId: Long) {
        val count = messages.size
        var index = -1
        for (i in 0..count - 1) {
            if (messages[i].talkMessageId == messageId) {
                index = i
                break
            }
        }
        if (index != -1) {
            if (index != 0 && messages.size > index + 1) {
                bindMessage(messages[index - 1], messages[index + 1])
            }
            messages.removeAt(index)
            if (index == 0) {
                adapter.notifyItemRemoved(index)
            } else {
                // The removed row is notified, and the neighbour above is refreshed because it was
                // rebound.
                adapter.notifyItemRemoved(index)
                adapter.notifyItemChanged(index - 1)
            }
            messageIds.remove(messageId)
        }
    }

    /**
     * Does nothing for blank text. It sends the keyword text via leaveFenneVan. If the view is
     * still active, it puts the returned message at the top and clears the keyword, which also
     * disables the send button. Errors are shown only while the view is active.
     */
    private fun sendText() {
        if (StringUtils.isEmpty2(StringUtils.trimAllWhitespace(keyword.get()))) {
            return
        }
        synchronized(this) {
            val content = TalkTextRequest()
            content.setMessage(keyword.get())
            disposables.add(talkRepository.leaveFenneVan(fenneVan!!.fenneVanId, content)
                    .compose<TalkMessage>(RxTransformers.applySchedulers<TalkMessage>())
                    .subscribeWith(object : ApiObserver<TalkMessage>() {
                        override fun onError(err: ApiException) {
                            LogInstrumentation.w(TAG, "onError().", err)
                            if (view.isActive()) {
                                handleError(err, true)
                            }
                        }

                        override fun onSuccess(mes: TalkMessage) {
                            if (view.isActive()) {
                                addMessageFirst(mes)
                                keyword.set("")
                            }
                        }
                    }))
        }
    }

    /**
     * Checks the file before showing anything: unreadable info reports code_unreachable, and a
     * size above maxFileSize reports the limit in whole megabytes, so a 10485760-byte limit shows
     * 10. Otherwise a placeholder goes to the top, and SendMessageFileService is started with the
     * uri, type, placeholder id and room id.
     */
    override fun sendFile(uri: Uri) {
        val fileInfo = ImageFileUtil.getFileInfo(ApplicationManager.getAppContext(), uri)
        if (fileInfo == null) {
            view.onCodeReceived(R.string.code_unreachable)
            return
        }
        if (fileInfo.exBeaconTagId > user.maxFileSize) {
            val message = ApplicationManager.getAppContext().getString(R.string.size_over_per_sending_files, "" + user.maxFileSize / (1024 * 1024))
            view.onStringError(message)
            return
        }
        // A negative id keeps the placeholder apart from the positive ids that loadMessages takes
        // as anchors. replaceMessage and onSendFileFailed find the placeholder by this id.
        val messageId = -System.currentTimeMillis()
        addMessageFirst(createFileMessage(messageId, fileInfo))
        keyword.set("")
        val intent = Intent(ApplicationManager.getAppContext(), SendMessageFileService::class.java)
        intent.data = uri
        intent.putExtra("DATA_RECEIVER_FILE_TYPE", "OTHER_FILE")
        intent.putExtra("DATA_RECEIVER_MESSAGE_ID", messageId)
        intent.putExtra("DATA_RECEIVER_TALK_ROOM_ID", fenneVan!!.fenneVanId)
        ApplicationManager.getAppContext().startService(intent)
    }

    /**
     * The file message starts not downloaded and enabled, with its file data taken from fileInfo.
     */
    private fun createFileMessage(messageId: Long, fileInfo: FileInfo): TalkMessage {
        val message = createMessage(messageId)
        message.messageType = "OTHER_FILE"
        message.setFileMessage(fileInfo)
        message.state.isDownloaded = false
        message.state.isEnabled = true
        return message
    }

    /**
     * Same flow as sendFile for an image already on disk: the size comes from the file length, and
     * the service is given the absolute path instead of a uri.
     */
    override fun sendImageToTalk(fileImage: File) {
        if (fileImage.length() > user.maxFileSize) {
            val message = ApplicationManager.getAppContext().getString(R.string.size_over_per_sending_files, "" + user.maxFileSize / (1024 * 1024))
            view.onStringError(message)
            return
        }
        val messageId = -System.currentTimeMillis()
        addMessageFirst(createImageMessage(messageId, fileImage))
        keyword.set("")
        val intent = Intent(ApplicationManager.getAppContext(), SendMessageFileService::class.java)
        intent.putExtra("DATA_RECEIVER_FILE", fileImage.absolutePath)
        intent.putExtra("DATA_RECEIVER_FILE_TYPE", "IMAGE")
        intent.putExtra("DATA_RECEIVER_MESSAGE_ID", messageId)
        intent.putExtra("DATA_RECEIVER_TALK_ROOM_ID", fenneVan!!.fenneVanId)
        ApplicationManager.getAppContext().startService(intent)
    }

    /**
     * Builds a local own message from the profile's contact and user ids, with empty text, the
     * loaded room's id and the current time passed in seconds. fenneVan must be loaded.
     */
    private fun createMessage(messageId: Long): TalkMessage {
        val userInfo = UserInfo()
        userInfo.setAccountId(user.contactId.toString())
        userInfo.userId = user.userId
        val message = TalkMessage()
        message.talkMessageId = messageId
        message.contact = userInfo
        message.setMessage("")
        message.setMyMessage(true)
        message.fenneVanId = fenneVan!!.fenneVanId
        message.setCreatedAt(System.currentTimeMillis() / 1000)
        return message
    }

    private fun createImageMessage(messageId: Long, file: File): TalkMessage {
        val fileInfo = FileInfo()
        fileInfo.localFile = file
        val message = createMessage(messageId)
        message.messageType = "IMAGE"
        message.setFileMessage(fileInfo)
        message.state.isDownloaded = false
        message.state.isEnabled = true
        return message
    }

    override fun updateTitle(name: String) {
        // When the room has not loaded, fenneVan stays null and only the title observable changes.
        fenneVan = fenneVan?.copy(fenneVanTitle = name)
        title.set(name)
    }

    /**
     * Swaps the entry having messageId for message and rebinds it against the row below. If the id
     * is missing, message is inserted above the first row with a smaller id. Example: ids [90, 80,
     * 70] with new id 85 insert at 1, and ids [-5, 80] put 85 at 0, ahead of the negative
     * placeholder.
     */
    override fun replaceMessage(messageId: Long, message: TalkMessage) {
        synchronized(this) {
            val iterator = messages.listIterator()
            var index = -1
            while (iterator.hasNext()) {
                val position = iterator.nextIndex()
                if (iterator.next().talkMessageId == messageId) {
                    iterator.set(message)
                    index = position
                    break
                }
            }
            if (index != -1) {
                if (messages.size > index + 1) {
                    bindMessage(messages[index], messages[index + 1])
                } else {
                    bindMessage(messages[index], null)
                }
                adapter.notifyItemChanged(index)
            } else {
                // insert before the first message with a smaller id; skipped when there is none
                var insertAt = -1
                if (messages.isEmpty()) {
                    insertAt = 0
                } else {
                    for (i in 0..messages.size - 1) {
                        if (messages[i].talkMessageId < message.talkMessageId) {
                            insertAt = i
                            break
                        }
                    }
                }
                if (insertAt != -1) {
                    messages.add(insertAt, message)
                    if (messages.size > insertAt + 1) {
                        bindMessage(messages[insertAt], messages[insertAt + 1])
                    } else {
                        bindMessage(messages[insertAt], null)
                    }
                    adapter.notifyItemInserted(insertAt)
                }
            }
        }
    }

    /**
     * Updates the item's progress first. The three room-restriction codes then switch the composer
     * to the matching state without the failed flag, and every other code shows the file delete
     * error.
     */
    override fun onRemoveFailed(messageId: Long, progress: Int, errorCode: String) {
        updateDownloadStatus(messageId, progress)
        if (isKnownErrorCode(errorCode)) {
            when (errorCode) {
                "READ_ONLY_TALK_ROOM" -> {
                    inputEnabled.set(false)
                    view.showReadOnly(false)
                }
                "UNREACHED_TALK_ROOM" -> {
                    inputEnabled.set(false)
                    view.showUnreached(false)
                }
                "UNAUTHORIZED_USER" -> {
                    inputEnabled.set(true)
                    view.showUnauthorized(false)
                }
            }
        } else {
            view.showError(R.string.file_delete_error)
        }
    }

    /**
     * Drops the placeholder row, then wraps the error code in a server error response, adding the
     * server text only for "ERROR_SERVER". Restriction codes go to handleError without a dialog.
     * The size, total capacity and extension codes show their fixed messages, and anything else
     * goes to onFailure.
     */
    override fun onSendFileFailed(error: String, messageError: String, messageId: Long) {
        removeMessage(messageId)
        val errorResponse = BaseErrorResponse()
        errorResponse.setErrorCode(error)
        if (error == "ERROR_SERVER") {
            errorResponse.setErrorMessage(messageError)
        }
        val exception = ApiException.fromServer(errorResponse)!!
        if (isKnownApiError(exception)) {
            handleError(exception, false)
        } else {
            when (error) {
                "SEND_FILE_SIZE_OVER" -> view.showError(R.string.size_over_per_sending_files)
                "TOTAL_CAPACITY_FILE_SIZE_OVER" -> view.showError(2131821762)
                "FILE_EXTENSION_ERROR" -> view.showError(2131821760)
                else -> view.onFailure(exception)
            }
        }
    }

    override fun onFcmRead(fcmDataRead: FcmData) {
        // Events before the room has loaded, or for other rooms, are ignored.
        if (fenneVan == null || fenneVan!!.fenneVanId != fcmDataRead.fenneVanId) {
            return
        }
        // Only an own message with the event's id triggers a request, and only one, because of the
        // break after the first match.
        val size = messages.size
        for (idx in 0..size - 1) {
            val message = messages[idx]
            if (!message.isMyMessage || message.talkMessageId != fcmDataRead.talkMessageId) {
                continue
            }
            val subscribe = talkRepository.getTalkReadStatus(fcmDataRead.fenneVanId, fcmDataRead.talkMessageId)
                    .subscribeWith(object : ApiObserver<ReadCountGetResult>() {
                        override fun onError(err: ApiException) {
                            handleError(err, true)
                            err.printStackTrace()
                        }

                        // Under the presenter lock, clears the mark on own rows above the target,
                        // and also below it when the target was not marked yet; the target then
                        // carries the new count. loadingIndex keeps the last row cleared or
                        // changed, index keeps the newly marked target, and only those rows are
                        // refreshed.
                        override fun onSuccess(response: ReadCountGetResult) {
                            var index = -1
                            var update = false
                            var loadingIndex = -1
                            synchronized(this@FenneVanPresenterImpl) {
                                val size = messages.size
                                for (messageIndex in 0..size - 1) {
                                    if (!messages[messageIndex].isMyMessage) {
                                        continue
                                    }
                                    if (messages[messageIndex].talkMessageId != fcmDataRead.talkMessageId) {
                                        if (messages[messageIndex].state.isLoading) {
                                            messages[messageIndex].state.isLoading = false
                                            update = true
                                            loadingIndex = messageIndex
                                        }
                                        continue
                                    }
                                    if (messages[messageIndex].state.isLoading) {
                                        if (messages[messageIndex].state.sortOrder != response.readCount) {
                                            messages[messageIndex].state.sortOrder = response.readCount
                                            loadingIndex = messageIndex
                                            update = true
                                        }
                                        break
                                    }
                                    messages[messageIndex].state.sortOrder = response.readCount
                                    messages[messageIndex].state.isLoading = true
                                    index = messageIndex
                                    update = true
                                }
                            }

                            if (update) {
                                if (loadingIndex >= 0) {
                                    adapter.notifyItemChanged(loadingIndex)
                                }
                                if (index >= 0) {
                                    adapter.notifyItemChanged(index)
                                }
                            }
                        }
                    })
            disposables.add(subscribe)
            break
        }
    }

    override fun onFcmReceived(fcmData: FcmData, share: Boolean) {
        // Push events for other rooms, or before the room has loaded, are ignored, and so is a
        // message already in the list. The return inside forEach leaves the whole method because
        // forEach is inline. Otherwise newer messages are fetched from the top anchor.
        if (fenneVan == null || fenneVan!!.fenneVanId != fcmData.fenneVanId) {
            return
        }
        val messageId = fcmData.talkMessageId
        synchronized(this) {
            messages.forEach {
                if (it.talkMessageId == messageId) {
                    return
                }
            }
        }
        loadMessages(fcmData.fenneVanId, 30)
    }

    /**
     * Looks the message up in the adapter's items rather than in messages. Only for file and image
     * messages does it store position in state.priority and refresh the row; unknown ids are
     * ignored.
     */
    override fun updateDownloadStatus(messageId: Long, position: Int) {
        val list = adapter.items
        val size = list.size
        var index = -1
        for (i in 0..size - 1) {
            if (list[i].talkMessageId == messageId) {
                index = i
                break
            }
        }
        if (index == -1) {
            return
        }
        val message = list[index]
        if (message.messageType == "OTHER_FILE" || message.messageType == "IMAGE") {
            message.state.priority = position
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Asks the server about the message and reports it as deleted or failed. The result changes
     * the list only when its room id equals the userId this presenter was created with. The row is
     * then marked removed and disabled and given type 205, the type setMessageType uses for own
     * removed messages.
     */
    override fun onRemoved(mess: TalkMessage) {
        disposables.add(talkRepository.getTalkMessage(mess.fenneVanId, mess.talkMessageId)
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(object : ApiObserver<TalkMessageIdentity>() {
                    override fun onError(err: ApiException) {
                        if (isKnownApiError(err)) {
                            handleError(err, false)
                        } else {
                            view.onCodeReceived(R.string.message_delete_error)
                        }

                        err.printStackTrace()
                    }

                    override fun onSuccess(messageIdentity: TalkMessageIdentity?) {
                        if (messageIdentity == null) {
                            view.onCodeReceived(R.string.message_delete_error)
                            return
                        }
                        view.onCodeReceived(R.string.message_deleted)
                        if (userId != messageIdentity.fenneVanId) {
                            return
                        }
                        synchronized(this) {
                            val size = messages.size
                            var index = -1
                            for (idx in 0..size - 1) {
                                val message = messages[idx]
                                if (message.talkMessageId == messageIdentity.talkMessageId) {
                                    message.isRemoved = true
                                    message.state.isEnabled = false
                                    message.state.type = 205
                                    index = idx
                                    break
                                }
                            }
                            if (index != -1) {
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }
                }))
    }

    /**
     * Error codes that restrict the use of the talk room.
     */
    private fun isKnownErrorCode(errorCode: String): Boolean {
        when (errorCode) {
            "READ_ONLY_TALK_ROOM", "UNREACHED_TALK_ROOM", "UNAUTHORIZED_USER" -> return true
            else -> return false
        }
    }

    private fun isKnownApiError(err: ApiException): Boolean {
        // Without a server error body, an error is never treated as a known restriction.
        if (null == err.errorResponse) {
            return false
        }
        val res = err.errorResponse
        return isKnownErrorCode(res.errorCode)
    }

    /**
     * Shared error routing. failed is passed to the read-only, unreached and unauthorized screens
     * and is true only from subscribe. Without a server error body, a dialog appears only if
     * showDialog is set. "UNKNOWN" shows its message regardless of showDialog, and unlisted codes
     * show a dialog only when showDialog is set.
     */
    private fun handleApiError(exception: ApiException, showDialog: Boolean, failed: Boolean) {
        if (null == exception.errorResponse) {
            if (showDialog) {
                view.onFailure(exception)
            }
            return
        }
        val id = exception.errorResponse
        when (id.errorCode) {
        // 閲覧だけ可能
            "READ_ONLY_TALK_ROOM" -> {
                inputEnabled.set(false)
                view.showReadOnly(failed)
            }
            "UNKNOWN" -> view.showError(R.string.talk_msg_error)
            "UNREACHED_TALK_ROOM" -> {
                inputEnabled.set(false)
                view.showUnreached(failed)
            }
            "UNAUTHORIZED_USER" -> {
                // Unlike the other two restrictions, this one leaves input enabled.
                inputEnabled.set(true)
                view.showUnauthorized(failed)
            }
            else -> if (showDialog) {
                view.onRequestError(exception)
            }
        }
    }

    override fun handleError(error: ApiException, showDialog: Boolean) {
        // Routes through handleApiError with failed false, so restriction screens shown from here
        // are not in the failed state.
        handleApiError(error, showDialog, false)
    }

    private fun updateMessageList(messages: List<TalkMessage>) {
        // Runs its search once, since later calls return at once after firstUnreadId is set. It
        // scans from the top, picks the newest own message and requests its read status. The
        // parameter shadows the field of the same name.
        if (firstUnreadId != -1L) {
            return
        }
        val size = messages.size
        for (messageIndex in 0..size - 1) {
            if (messages[messageIndex].isMyMessage) {
                firstUnreadId = messages[messageIndex].talkMessageId
                break
            }
        }
        if (firstUnreadId != -1L) {
            fetchReadStatus(firstUnreadId)
        }
    }

    companion object {
        /**
         * Log tag taken from the class's full name.
         */
        private val TAG: String = FenneVanPresenterImpl::class.java.name
    }
}
