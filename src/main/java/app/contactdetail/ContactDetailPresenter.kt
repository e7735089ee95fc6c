/*
 * Drives a contact detail screen. On each resume it re-reads the user's profile, fetches the
 * contact either by account id or by id and type, and fans the result out into view rows,
 * observable flags and follow-up requests for schedules, presence, location data, chat clients and
 * profile details. Each request started here is added to one CompositeDisposable that onPause
 * clears, so results that arrive after a pause are dropped and onResume starts the chain again.
 * bindContact is the hub: it stores the contact in contactLiveData, where the menu, call, phone
 * and location code read it back. User actions such as clicks, call-history callbacks and URL,
 * mail and SMS links read that stored contact and the profile, then delegate to the view;
 * callNumber picks a dial type from the contact field a number matches.
 */
package app.contactdetail

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.api.ApiException
import app.dialer.CallDialer
import app.floormap.ContactDetailLoader
import app.model.enums.ContactType
import app.model.enums.FreeBusyStatus
import app.model.enums.ProviderType
import app.model.image.ContactGridAdapter
import app.model.tenant.PersonalInfo
import app.passcode.callbacks.ActionListener
import app.repository.AccountRepository
import app.repository.ContentRepository
import app.repository.PresenceRepository
import app.repository.ServerRepository
import app.repository.TalkRepository
import app.repository.UserDataRepository
import app.rx.ApiObserver
import app.rx.RxTransformers
import app.schedule.ScheduleInfo
import app.schedule.ScheduleRangeTime
import app.schedule.ScheduleSubject
import app.talk.FenneVan
import app.talk.request.CreateRoomRequest
import app.util.AppHelper
import app.util.AppVersionChecker
import app.util.DateUtil
import app.util.InputValidator
import app.util.PresenceUtils
import app.util.StringUtils
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.dalmenex.pacd.Manager.ApplicationManager
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Contact2
import com.dalmenex.v2.data.model.EnterprisePolicy
import com.dalmenex.v2.data.model.ExternalClient
import com.dalmenex.v2.data.model.Presence
import com.dalmenex.v2.data.model.UserInfo
import com.dalmenex.v2.data.source.remote.request.ContactIdsRequest2
import com.dalmenex.v2.data.source.remote.response.CallSettingsResponse
import com.dalmenex.v2.data.source.remote.response.GwsSchedulesResponse
import com.dalmenex.v2.data.source.remote.response.O365PresenceStatusResponse
import com.dalmenex.v2.data.source.remote.response.O365SchedulesResponse
import com.dalmenex.v2.data.source.remote.response.talk.FenneVanCreateResult
import com.dalmenex.v2.widget.ItemInternalContactDetailCallHistory
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter that holds the screen's observable state; the view binds to the public Observable
 * fields and calls onResume, onPause and the click and link handlers. Most rows are pushed to the
 * view one by one through addPhoneItem, addDetailItem and addLinkItem, while the matching LiveData
 * booleans record whether a section received any row at all.
 */
