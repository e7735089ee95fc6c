/*
 * Presenter that keeps one mutable draft in memory and drives the view from repository calls.
 * loadStampList and loadHistory run in parallel, and each sets its own completion flag in
 * onFinally. The loading indicator is hidden only once both flags are set and no recipient lookup
 * started by addUser is still running. Recipient lookup, sending and draft persistence all read
 * and write the same draft object, and every subscription goes into one CompositeDisposable.
 * Per-stamp selection state lives in two maps of ObservableBoolean keyed by stamp id, which
 * updateStamps builds and updateEnabledStates refreshes.
 */
package thanks2

import app.rx.ApiObserver
import androidx.databinding.ObservableBoolean
import app.api.ApiException
import app.model.enums.ThanksError
import app.repository.DelegatingRepository
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksSaveDraft
import com.dalmenex.v2.data.model.ThanksSearchData
import com.dalmenex.v2.data.model.ThanksStamp
import com.dalmenex.v2.data.source.remote.request.SendThanksCardRequest
import com.dalmenex.v2.data.source.remote.response.PagedItemsResponse
import com.dalmenex.v2.data.source.remote.response.SendThanksCardResponse
import com.dalmenex.v2.data.source.remote.response.ThanksPointResponse
import com.dalmenex.v2.data.source.remote.response.ThanksStampsResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * Takes the view it updates and the repository used for every remote call and for draft storage.
 */
