/*
 * Shows one contact in one of two layouts, chosen in onCreateView from the contact parcelled in
 * the arguments. Contact type 0 gets the colleague layout, driven by ContactDetailPresenter; any
 * other type gets the shared or personal layout, driven by ContactDetailPresenter2. Only one pair
 * of binding and presenter is built per view, and whether colleaguePresenter is null is the switch
 * that lifecycle calls and onSms use to tell the two modes apart. Each presenter calls back
 * through ContactDetailView: colleague callbacks add row and accordion views to the binding's
 * sections, while the other callbacks push fragments, show dialogs or start intents.
 */
package app.contactdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.api.ApiException
import app.base.BaseFragment
import app.contact.addedit.ContactPickerFragment
import app.cyderel.CydeRelFragment
import app.dialer.CallDialer
import app.folder.contacts.FolderContactsFragment
import app.history.sheet.ItemType
import app.model.image.ContactGridAdapter
import app.model.enums.ContactType
import app.model.tenant.AchievementHistory
import app.model.tenant.BriefHistory
import app.model.tenant.CustomColumn
import app.model.tenant.PersonalInfo
import app.model.tenant.Tag
import app.passcode.callbacks.ActionListener
import app.passcode.callbacks.FolderSelectCallback
import app.profile.ContactPhoneView
import app.profile.ProfileAccordionView
import app.profile.ProfileNoteView
import app.repository.AccountRepository
import app.repository.ContentRepository
import app.repository.PresenceRepository
import app.repository.ServerRepository
import app.repository.TalkRepository
import app.repository.UserDataRepository
import app.schedule.ScheduleDialog
import app.schedule.ScheduleInfo
import app.talk.FenneVan
import app.talk.FenneVanFragment
import app.tagsearch.TagSearchFragment
import app.ui.binding.CallHistoryItemBinding2
import app.ui.binding.ContactEditBinding2
import app.ui.ChatMode
import app.util.AppHelper
import app.util.DialogHelper
import com.bumptech.glide.Glide
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Contact2
import com.dalmenex.v2.data.model.ContactRecord
import com.dalmenex.v2.data.model.ExternalClient
import com.microsoft.intune.mam.client.content.MAMClipboard
import intent.IntentFactory
import profile.EditMyProfileFragment

/**
 * The detail of a shared or personal contact (layout fragment_contact_detail): ContactDetailPresenter2
 * loads it and the binding shows it. A colleague (contact type 0) gets his own detail
 * (layout fragment_internal_contact_detail, ContactDetailPresenter). The thanks tab and its child
 * screens know it by class name.
 */
class ContactDetailFragment : BaseFragment(), ContactDetailView {

    /**
     * Set only for a contact whose type is not 0; in colleague mode these lateinit fields stay
     * unset, and reading them throws, which is why every lifecycle method checks
     * colleaguePresenter first.
     */
    private lateinit var binding: ContactEditBinding2
    private lateinit var presenter: ContactDetailPresenter2

