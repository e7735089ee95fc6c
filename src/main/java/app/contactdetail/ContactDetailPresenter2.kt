/*
 * Presenter behind a contact detail screen: it exposes data-binding observables for the layout to
 * read, loads contact details from repositories through RxJava observers, and turns clicks and
 * long clicks into view calls such as placing calls, copying text, opening links or starting
 * chats. onResume picks a mode and calls refreshContact, which loads details by account id or by
 * contact id, or, for an unregistered call history entry, only updates the header state. A
 * successful load stores a Contact2 in detailsLiveData; updateCompanyInfo then derives the
 * visibility flags, addresses and presence text, and posts updateContactState to the main looper.
 * Every subscription goes into one CompositeDisposable, which onDestroy clears.
 */
package app.contactdetail

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.api.ApiException
import com.dalmenex.v2.data.source.remote.response.BaseErrorResponse
import app.rx.ApiObserver
import app.rx.RxTransformers
import app.talk.request.CreateRoomRequest
import app.dialer.CallDialer.NumberType
import app.floormap.ContactDetailLoader
import app.passcode.callbacks.ActionListener
import app.repository.AccountRepository
import app.repository.ContentRepository
import app.repository.TalkRepository
import app.repository.UserDataRepository
import app.talk.FenneVan
import app.ui.ChatMode
import util.CallSettingFactory
import app.util.DateUtil
import app.util.InputValidator
import app.util.PresenceUtils
import app.util.StringUtils
import android.os.Handler
import android.os.Looper
import android.view.View
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Contact2
import com.dalmenex.v2.data.model.ContactRecord
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.Presence
import com.dalmenex.v2.data.model.UserInfo
import com.dalmenex.v2.data.source.remote.request.TrimmedContactsRequest
import com.dalmenex.v2.data.source.remote.response.CallSettingsResponse
import com.dalmenex.v2.data.source.remote.response.ContactResultResponse
import com.dalmenex.v2.data.source.remote.response.talk.FenneVanCreateResult
import io.reactivex.disposables.CompositeDisposable
import java.util.Comparator

/**
 * The constructor's contact is the summary the screen opened with, and only the account-mode load
 * replaces it. contactMode 2 marks the call history view, as the comment in onResume notes. It is
 * read in several places, not just once.
 */