class ThanksPostPresenterImpl(
    private val thanksPostView: ThanksPostView,
    private val thanksRepository: DelegatingRepository
) : ThanksPostPresenter {

    /**
     * The single draft shared by every method. The recipient list starts as a one-element list
     * holding null, so callers filter out nulls before counting recipients.
     */
    private val draft = ThanksSaveDraft(
        thanksSearchDataList = listOf(null),
        sendPoint = 0,
        message = "",
        stampList = arrayListOf()
    )

    private val compositeDisposable = CompositeDisposable()
    // Completion flags of the concurrently running requests
    private var responseHistory = false
    /**
     * Set by loadHistory's onFinally, while responseHistory is set by loadStampList's. Neither
     * flag is ever reset, so after the first round both stay true.
     */
    private var responsePoint = false
    /**
     * Per stamp id, holds isStampLimitReached() && !saved as of the last update.
     */
    private val enableList = mutableMapOf<Long, ObservableBoolean>()
    /**
     * Per stamp id, whether the stamp appeared in the saved list passed to updateStamps.
     */
    private val savedList = mutableMapOf<Long, ObservableBoolean>()
    /**
     * False while a fetchMessage lookup is in flight. The two load callbacks check it before
     * hiding the indicator.
     */
    private var apiFinished = true

    /**
     * Copies the repository's stored draft into the shared object instead of replacing it, so the
     * returned reference is always the same instance. A null stamp list becomes an empty
     * ArrayList, so the later !! accesses hold.
     */
    override fun getDraft(): ThanksSaveDraft {
        val tempDraft = thanksRepository.getDraft()

        draft.message = tempDraft.message
        draft.thanksSearchDataList = tempDraft.thanksSearchDataList
        draft.sendPoint = tempDraft.sendPoint
        draft.stampList = tempDraft.stampList ?: ArrayList()
        return draft
    }

    override fun setMessage(message: String) {
        draft.message = message
    }

    /**
     * Fetches the point balance through getUserRoles and hands it to showPoint.
     */
    override fun loadStampList() {
        compositeDisposable.add(thanksRepository
                .getUserRoles()
                .subscribeWith(object : ApiObserver<ThanksPointResponse>() {
                    override fun onSuccess(response: ThanksPointResponse) {
                        thanksPostView.showPoint(response)
                    }

                    override fun onError(error: ApiException) {
                        thanksPostView.onRequestError(error)
                    }

                    override fun onFinally() {
                        super.onFinally()

                        // Marks this load done. The indicator is hidden only if the other load and
                        // any recipient lookup are also finished.
                        responseHistory = true

                        if (responsePoint && apiFinished) {
                            thanksPostView.hideLoading()
                        }
                    }
                }))
    }

    override fun loadHistory() {
        compositeDisposable.add(thanksRepository
                .getUserGroups()
                .subscribeWith(object : ApiObserver<ThanksStampsResponse>() {
                    override fun onSuccess(response: ThanksStampsResponse) {
                        thanksPostView.showHistory(response)
                    }

                    override fun onError(error: ApiException) {
                        // An HTTP 404 is swallowed without any error being shown. Other errors
                        // reach onRequestError.
                        if (error.kind == ApiException.ErrorKind.HTTP && error.statusCode == 404) {
                            return
                        }

                        thanksPostView.onRequestError(error)
                    }

                    override fun onFinally() {
                        super.onFinally()

                        responsePoint = true

                        if (responseHistory && apiFinished) {
                            thanksPostView.hideLoading()
                        }
                    }
                }))
    }

    /**
     * Looks up a user through getUserByName, using the account id passed by addUser. On success it
     * adds the first match as a recipient.
     */
    private fun fetchMessage(message: String) {
        // Cleared before the request starts, so the load callbacks wait for this lookup before
        // hiding the indicator.
        apiFinished = false
        compositeDisposable.add(checkNotNull(thanksRepository
                .getUserByName(message)
                .subscribeWith(object : ApiObserver<PagedItemsResponse>() {
                    override fun onSuccess(response: PagedItemsResponse) {
                        showStamps(response)
                    }

                    override fun onError(error: ApiException) {
                        // An INVALID_PARAMETER error code is dropped without showing anything.
                        if (error.errorResponse?.errorCode == ThanksError.INVALID_PARAMETER.messageKey) {
                            return
                        }
                        thanksPostView.onRequestError(error)
                    }

                    override fun onFinally() {
                        super.onFinally()
                        apiFinished = true

                        // Hides the indicator only when both initial loads have already finished.
                        if (responseHistory && responsePoint) {
                            thanksPostView.hideLoading()
                        }
                    }
                })))
    }

    override fun send() {
        thanksPostView.showLoading()

        // Null placeholders are dropped, and only the user ids of the recipients go into the
        // request.
        val userIds = draft.thanksSearchDataList.filterNotNull().map { it.userId }
        val message = draft.message
        val sendPoint = draft.sendPoint
        // The !! relies on stampList being non-null, which the initializer and getDraft's fallback
        // provide.
        val stampIds = draft.stampList!!.map { it.stampId }

        val request = SendThanksCardRequest(
                toUserIds = userIds,
                message = message,
                point = sendPoint,
                stampIds = stampIds
        )
        compositeDisposable.add(thanksRepository
                .updateUser(request)
                .subscribeWith(object : ApiObserver<SendThanksCardResponse>() {
                    override fun onSuccess(response: SendThanksCardResponse) {
                        // The draft is cleared only after a successful send, so a failed send
                        // keeps what the user entered.
                        clearDraft()
                        thanksPostView.onSent()
                    }

                    override fun onError(error: ApiException) {
                        // Known error codes map to a specific title and message. Anything else
                        // falls back to the generic request error handling.
                        error.handleError()?.let {
                            thanksPostView.showErrorMessage(it.first, it.second)
                        } ?: thanksPostView.onRequestError(error)
                    }

                    override fun onFinally() {
                        super.onFinally()
                        // Runs after either outcome, undoing the showLoading call made at the
                        // start of send.
                        thanksPostView.hideLoading()
                    }
                }))
    }

    /**
     * Maps the drawable to its point value and toggles it as the send point. For example, with
     * sendPoint 40, green resets it to 0 and returns null, while red sets 80 and returns the red
     * drawable id. Any other drawable throws IllegalArgumentException.
     */
    override fun toggleSelectedPoint(selectedStamp: Int): Int? {
        val stamp: Int = when (selectedStamp) {
            R.drawable.thx_stamp_red -> 80
            R.drawable.thx_stamp_blue -> 20
            R.drawable.thx_stamp_green -> 40
            else -> throw IllegalArgumentException()
        }
        return if (draft.sendPoint == stamp) {
            draft.sendPoint = 0
            null
        } else {
            draft.sendPoint = stamp
            selectedStamp
        }
    }

    /**
     * If the chosen point exceeds the available balance, it resets to 0 and the view is told. For
     * example, sendPoint 80 with balance 40 resets, while 40 with 40 is kept.
     */
    override fun clampPoint(point: Int) {
        when {
            (draft.sendPoint > point) -> {
                draft.sendPoint = 0
                thanksPostView.resetPoint()
            }
        }
    }

    override fun onBackPressed() {
        // A non-empty message or at least one real recipient asks for confirmation before leaving.
        if (draft.message.isNotEmpty() || draft.thanksSearchDataList.filterNotNull().isNotEmpty()) {
            thanksPostView.showDiscardDialog()
        } else {
            thanksPostView.showCloseScreen()
        }
    }

    override fun clearDraft() {
        draft.message = ""
        // The recipient list goes back to a single null placeholder, matching the initial draft.
        draft.thanksSearchDataList = listOf(null)
        draft.sendPoint = 0
        draft.stampList!!.clear()
    }

    override fun saveDraft() {
        // With no message and no real recipients, the point and the stamps are dropped before
        // saving. A whitespace-only message counts as empty here, though onBackPressed treats it
        // as content.
        if (draft.message.isBlank() && draft.thanksSearchDataList.filterNotNull().isEmpty()) {
            draft.sendPoint = 0
            draft.stampList!!.clear()
        }
        thanksRepository.saveDraft(draft)
    }

    override fun isValidPoint(point: Int): Boolean {
        // Accepts any value up to 200, including zero and negative numbers.
        return (point <= 200)
    }

    override fun isValidMessage(message: String): Boolean {
        // Requires non-blank text of at most 200 characters and at least one non-null recipient.
        return (!message.isBlank()
                && message.length <= 200
                && draft.thanksSearchDataList.filterNotNull().isNotEmpty())
    }

    override fun setDestinationUsers(destinationUsers: List<ThanksSearchData>) {
        draft.thanksSearchDataList = destinationUsers
    }

    /**
     * True when the balance covers the stamp's value. For example, a balance of 30 allows blue
     * (20) but not green (40). Unknown drawables throw.
     */
    override fun isPointEnough(point: Int, selectedStamp: Int): Boolean {
        val selectedStampPoint = when (selectedStamp) {
            R.drawable.thx_stamp_red -> 80
            R.drawable.thx_stamp_blue -> 20
            R.drawable.thx_stamp_green -> 40
            else -> throw IllegalArgumentException()
        }
        return point >= selectedStampPoint
    }

    /**
     * Each call creates new ObservableBoolean instances, so objects returned earlier by
     * getSavedState or getEnabledState no longer track these entries.
     */
    override fun updateStamps(allStamps: List<ThanksStamp>, savedStamps: List<ThanksStamp>) {
        allStamps.forEach { stamp ->
            val saved = savedStamps.map { it.stampId }.contains(stamp.stampId)

            savedList[stamp.stampId] = ObservableBoolean(saved)

            // Computed after savedList is written for this id, so the !! lookup finds the entry
            // just stored.
            enableList[stamp.stampId] = ObservableBoolean(
                    isStampLimitReached() && !savedList[stamp.stampId]!!.get()
            )


        }

        val previousStampIds = allStamps.map { it.stampId }
        // Selected stamps whose id is no longer among allStamps are removed from the draft.
        draft.stampList!!.removeIf { !previousStampIds.contains(it.stampId) }
    }

    /**
     * Selection is detected by stamp id. This method does not check the five-stamp limit.
     */
    override fun toggleStamp(stamp: ThanksStamp) {
        if (isStampSelected(stamp)) {
            draft.stampList!!.remove(stamp)
        }
        else {
            draft.stampList!!.add(stamp)
        }
    }

    private fun isStampSelected(stamp: ThanksStamp): Boolean {
        return draft.stampList!!.any { memberStamp ->
            memberStamp.stampId == stamp.stampId
        }
    }

    override fun getSavedState(stamp: ThanksStamp): ObservableBoolean {
        // A stamp that updateStamps has not seen gets a fresh false value that is not stored in
        // the map.
        return savedList[stamp.stampId] ?: ObservableBoolean(false)
    }

    override fun getEnabledState(stamp: ThanksStamp): ObservableBoolean {
        return enableList[stamp.stampId] ?: ObservableBoolean(false)
    }

    override fun updateEnabledStates(allStamps: List<ThanksStamp>) {
        allStamps.forEach {
            // Needs updateStamps to have run for these stamps first, otherwise the !! throws on an
            // unknown id.
            enableList[it.stampId]!!.set(isStampLimitReached() && (!savedList[it.stampId]!!.get()))
        }
    }

    /**
     * Reverses the drawable-to-point mapping used by toggleSelectedPoint. Any other value,
     * including 0, yields null.
     */
    override fun getStampIconRes(point: Int): Int? {
        return when (point) {
            80 -> R.drawable.thx_stamp_red
            40 -> R.drawable.thx_stamp_green
            20 -> R.drawable.thx_stamp_blue
            else -> null
        }
    }

    /**
     * Silently ignores a null id or one already among the recipients. Once the list holds 20
     * entries, null placeholders included, it shows a limit error. Otherwise it starts the lookup.
     */
    override fun addUser(accountId: String?, destinationUsers: List<ThanksSearchData?>) {
        if (accountId == null) {
            return
        }

        if (destinationUsers.any { it?.accountId == accountId }) {
            return
        }

        if (destinationUsers.size >= 20) {
            thanksPostView.showErrorMessage(R.string.error_header_contact_limit_users, R.string.error_message_contact_limit_users)
            return
        }

        fetchMessage(accountId)
    }

    override fun onSendFinished(sendFinished: Boolean) {
        if (sendFinished) {
            thanksPostView.showSendCompleted()
        }
    }

    /**
     * Maps six known server error codes to a header and message string resource pair, and the
     * first match wins. Null means no specific mapping exists.
     */
    private fun ApiException.handleError(): Pair<Int, Int>? {
        if (this.errorResponse?.errorCode == ThanksError.INVALID_TO_USER_IDS.messageKey) {
            return R.string.error_header_contact to R.string.error_message_send_contact
        }
        if (this.errorResponse?.errorCode == ThanksError.WEEKLY_POINT_EXCEEDED.messageKey) {
            return R.string.error_header_contact to R.string.error_message_contact_limit_point
        }
        if (this.errorResponse?.errorCode == ThanksError.CANT_SEND_TO_YOURSELF.messageKey) {
            return R.string.error_header_contact to R.string.error_message_send_yourself
        }
        if (this.errorResponse?.errorCode == ThanksError.DUPLICATE_TO_USER_ID.messageKey) {
            return R.string.error_header_contact to R.string.error_message_duplicate_user
        }
        if (this.errorResponse?.errorCode == ThanksError.DUPLICATE_STAMP_ID.messageKey) {
            return R.string.error_header_contact to R.string.error_message_duplicate_stamp
        }
        if (this.errorResponse?.errorCode == ThanksError.INVALID_STAMP_IDS.messageKey) {
            return R.string.error_header_contact to R.string.error_message_stamp
        }
        return null
    }

    /**
     * Five selected stamps is the limit used when computing the enabled maps.
     */
    fun isStampLimitReached(): Boolean {
        return draft.stampList!!.size >= 5
    }

    private fun showStamps(response:PagedItemsResponse) {
        // An empty result shows a not-found error. Otherwise only the first match is added, and
        // any further matches are ignored.
        if (response.data.isEmpty()) {
            thanksPostView.showErrorMessage(R.string.error_header_contact_not_found, R.string.error_message_contact)
        } else {
            val user = response.data.first()
            thanksPostView.showDestinationUsers(user)
        }
    }
}
