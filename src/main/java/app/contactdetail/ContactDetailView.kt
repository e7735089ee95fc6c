/*
 * Declares every call that either contact-detail presenter makes on its screen, and inherits the
 * error dialogs from ErrorDialogs. Apart from getString, every member has an empty default body,
 * so a screen overrides only what its presenter uses, and any call it does not override does
 * nothing. The members are grouped by the presenter that calls them: common ones first, then the
 * colleague presenter's, then ContactDetailPresenter2's. ContactDetailFragment implements both
 * groups and switches on which presenter it built.
 */
package app.contactdetail

import app.api.ApiException
import app.dialer.CallDialer
import app.model.tenant.AchievementHistory
import app.model.tenant.BriefHistory
import app.model.tenant.CustomColumn
import app.model.tenant.PersonalInfo
import app.model.tenant.Tag
import app.passcode.callbacks.ActionListener
import app.schedule.ScheduleInfo
import app.talk.FenneVan
import app.ui.ChatMode
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.Contact2
import com.dalmenex.v2.data.model.ContactRecord
import com.dalmenex.v2.data.model.ExternalClient

/**
 * What the contact detail presenters ask of their screen: ContactDetailPresenter (a colleague)
 * and ContactDetailPresenter2 (a shared or personal contact). Each screen implements the calls
 * of its own presenter; the rest keep their empty defaults.
 */
interface ContactDetailView : ErrorDialogs {

    /**
     * The one member without a default; it lets a presenter resolve string resources through its
     * view.
     */
    fun getString(resId: Int): String

    /**
     * Loading is shown and hidden through these two calls.
     */
    fun showLoading() {}
    fun hideLoading() {}
    fun hideKeyboard() {}
    fun showMessage(resId: Int) {}
    fun showApiError(error: ApiException) {}
    fun showContactError(error: ApiException) {}
    fun showInvalidContact() {}
    fun showUnauthorized() {}
    fun showManagedState() {}
    fun showScreenCaptureNotice() {}
    fun showEnterpriseSettings() {}
    fun animateAlpha(from: Float, to: Float) {}

    // Colleague (ContactDetailPresenter)
    fun setHeaderInfo(imageUrl: String?, contactType: Int) {}
    fun updateBasicInfo(comment: String?, remarks: String?, skill: String?, hasComment: Boolean) {}
    /**
     * The setting type is nested in ContactDetailPresenter, so this contract names that
     * presenter's type.
     */
    fun addPhoneItem(
        phoneType: Int, title: String, number: String, fmcExtension: String?, isMobile: Boolean,
        canCall: Boolean, canCopy: Boolean, hasComment: Boolean, hasPrevious: Boolean,
        settingType: ContactDetailPresenter.ContactSettingType
    ) {}
    fun addLinkItem(
        code: Int, title: String, value: String, isPhone: Boolean, isSms: Boolean, isMail: Boolean,
        isUrl: Boolean, isLink: Boolean, hasComment: Boolean, hasPrevious: Boolean,
        settingType: ContactDetailPresenter.ContactSettingType
    ) {}
    /**
     * Unlike the phone and link rows, detail rows carry no setting type.
     */
    fun addDetailItem(
        code: Int, title: String, value: String, isPhone: Boolean, isSms: Boolean, isMail: Boolean,
        isUrl: Boolean, isLink: Boolean, hasComment: Boolean, hasPrevious: Boolean
    ) {}
    fun addClientEntry(name: String?, icon: String?, client: ExternalClient, hasComment: Boolean, hasPrevious: Boolean) {}
    /**
     * hasSubscription is part of the contract even where a screen does not act on it.
     */
    fun dialNumber(
        number: String, extension: String?, numberType: CallDialer.NumberType, contactType: Int,
        listener: ActionListener, hasSubscription: Boolean
    ) {}
    fun callPhone(imageUrl: String) {}
    fun openVoicemail(url: String) {}
    fun openWebUrl(url: String) {}
    fun openUrl(url: String) {}
    fun onMailLink(mailUri: String?, address: String) {}
    /**
     * Both presenters call this; the screen must tell them apart itself.
     */
    fun onSms(number: String) {}
    fun openTalk() {}
    fun openAddGroup(contactId: Long) {}
    fun showFenneVan(fenneVan: FenneVan) {}
    fun showPersonalInfo(personalInfo: PersonalInfo) {}
    fun showScheduleList(all: List<ScheduleInfo>, past: List<ScheduleInfo>, current: List<ScheduleInfo>, selectedIndex: Int) {}
    fun showLocationType(contactId: Long, type: String) {}
    fun showLocationInfo(contact: Contact2, canChat: Boolean) {}
    fun showName(jobDescription: String, hasMore: Boolean) {}
    fun showComment(oneWord: String, hasMore: Boolean) {}
    fun addCustomColumn(column: CustomColumn, hasNext: Boolean) {}
    fun showToolTags(tags: List<Tag>, newIcon: Boolean) {}
    fun showUrlTags(tags: List<Tag>, newIcon: Boolean) {}
    fun showSkillTags(tags: List<Tag>, newIcon: Boolean) {}
    fun showBriefHistories(histories: List<BriefHistory>) {}
    fun showAchievementHistories(histories: List<AchievementHistory>) {}
    fun showExternalLinks(links: List<ProfileDetails.ExternalLink>) {}

    // Shared or personal contact (ContactDetailPresenter2)
    fun showDetails(contact: Contact, details: Contact2, fromCache: Boolean) {}
    fun onDetailsReady() {}
    fun refreshHeader() {}
    fun loadProfileImage(imageUrl: String) {}
    fun showCompanyMeta(imageUrl: String?, contactType: Int) {}
    fun setCompanyPanelVisible(visible: Boolean) {}
    /**
     * The listener receives the outcome of the call options.
     */
    fun placeCall(number: String, fmcExtension: String?, numberType: CallDialer.NumberType, contactType: Int, callback: ActionListener) {}
    fun openChat(mode: ChatMode, value: String) {}
    fun openEdit(contactId: Long) {}
    fun openContactActions(details: Contact2) {}
    fun onContactDetails(details: Contact2) {}
    fun showContactMenu(contact: Contact) {}
    fun showAccessRequest(details: Contact2) {}
    fun showNearestRoom(fenneVan: ContactRecord, contactType: Int) {}
    fun openAttachment(url: String) {}
    /**
     * The given text is what the screen puts on the clipboard.
     */
    fun onAddress(text: String) {}
    fun onUrl(url: String) {}
    fun onPlainLink(url: String) {}
    fun showClipboardWarning() {}
    fun showScreenCaptureWarning() {}
    fun showProcessing() {}
    fun showHelp() {}
}