@Instrumented
class ContactDetailPresenter2(
        private val view: ContactDetailView,
        private var contact: Contact,
        private val contactMode: Int,
        private val contactDetailRepository: ContentRepository,
        private val contactListRepository: AccountRepository,
        private val userRepository: UserDataRepository,
        private val talkRepository: TalkRepository
) {
    /**
     * Holds every subscription started here and is also passed to contactDetailLoader. Clearing it
     * in onDestroy disposes pending requests, so their callbacks stop reaching the view.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Read at construction and read again at the start of refreshContact. Flags such as
     * dalsaTecCall, mailUriAndroid and menuItems therefore reflect the profile as of the latest
     * resume.
     */
    private var userInfo: UserInfo = userRepository.profile
    /**
     * Besides serving as the screen title, this is the argument loadSpCallSettings passes to
     * CallSettingFactory.createTelRequest.
     */
    val title: String = view.getString(R.string.title_contact_detail)

    /**
     * Passed to every placeCall. Because onAction is empty, the presenter does nothing further
     * after a call is placed.
     */
    private val callback: ActionListener = object: ActionListener {
        override fun onAction() {
            // Intentionally empty.
        }
    }

    /**
     * The loaded Contact2. It stays null until a details request succeeds, which is why most click
     * handlers return early without it. It is shared with contactDetailLoader, and onDetailsLoaded
     * mutates the stored object in place.
     */
    private val detailsLiveData: ObservableField<Contact2> = ObservableField()
    val details: ObservableField<Contact2> get() = detailsLiveData

    /**
     * Changed only by setFavorite. No load method here touches it.
     */
    private val progressVisible: ObservableBoolean = ObservableBoolean(false)
    val isProgressVisibleField: ObservableBoolean get() = progressVisible

    private val callVisible: ObservableBoolean = ObservableBoolean()
    val isCallVisibleField: ObservableBoolean get() = callVisible

    /**
     * Both icon fields hold the index of the icon that PresenceUtils maps from a Presence built in
     * updateCompanyInfo.
     */
    val pcPresenceIcon: ObservableInt = ObservableInt()
    val ipPhonePresenceIcon: ObservableInt = ObservableInt()

    val pcPresenceText: ObservableField<String> = ObservableField()
    val ipPhonePresenceText: ObservableField<String> = ObservableField()

    /**
     * Starts as an empty string and is overwritten only when the loaded zipcode is non-empty. The
     * company copy text in onClick therefore starts with an empty part rather than the text null.
     */
    val companyZipcode: ObservableField<String> = ObservableField("")
    val companyAddress: ObservableField<String> = ObservableField()

    val divisionZipcode: ObservableField<String> = ObservableField("")
    val divisionAddress: ObservableField<String> = ObservableField()

    /**
     * Each write from the binding also stores the formatted number in phoneNumberField and
     * recomputes isKeypadCallEnabled. That flag is true only when the raw input is non-empty and
     * the formatted result is empty by StringUtils.isEmpty2.
     */
    private val phoneNumberInput: ObservableField<String> = object : ObservableField<String>() {
        override fun set(value: String) {
            super.set(value)
            // phoneNumberField is declared below this object. That works because set runs only
            // when a value is written after construction, not during field initialisation.
            phoneNumberField.set(formatPhoneNumber(value))
            isKeypadCallEnabled.set(StringUtils.notEmpty(value) && StringUtils.isEmpty2(phoneNumberField.get()))
        }
    }
    val phoneNumberInputTarget: ObservableField<String> get() = phoneNumberInput

    private val phoneNumberField: ObservableField<String> = ObservableField()
    val phoneNumberOutputTarget: ObservableField<String> get() = phoneNumberField

    val talkDetail: ObservableField<String> = ObservableField()

    /**
     * Exposed as isEditableField and set from userInfo.dalsaTec in updateCompanyInfo. Nothing else
     * writes it.
     */
    private val isSubscribed: ObservableBoolean = ObservableBoolean()
    val isEditableField: ObservableBoolean get() = isSubscribed

    private val isTalkEnabled: ObservableBoolean = ObservableBoolean()
    val isTalkEnabledField: ObservableBoolean get() = isTalkEnabled

    private val isPhoneEnabled: ObservableBoolean = ObservableBoolean()
    val isPhoneShownField: ObservableBoolean get() = isPhoneEnabled

    val isKeypadCallEnabled: ObservableBoolean = ObservableBoolean()

    val isCallHistory: ObservableBoolean = ObservableBoolean()

    val callCountVisible: ObservableBoolean = ObservableBoolean()

    /**
     * Exposed as isCallVisibleFlag2 and written only in call history mode in updateContactState.
     * It becomes true for an unregistered entry whose number is present and not unknown.
     */
    private val isEditable: ObservableBoolean = ObservableBoolean()
    val isCallVisibleFlag2: ObservableBoolean get() = isEditable

    private val isEmailEnabled: ObservableBoolean = ObservableBoolean()
    val isEmailEnabledField: ObservableBoolean get() = isEmailEnabled

    private val isNumberShown: ObservableBoolean = ObservableBoolean()
    val isNumberShownField: ObservableBoolean get() = isNumberShown

    /**
     * Exposed as isCallVisibleField2. It is true in call history mode when the entry's phoneNum
     * equals its fromNum or the localized unknown label, and it gates the call summary
     * computation.
     */
    private val isLoadable: ObservableBoolean = ObservableBoolean()
    val isCallVisibleField2: ObservableBoolean get() = isLoadable

    val companyNameText: ObservableField<String> = ObservableField()
    val companyCodeText: ObservableField<String> = ObservableField()

    /**
     * Exposed as companyZipcodeText2. It holds either the missed-call label or the formatted
     * duration, followed by the extra info in parentheses, or an empty string.
     */
    private val callSummary: ObservableField<String> = ObservableField("")
    val companyZipcodeText2: ObservableField<String> get() = callSummary

    /**
     * hasTalkFlag gates the talk_play_start click. It is set only for a missed call whose
     * voicemail URL is non-empty.
     */
    val hasTalkFlag: ObservableBoolean = ObservableBoolean(false)
    val hasNoteFlag: ObservableBoolean = ObservableBoolean(false)

    /**
     * True when the latest registered record exists and its id differs from the loaded details'
     * id.
     */
    private val hasChanged: ObservableBoolean = ObservableBoolean(false)
    val hasChangedFlag: ObservableBoolean get() = hasChanged

    /**
     * Record with the latest registeredAt among the details' registeredInfoList. btn_profile_goto
     * does nothing while it is null.
     */
    private var nearestFenneVan: ContactRecord? = null
    /**
     * Read by refreshContact, so setAccountMode has to be called before onResume for the
     * account-id load to be chosen. fenneVanMode, by contrast, is recomputed on every resume.
     */
    private var accountMode: Boolean = false
    private var fenneVanMode: Boolean = false

    /**
     * Shares this presenter's disposables and detailsLiveData. It is invoked from onDetailsLoaded
     * only when the profile's iwkType is neither NONE nor DIRECT.
     */
    private val contactDetailLoader = ContactDetailLoader(TAG, contactDetailRepository, disposables, detailsLiveData)

    fun setAccountMode(value: Boolean) {
        this.accountMode = value
    }

    fun setFavorite(visible: Boolean) {
        progressVisible.set(visible)
    }

    /**
     * Recomputes the mode and then refreshes, so each return to the screen re-reads the profile
     * and reloads the details.
     */
    fun onResume() {
        // Mode 2 is the call history view; an id of 0 means the number is not a registered contact.
        fenneVanMode = contactMode == 2
                && contact.id == 0L
        refreshContact()
    }

    /**
     * Disposing the subscriptions drops any pending loads, and hiding the loading covers a request
     * cancelled before its onComplete or onError ran.
     */
    fun onDestroy() {
        disposables.clear()
        view.hideLoading()
    }

    fun onShowAdvice() {
        view.refreshHeader()
    }

    /**
     * Needs loaded details. The type check uses the summary contact rather than the details, and
     * the image loads only for types 1 or 2 with a non-empty imageUrl.
     */
    fun loadProfileImage() {
        val contactDetails = detailsLiveData.get() ?: return
        val validSansan = contact.contactType == 1 ||
                contact.contactType == 2
        if (validSansan && StringUtils.notEmpty(contactDetails.imageUrl)) {
            view.loadProfileImage(contactDetails.imageUrl)
        }
    }

    /**
     * Most branches need loaded details and return quietly without them. btn_favorite and
     * btn_contact_actions unwrap them with !!, so those buttons must only be reachable after a
     * successful load.
     */
    fun onClick(view: View) {
        val contactDetails = detailsLiveData.get()
        when (view.id) {
            R.id.btn_cycle -> this.view.showContactMenu(contact)
            R.id.btn_edit -> {
                if (contactDetails == null) return
                this.view.openEdit(contactDetails.id)
            }
            R.id.btn_call -> dialIfPresent()
            R.id.btn_company_copy -> {
                if (contactDetails == null) return
                // Joins the zipcode and address with a space, then trims characters up to space
                // from both ends. For example, an empty zipcode with address "A B" gives " A B",
                // which trims to "A B".
                copyText("${companyZipcode.get()} ${companyAddress.get()}".trim { it <= ' ' })
            }
            R.id.btn_division_copy -> copyText("${divisionZipcode.get()} ${divisionAddress.get()}".trim { it <= ' ' })
            R.id.phone_division1_dial -> {
                if (contactDetails == null) return
                // This branch dials divisionPhoneNum as type 3 without an extension. The separate
                // division_phone1_dial id dials divisionPhoneNum1.
                dialNumber(3, contactDetails.divisionPhoneNum, null)
            }
            R.id.website_division1_go -> {
                if (contactDetails == null) return
                openUrlOrPhone(contactDetails.divisionUrl)
            }
            R.id.phone_mobile_dial -> {
                if (contactDetails == null) return
                // The FMC extension is passed along, but dialNumber attaches it to a mobile call
                // only when the profile allows it.
                dialNumber(2, contactDetails.companyMobileNum, contactDetails.fmcExtensionNum)
            }
            R.id.phone_company_dial -> {
                if (contactDetails == null) return
                dialNumber(0, contactDetails.companyPhoneNum, null)
            }
            R.id.website_company_go -> {
                if (contactDetails == null) return
                openUrlOrPhone(contactDetails.companyUrl)
            }
            R.id.btn_jabber -> {
                if (contactDetails == null) return
                openJabberChat(contactDetails.jabberAccount)
            }
            R.id.call_phone_dial -> {
                if (contactDetails == null) return
                dialNumber(0, contactDetails.phoneNum, contactDetails.fmcExtensionNum)
            }
            R.id.mobile_phone_dial -> {
                if (contactDetails == null) return
                dialNumber(2, contactDetails.mobileNum, contactDetails.fmcExtensionNum)
            }
            R.id.personal_mobile_dial -> {
                if (contactDetails == null) return
                dialNumber(2, contactDetails.personalMobileNum, contactDetails.fmcExtensionNum)
            }
            R.id.email_person_open -> {
                if (contactDetails == null) return
                sendEmail(contactDetails.email1)
            }
            R.id.email_company_open -> {
                if (contactDetails == null) return
                sendEmail(contactDetails.email2)
            }
            R.id.btn_profile_goto -> {
                // The view receives the record together with its own contactType, not the contact
                // type of the screen's details.
                val fenneVan = nearestFenneVan ?: return
                this.view.showNearestRoom(fenneVan, fenneVan.contactType)
            }
            R.id.extension_dial -> {
                if (contactDetails == null) return
                dialNumber(1, contactDetails.extensionNum, contactDetails.fmcExtensionNum)
            }
            R.id.mobile_dial -> {
                if (contactDetails == null) return
                // Dials the FMC extension itself as type 1 and passes it again as the extension
                // argument.
                dialNumber(1, contactDetails.fmcExtensionNum, contactDetails.fmcExtensionNum)
            }
            R.id.btn_favorite -> {
                this.view.onContactDetails(contactDetails!!)
            }
            R.id.btn_contact_actions -> {
                this.view.openContactActions(contactDetails!!)
            }
            R.id.zoom_url_open -> {
                if (contactDetails == null) return
                openUrlOrPhone(contactDetails.webUrl)
            }
            R.id.webex_url_open -> {
                if (contactDetails == null) return
                openUrlOrPhone(contactDetails.webExUrl)
            }
            R.id.division_phone1_dial -> {
                // The elvis return covers both missing details and a missing division number, so
                // nothing is dialled in either case.
                val phone = contactDetails?.divisionPhoneNum1 ?: return
                dialNumber(3, phone, contactDetails.fmcExtensionNum)
            }
            R.id.division_phone2_dial -> {
                val phone = contactDetails?.divisionPhoneNum2 ?: return
                dialNumber(3, phone, contactDetails.fmcExtensionNum)
            }
            R.id.division_website1_go -> {
                val url = contactDetails?.divisionUrl1 ?: return
                openUrlOrPhone(url)
            }
            R.id.division_website2_go -> {
                val url = contactDetails?.divisionUrl2 ?: return
                openUrlOrPhone(url)
            }
            R.id.spot_help -> this.view.showHelp()
            R.id.btn_answer_approval -> {
                if (contactDetails == null) return
                // handleDataEntryResult sets ocrStatus to Processing after a successful request,
                // so a repeat access request shows this message until the details are reloaded.
                if (contactDetails.ocrStatus != null
                        && contactDetails.ocrStatus == "Processing") {
                    this.view.showMessage(R.string.status_processing)
                    return
                }
                this.view.showAccessRequest(contactDetails)
            }
            R.id.talk_play_start -> {
                if (hasTalkFlag.get()) {
                    // hasTalkFlag is true only when updateContactState found a non-empty voicemail
                    // URL. Because of that, the voicemail is not null here.
                    this.view.openAttachment(contact.voicemail.url)
                }
            }
            R.id.note_text_copy, R.id.note_text -> {
                // Dials the call history entry's own number rather than one taken from the
                // details. Nothing happens if StringUtils.isDialable rejects it.
                if (!StringUtils.isDialable(contact.phoneNum)) {
                    return
                }
                var flag = 0
                var fmcExtension: String? = null
                if (contactDetails != null) {
                    // Pick the phone type by matching the history number against the contact's numbers.
                    flag = when (contact.phoneNum) {
                        contactDetails.companyMobileNum,
                        contactDetails.personalMobileNum,
                        contactDetails.mobileNum -> 2
                        contactDetails.extensionNum,
                        contactDetails.fmcExtensionNum -> 1
                        contactDetails.divisionPhoneNum1,
                        contactDetails.divisionPhoneNum2,
                        contactDetails.divisionPhoneNum -> 3
                        else -> 0
                    }
                    // Example: if the history number equals mobileNum, the flag is 2 and the FMC
                    // extension is kept, and dialNumber attaches it only when dalsaTecCall is on.
                    // If the number matches nothing, the flag is 0 and dialNumber drops the
                    // extension.
                    if (contact.phoneNum != contactDetails.companyPhoneNum
                            && contact.phoneNum != contactDetails.divisionPhoneNum) {
                        fmcExtension = contactDetails.fmcExtensionNum
                    }
                }
                dialNumber(flag, contact.phoneNum, fmcExtension)
            }
        }
    }

    /**
     * The keypad call goes ahead only when there is typed input. Empty input is a silent no-op.
     */
    private fun dialIfPresent() {
        if (StringUtils.isEmpty2(phoneNumberInput.get())) {
            return
        }
        dialKeypadNumber()
    }

    /**
     * Needs loaded details for their contactType. The !! relies on dialIfPresent having already
     * rejected empty input.
     */
    private fun dialKeypadNumber() {
        val contactDetails = detailsLiveData.get() ?: return
        val phoneNumber = phoneNumberInput.get()!!
        val contactType = contactDetails.contactType
        view.placeCall(phoneNumber, null, NumberType.KEYPAD, contactType, callback)
    }

    /**
     * Long clicks copy instead of dial. call_phone_copy uses the summary contact's number and
     * works without details. personal_mobile_copy copies mobileNum, while personal_mobile_copy2
     * copies personalMobileNum.
     */
    fun onLongClick(view: View) {
        val contactDetails = detailsLiveData.get()
        when (view.id) {
            R.id.division_phone1_copy -> {
                val phone = contactDetails?.divisionPhoneNum1 ?: return
                copyNumber(phone)
            }
            R.id.division_phone2_copy -> {
                val phone = contactDetails?.divisionPhoneNum2 ?: return
                copyNumber(phone)
            }
            R.id.division_phone_copy -> {
                if (contactDetails == null) return
                copyNumber(contactDetails.divisionPhoneNum)
            }
            R.id.mobile_company_copy -> {
                if (contactDetails == null) return
                copyNumber(contactDetails.companyMobileNum)
            }
            R.id.phone_company_copy -> {
                if (contactDetails == null) return
                copyNumber(contactDetails.companyPhoneNum)
            }
            R.id.extension_copy -> {
                if (contactDetails == null) return
                copyNumber(contactDetails.extensionNum)
            }
            R.id.mobile_copy -> {
                if (contactDetails == null) return
                copyNumber(contactDetails.fmcExtensionNum)
            }
            R.id.call_phone_copy -> {
                copyNumber(contact.phoneNum)
            }
            R.id.personal_mobile_copy -> {
                if (contactDetails == null) return
                copyNumber(contactDetails.mobileNum)
            }
            R.id.personal_mobile_copy2 -> {
                if (contactDetails == null) return
                copyNumber(contactDetails.personalMobileNum)
            }
            R.id.phone_personal_copy -> {
                if (contactDetails == null) return
                copyNumber(contactDetails.phoneNum)
            }
        }
    }

    /**
     * Hands the number to the view's onSms, which decides how it is copied or used. copyText below
     * passes text to onAddress in the same way.
     */
    private fun copyNumber(number: String) {
        view.onSms(number)
    }

    private fun copyText(content: String) {
        view.onAddress(content)
    }

    /**
     * Strings that pass InputValidator.hasNoSpace go to onUrl. Anything containing a space is
     * handed to onPlainLink instead.
     */
    private fun openUrlOrPhone(url: String) {
        if (InputValidator.hasNoSpace(url)) {
            view.onUrl(url)
        } else {
            view.onPlainLink(url)
        }
    }

    private fun openJabberChat(username: String) {
        view.openChat(ChatMode.JABBERCHAT, username)
    }

    // typePhone: 0 phone, 1 extension, 2 mobile, 3 representative number.
    private fun dialNumber(typePhone: Int, number: String, fmcExtension: String?) {
        // Logs a line such as callMobile(<typePhone=2><phoneNUmber=...><fmcExtension=null>).
        // StringBuilder appends a null extension as the text null.
        StringBuilder().apply {
            append("callMobile(<typePhone=").append(typePhone)
                    .append("><phoneNUmber=").append(number)
                    .append("><fmcExtension=").append(fmcExtension).append(">)")
            LogInstrumentation.d(TAG, toString())
        }

        val contactDetails = detailsLiveData.get()
        // Falls back to contact type 1 when no details are loaded yet, for example when a history
        // number is dialled before the load finishes.
        val contactType = contactDetails?.contactType ?: 1
        when (typePhone) {
            // Types 0 and 3 never carry an extension, and type 1 passes it through even when null.
            // Any typePhone outside 0 to 3 places no call.
            0 -> view.placeCall(number, null, NumberType.PHONE, contactType, callback)
            1 -> view.placeCall(number, fmcExtension, NumberType.EXT, contactType, callback)
            // The FMC extension is attached to a mobile call only when dalsaTecCall is on and
            // the extension is not blank. Otherwise the number is dialled alone.
            2 -> if (userInfo.dalsaTecCall && !StringUtils.isBlankOrNull(fmcExtension)) {
                view.placeCall(number, fmcExtension, NumberType.MOBILE, contactType, callback)
            } else {
                view.placeCall(number, null, NumberType.MOBILE, contactType, callback)
            }
            3 -> view.placeCall(number, null, NumberType.REPRESENT, contactType, callback)
        }
    }

    /**
     * The !! requires loaded details. isNumberShown, which tracks whether a Sansan URI scheme
     * exists, becomes true only after such a load.
     */
    fun openSansanApp() {
        val contactDetails = detailsLiveData.get()
        view.openChat(ChatMode.SANSAN, contactDetails!!.sansanUriScheme)
    }

    /**
     * Second step of opening a talk room: it fetches the room by the id that creation returned.
     * The loading shown by openFenneVan is hidden here on completion or error.
     */
    private fun loadFenneVan(id: Long) {
        val observer = object: ApiObserver<FenneVan>() {
            override fun onSuccess(item: FenneVan) {
                view.showFenneVan(item)
            }

            override fun onError(e: ApiException) {
                e.printStackTrace()
                view.onFailure(e)
                view.hideLoading()
            }

            override fun onComplete() {
                super.onComplete()
                view.hideLoading()
            }
        }
        val subscriber = talkRepository.getFenneVanById(id).subscribeWith(observer)
        disposables.add(subscriber)
    }

    /**
     * The loading shown here is hidden by loadFenneVan's completion on success, or in onError on
     * failure.
     */
    fun openFenneVan() {
        view.showLoading()

        // The room is created for exactly one member, the constructor contact's id.
        val userIds = mutableListOf<Long>()
        userIds.add(contact.id)

        val request = CreateRoomRequest()
        request.setContactIds(userIds)

        val observer = object: ApiObserver<FenneVanCreateResult>() {
            override fun onSuccess(item: FenneVanCreateResult?) {
                when (item) {
                    // A null creation result is reported to the view as an unexpected error
                    // instead of starting the room fetch.
                    null -> view.onRequestError(ApiException.fromUnexpected(Throwable()))
                    else -> loadFenneVan(item.fenneVanId)
                }
            }

            override fun onError(error: ApiException) {
                handleError(error)
                view.hideLoading()
            }
        }

        val subscriber = talkRepository.editTalkMessage(request)
                .compose(RxTransformers.applySchedulers<FenneVanCreateResult>())
                .subscribeWith(observer)
        disposables.add(subscriber)
    }

    /**
     * Sends a one-id TrimmedContactsRequest through markRead. handleDataEntryResult interprets the
     * per-contact results, and the loading is hidden on error or on completion.
     */
    fun requestDataEntry(id: Long) {
        view.showLoading()
        val request = TrimmedContactsRequest()
        request.setContactIds(listOf(id))
        val observer = object: ApiObserver<List<ContactResultResponse>>() {
            override fun onSuccess(results: List<ContactResultResponse>) {
                handleDataEntryResult(results)
            }

            override fun onError(error: ApiException) {
                view.showMessage(R.string.message_sp_call_error)
                view.hideLoading()
            }

            override fun onComplete() {
                super.onComplete()
                view.hideLoading()
            }
        }
        val subscriber = contactListRepository.markRead(request).subscribeWith(observer)
        disposables.add(subscriber)
    }

    /**
     * Reloads by the edited details' id and type, then sets the account repository's update-list
     * flag to true.
     */
    fun onContactUpdated(contactDetails: Contact2) {
        loadContactDetails(contactDetails.id, contactDetails.contactType)
        contactListRepository.setUpdateListContact(true)
    }

    /**
     * Re-reads the profile first, so every check below uses current values. The screen capture
     * warning needs both policy flags, and the clipboard warning also needs copyScreenshotInhibit
     * to be off. In account mode, onDetailsReady is called right after the request starts, not
     * when it finishes. The fenneVanMode path loads nothing and only refreshes the header from the
     * summary contact.
     */
    private fun refreshContact() {
        userInfo = userRepository.profile
        val enterprisePolicy = EnterprisePolicy.getInstance()
        if (enterprisePolicy.isScreenCaptureAllowed && enterprisePolicy.isEnterpriseClipboardEnabled) {
            view.showScreenCaptureWarning()
            if (!userInfo.copyScreenshotInhibit) {
                view.showClipboardWarning()
            }
        }
        if (userInfo.spCallSettings) {
            loadSpCallSettings()
        }
        isEmailEnabled.set(StringUtils.notEmpty(userInfo.mailUriAndroid))
        if (accountMode) {
            val accountId = contact.accountId
            loadContactDetailsByAccount(accountId)
            view.onDetailsReady()
        } else if (fenneVanMode) {
            updateContactState()
        } else {
            loadContactDetails(contact.id, contact.contactType)
        }
    }

    /**
     * Returns null for empty input. Otherwise it returns InputValidator.validatePhoneFormat's
     * result, which phoneNumberInput stores into phoneNumberField.
     */
    private fun formatPhoneNumber(phoneNumber: String?): String? {
        if (StringUtils.isEmpty2(phoneNumber)) {
            return null
        }
        return InputValidator.validatePhoneFormat(phoneNumber)
    }

    /**
     * When the response reports isDirectCall, a tel entry built from title is inserted at index 0
     * so it comes first, and the list is saved to userRepository. Failures are only logged, so the
     * screen itself is unaffected.
     */
    private fun loadSpCallSettings() {
        val observer = object: ApiObserver<CallSettingsResponse>() {
            override fun onSuccess(item: CallSettingsResponse) {
                val settings = item.spCallSettings
                if (item.isDirectCall) {
                    val directCall = CallSettingFactory.createTelRequest(title)
                    settings.add(0, directCall)
                }
                userRepository.setCallSettings(settings)
            }

            override fun onError(error: ApiException) {
                LogInstrumentation.w(TAG, "Fail getSpCallSettings().", error)
            }
        }
        val subscriber = userRepository.getServerTime().subscribeWith(observer)
        disposables.add(subscriber)
    }

    /**
     * onSuccess stores the details before showDetails and updateCompanyInfo run, because both read
     * detailsLiveData. The order of the later steps follows from the same dependency.
     */
    private fun loadContactDetails(id: Long, type: Int) {
        val observer = object: ApiObserver<Contact2>() {
            override fun onSuccess(contact2: Contact2) {
                detailsLiveData.set(contact2)
                view.showDetails(contact, contact2, false)
                updateCompanyInfo()
                isNumberShown.set(shouldShowSansan(contact2))
                onDetailsLoaded(contact2)
            }

            override fun onError(error: ApiException) {
                view.onRequestError(error)
            }

            override fun onComplete() {
                super.onComplete()
                view.hideLoading()
            }
        }
        val subscriber = contactDetailRepository.listRooms(id, type).subscribeWith(observer)
        disposables.add(subscriber)
    }

    /**
     * Unlike loadContactDetails, this replaces contact with the loaded summary, so
     * updateCompanyInfo and updateContactState see the account's data. It also passes true to
     * showDetails.
     */
    private fun loadContactDetailsByAccount(accountId: String) {
        val observer = object: ApiObserver<Contact2>() {
            override fun onSuccess(item: Contact2) {
                detailsLiveData.set(item)
                contact = item.toSummary()
                view.showDetails(contact, item, true)
                updateCompanyInfo()
                isNumberShown.set(shouldShowSansan(item))
                onDetailsLoaded(item)
            }

            override fun onError(error: ApiException) {
                view.onRequestError(error)
            }

            override fun onComplete() {
                view.hideLoading()
            }
        }
        val subscriber = contactDetailRepository.findRoom(accountId).subscribeWith(observer)
        disposables.add(subscriber)
    }

    /**
     * True only when the details carry a non-empty Sansan URI scheme and the screen is not in call
     * history mode.
     */
    private fun shouldShowSansan(contactDetails: Contact2): Boolean {
        val hasSub = StringUtils.notEmpty(contactDetails.sansanUriScheme)
        return hasSub && contactMode != 2
    }

    /**
     * isTalkEnabled comes from the summary contact's type, which must be neither 0 nor -1. It is
     * set before the details check, so it updates even when nothing is loaded.
     */
    private fun updateCompanyInfo() {
        isTalkEnabled.set(contact.contactType != 0 &&
                contact.contactType != -1)
        val isGotalkEnabled = userInfo.menuItems.any { item ->
            item.type == "GOTALK"
        }
        val contactDetails = detailsLiveData.get() ?: return
        val text = view.getString(R.string.label_company_code_prefix)
        // The localized prefix is prepended, for example prefix plus 1000001. An empty zipcode
        // leaves the field's earlier value, which starts as an empty string.
        if (contactDetails.companyZipcode.isNotEmpty()) {
            companyZipcode.set(text + contactDetails.companyZipcode)
        }
        if (contactDetails.divisionZipcode.isNotEmpty()) {
            divisionZipcode.set(text + contactDetails.divisionZipcode)
        }
        // The panel shows only for details of type 0 that belong to someone other than the
        // signed-in user, when the profile has a GOTALK menu item and the details report
        // isGotalkAvailable. Every other type hides it.
        val fenneVanVisible = when {
            contactDetails.contactType == 0 -> {
                (detailsLiveData.get()?.let { userLive ->
                            userLive.userId != userInfo.userId
                        } ?: true)
                        && isGotalkEnabled
                        && contactDetails.isGotalkAvailable
            }
            else -> false
        }
        view.setCompanyPanelVisible(fenneVanVisible)
        isSubscribed.set(userInfo.dalsaTec)
        // Both flags depend on isTalkEnabled, which is computed from the summary contact's type
        // and not from the details.
        isPhoneEnabled.set(isTalkEnabled.get()
                && userInfo.manualOcr
                && contactDetails.isEdit
                && StringUtils.notEmpty(contactDetails.imageUrl))
        callVisible.set(isTalkEnabled.get()
                && contactDetails.isEdit)

        // The Presence objects are built locally only so PresenceUtils can map them. The PC status
        // uses the presence text and online icon, while the IP phone uses the call state text and
        // presence icon.
        val pcPresence = Presence().apply {
            presenceType = "PC"
            presenceStatus = contactDetails.pcPresence
        }
        val ipPhonePresence = Presence().apply {
            presenceType = "IPPhone"
            presenceStatus = contactDetails.ipPhonePresence
        }
        pcPresenceText.set(PresenceUtils.getPresenceText(pcPresence))
        pcPresenceIcon.set(PresenceUtils.mapOnlineIcon(pcPresence).index)
        ipPhonePresenceText.set(PresenceUtils.getCallStateText(ipPhonePresence))
        ipPhonePresenceIcon.set(PresenceUtils.mapPresenceIcon(ipPhonePresence).index)
        // The two address lines are joined with a space, which leaves a trailing space when the
        // second is empty. The copy buttons trim it.
        companyAddress.set("${contactDetails.companyAddress1} ${contactDetails.companyAddress2}")
        divisionAddress.set("${contactDetails.divisionAddress1} ${contactDetails.divisionAddress2}")

        // Picks the record with the latest registeredAt. An empty registeredInfoList gives no
        // record, so nearestFenneVan is cleared and hasChanged is false.
        val firstRoom: ContactRecord? = contactDetails.registeredInfoList.stream()
                .max(Comparator.comparing { record: ContactRecord -> record.registeredAt })
                .orElse(null)
        nearestFenneVan = firstRoom
        hasChanged.set(firstRoom != null && contactDetails.id != firstRoom.id)
        // updateContactState runs 100 ms later on the main looper rather than inline, whichever
        // thread delivered this result.
        Handler(Looper.getMainLooper()).postDelayed({ updateContactState() }, 100L)
    }

    /**
     * Continues only when the profile is asyncIwkReady and the details are location-registered.
     * iwkType NONE clears location identifiers, DIRECT stops, and any other type hands off to
     * contactDetailLoader.
     */
    private fun onDetailsLoaded(details: Contact2) {
        val profile = userRepository.profile
        val syncIwk = profile.asyncIwkReady
        val mine = details.isLocationRegistered
        if (!syncIwk || !mine) {
            return
        }
        if (StringUtils.equalsText(profile.iwkType, "NONE")) {
            val location = detailsLiveData.get()!!
            location.pcMacAddress = null
            location.mobileMacAddress = null
            location.exBeaconTagId = null
            // Changing fields of the stored object does not notify an ObservableField, so
            // notifyChange makes bound views re-read it.
            detailsLiveData.notifyChange()
            return
        }
        if (StringUtils.equalsText(profile.iwkType, "DIRECT")) {
            return
        }

        contactDetailLoader.loadContactDetails(details.id.toString(), null, null)
    }

    /**
     * Uses the loaded details when present and otherwise falls back to the summary contact. That
     * fallback lets fenneVanMode run this without any load.
     */
    private fun updateContactState() {
        callCountVisible.set(contact.id != 0L)
        val contactDetails = detailsLiveData.get()
        val imageUrl = if (contactDetails == null) "" else contactDetails.imageUrl
        val contactType = if (contactDetails != null) contactDetails.contactType else contact.contactType
        view.showCompanyMeta(imageUrl, contactType)
        // For type -1 the summary's name is shown. A registered contact shows the details' name,
        // or an empty string until they load, and an unregistered history entry shows its raw
        // phone number.
        when {
            contact.contactType == -1 ->
                talkDetail.set(contact.fullname)
            contact.id != 0L -> talkDetail.set(if (contactDetails == null) "" else contactDetails.fullname)
            else -> talkDetail.set(contact.phoneNum)
        }
        isCallHistory.set(contactMode == 2)
        if (isCallHistory.get()) {
            isEditable.set(contact.id == 0L
                    && StringUtils.notEmpty(contact.phoneNum)
                    && !StringUtils.isUnknown(contact.phoneNum))
            companyNameText.set(contact.phoneNum)
            companyCodeText.set(contact.calledAt)
            // When this is false, callSummary, hasTalkFlag and hasNoteFlag keep whatever values
            // they already had.
            isLoadable.set(contact.phoneNum == contact.fromNum
                    || contact.phoneNum == view.getString(R.string.label_unknown))
            if (isLoadable.get()) {
                when {
                    // missedCall is a string. Boolean.parseBoolean treats only true, ignoring
                    // case, as true, and gives false for null or anything else.
                    java.lang.Boolean.parseBoolean(contact.missedCall) -> {
                        hasTalkFlag.set((contact.voicemail?.url ?: "").isNotEmpty())
                        val label = view.getString(R.string.label_incoming_call_missed)
                        val extra = wrapInParens(contact.extraInfo ?: "")
                        callSummary.set(label + extra)
                    }
                    // Example: a duration of 65 with extraInfo Transfer gives DateUtil's
                    // formatting of 65 followed by (Transfer).
                    contact.duration > 0 -> {
                        val duration = formatDuration(contact.duration)
                        val extra = wrapInParens(contact.extraInfo ?: "")
                        callSummary.set(duration + extra)
                    }
                    else -> callSummary.set("")
                }
                val content = callSummary.get()
                hasNoteFlag.set(!content.isNullOrEmpty())
            }
        }
    }

    /**
     * Empty content stays empty, so a summary never ends with a bare pair of parentheses.
     */
    private fun wrapInParens(content: String): String {
        return if (content.isNotEmpty()) "($content)" else ""
    }

    private fun formatDuration(duration: Int): String {
        return DateUtil.formatDuration(duration)
    }

    /**
     * Only the two listed error codes get dedicated screens. A missing error body or any other
     * code falls back to onFailure.
     */
    private fun handleError(error: ApiException) {
        val errorResponse: BaseErrorResponse? = error.errorResponse
        if (errorResponse == null) {
            view.onFailure(error)
            return
        }
        when (errorResponse.errorCode) {
            "INVALID_CONTACT" -> view.showInvalidContact()
            "UNAUTHORIZED_USER" -> view.showUnauthorized()
            else -> view.onFailure(error)
        }
    }

    /**
     * Does nothing unless the profile has a mail URI, which is what isEmailEnabled tracks. The
     * view receives both the URI and the address.
     */
    private fun sendEmail(address: String) {
        if (isEmailEnabled.get()) {
            val mailUriAndroid = userInfo.mailUriAndroid
            view.onMailLink(mailUriAndroid, address)
        }
    }

    /**
     * Any item with result false marks the request failed, and the last failing item's errorCode
     * is kept. For example, results true, false with code A, and false with code B end as a
     * failure with B. An empty list counts as success.
     */
    private fun handleDataEntryResult(response: List<ContactResultResponse>) {
        var isSuccess = true
        var errorCode: String? = ""
        if (response.isNotEmpty()) {
            val iterator = response.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!item.result) {
                    errorCode = item.errorCode
                    isSuccess = false
                }
            }
        }

        when {
            isSuccess -> {
                // Needs loaded details. Marking them Processing makes btn_answer_approval show the
                // processing message instead of reopening the request.
                detailsLiveData.get()!!.ocrStatus = "Processing"
                view.showProcessing()
            }
            // A failure without an error code shows the generic message. A code not listed below
            // shows nothing.
            StringUtils.isEmpty2(errorCode) -> view.showMessage(R.string.message_sp_call_error)
            else -> when (errorCode) {
                "FOLDER_PERMISSION_FAILURE" ->
                    view.showMessage(R.string.message_sp_call_alert_folder_permission_error)
                "OCR_TYPE_PERMISSION_FAILURE" ->
                    view.showMessage(R.string.message_sp_call_alert_ocr_type_error)
                "OPERATOR_LIMIT_EXCEEDED" ->
                    view.showMessage(R.string.message_sp_call_alert_account_limit)
            }
        }
    }

    companion object {
        /**
         * The fully qualified class name is used as the log tag and is passed to
         * contactDetailLoader.
         */
        private val TAG = ContactDetailPresenter2::class.java.name
    }
}