    /**
     * Both stay null unless createColleagueView ran; from then on colleaguePresenter != null marks
     * the colleague mode.
     */
    private var colleagueBinding: CallHistoryItemBinding2? = null
    private var colleaguePresenter: ContactDetailPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if the fragment was made without a bundle, so instances should come from
        // newInstance or newInstanceByAccountId.
        val args = requireArguments()
        // From API 33 (TIRAMISU) the typed getParcelable is used, and below it the deprecated
        // untyped one; either returns null when the key is missing.
        val contact = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_CONTACT, Contact::class.java)
        } else {
            @Suppress("DEPRECATION") args.getParcelable(ARG_CONTACT)
        }
        // checkNotNull throws IllegalStateException when no contact was parcelled. A colleague
        // returns early, so binding and presenter are never initialised for him.
        if (checkNotNull(contact).contactType == 0) {
            return createColleagueView(inflater, container, contact, args.getInt(ARG_MODE))
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_detail, container, false)
        // The presenter gets this fragment as its view, the mode from the arguments (0 when
        // absent) and the singleton repositories.
        presenter = ContactDetailPresenter2(this, checkNotNull(contact), args.getInt(ARG_MODE),
            ContentRepository.getInstance(), AccountRepository.getInstance(), UserDataRepository.getInstance(),
            TalkRepository.getInstance())
        // The layout's bindings read the presenter's observables from here on.
        binding.setViewModel(presenter)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resumes whichever presenter this view built: the safe call only reaches the Elvis branch
        // when there is no colleague presenter, and then ContactDetailPresenter2 resumes.
        colleaguePresenter?.onResume() ?: presenter.onResume()
    }

    override fun onPause() {
        // Only the colleague presenter is paused, before the fragment's own pause.
        colleaguePresenter?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Only ContactDetailPresenter2 is destroyed here; testing colleaguePresenter first keeps
        // the unset lateinit presenter from being read in colleague mode.
        if (colleaguePresenter == null) presenter.onDestroy()
        super.onDestroyView()
    }

    override fun showMessage(resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    override fun placeCall(number: String, fmcExtension: String?, numberType: CallDialer.NumberType, contactType: Int, callback: ActionListener) {
        // The dialer singleton is given the current activity before it shows the call options; the
        // last argument is passed as false for every call from this screen.
        val dialer = CallDialer.getInstance()
        dialer.setActivity(requireActivity())
        dialer.showCallOptions(requireContext(), number, fmcExtension, numberType, contactType, callback, false)
    }

    override fun onRequestError(error: ApiException) {
        // The empty lambda means nothing runs after the error dialog closes.
        showErrorDialog2(requireContext(), error) {}
    }

    /** The edit button: the loaded contact in the edit form over this detail, which reloads when it is saved and closes when he is deleted. */
    override fun openEdit(contactId: Long) {
        // An existing contact is updated in place; the folder id only places a new one.
        val form = ContactPickerFragment.newInstance(checkNotNull(presenter.details.get()), 0L, false)
        // A non-null result hands the saved contact to the presenter to reload; null pops the back
        // stack up to and including the entry named after this class, which removes the form and
        // this detail together, since open tags this page with that name.
        form.setOnResultListener { saved ->
            if (saved != null) presenter.onContactUpdated(saved)
            else requireActivity().supportFragmentManager.popBackStack(ContactDetailFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Tagged with the form's class name, so it can be popped on its own.
        AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager, form, ContactPickerFragment::class.java.name)
    }

    override fun onUrl(url: String) {
        // Links from the shared or personal contact take the same browser intent as the
        // colleague's.
        openUrl(url)
    }

    /** The company or division address copy buttons (presenter's copyText), and a long-pressed division's name. */
    override fun onAddress(text: String) {
        // The copy goes through the Intune MAM clipboard wrapper rather than ClipboardManager
        // directly, labelled with this class's name, and a short toast confirms it.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        MAMClipboard.setPrimaryClip(clipboard, ClipData.newPlainText(ContactDetailFragment::class.java.name, text))
        showMessage(R.string.copied_to_clipboard)
    }

    /** The Sansan button hands the contact's Sansan URI to its app. */
    override fun openChat(mode: ChatMode, value: String) {
        // Any other chat mode is ignored.
        if (mode == ChatMode.SANSAN) openUrl(value)
    }

    /** A call history entry's voicemail, as the colleague detail opens his voicemail. */
    override fun openAttachment(url: String) {
        // The voicemail URL opens like any other link, through openUrl.
        openUrl(url)
    }

    /** The newest registration of this card (btn_profile_goto) opens its own detail. */
    override fun showNearestRoom(fenneVan: ContactRecord, contactType: Int) {
        // Only id, name and type are set on the new Contact, and mode 0 is used; a type of 0 would
        // make the new page a colleague detail.
        open(requireActivity(), Contact().apply { id = fenneVan.id; fullname = fenneVan.fullname; this.contactType = contactType }, 0)
    }

    /**
     * The menu (btn_cycle): the phone-book picker (PHONEBOOK-PICKER) for this contact; in the phone
     * book picked, the new-contact form opens with his name and number. Done or closed, both go.
     */
    override fun showContactMenu(contact: Contact) {
        // Opened with no folder and the contact-list page type, carrying this contact.
        val picker = FolderContactsFragment.createWithContact(null, FolderContactsFragment.PageType.CONTACT_LIST, contact)
        // Whatever the picker reports, the callback pops the back stack up to and including the
        // picker's own tagged entry.
        picker.callback = FolderSelectCallback {
            requireActivity().supportFragmentManager.popBackStack(FolderContactsFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // Tagged with the picker's class name so the callback's inclusive pop finds this entry.
        AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager, picker, FolderContactsFragment::class.java.name)
    }

    /**
     * The registered-by button (btn_contact_actions): the colleagues who registered this card; a
     * row opens the colleague who registered it, its call part calls him (his extension, else his phone).
     */
    override fun openContactActions(details: Contact2) {
        // The registrant list is built from the loaded details.
        val registrants = CydeRelFragment.newInstance(details)
        registrants.setRegisteredUserListener(object : CydeRelFragment.RegisteredUserListener {
            override fun onCall(contact: ContactRecord, callType: Int) {
                // Looks up the registrant by registeredUserId. Success places a call; failure
                // shows the error dialog, with a throwable that is not an ApiException first
                // wrapped by fromUnexpected.
                ContentRepository.getInstance().listRooms(contact.registeredUserId, 0).subscribe({ colleague ->
                    val ext = !colleague.extensionNum.isNullOrEmpty()
                    // A non-empty extension is dialled as EXT, otherwise the phone number as PHONE
                    // (an empty string when it is null); for example, extensionNum "" makes ext
                    // false, so the call uses phoneNum. The contact type is passed as 0, and the
                    // listener does nothing.
                    placeCall(if (ext) colleague.extensionNum else colleague.phoneNum.orEmpty(), colleague.fmcExtensionNum,
                        if (ext) CallDialer.NumberType.EXT else CallDialer.NumberType.PHONE, 0) {}
                }, { onRequestError(it as? ApiException ?: ApiException.fromUnexpected(it)) })
            }
            // Type 0 makes onCreateView build the colleague layout for the registrant.
            override fun onOpenDetails(contact: ContactRecord) = open(requireActivity(),
                Contact().apply { id = contact.registeredUserId; fullname = contact.registeredUserFullname; contactType = 0 }, 0)
        })
        AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager, registrants, CydeRelFragment::class.java.name)
    }

    override fun showProcessing() {
        // Processing is reported only as a short toast.
        showMessage(R.string.status_processing)
    }

    /** The talk with this contact can't be opened (INVALID_CONTACT, UNAUTHORIZED_USER), as the talk screens tell it. */
    override fun showInvalidContact() {
        // A cancelable OK dialog with no title and the talk_missing message.
        DialogHelper.createOkDialogCancelable(requireContext(), null, getString(R.string.talk_missing), null, false)
    }

    override fun showUnauthorized() {
        // Unauthorized access shows the same dialog as an invalid contact.
        showInvalidContact()
    }

    override fun hideKeyboard() {
        AppHelper.hideKeyboardFromActivity(requireActivity())
    }

    // Colleague (ContactDetailPresenter): the binding shows its observables, the rows go into the
    // binding's sections (phones, mails, web site, the two divisions, anpi, chat accounts).

    private fun createColleagueView(inflater: LayoutInflater, container: ViewGroup?, contact: Contact, mode: Int): View {
        // The colleague layout is inflated in place of fragment_contact_detail.
        val b: CallHistoryItemBinding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_internal_contact_detail, container, false)
        // Mode 2 reaches the colleague presenter only as a boolean flag, and the presenter gets a
        // fresh ContactGridAdapter.
        val p = ContactDetailPresenter(this, contact, ContactGridAdapter(), ContentRepository.getInstance(),
            AccountRepository.getInstance(), UserDataRepository.getInstance(), TalkRepository.getInstance(),
            PresenceRepository.getInstance(), mode == 2, ServerRepository.getOrCreate())
        // getBoolean defaults to false, so only a bundle made by newInstanceByAccountId switches
        // the lookup to the account id.
        p.setUseAccountId(requireArguments().getBoolean(ARG_BY_ACCOUNT_ID))
        b.setViewModel(p)
        // The schedule section opens the colleague's calendar (presenter's schedules_container).
        b.actionRow.setOnClickListener(p::onClick)
        // Tapping a division pushes its detail page, keyed by the tapped division id.
        b.divisionsView.onClickCallback = divisioncallback.DivisionClickCallback { divisionId ->
            AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager,
                app.division.detail.DivisionDetailFragment.newInstance(divisionId),
                app.division.detail.DivisionDetailFragment::class.java.name)
        }
        // Long-pressing a division copies its name through onAddress, via the function reference.
        b.divisionsView.onLongClickCallback = divisioncallback.DivisionLongClickCallback(::onAddress)
        // The fields are set last, after the binding is wired; from here the fragment acts in
        // colleague mode.
        colleagueBinding = b
        colleaguePresenter = p
        return b.root
    }

    /**
     * Shared by every row that addRow creates; each tap is routed to the colleague presenter and
     * does nothing when there is none. A chat account opens the URI formed by appending its
     * account id to its Android URI scheme.
     */
    private val rowCallback = object : ContactPhoneView.Callback {
        override fun onPhoneNumberClick(phoneNumber: String) { colleaguePresenter?.sendSms(phoneNumber) }
        override fun onMailClick(mailAddress: String) { colleaguePresenter?.sendMail(mailAddress) }
        override fun onCallClick(callType: Int, phoneNumber: String, fmcExtensionNum: String?) {
            colleaguePresenter?.callNumber(callType, phoneNumber, fmcExtensionNum)
        }
        override fun onUrlClick(webUrl: String) { colleaguePresenter?.openUrl(webUrl) }
        override fun onCollaborationClick(chatAccount: ExternalClient) {
            openUrl(chatAccount.androidUriScheme + chatAccount.accountId)
        }
    }

    /**
     * Creates the row, sets its common fields, appends it to the given section and returns it, so
     * callers can set type-specific flags in their own apply. hasComment enables copying, and
     * hasPrevious marks the row as following another.
     */
    private fun addRow(section: ViewGroup, title: String, value: String, hasComment: Boolean, hasPrevious: Boolean) =
        ContactPhoneView(requireContext()).apply {
            setTitle(title)
            setContent(value)
            setIsEnableCopy(hasComment)
            setIsNextColumn(hasPrevious)
            setCallBack(rowCallback)
            section.addView(this)
        }

    /** The personal info goes in the scroll section, one view under the other. */
    private fun personalInfo(): LinearLayout {
        // Valid only in colleague mode; checkNotNull throws otherwise.
        val scroll = checkNotNull(colleagueBinding).scrollView
        // The vertical container is created on first use and is the scroll view's only child, so
        // every later call reuses child 0; after showPersonalInfo clears the scroll view, a fresh
        // one is made.
        if (scroll.childCount == 0) {
            scroll.addView(LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL })
        }
        // The cast holds because the only child ever added here is that LinearLayout.
        return scroll.getChildAt(0) as LinearLayout
    }

    private fun addText(text: String) {
        // Each text is a new TextView, stacked in the order the presenter calls.
        personalInfo().addView(TextView(requireContext()).apply { this.text = text })
    }

    /**
     * True only when the presenter's commentLiveData holds true; a missing presenter or a null
     * value gives false.
     */
    private fun copyAllowed() = colleaguePresenter?.commentLiveData?.get() == true

    override fun showLoading() {
        showProgress()
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun setHeaderInfo(imageUrl: String?, contactType: Int) {
        // A null or empty URL leaves the avatar as the layout set it.
        if (!imageUrl.isNullOrEmpty()) Glide.with(this).load(imageUrl).into(checkNotNull(colleagueBinding).avatarView)
    }

    /** The avatar tapped (presenter's callView): his image enlarged. */
    override fun callPhone(imageUrl: String) {
        // The class used here is the ContactDetailFragment of package detail, not this one, shown
        // through the child fragment manager.
        detail.ContactDetailFragment.newInstanceForUrl(imageUrl)
            .show(childFragmentManager, detail.ContactDetailFragment::class.java.name)
    }

    override fun updateBasicInfo(comment: String?, remarks: String?, skill: String?, hasComment: Boolean) {
        // Nothing is added when comment, remarks and skill are all null or empty; otherwise one
        // note view holds all three, with missing parts shown as empty strings.
        if (comment.isNullOrEmpty() && remarks.isNullOrEmpty() && skill.isNullOrEmpty()) return
        checkNotNull(colleagueBinding).notesRow.addView(ProfileNoteView(requireContext()).apply {
            setComment(comment.orEmpty())
            setRemarks(remarks.orEmpty())
            setSkill(skill.orEmpty())
            setIsEnableCopy(hasComment)
        })
    }

    override fun addPhoneItem(
        phoneType: Int, title: String, number: String, fmcExtension: String?, isMobile: Boolean,
        canCall: Boolean, canCopy: Boolean, hasComment: Boolean, hasPrevious: Boolean,
        settingType: ContactDetailPresenter.ContactSettingType
    ) {
        // Phone rows go to groupRow and are clickable exactly when they can be called; SMS is
        // offered for mobile numbers.
        addRow(checkNotNull(colleagueBinding).groupRow, title, number, hasComment, hasPrevious).apply {
            setTypePhone(phoneType)
            setFmcExtensionNum(fmcExtension)
            setIsCall(canCall)
            setIsClickable(canCall)
            setIsSms(isMobile)
            setAddressColumnType(settingType)
        }
    }

    override fun addLinkItem(
        code: Int, title: String, value: String, isPhone: Boolean, isSms: Boolean, isMail: Boolean,
        isUrl: Boolean, isLink: Boolean, hasComment: Boolean, hasPrevious: Boolean,
        settingType: ContactDetailPresenter.ContactSettingType
    ) {
        val b = checkNotNull(colleagueBinding)
        // Rows whose code is ContactType.MAIL go to extensionBox, and every other link code goes
        // to extraRow.
        addRow(if (code == ContactType.MAIL.code) b.extensionBox else b.extraRow, title, value, hasComment, hasPrevious).apply {
            setIsCall(isPhone)
            setIsSms(isSms)
            setIsMail(isMail)
            setIsUrl(isUrl)
            setIsClickable(isLink)
            setAddressColumnType(settingType)
        }
    }

    override fun addDetailItem(
        code: Int, title: String, value: String, isPhone: Boolean, isSms: Boolean, isMail: Boolean,
        isUrl: Boolean, isLink: Boolean, hasComment: Boolean, hasPrevious: Boolean
    ) {
        val b = checkNotNull(colleagueBinding)
        // DIVISION1 rows go to phoneRow, DIVISION2 rows to emailRow, and any other code to
        // bodyLayout.
        val section = when (code) {
            ContactType.DIVISION1.code -> b.phoneRow
            ContactType.DIVISION2.code -> b.emailRow
            else -> b.bodyLayout
        }
        addRow(section, title, value, hasComment, hasPrevious).apply {
            setIsCall(isPhone)
            setIsSms(isSms)
            setIsMail(isMail)
            setIsUrl(isUrl)
            setIsClickable(isLink)
        }
    }

    override fun addClientEntry(name: String?, icon: String?, client: ExternalClient, hasComment: Boolean, hasPrevious: Boolean) {
        // The row's title is the client name and its value the account id, each empty when null;
        // the row is always clickable, and a tap reaches rowCallback.onCollaborationClick.
        addRow(checkNotNull(colleagueBinding).extensionRow, name.orEmpty(), client.accountId.orEmpty(), hasComment, hasPrevious).apply {
            setChatAccount(client)
            setCollaborationIcon(icon.orEmpty())
            setIsCollaboration(true)
            setIsClickable(true)
        }
    }

    override fun dialNumber(
        number: String, extension: String?, numberType: CallDialer.NumberType, contactType: Int,
        listener: ActionListener, hasSubscription: Boolean
    ) {
        // Colleague calls use the same dialer options as calls from the shared or personal contact
        // screen.
        placeCall(number, extension, numberType, contactType, listener)
    }

    override fun openVoicemail(url: String) {
        openUrl(url)
    }

    override fun openWebUrl(url: String) {
        openUrl(url)
    }

    override fun openUrl(url: String) {
        // Every URL-opening path on this screen ends here, with the intent built by IntentFactory.
        startActivity(IntentFactory.createBrowserIntent(url))
    }

    override fun onMailLink(mailUri: String?, address: String) {
        // The mail URI prefix is joined to the address, and a null prefix leaves the address
        // alone.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mailUri.orEmpty() + address)))
    }

    override fun onSms(number: String) {
        // ContactDetailPresenter2 hands a number to copy here (copyNumber, from a copy icon); the colleague's presenter one to text.
        if (colleaguePresenter == null) return onAddress(number)
        // ACTION_SENDTO with an smsto: URI opens a message to the number.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))
    }

    override fun openTalk() {
        // Asks the colleague presenter to load the talk info; it does nothing in the other mode.
        colleaguePresenter?.loadTalkInfo()
    }

    /** My own profile's edit button (personalResumeButton): the profile edit screen over this detail, which shows what was saved there once it closes. */
    override fun showPersonalInfo(personalInfo: PersonalInfo) {
        val editor = EditMyProfileFragment.newInstance(personalInfo)
        // When the editor is destroyed while this detail is resumed, the personal info is cleared
        // and reloaded, so the presenter rebuilds it from the saved profile. Clearing the scroll
        // view makes personalInfo create a fresh container.
        editor.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && isResumed) {
                colleagueBinding?.scrollView?.removeAllViews()
                colleaguePresenter?.loadPersonalInfo()
            }
        })
        // Tagged with the editor's class name on the activity's container.
        AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager, editor, EditMyProfileFragment::class.java.name)
    }

    override fun openAddGroup(contactId: Long) {
        // The group chooser is shown as a child dialog for this contact id.
        SelectEditGroupDialog.newInstance(contactId).show(childFragmentManager, SelectEditGroupDialog::class.java.name)
    }

    override fun showFenneVan(fenneVan: FenneVan) {
        // Only the id is passed; the pushed fragment takes it from there.
        AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager,
            FenneVanFragment.newInstance(fenneVan.fenneVanId), FenneVanFragment::class.java.name)
    }

    override fun showApiError(error: ApiException) {
        // API and contact errors both end in the same error dialog.
        onRequestError(error)
    }

    override fun showContactError(error: ApiException) {
        onRequestError(error)
    }

    override fun showScheduleList(all: List<ScheduleInfo>, past: List<ScheduleInfo>, current: List<ScheduleInfo>, selectedIndex: Int) {
        // Loading is hidden before the dialog opens; the dialog gets the full list and the
        // selected index.
        hideLoading()
        ScheduleDialog.newInstance(all, selectedIndex).show(childFragmentManager, ScheduleDialog.TAG)
    }

    override fun showLocationType(contactId: Long, type: String) {
        // Delegates to AppHelper.showEditDialog, the same call that the location icons of
        // OpensContactDetail make.
        AppHelper.showEditDialog(requireActivity(), contactId, type)
    }

    override fun showLocationInfo(contact: Contact2, canChat: Boolean) {
        // The location dialog is a child dialog tagged "place".
        app.contact.ContactDetailDialog.Factory.newInstance(contact, canChat).show(childFragmentManager, "place")
    }

    override fun showName(jobDescription: String, hasMore: Boolean) {
        // The job description is appended as plain text to the personal info.
        addText(jobDescription)
    }

    override fun showComment(oneWord: String, hasMore: Boolean) {
        // Appended as plain text under the entries already shown.
        addText(oneWord)
    }

    override fun addCustomColumn(column: CustomColumn, hasNext: Boolean) {
        // Shown as "title : value", so a column titled Hobby with value Go reads "Hobby : Go".
        addText(column.customColumnTitle + " : " + column.customColumnValueText)
    }

    /** With tag search (newIcon: the server has it), a tapped tag opens the colleagues having it. */
    private fun addTags(title: ProfileAccordionView.ProfileSection, tags: List<Tag>, type: ItemType, newIcon: Boolean) {
        // Each tag section is an accordion appended to the personal info; copying follows
        // copyAllowed, and a tapped tag pushes a tag search for the item type of that section.
        personalInfo().addView(ProfileAccordionView(requireContext()).apply {
            setTagHistoryLinkTitle(title)
            addTags(tags, copyAllowed(), newIcon) { tag ->
                AppHelper.pushFragmentToContainer(requireActivity().supportFragmentManager,
                    TagSearchFragment.newInstance(tag, type), TagSearchFragment::class.java.name)
            }
        })
    }

    override fun showToolTags(tags: List<Tag>, newIcon: Boolean) {
        // Tool tags are searched as TOOL_TECHNOLOGY.
        addTags(ProfileAccordionView.ProfileToolTechnology(getString(R.string.tools_technology)), tags, ItemType.TOOL_TECHNOLOGY, newIcon)
    }

    override fun showUrlTags(tags: List<Tag>, newIcon: Boolean) {
        // The tags shown under qualification are searched as QUALIFICATION.
        addTags(ProfileAccordionView.ProfileQualification(getString(R.string.qualification)), tags, ItemType.QUALIFICATION, newIcon)
    }

    override fun showSkillTags(tags: List<Tag>, newIcon: Boolean) {
        // Skill tags are searched as SKILL.
        addTags(ProfileAccordionView.ProfileSkill(getString(R.string.skill)), tags, ItemType.SKILL, newIcon)
    }

    override fun showBriefHistories(histories: List<BriefHistory>) {
        // The brief histories form their own accordion, with copying as copyAllowed decides.
        personalInfo().addView(ProfileAccordionView(requireContext()).apply {
            setTagHistoryLinkTitle(ProfileAccordionView.ProfileBriefHistory(getString(R.string.brief_history)))
            addBriefHistory(histories, copyAllowed())
        })
    }

    override fun showAchievementHistories(histories: List<AchievementHistory>) {
        // The achievement histories form their own accordion below the earlier sections.
        personalInfo().addView(ProfileAccordionView(requireContext()).apply {
            setTagHistoryLinkTitle(ProfileAccordionView.ProfileAchievementHistory(getString(R.string.achievement_history)))
            addAchievementHistory(histories, copyAllowed())
        })
    }

    override fun showExternalLinks(links: List<ProfileDetails.ExternalLink>) {
        // The external links take the URL dialog title as their section heading.
        personalInfo().addView(ProfileAccordionView(requireContext()).apply {
            setTagHistoryLinkTitle(ProfileAccordionView.ProfileExternalLink(getString(R.string.w_url_dialog_title)))
            addExternalLinks(links, copyAllowed())
        })
    }

    companion object {
        /**
         * Bundle keys shared by the factories and onCreateView.
         */
        private const val ARG_CONTACT = "arg_contact"
        private const val ARG_MODE = "arg_contact_mode"
        private const val ARG_BY_ACCOUNT_ID = "arg_by_account_id"

        /** contactMode 2 is the call history view (see ContactDetailPresenter2.onResume). */
        @JvmStatic
        fun newInstance(contact: Contact, contactMode: Int) = ContactDetailFragment().apply {
            // The contact goes in as a Parcelable, which onCreateView reads back by the same key.
            arguments = Bundle().apply {
                putParcelable(ARG_CONTACT, contact)
                putInt(ARG_MODE, contactMode)
            }
        }

        /** A colleague opened by a "users" link: the presenter looks him up by his account id. */
        @JvmStatic
        fun newInstanceByAccountId(contact: Contact) = newInstance(contact, 0).apply {
            // Adds the flag to the bundle newInstance built, with mode 0.
            requireArguments().putBoolean(ARG_BY_ACCOUNT_ID, true)
        }

        /** Pushes the detail page of a tapped contact, tagged with this class's name (the thanks code looks for it). */
        @JvmStatic
        fun open(activity: FragmentActivity, contact: Contact, contactMode: Int) {
            // Tagged with this class's name, which the inclusive pop in openEdit relies on.
            AppHelper.pushFragmentToContainer(activity.supportFragmentManager, newInstance(contact, contactMode),
                ContactDetailFragment::class.java.name)
        }
    }
}
