/*
 * Shows one call-history row for a contact. It is a ConstraintLayout that inflates its layout
 * through data binding, binds itself as the item, and exposes observable fields that the layout
 * reads. setContact fills those fields from a Contact, and handleItemClick forwards taps to an
 * optional ContactActionListener. A long press on iconLayer copies the name text, but only after
 * copying has been switched on with setEnabledCopy.
 */
package com.dalmenex.v2.widget

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.microsoft.intune.mam.client.content.MAMClipboard
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Contact

import app.ui.binding.CallHistoryItemBinding
import app.util.DateUtil

class ItemInternalContactDetailCallHistory : ConstraintLayout {

    /**
     * Assigned only outside edit mode. In edit mode the layout is inflated without binding.
     */
    private lateinit var binding: CallHistoryItemBinding

    interface ContactActionListener {
        fun onMessageClick(phoneNumber: String)

        fun onCallClick(phoneNumber: String)

        fun onVoicemailClick(url: String)
    }

    /**
     * With attachToRoot true, the inflated layout is added as this view's child. setItem(this)
     * lets the layout read the observable fields below.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) {
            inflate(context, R.layout.item_internal_contact_detail_call_history, this)
        } else {
            val layoutInflater = LayoutInflater.from(context)
            binding = DataBindingUtil.inflate<CallHistoryItemBinding>(layoutInflater, R.layout.item_internal_contact_detail_call_history, this, true)
            binding.setItem(this)
            // When copying is disabled, returning false leaves the long press unconsumed.
            binding.iconLayer.setOnLongClickListener { copyToClipboard(it) }
        }
    }

    private fun copyToClipboard(view: View): Boolean {
        val enabled: Boolean = copyEnabled.get()
        if (!enabled) {
            return false
        }

        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the class name, and the text is whatever nameText shows at that
        // moment.
        val clipData = ClipData.newPlainText(
            ItemInternalContactDetailCallHistory::class.java.name,
            binding.nameText.text
        )
        MAMClipboard.setPrimaryClip(clipboardManager, clipData)

        Toast.makeText(
            context,
            context.getString(R.string.dtl_bizcard_copy_toast),
            Toast.LENGTH_SHORT
        ).show()
        return true
    }

    val obsContact = ObservableField<Contact>()
    val sameContact = ObservableBoolean()
    val callHistoryInfo = ObservableField<String>("")
    val existsVoicemail = ObservableBoolean(false)
    val existsCallHistoryInfo = ObservableBoolean(false)
    /**
     * Starts false and changes only through setEnabledCopy, so long-press copying stays off until
     * that is called with true.
     */
    private val copyEnabled = ObservableBoolean(false)
    var onItemListener: ContactActionListener? = null

    /**
     * Examples: "abc" → "(abc)", and "" → "".
     */
    private fun wrapInParentheses(str: String) = if (str.isNotEmpty()) "($str)" else ""

    fun setContact(contact: Contact) {
        obsContact.set(contact)
        // The call-history fields below are cleared first and filled only when phoneNum equals
        // fromNum.
        sameContact.set(contact.phoneNum == contact.fromNum)
        callHistoryInfo.set("")
        existsVoicemail.set(false)
        existsCallHistoryInfo.set(false)

        if (sameContact.get()) {
            var extraInfo = ""
            if (contact.missedCall.toBoolean()) {
                // 不在中の場合
                val voiceMailUrl = contact.voicemail?.url ?: ""
                // existsVoicemail can become true only for missed calls, and handleItemClick checks it
                // before passing the URL on.
                existsVoicemail.set(voiceMailUrl.isNotEmpty())
                extraInfo = context.getString(R.string.txt_missed_call) + wrapInParentheses(
                    contact.extraInfo ?: ""
                )
            } else {
                // 通話時間が取得できる場合
                if (contact.duration > 0) {
                    val callHistoryData = DateUtil.formatDuration(contact.duration)
                    val extraData = wrapInParentheses(contact.extraInfo ?: "")
                    extraInfo = "$callHistoryData$extraData"
                }
            }
            // Examples: a missed call with extraInfo "x" gives the txt_missed_call text followed
            // by "(x)". An answered call with duration 65 and no extraInfo gives
            // DateUtil.formatDuration(65) alone. An answered call with duration 0 leaves "" and
            // existsCallHistoryInfo false.
            callHistoryInfo.set(extraInfo)
            existsCallHistoryInfo.set(callHistoryInfo.get().isNullOrEmpty().not())
        }
    }

    fun setEnabledCopy(enabled: Boolean) {
        copyEnabled.set(enabled)
    }

    fun handleItemClick(view: View) {
        when (view.id) {
            R.id.txt_voice_mail -> {
                if (existsVoicemail.get()) {
                    onItemListener?.onVoicemailClick(obsContact.get()?.voicemail?.url ?: "")
                }
            }
            R.id.btn_call_contact -> {
                // A missing contact or phone number reaches the listener as an empty string, and
                // the message button below does the same.
                onItemListener?.onCallClick(obsContact.get()?.phoneNum ?: "")
            }
            R.id.btn_msg_contact -> {
                onItemListener?.onMessageClick(obsContact.get()?.phoneNum ?: "")
            }
            else -> {}
        }
    }
}
