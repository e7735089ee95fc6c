/*
 * A single contact-detail row, built as a LinearLayout, that shows a title and content through
 * data binding and turns taps into analytics events and Callback calls. The owner sets it up
 * through the setters: setTitle and setContent fill the text, the setIs* flags choose which
 * actions a tap triggers, and setCallBack, setTypePhone, setFmcExtensionNum and setChatAccount
 * supply what those actions receive. onClick first logs an event chosen from the address column
 * type, then dispatches on the tapped view's id. Long-press copying and single-line truncation are
 * opt-in through setIsEnableCopy and setIsOmit, and both use binding, which is only assigned
 * outside edit mode.
 */
package app.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.contactdetail.ContactDetailPresenter.ContactSettingType
import app.ui.binding.DividerItemBinding

import com.microsoft.intune.mam.client.content.MAMClipboard
import com.dalmenex.v2.data.model.ExternalClient
import com.dalmenex.v2.R

class ContactPhoneView(context: Context) : LinearLayout(context) {

    /**
     * Needed before a tap on the row while obsIsCollaboration is true; it is lateinit, so reading
     * it before setChatAccount has run throws UninitializedPropertyAccessException.
     */
    private lateinit var chatAccount: ExternalClient

    lateinit var binding: DividerItemBinding
    /**
     * Passed unchanged as callType to onCallClick, and stays -1 if setTypePhone is never called.
     */
    private var typePhone = -1
    /**
     * Forwarded to onCallClick with the number; it may be null and starts as an empty string.
     */
    private var fmcExtensionNum: String? = ""
    private var callBack: Callback? = null
    /**
     * Only used to choose the analytics event in onClick; while it is null, that is before
     * setAddressColumnType runs, AnalyticsEvent.None is logged.
     */
    private var addressColumnType: ContactSettingType? = null

    /**
     * Observable holders: each set() notifies observers of the binding, which is how the setters
     * below change what is shown without touching the views directly.
     */
    val obsTitle = ObservableField<String>("")
    val obsContent = ObservableField<String>("")
    val obsIsNextColumn = ObservableBoolean(false)
    val obsIsSms = ObservableBoolean(false)
    val obsIsCall = ObservableBoolean(false)
    val obsIsClickable = ObservableBoolean(false)
    val obsIsMail = ObservableBoolean(false)
    val obsIsUrl = ObservableBoolean(false)
    val obsIsCollaboration = ObservableBoolean(false)
    val collaborationIcon = ObservableField<String>("")

    init {
        // In the layout editor only a plain inflate runs and binding stays unassigned, so any
        // method that reads binding would throw there.
        if (isInEditMode) {
            View.inflate(context, R.layout.divider_item, this)
        } else {
            initBinding()
        }
    }