@Suppress("FoldInitializerAndIfToElvis")
class ContactDetailPresenter (
  private val view: ContactDetailView,
  contact: Contact,
  gridAdapter: ContactGridAdapter,
  private val contactDetailRepository: ContentRepository,
  private val contactListRepository: AccountRepository,
  private val userRepository: UserDataRepository,
  private val talkRepository: TalkRepository,
  private val optionUserInfoRepository: PresenceRepository,
  private val isSelfAccount: Boolean,
  private val serverRepository: ServerRepository
) {
  /**
   * Starts as the constructor contact; loadContactForScheme replaces it with the summary of the
   * fetched contact, so later reads of its id in updateHeader, loadPersonalInfo and loadTalkInfo
   * use the resolved contact.
   */
  private var contactInstance: Contact = contact
  /**
   * Receives the filtered chat clients in updateMenuState.
   */
  private var gridAdapterInstance: ContactGridAdapter = gridAdapter
  /**
   * Set in refreshUserInfo from whether the profile has a non-empty mail URI; it gates sendMail
   * and is passed into the email rows.
   */
  private var mailAvailable: Boolean = false
  private var settingsFlag: Boolean = false
  /**
   * Chooses the fetch path in refreshUserInfo: lookup by account id when true, by id and type
   * otherwise. Set it before onResume for it to take effect.
   */
  private var useAccountId: Boolean = false
  /**
   * Raw summary from loadPersonalInfo, shown by the resume click handlers; being lateinit, it must
   * have been loaded before those clicks or the read throws.
   */
  private lateinit var personalInfo: PersonalInfo
  /**
   * Index handed to showScheduleList; markCurrentSchedule sets it, offset by the number of past
   * schedules for running entries.
   */
  private var selectedIndex: Int = 0
  /**
   * Copied from the profile's dalsaTec flag in updateMenuState; showPhoneNumbers shows the FMC
   * extension row only when it is true, so updateMenuState must run first.
   */
  private var fmcEnabledFlag: Boolean = false

  /**
   * Holds every request started by this presenter and is also handed to contactLoader; onPause
   * clears it.
   */
  private val disposables = CompositeDisposable()
  /**
   * Listener passed to each dialNumber call made by callNumber.
   */
  private val callListenerValueHolder: ActionListener =
    object : ActionListener {
      override fun onAction() {
      }
    }

  /**
   * Current detailed contact. bindContact writes it before any binding step, and the click, call
   * and location handlers read it back, treating null as nothing loaded yet.
   */
  private val contactLiveData = ObservableField<Contact2>()
  val canChatLiveData = ObservableBoolean()
  val accountNameLiveData = ObservableField<String>()
  /**
   * Exposed as loadingState; loadM365Link writes a presence meeting icon index into it.
   */
  private val progressObservable = ObservableInt()
  val loadingState: ObservableInt
    get() = progressObservable
  /**
   * ProfileDetails wrapper built from the fetched PersonalInfo in loadPersonalInfo.
   */
  private val personalInfoLiveData = ObservableField<ProfileDetails>()
  val personalInfoLiveData2: ObservableField<ProfileDetails>
    get() = personalInfoLiveData
  fun setUseAccountId(use: Boolean) { this.useAccountId = use }
  /**
   * True while the progress indicator is shown; animateProgress toggles it and fades the view
   * alpha only when the state actually changes.
   */
  val progressLiveData = ObservableBoolean(false)
  private val contentLiveData = ObservableBoolean(false)
  val contentVisible: ObservableBoolean
    get() = contentLiveData
  val detailLiveData = ObservableBoolean(false)
  val phoneLiveData = ObservableBoolean(false)
  val emailLiveData = ObservableBoolean(false)
  val division1TitleLiveData = ObservableBoolean(false)
  val division2TitleLiveData = ObservableBoolean(false)
  val urlTitleLiveData = ObservableBoolean(false)
  val incomingLiveData = ObservableBoolean(false)
  val anpiTitleLiveData = ObservableBoolean(false)
  /**
   * Set true when a schedule response has entries; showLocation passes it to showLocationInfo.
   */
  val chatLiveData = ObservableBoolean(false)
  /**
   * Set true in refreshUserInfo when policy allows screen capture and the enterprise clipboard and
   * the profile does not inhibit screenshots. Its value is passed into every row added here, so it
   * must be settled before bindContact runs.
   */
  val commentLiveData = ObservableBoolean(false)
  val accountLinkLiveData = ObservableBoolean(false)

  /**
   * Holds the last path segment of the first division name, taken from divisionName1 and
   * overridden by the first entry of divisions.
   */
  val primaryPhoneLiveData = ObservableField("")
  /**
   * Holds the last path segment of the second division name, from divisionName2 or the second
   * entry of divisions.
   */
  val secondaryPhoneLiveData = ObservableField("")

  /**
   * Initialised with the constructor contact.
   */
  private val selectedContact = ObservableField(contactInstance)
  val selectedContactLiveData: ObservableField<Contact>
    get() = selectedContact
  /**
   * Enabled only when the screen shows the user's own account.
   */
  val callHistoryEnabled = ObservableBoolean(isSelfAccount)

  /**
   * Receives actions from call history rows; call taps go through callNumber with a type derived
   * from which contact field the number matches.
   */
  private val callHistoryListener = object: ItemInternalContactDetailCallHistory.ContactActionListener {
    override fun onMessageClick(phoneNumber: String) {
      sendSms(phoneNumber)
    }

    override fun onCallClick(phoneNumber: String) {
      // Numbers that StringUtils does not report as dialable are ignored.
      if (!StringUtils.isDialable(phoneNumber)) return
      val contact = contactLiveData.get()
      // The first matching branch wins, so a number stored both as a mobile and as an extension is
      // dialled as mobile (2). Example: a tap on the value of extensionNum gives 1, one matching
      // divisionPhoneNum2 gives 3, and one matching only phoneNum, or any number while no contact
      // is loaded, gives 0.
      val callType = contact?.let {
        when {
          phoneNumber == it.companyMobileNum ||
              phoneNumber == it.personalMobileNum ||
              phoneNumber == it.mobileNum -> 2
          phoneNumber == it.extensionNum ||
              phoneNumber == it.fmcExtensionNum -> 1
          phoneNumber == it.divisionPhoneNum1 ||
              phoneNumber == it.divisionPhoneNum2 ||
              phoneNumber == it.divisionPhoneNum -> 3
          else -> 0
        }
      } ?: 0
      // The FMC extension is not passed for the direct and division numbers
      val fmcExtension = if (contact != null &&
        phoneNumber != contact.phoneNum &&
        phoneNumber != contact.divisionPhoneNum
      ) contact.fmcExtensionNum else null
      // callNumber uses the extension only for types 1 and 2; types 0 and 3 dial without it
      // whatever is passed.
      callNumber(callType, phoneNumber, fmcExtension)
    }

    override fun onVoicemailClick(url: String) {
      view.openVoicemail(url)
    }
  }

  val callHistoryListenerForCallback: ItemInternalContactDetailCallHistory.ContactActionListener
    get() = callHistoryListener

  /**
   * Schedule lists filled by applySchedules and handed unchanged to showScheduleList when the
   * schedules container is clicked.
   */
  private var pastSchedules: List<ScheduleInfo> = emptyList()
  private var currentSchedules: MutableList<ScheduleInfo> = mutableListOf()
  private var allSchedules: MutableList<ScheduleInfo> = mutableListOf()

  /**
   * Profile snapshot taken at construction and re-read on every refreshUserInfo; most feature
   * flags below are read from it.
   */
  private var userInfo: UserInfo = userRepository.getProfile()

  /**
   * Also the label of the direct-call entry prepended in loadAccountList.
   */
  val title: String = view.getString(R.string.contact_detail)

  val contactLiveData2: ObservableField<Contact2>
    get() = contactLiveData

  /**
   * Shares the presenter's disposables and contactLiveData with the loader; used for the location
   * and call-record reloads.
   */
  private val contactLoader = ContactDetailLoader(
    TAG,
    contactDetailRepository,
    disposables,
    contactLiveData
  )

  /**
   * Reads the loaded contact before dispatching on the clicked view id. Location and add-group
   * clicks are ignored until a contact is loaded, and the resume buttons expect personalInfo to be
   * loaded.
   */
  fun onClick(v: View) {
    val contact = contactLiveData.get()
    this.view.hideKeyboard()
    when (v.id) {
      R.id.talkButton -> {
        AnalyticsLogManager.log(AnalyticsEvent.ClickTalk)
        this.view.openTalk()
      }
      R.id.callView -> {
        callPhone()
      }
      R.id.personalResumeButton, R.id.personalResumeContainer -> {
        this.view.showPersonalInfo(personalInfo)
      }
      R.id.linkedLocationView -> {
        if (contact == null) return
        AnalyticsLogManager.log(AnalyticsEvent.ClickLocation)
        handleLocationClick(contact)
      }
      R.id.addGroupButton -> {
        if (contact == null) return
        AnalyticsLogManager.log(AnalyticsEvent.ClickAddGroup)
        this.view.openAddGroup(contact.id)
      }
      R.id.schedules_container -> {
        AnalyticsLogManager.log(AnalyticsEvent.ClickSchedule)
        // The list gets the current lists and selectedIndex even if no schedule request has
        // completed, in which case the lists are still empty.
        this.view.showLoading()
        this.view.showScheduleList(allSchedules, pastSchedules, currentSchedules, selectedIndex)
      }
    }
  }

  /**
   * The VISIBLE branch hides progress: it fades out (alpha 1 to 0) if progress was shown and
   * clears progressLiveData after delayMs on the main looper. Any other value fades in (0 to 1)
   * only when progress was hidden and sets the flag at once. Example:
   * animateProgress(View.VISIBLE, 300) while shown starts the fade and flips the flag 300 ms
   * later.
   */
  fun animateProgress(visibility: Int, delayMs: Long) {
    if (visibility == View.VISIBLE) {
      if (progressLiveData.get()) {
        view.animateAlpha(1.0f, 0.0f)
      }
      Handler(Looper.getMainLooper()).postDelayed({
        progressLiveData.set(false)
      }, delayMs)
    } else {
      if (!progressLiveData.get()) {
        view.animateAlpha(0.0f, 1.0f)
      }
      progressLiveData.set(true)
    }
  }

  /**
   * Without an error body the generic API error is shown; otherwise errorCode picks a dedicated
   * screen for INVALID_CONTACT and UNAUTHORIZED_USER and falls back to the generic one for any
   * other code.
   */
  private fun handleError(error: ApiException) {
    if (error.errorResponse == null) {
      view.showApiError(error)
      return
    }

    val errorCode = error.errorResponse!!.errorCode

    when (errorCode) {
      "INVALID_CONTACT" -> {
        view.showInvalidContact()
        return
      }
      "UNAUTHORIZED_USER" -> {
        view.showUnauthorized()
        return
      }
      else -> view.showApiError(error)
    }
  }

  /**
   * Runs on every onResume. The profile is re-read first because the policy, mail, call-settings
   * and fetch steps depend on it. commentLiveData and mailAvailable are settled before the contact
   * request starts, so the rows bound from its response use the new values.
   */
  private fun refreshUserInfo() {
    userInfo = userRepository.getProfile()

    if (EnterprisePolicy.getInstance().isScreenCaptureAllowed() && EnterprisePolicy.getInstance().isEnterpriseClipboardEnabled()) {
      view.showManagedState()
      if (!userInfo.copyScreenshotInhibit) {
        commentLiveData.set(true)
        view.showScreenCaptureNotice()
      }
    }

    // Call settings are fetched only when the profile enables them.
    if (userInfo.spCallSettings) {
      loadAccountList()
    }

    mailAvailable = (userInfo.mailUriAndroid).isNotEmpty()

    if (useAccountId) {
      loadContactForScheme(contactInstance.accountId)
    } else {
      loadContactDetail(contactInstance.id, contactInstance.contactType)
    }
  }

  /**
   * When AppVersionChecker.isAtLeast157 accepts the server version (a null version is checked as
   * an empty string), the groupware type picks M365 or GWS schedules, and any other type loads
   * nothing. Otherwise the M365 path is always taken, which still checks its own profile flags.
   */
  private fun loadSchedules(contact: Contact2) {
    if (AppVersionChecker.isAtLeast157(serverRepository.serverVersionFlow.value.version ?: "")) {
      when (userInfo.groupwareType) {
        ProviderType.M365 -> loadM365Info(contact)
        // GWS schedules load only when the profile marks them available.
        ProviderType.GWS -> if (userInfo.gwsScheduleAvailable) {
          loadSchedulesGws(contact)
        }
        else -> {}
      }
    } else {
      loadM365Info(contact)
    }
  }

  /**
   * Presence status and schedules are independent requests, each behind its own profile flag.
   */
  private fun loadM365Info(contact: Contact2) {
    if (userInfo.o365StatusAvailable) {
      loadM365Link(contact)
    }
    if (userInfo.o365ScheduleAvailable) {
      loadSchedulesO365(contact)
    }
  }

  /**
   * An empty schedule list leaves the previous schedule state untouched. A non-empty one sets
   * chatLiveData and converts each item into a ScheduleInfo before splitting and marking.
   */
  private fun loadSchedulesGws(contact: Contact2) {
    view.showLoading()
    disposables.add(optionUserInfoRepository.getProductDetail(contact.id)
      .subscribeWith(object : ApiObserver<GwsSchedulesResponse>() {
        override fun onError(error: ApiException) { /* Not Implements */
        }

        override fun onSuccess(response: GwsSchedulesResponse) {
          if (response.schedules.isNotEmpty()) {
            chatLiveData.set(true)
            val schedules = response.schedules.map { item ->
              val locale = Locale.JAPAN
              // Start and end are parsed with a fixed pattern that has no zone offset, using
              // Locale.JAPAN.
              val start: Date = DateUtil.parseDate(item.rangeTime.start, "yyyy-MM-dd'T'HH:mm:ss", locale)
              val end: Date = DateUtil.parseDate(item.rangeTime.end, "yyyy-MM-dd'T'HH:mm:ss", locale)
              ScheduleInfo(
                ScheduleRangeTime(item.rangeTime.sameStartAndEndDay, item.rangeTime.allDay, start, end),
                ScheduleSubject(item.subject.privateAndNotMine, item.subject.subject, FreeBusyStatus.fromValue(item.subject.status)),
                item.location
              )
            }
            applySchedules(ScheduleConvert.splitSchedules(schedules))
          }
        }
      }))
  }

  /**
   * Same conversion as loadSchedulesGws, applied to the O365 schedules response.
   */
  private fun loadSchedulesO365(contact: Contact2) {
    view.showLoading()
    disposables.add(optionUserInfoRepository.getProductReviews(contact.id)
      .subscribeWith(object : ApiObserver<O365SchedulesResponse>() {
        override fun onError(error: ApiException) { /* Not Implements */
        }

        override fun onSuccess(response: O365SchedulesResponse) {
          if (response.schedules.isNotEmpty()) {
            chatLiveData.set(true)
            val schedules = response.schedules.map { item ->
              val locale = Locale.JAPAN
              val start: Date = DateUtil.parseDate(item.rangeTime.start, "yyyy-MM-dd'T'HH:mm:ss", locale)
              val end: Date = DateUtil.parseDate(item.rangeTime.end, "yyyy-MM-dd'T'HH:mm:ss", locale)
              ScheduleInfo(
                ScheduleRangeTime(item.rangeTime.sameStartAndEndDay, item.rangeTime.allDay, start, end),
                ScheduleSubject(item.subject.privateAndNotMine, item.subject.subject, FreeBusyStatus.fromValue(item.subject.status)),
                item.location
              )
            }
            applySchedules(ScheduleConvert.splitSchedules(schedules))
          }
        }
      }))
  }

  /**
   * The pair's first list becomes pastSchedules and its second the full list. currentSchedules is
   * rebuilt from scratch each time, and marking runs only when the full list has entries, so with
   * none selectedIndex keeps its old value.
   */
  private fun applySchedules(pair: Pair<List<ScheduleInfo>, MutableList<ScheduleInfo>>) {
    pastSchedules = pair.first
    allSchedules = pair.second
    currentSchedules = mutableListOf()
    if (allSchedules.isNotEmpty()) {
      markCurrentSchedule(allSchedules)
    }
  }

  /**
   * Fetches the room created by loadTalkInfo; onFinish hides the loading indicator that
   * loadTalkInfo showed, whether the fetch succeeds or fails.
   */
  private fun loadContact(roomId: Long) {
    disposables.add(talkRepository.getFenneVanById(roomId)
      .subscribeWith(object : ApiObserver<FenneVan>() {
        override fun onError(error: ApiException) {
          error.printStackTrace()
          view.showApiError(error)
        }

        override fun onFinish() {
          super.onFinish()
          view.hideLoading()
        }

        override fun onSuccess(response: FenneVan) {
          view.showFenneVan(response)
        }
      }))
  }

  /**
   * Builds a placeholder entry whose start and end are the smallest possible Date and whose
   * subject text is the given label. It is inserted into allSchedules at index and also appended
   * to currentSchedules.
   */
  private fun insertSectionHeader(index: Int, text: String) {
    val header = ScheduleInfo(
      ScheduleRangeTime(true, false, Date(Long.MIN_VALUE), Date(Long.MIN_VALUE)),
      ScheduleSubject(false, text, FreeBusyStatus.UNKNOWN),
      ""
    )
    allSchedules.add(index, header)
    currentSchedules.add(header)
  }

  // Selects the shortest running schedule, or inserts a header when none is running
  private fun markCurrentSchedule(schedules: List<ScheduleInfo>) {
    // Shortest duration among running schedules so far; null means no running entry has been seen.
    var minDiff: Long? = null
    // Example with no past schedules and now at 10:00: [09:00-11:00, 09:30-10:30, 12:00-13:00]
    // marks the first two as current and ends with selectedIndex 1, the one-hour entry.
    // [12:00-13:00, 14:00-15:00] inserts the schedule_header entry at 0 and selects 0, and
    // [08:00-09:00] inserts the free-cell header at 1 and selects 1. With past schedules present
    // no header is inserted.
    schedules.forEachIndexed { index, info ->
      val start = info.rangeTime.start.time
      val end = info.rangeTime.end.time
      // now is read once per item, so it can advance slightly during the loop.
      val now = System.currentTimeMillis()
      when {
        // Every running entry, end time included, goes into currentSchedules; only a strictly
        // shorter one moves selectedIndex, offset by pastSchedules.size.
        now in start..end -> {
          currentSchedules.add(info)
          minDiff?.let {
            if ((end - start) < it) {
              minDiff = end - start
              selectedIndex = pastSchedules.size + index
            }
          } ?: run {
            minDiff = end - start
            selectedIndex = pastSchedules.size + index
          }
        }
        // The first upcoming entry reached while nothing is running and there are no past
        // schedules gets a header before it. The loop returns at once, since allSchedules, the
        // list being iterated, was just changed; later entries are not examined.
        now < start && minDiff == null && pastSchedules.isEmpty() -> {
          insertSectionHeader(index, view.getString(R.string.schedule_header))
          selectedIndex = index
          return
        }
        // Reached only for the last entry when neither earlier branch matched; the header is
        // appended after it.
        schedules.size == index + 1 && minDiff == null && pastSchedules.isEmpty() -> {
          insertSectionHeader(index + 1, view.getString(R.string.schedule_header_free_cell))
          selectedIndex = index + 1
          return
        }
      }
    }
  }

  /**
   * Order matters: contactLiveData is set first because updateMenuState and updateCallRecord read
   * it from there, and updateMenuState must precede showPhoneNumbers because it sets
   * fmcEnabledFlag. Rows reach the view in call order: basic info, phones, emails, both divisions,
   * web URL, then anpi.
   */
  private fun bindContact(contact: Contact2) {
    contactLiveData.set(contact)
    updateMenuState()
    updateCallRecord(contact)
    loadSchedules(contact)
    bindPrimaryPhones(contact)
    bindSecondaryPhones(contact)
    bindBasicInfo(contact)
    showPhoneNumbers(contact)
    bindEmails(contact)
    bindDivision1(contact)
    bindDivision2(contact)
    showWebUrl(contact)
    showAnpiLoginId(contact)
  }

  private fun bindBasicInfo(contact: Contact2) {
    view.updateBasicInfo(contact.comment, contact.remarks, contact.skill, commentLiveData.get())
  }

  /**
   * Applies only when a freshly read profile has iwk available and the contact is
   * location-registered. iwkType NONE clears the three location identifiers on the stored contact
   * and notifies observers, DIRECT keeps them as loaded, and any other type asks contactLoader to
   * reload details with no callbacks.
   */
  private fun updateCallRecord(contact: Contact2) {
    val user = userRepository.getProfile()
    if (user.isIwkAvailable && contact.isLocationRegistered) {
      if (StringUtils.equalsText(user.iwkType, "NONE")) {
        contactLiveData.get()?.pcMacAddress = null
        contactLiveData.get()?.mobileMacAddress = null
        contactLiveData.get()?.exBeaconTagId = null
        contactLiveData.notifyChange()
        return
      }

      if (StringUtils.equalsText(user.iwkType, "DIRECT")) return

      contactLoader.loadContactDetails(
        contactId = contact.id.toString(),
        onSuccess = null,
        onError = null
      )
    }
  }

  /**
   * canChat requires an internal contact (contactType 0), someone other than the user, a GOTALK
   * menu item and the contact's own gotalk flag; all four must hold. Without a stored contact it
   * returns before touching the header.
   */
  private fun updateMenuState() {
    val menuItems = userInfo.menuItems
    val gotalkAllowed = menuItems.any { it.type == "GOTALK" }
    val contact = contactLiveData.get() ?: return

    val canChat = contact.contactType == 0 &&
        contact.userId != userInfo.userId &&
        gotalkAllowed &&
        contact.isGotalkAvailable

    canChatLiveData.set(canChat)
    fmcEnabledFlag = userInfo.dalsaTec

    val accounts = contact.chatAccounts
    // With no chat accounts the header is updated at once. Otherwise only accounts with both an
    // account id and an Android URI scheme are kept, added to the view and the grid, and the
    // header update is posted 100 ms later on the main looper.
    if (accounts.isNullOrEmpty()) {
      updateHeader()
    } else {
      val clients = mutableListOf<ExternalClient>()
      accounts.forEach {
        if (!it.accountId.isNullOrEmpty() && !it.androidUriScheme.isNullOrEmpty()) {
          clients.add(it)
        }
      }
      addClientItems(clients)
      gridAdapterInstance.setItems(clients)
      Handler(Looper.getMainLooper()).postDelayed({ updateHeader() }, 100)
    }
  }

  /**
   * Adds one view entry per client, passing false as the last argument for the first entry and
   * true for each later one. incomingLiveData is set only when there is at least one client.
   */
  private fun addClientItems(clients: List<ExternalClient>) {
    val position = AtomicInteger()
    if (clients.isNotEmpty()) {
      clients.forEach { client ->
        view.addClientEntry(
          client.clientName,
          client.icon,
          client,
          commentLiveData.get(),
          position.getAndIncrement() > 0
        )
      }
      incomingLiveData.set(true)
    }
  }

  /**
   * Fetches call settings through getServerTime. When direct calling is on, a tel entry labelled
   * with title is put at index 0 of the returned list before the list is stored in the repository.
   */
  private fun loadAccountList() {
    disposables.add(userRepository.getServerTime()
      .subscribeWith(object : ApiObserver<CallSettingsResponse>() {

        override fun onError(error: ApiException) {
          /* Not Implements */
        }

        override fun onSuccess(response: CallSettingsResponse) {
          val items = response.spCallSettings
          if (response.isDirectCall) {
            items.add(0, AppHelper.createTelRequest(title))
          }
          userRepository.setCallSettings(items)
        }
      }))
  }

  /**
   * Resolves the contact by account id; on success contactInstance is replaced before binding so
   * later id-based calls target the resolved contact.
   */
  private fun loadContactForScheme(accountId: String) {
    disposables.add(contactDetailRepository.findRoom(accountId)
      .subscribeWith(object : ApiObserver<Contact2>() {
        override fun onError(error: ApiException) {
          view.showContactError(error)
        }

        override fun onSuccess(response: Contact2) {
          contactInstance = response.toSummary()
          bindContact(response)
        }

        override fun onFinish() {
          view.hideLoading()
        }
      }))
  }

  /**
   * Requests presence for this single contact id and maps the first returned status, as an M365
   * presence, to a meeting icon index stored in loadingState; a null or empty data list changes
   * nothing.
   */
  private fun loadM365Link(contact: Contact2) {
    val request = ContactIdsRequest2(listOf(contact.id))
    disposables.add(optionUserInfoRepository.searchProducts(request)
      .subscribeWith(object : ApiObserver<O365PresenceStatusResponse>() {

        override fun onError(error: ApiException) { /* Not Implements */
        }

        override fun onSuccess(response: O365PresenceStatusResponse) {
          if (!response.data.isNullOrEmpty()) {
            val presence = Presence().apply {
              presenceType = "M365"
              presenceStatus = response.data[0].status
            }
            loadingState.set(PresenceUtils.mapMeetingIcon(presence).index)
          }
        }
      }))
  }

  /**
   * When the profile's ibasho flag is set, fresh details are loaded before the location is shown,
   * and a null error becomes a generic location message; otherwise the stored contact is shown as
   * is.
   */
  private fun handleLocationClick(contact: Contact2) {
    if (userRepository.getProfile().ibasho) {
      view.showLoading()
      val success = { result: Contact2 ->
        view.hideLoading()
        showLocation(result)
      }
      val error = { error: ApiException? ->
        view.hideLoading()
        if (error == null) {
          view.showMessage(R.string.contact_detail_error_location)
        } else {
          view.showApiError(error)
        }
      }
      contactLoader.loadContactDetails(contact.id.toString(), success, error)
    } else {
      showLocation(contact)
    }
  }

  /**
   * Exactly one present identifier chooses a typed location screen for the contact id; none or
   * several fall through to the general info screen. Example: only pcMacAddress set gives pc;
   * pcMacAddress and mobileMacAddress both set give showLocationInfo with the chatLiveData flag.
   */
  private fun showLocation(contact: Contact2) {
    val pcMac = contact.pcMacAddress
    val beaconId = contact.exBeaconTagId
    val mobileMac = contact.mobileMacAddress
    val location = contact.id

    if (!pcMac.isNullOrEmpty() && beaconId.isNullOrEmpty() && mobileMac.isNullOrEmpty()) {
      view.showLocationType(location, "pc")
    } else if (pcMac.isNullOrEmpty() && !beaconId.isNullOrEmpty() && mobileMac.isNullOrEmpty()) {
      view.showLocationType(location, "exbeacon")
    } else if (pcMac.isNullOrEmpty() && beaconId.isNullOrEmpty() && !mobileMac.isNullOrEmpty()) {
      view.showLocationType(location, "mobile")
    } else {
      view.showLocationInfo(contact, chatLiveData.get())
    }
  }

  /**
   * Each non-empty address adds a MAIL row; mailAvailable is passed in two positions, and the
   * second-to-last flag is false for email1 and true for email2.
   */
  private fun bindEmails(contact: Contact2) {
    contact.email1?.takeIf { it.isNotEmpty() }?.let {
      val title = view.getString(R.string.email)
      view.addLinkItem(
        ContactType.MAIL.code,
        title,
        it,
        false,
        false,
        mailAvailable,
        false,
        mailAvailable,
        commentLiveData.get(),
        false,
        ContactSettingType.Email1
      )
      emailLiveData.set(true)
    }

    contact.email2?.takeIf { it.isNotEmpty() }?.let {
      val title = view.getString(R.string.email2)
      view.addLinkItem(
        ContactType.MAIL.code,
        title,
        it,
        false,
        false,
        mailAvailable,
        false,
        mailAvailable,
        commentLiveData.get(),
        true,
        ContactSettingType.Email2
      )
      emailLiveData.set(true)
    }
  }

  /**
   * divisionName2 sets the value first, and a second entry in divisions, when present, overrides
   * it.
   */
  private fun bindSecondaryPhones(contact: Contact2) {
    if (!contact.divisionName2.isNullOrEmpty()) {
      val name = contact.divisionName2 ?: return
      secondaryPhoneLiveData.set(extractLastPathSegment(name))
    }
    contact.divisions?.getOrNull(1)?.let {
      secondaryPhoneLiveData.set(extractLastPathSegment(it.divisionName))
    }
  }

  /**
   * divisionName1 sets the value first, and the first entry in divisions, when present, overrides
   * it.
   */
  private fun bindPrimaryPhones(contact: Contact2) {
    if (!contact.divisionName1.isNullOrEmpty()) {
      val name = contact.divisionName1 ?: return
      primaryPhoneLiveData.set(extractLastPathSegment(name))
    }
    contact.divisions?.firstOrNull()?.let {
      primaryPhoneLiveData.set(extractLastPathSegment(it.divisionName))
    }
  }

  /**
   * index starts false and turns true after the first added row, so only the first row passes
   * false as its last argument. division1TitleLiveData ends true exactly when name, position,
   * phone or address added a row; the phone and address rows differ from the others only in their
   * boolean flags.
   */
  private fun bindDivision1(contact: Contact2) {
    var index = false
    if (!contact.divisionName1.isNullOrEmpty()) {
      val title = view.getString(R.string.division_name)
      val value = contact.divisionName1 ?: return
      view.addDetailItem(
        ContactType.DIVISION1.code,
        title,
        value,
        false,
        false,
        false,
        false,
        false,
        commentLiveData.get(),
        false
      )
      index = true
    }

    if (!contact.divisionPosition1.isNullOrEmpty()) {
      val title = view.getString(R.string.division_position)
      val value = contact.divisionPosition1 ?: return
      view.addDetailItem(
        ContactType.DIVISION1.code,
        title,
        value,
        false,
        false,
        false,
        false,
        false,
        commentLiveData.get(),
        index
      )
      index = true
    }

    if (!contact.divisionPhoneNum1.isNullOrEmpty()) {
      val title = view.getString(R.string.division_phone)
      val value = contact.divisionPhoneNum1 ?: return
      view.addDetailItem(
        ContactType.DIVISION1.code,
        title,
        value,
        false,
        true,
        false,
        false,
        true,
        commentLiveData.get(),
        index
      )
      index = true
    }

    if (!contact.divisionAddress1.isNullOrEmpty()) {
      val title = view.getString(R.string.division_address)
      val value = contact.divisionAddress1 ?: return
      view.addDetailItem(
        ContactType.DIVISION1.code,
        title,
        value,
        false,
        false,
        false,
        true,
        true,
        commentLiveData.get(),
        index
      )
      index = true
    }

    division1TitleLiveData.set(index)
  }

  /**
   * Same layout as bindDivision1, for the second division's fields and title flag.
   */
  private fun bindDivision2(contact: Contact2) {
    var index = false
    if (!contact.divisionName2.isNullOrEmpty()) {
      val title = view.getString(R.string.division_name)
      val value = contact.divisionName2 ?: return
      view.addDetailItem(
        ContactType.DIVISION2.code,
        title,
        value,
        false,
        false,
        false,
        false,
        false,
        commentLiveData.get(),
        false
      )
      index = true
    }

    if (!contact.divisionPosition2.isNullOrEmpty()) {
      val title = view.getString(R.string.division_position)
      val value = contact.divisionPosition2 ?: return
      view.addDetailItem(
        ContactType.DIVISION2.code,
        title,
        value,
        false,
        false,
        false,
        false,
        false,
        commentLiveData.get(),
        index
      )
      index = true
    }

    if (!contact.divisionPhoneNum2.isNullOrEmpty()) {
      val title = view.getString(R.string.division_phone)
      val value = contact.divisionPhoneNum2 ?: return
      view.addDetailItem(
        ContactType.DIVISION2.code,
        title,
        value,
        false,
        true,
        false,
        false,
        true,
        commentLiveData.get(),
        index
      )
      index = true
    }

    if (!contact.divisionAddress2.isNullOrEmpty()) {
      val title = view.getString(R.string.division_address)
      val value = contact.divisionAddress2 ?: return
      view.addDetailItem(
        ContactType.DIVISION2.code,
        title,
        value,
        false,
        false,
        false,
        true,
        true,
        commentLiveData.get(),
        index
      )
      index = true
    }

    division2TitleLiveData.set(index)
  }

  /**
   * A non-empty web URL adds one WEB_URL link row and sets urlTitleLiveData.
   */
  private fun showWebUrl(contact: Contact2) {
    contact.webUrl?.takeIf { it.isNotEmpty() }?.let {
      val title = view.getString(R.string.web_site)
      view.addLinkItem(
        ContactType.WEB_URL.code,
        title,
        it,
        false,
        false,
        false,
        true,
        true,
        commentLiveData.get(),
        false,
        ContactSettingType.WebUrl
      )
      urlTitleLiveData.set(true)
    }
  }

  /**
   * A non-empty anpi login id adds one ANPI detail row and sets anpiTitleLiveData.
   */
  private fun showAnpiLoginId(contact: Contact2) {
    contact.anpiLoginId?.takeIf { it.isNotEmpty() }?.let {
      val title = view.getString(R.string.anpi_id)
      view.addDetailItem(
        ContactType.ANPI.code,
        title,
        it,
        false,
        false,
        false,
        false,
        false,
        commentLiveData.get(),
        false
      )
      anpiTitleLiveData.set(true)
    }
  }

  /**
   * Rows are added in the order extension, FMC extension, company mobile, personal mobile, tel,
   * mobile and fax, with index false only for the first added row. The first argument of
   * addPhoneItem is the type code onCallClick derives (1 extension, 2 mobile, 0 tel).
   * phoneLiveData ends true when any row was added.
   */
  private fun showPhoneNumbers(contact: Contact2) {
    var index = false
    // Internal Phone
    contact.extensionNum?.takeIf { it.isNotEmpty() }?.let {
      val ext = view.getString(R.string.extension)
      view.addPhoneItem(
        1,
        ext,
        it,
        null,
        AppHelper.isMobileNumber(it),
        true,
        true,
        commentLiveData.get(),
        index,
        ContactSettingType.ExtensionNumber
      )
      index = true
    }

    // Fmc Extension Number
    contact.fmcExtensionNum?.takeIf { it.isNotEmpty() }?.takeIf { fmcEnabledFlag }?.let {
      // Reached only when the FMC number is non-empty and fmcEnabledFlag is true.
      val title = view.getString(R.string.extension_fmc)
      view.addPhoneItem(
        1,
        title,
        it,
        contact.fmcExtensionNum,
        AppHelper.isMobileNumber(it),
        true,
        true,
        commentLiveData.get(),
        index,
        ContactSettingType.OlpExtensionNumber
      )
      index = true
    }

    // Company Mobile
    contact.companyMobileNum?.takeIf { it.isNotEmpty() }?.let {
      val title = view.getString(R.string.company_mobile)
      view.addPhoneItem(
        2,
        title,
        it,
        contact.fmcExtensionNum,
        AppHelper.isMobileNumber(it),
        true,
        true,
        commentLiveData.get(),
        index,
        ContactSettingType.CompanyPhoneNumber
      )
      index = true
    }

    // Personal Mobile
    contact.personalMobileNum?.takeIf { it.isNotEmpty() }?.let {
      val title = view.getString(R.string.personal_mobile)
      view.addPhoneItem(
        2,
        title,
        it,
        contact.fmcExtensionNum,
        AppHelper.isMobileNumber(it),
        true,
        true,
        commentLiveData.get(),
        index,
        ContactSettingType.PersonalPhoneNumber
      )
      index = true
    }

    // Tel Number
    contact.phoneNum?.takeIf { it.isNotEmpty() }?.let {
      val title = view.getString(R.string.tel_number)
      view.addPhoneItem(
        0,
        title,
        it,
        contact.fmcExtensionNum,
        AppHelper.isMobileNumber(it),
        true,
        true,
        commentLiveData.get(),
        index,
        ContactSettingType.TelephoneNumber
      )
      index = true
    }

    // Mobile Number
    contact.mobileNum?.takeIf { it.isNotEmpty() }?.let {
      val title = view.getString(R.string.mobile_number)
      view.addPhoneItem(
        2,
        title,
        it,
        contact.fmcExtensionNum,
        AppHelper.isMobileNumber(it),
        true,
        true,
        commentLiveData.get(),
        index,
        ContactSettingType.MobilePhoneNumber
      )
      index = true
    }

    // Fax Number
    contact.faxNum?.takeIf { it.isNotEmpty() }?.let {
      // Fax goes through addDetailItem under the PHONE code rather than addPhoneItem.
      val title = view.getString(R.string.fax)
      view.addDetailItem(
        ContactType.PHONE.code,
        title,
        it,
        false,
        false,
        false,
        false,
        false,
        commentLiveData.get(),
        index
      )
      index = true
    }

    phoneLiveData.set(index)
  }

  /**
   * Passes the stored contact's imageUrl to view.callPhone when StringUtils.isEmpty2 reports it
   * non-empty; nothing happens without a loaded contact.
   */
  private fun callPhone() {
    val contact = contactLiveData.get() ?: return
    val imageUrl = contact.imageUrl
    if (!StringUtils.isEmpty2(imageUrl)) {
      view.callPhone(imageUrl!!)
    }
  }

  /**
   * Type 0 dials as PHONE, 1 as EXT with externalLineNum, 2 as MOBILE and 3 as REPRESENT; any
   * other type does nothing. contactType falls back to 1 without a loaded contact, and
   * hasSubscription is true only when the contact has a non-empty FMC extension.
   */
  fun callNumber(type: Int, phoneNumber: String, externalLineNum: String?) {
    LogInstrumentation.d(TAG, "callMobile(<typePhone=$type><phoneNUmber=$phoneNumber><fmcExtension=$externalLineNum>)")
    val contact = contactLiveData.get()
    val contactType = contact?.contactType ?: 1
    val hasSubscription = contact != null && contact.fmcExtensionNum.isNotEmpty()
    when (type) {
      0 -> {
        view.dialNumber(phoneNumber, null, CallDialer.NumberType.PHONE, contactType, callListenerValueHolder, hasSubscription)
      }
      1 -> {
        view.dialNumber(phoneNumber, externalLineNum, CallDialer.NumberType.EXT, contactType, callListenerValueHolder, hasSubscription)
      }
      2 -> {
        // A mobile number carries the external line only when the profile has iwk available and
        // the line is not blank.
        if (userInfo.isIwkAvailable && !StringUtils.isBlankOrNull(externalLineNum)) {
          view.dialNumber(phoneNumber, externalLineNum, CallDialer.NumberType.MOBILE, contactType, callListenerValueHolder, hasSubscription)
        } else {
          view.dialNumber(phoneNumber, null, CallDialer.NumberType.MOBILE, contactType, callListenerValueHolder, hasSubscription)
        }
      }
      3 -> {
        view.dialNumber(phoneNumber, null, CallDialer.NumberType.REPRESENT, contactType, callListenerValueHolder, hasSubscription)
      }
    }
  }

  /**
   * URLs that InputValidator reports as having no space open through openWebUrl; all others
   * through openUrl.
   */
  fun openUrl(url: String) {
    if (InputValidator.hasNoSpace(url)) {
      view.openWebUrl(url)
    } else {
      view.openUrl(url)
    }
  }

  /**
   * Does nothing unless refreshUserInfo found a mail URI; the URI and the address are handed to
   * the view.
   */
  fun sendMail(email: String) {
    if (mailAvailable) {
      view.onMailLink(userInfo.mailUriAndroid, email)
    }
  }

  fun sendSms(sms: String) {
    view.onSms(sms)
  }

  /**
   * Returns the trimmed text after the last slash, or the whole trimmed input when there is no
   * slash. Example: "Head Office / Sales / Team A" gives "Team A"; an empty string gives an empty
   * string.
   */
  private fun extractLastPathSegment(input: String):String{
    return input.split("/").last().trim()
  }

  /**
   * Shows loading and restarts the full refresh; the contact fetch's onFinish hides it.
   */
  fun onResume() {
    view.showLoading()
    refreshUserInfo()
  }

  /**
   * clear, unlike dispose, leaves the container usable, so the requests started by the next
   * onResume can still be added.
   */
  fun onPause() {
    disposables.clear()
    view.hideLoading()
  }

  /**
   * Reloads the given contact by id and type and marks the contact list for an update.
   */
  fun applyContactNow(data: Contact2) {
    loadContactDetail(data.id, data.contactType)
    contactListRepository.setUpdateListContact(true)
  }

  /**
   * Without a stored contact the header gets an empty image and contactInstance's type. A
   * contactInstance id of 0 shows its phone number as the account name; any other id shows the
   * stored contact's full name, or empty. Profile details load only when anpi is available and the
   * screen is not the user's own account.
   */
  private fun updateHeader() {
    settingsFlag = userInfo.dalsaTec
    val contact = contactLiveData.get()

    view.setHeaderInfo(
      if (contact == null) "" else contact.imageUrl,
      contact?.contactType ?: contactInstance.contactType
    )

    if (contactInstance.id != 0L) {
      accountNameLiveData.set(contact?.fullname ?: "")
    } else {
      accountNameLiveData.set(contactInstance.phoneNum)
    }

    if (userInfo.anpiAvailable && !isSelfAccount) {
      loadPersonalInfo()
    }
  }

  /**
   * contentLiveData is reset, then set true by each section that shows anything, so it ends true
   * exactly when at least one section was shown. The name's flag says whether a comment or custom
   * columns follow; the comment's flag says whether any custom column has a value.
   */
  private fun bindPersonalInfo(personalInfo: ProfileDetails) {
    contentLiveData.set(false)

    val title = personalInfo.jobDescription
    val comment = personalInfo.oneWord
    val customColumns = personalInfo.customCols
    val tools = personalInfo.toolTechnologyTags
    val urls = personalInfo.urls
    val skills = personalInfo.skillTags
    val briefHistories = personalInfo.briefHistories
    val achievement = personalInfo.achievementHistories
    val externalLinks = personalInfo.externalLinks
    // Tag sections receive whether AppVersionChecker.isAtLeast156 accepts the server version.
    val newIcon = AppVersionChecker.isAtLeast156(serverRepository.serverVersionFlow.value.version ?: "")

    if (title.isNotEmpty()) {
      view.showName(title, comment.isNotEmpty() || customColumns.isNotEmpty())
      contentLiveData.set(true)
    }

    if (comment.isNotEmpty()) {
      val hasValue = AtomicBoolean(false)
      customColumns.forEach {
        if(it.customColumnValue.isNotEmpty()){
          hasValue.set(true)
        }
      }
      view.showComment(comment, hasValue.get())
      contentLiveData.set(true)
    }

    if (customColumns.isNotEmpty()) {
      // lastRecord is the index of the last column with a non-empty customColumnValue, or 0 if
      // none. Each column with display text is added with a flag that is false only at that index.
      // Example: values ["a", "", "b"] give lastRecord 2, so columns 0 and 1 get true and column 2
      // false, provided their customColumnValueText is non-empty.
      val lastRecord = AtomicInteger()
      customColumns.forEachIndexed { index, column ->
        if (column.customColumnValue.isNotEmpty()) {
          lastRecord.set(index)
        }
      }

      customColumns.forEachIndexed { index, column ->
        if (column.customColumnValueText.isNotEmpty()) {
          view.addCustomColumn(column, index != lastRecord.get())
          contentLiveData.set(true)
        }
      }
    }

    if (tools.isNotEmpty()) {
      view.showToolTags(tools, newIcon)
      contentLiveData.set(true)
    }

    if (urls.isNotEmpty()) {
      view.showUrlTags(urls, newIcon)
      contentLiveData.set(true)
    }

    if (skills.isNotEmpty()) {
      view.showSkillTags(skills, newIcon)
      contentLiveData.set(true)
    }

    if (briefHistories.isNotEmpty()) {
      view.showBriefHistories(briefHistories)
      contentLiveData.set(true)
    }

    if (achievement.isNotEmpty()) {
      view.showAchievementHistories(achievement)
      contentLiveData.set(true)
    }

    if (externalLinks.isNotEmpty()) {
      view.showExternalLinks(externalLinks)
      contentLiveData.set(true)
    }

    val contact = contactLiveData.get()
    // The account link (edit my profile) shows only on the user's own contact, and only when the
    // tenant lets users edit their profile.
    accountLinkLiveData.set(contact != null && contact.userId == userInfo.userId && userInfo.spProfileEditAvailable)
  }

  /**
   * Fetches the contact by id and type and binds it; onFinish hides the loading shown in onResume,
   * whether the fetch succeeds or fails.
   */
  private fun loadContactDetail(id: Long, type: Int) {
    disposables.add(contactDetailRepository.listRooms(id, type)
      .subscribeWith(object : ApiObserver<Contact2>() {
        override fun onError(error: ApiException) {
          view.showContactError(error)
        }

        override fun onFinish() {
          super.onFinish()
          view.hideLoading()
        }

        override fun onSuccess(result: Contact2) {
          bindContact(result)
        }
      }))
  }

  /**
   * Uses contactInstance.id, so after an account id lookup it follows the resolved contact. The
   * raw result is kept for the resume clicks and wrapped in ProfileDetails before binding.
   */
  fun loadPersonalInfo() {
    disposables.add(contactDetailRepository.fetchSummary(contactInstance.id)
      .subscribeWith(object : ApiObserver<PersonalInfo>() {
        override fun onError(error: ApiException) { /* Not Implements */
        }

        override fun onSuccess(personalInfo: PersonalInfo) {
          this@ContactDetailPresenter.personalInfo = personalInfo
          personalInfoLiveData.set(ProfileDetails(personalInfo))
          val details = personalInfoLiveData.get()
          if (details != null) {
            bindPersonalInfo(details)
          }
        }
      }))
  }

  /**
   * Loading stays visible until loadContact finishes, or is hidden here on error after
   * handleError.
   */
  fun loadTalkInfo() {
    view.showLoading()

    // A room is created with only this contact's id, then fetched by the returned fenneVanId.
    val body = CreateRoomRequest().apply { userIds = listOf(contactInstance.id) }

    disposables.add(talkRepository.editTalkMessage(body)
      .compose(RxTransformers.applySchedulers())
      .subscribeWith(object : ApiObserver<FenneVanCreateResult>() {
        override fun onError(error: ApiException) {
          handleError(error)
          view.hideLoading()
        }

        override fun onSuccess(response: FenneVanCreateResult) {
          loadContact(response.fenneVanId)
        }
      }))
  }

  /**
   * Casts the application context to ApplicationManager and marks it initialized before showing
   * enterprise settings.
   */
  fun enableAppState() {
    val appContext = ApplicationManager.getAppContext() as ApplicationManager
    appContext.initialized = true
    view.showEnterpriseSettings()
  }

  companion object {
    /**
     * Used as the log tag in callNumber and handed to contactLoader.
     */
    private val TAG = ContactDetailPresenter::class.java.name
  }

  /**
   * Passed with each phone and link row to identify which contact field that row shows.
   */
  enum class ContactSettingType {
    NoSetting,
    ExtensionNumber,
    OlpExtensionNumber,
    CompanyPhoneNumber,
    PersonalPhoneNumber,
    TelephoneNumber,
    MobilePhoneNumber,
    Email1,
    Email2,
    WebUrl
  }

}