    private fun initBinding() {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.divider_item,
            this,
            true,
        )
        binding.setPresenter(this)
    }

    fun onClick(view: View) {
        // Logging runs on every click, before dispatch and whatever view was tapped; for example,
        // a row set to Email1 logs ClickEmail1 even for a view id the when below ignores.
        AnalyticsLogManager.log(
            when (addressColumnType) {
                ContactSettingType.ExtensionNumber -> AnalyticsEvent.ClickExtensionNumber
                ContactSettingType.OlpExtensionNumber -> AnalyticsEvent.ClickOlpExtensionNumber
                ContactSettingType.CompanyPhoneNumber -> AnalyticsEvent.ClickCompanyPhoneNumber
                ContactSettingType.PersonalPhoneNumber -> AnalyticsEvent.ClickPersonalPhoneNumber
                ContactSettingType.TelephoneNumber -> AnalyticsEvent.ClickTelephoneNumber
                ContactSettingType.MobilePhoneNumber -> AnalyticsEvent.ClickMobilePhoneNumber
                ContactSettingType.Email1 -> AnalyticsEvent.ClickEmail1
                ContactSettingType.Email2 -> AnalyticsEvent.ClickEmail2
                ContactSettingType.WebUrl -> AnalyticsEvent.ClickWebUrl
                else -> AnalyticsEvent.None
            }
        )
        when (view.id) {
            R.id.f_t_c_lc_ib_sms -> obsContent.get()?.let {
                callBack?.onPhoneNumberClick(it)
            }
            // Each flag is checked on its own, so if several are true one tap fires several
            // callbacks in the order call, mail, url, collaboration; the content callbacks are
            // skipped when obsContent holds null.
            R.id.r_c_ll -> {
                if (obsIsCall.get()) {
                    obsContent.get()?.let {
                        callBack?.onCallClick(typePhone, it, fmcExtensionNum)
                    }
                }
                if (obsIsMail.get()) {
                    obsContent.get()?.let {
                        callBack?.onMailClick(it)
                    }
                }
                if (obsIsUrl.get()) {
                    obsContent.get()?.let {
                        callBack?.onUrlClick(it)
                    }
                }
                if (obsIsCollaboration.get()) {
                    callBack?.onCollaborationClick(chatAccount)
                }
            }
        }
    }
    private fun setupCopyListener() {
        // The long press copies the title view's text, not obsContent, to the clipboard through
        // MAMClipboard, labelled with this class's name, then shows the copy toast; returning true
        // marks the long press as handled.
        binding.rootLayout.setOnLongClickListener {
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                ContactPhoneView::class.java.name,
                binding.titleView?.text
            )
            MAMClipboard.setPrimaryClip(clipboard, clip)
            Toast.makeText(
                context,
                context.getString(R.string.copy_message),
                Toast.LENGTH_SHORT
            ).show()
            true
        }
    }


    fun setAddressColumnType(type: ContactSettingType) {
        addressColumnType = type
    }

    fun setCallBack(itemCallback: Callback) {
        callBack = itemCallback
    }

    fun setChatAccount(chatAccount: ExternalClient) {
        this.chatAccount = chatAccount
    }

    fun setFmcExtensionNum(fmcExtensionNum: String?) {
        this.fmcExtensionNum = fmcExtensionNum
    }

    fun setTypePhone(typePhone: Int) {
        this.typePhone = typePhone
    }

    fun setCollaborationIcon(icon: String) {
        collaborationIcon.set(icon)
    }

    fun setIsClickable(clickable: Boolean) {
        obsIsClickable.set(clickable)
    }

    fun setIsCall(isCall: Boolean) {
        obsIsCall.set(isCall)
    }

    fun setIsMail(isMail: Boolean) {
        obsIsMail.set(isMail)
    }

    fun setIsUrl(isUrl: Boolean) {
        obsIsUrl.set(isUrl)
    }

    fun setIsCollaboration(isCollaboration: Boolean) {
        obsIsCollaboration.set(isCollaboration)
    }

    fun setIsNextColumn(isNext: Boolean) {
        obsIsNextColumn.set(isNext)
    }


    fun setIsSms(isSms: Boolean) {
        obsIsSms.set(isSms)
    }

    fun setTitle(title: String) {
        obsTitle.set(title)
    }

    fun setContent(content: String) {
        obsContent.set(content)
    }
    /**
     * Only true has an effect: false does not remove a listener set by an earlier true call, and a
     * second true call just replaces the listener.
     */
    fun setIsEnableCopy(enableCopy: Boolean){
        if (enableCopy) {
            setupCopyListener()
        }
    }
    /**
     * A title that is too long then shows as one line ending in an ellipsis; false leaves any
     * truncation set earlier in place.
     */
    fun setIsOmit(isOmit: Boolean){
        if (isOmit) {
            binding.titleView?.ellipsize = TextUtils.TruncateAt.END
            binding.titleView?.maxLines = 1
        }
    }

    /**
     * Implemented by the owner of the row; the values each method gets are read from this view at
     * tap time, with obsContent giving the number, mail address or URL.
     */
    interface Callback {
        fun onPhoneNumberClick(phoneNumber: String)
        fun onMailClick(mailAddress: String)
        fun onCallClick(callType: Int, phoneNumber: String, fmcExtensionNum: String?)
        fun onUrlClick(webUrl: String)
        fun onCollaborationClick(chatAccount: ExternalClient)
    }
}
