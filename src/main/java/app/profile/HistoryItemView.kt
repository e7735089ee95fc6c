/*
 * A history row that shows a date and a text through data binding, with optional long-press
 * copying of either label. setHistoryDate and setHistoryText push values into observable fields of
 * this view, which is handed to the binding through setViewModel, and setIsEnableCopy(true) adds
 * long-press listeners to the two labels.
 */
package app.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField

import app.ui.binding.ItemLabelBinding2

import com.microsoft.intune.mam.client.content.MAMClipboard
import com.dalmenex.v2.R

class HistoryItemView(context: Context) : LinearLayout(context) {

    private lateinit var binding: ItemLabelBinding2
    var obsDate = ObservableField<String>()
    var obsText = ObservableField<String>()

    init {
        // In the layout editor only a plain inflate runs and binding is never assigned, so calling
        // setIsEnableCopy(true) there would throw.
        if(isInEditMode) {
            View.inflate(context, R.layout.item_internal_contact_detail_history, this)
        }
        else {
            initBinding()
        }
    }

    private fun initBinding() {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_internal_contact_detail_history, this, true)
        binding.setViewModel(this)
    }
    /**
     * false does nothing, and it does not remove listeners added by an earlier true call.
     */
    fun setIsEnableCopy(isEnableCopy: Boolean){
        if (isEnableCopy) {
            setupCopyListeners()
        }
    }
    fun setHistoryDate(date: String){
        obsDate.set(date)
    }
    fun setHistoryText(data: String){
        obsText.set(data)
    }
    /**
     * Each label copies its own displayed text, not the observable value, to the clipboard through
     * MAMClipboard, labelled with this class's name, then shows the copy toast; the listeners
     * return true to mark the long press as handled.
     */
    private fun setupCopyListeners() {

        binding.labelText.setOnLongClickListener {
            copyFirstTextToClipboard()
            true
        }
        binding.labelValue.setOnLongClickListener {
            copySecondTextToClipboard()
            true
        }
    }
    private fun copyFirstTextToClipboard() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = HistoryItemView::class.java.name
        val clip = ClipData.newPlainText(label, binding.labelText.text)
        MAMClipboard.setPrimaryClip(clipboard, clip)
        Toast.makeText(context, context.getString(R.string.copy_message), Toast.LENGTH_SHORT).show()
    }

    private fun copySecondTextToClipboard() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = HistoryItemView::class.java.name
        val clip = ClipData.newPlainText(label, binding.labelValue.text)
        MAMClipboard.setPrimaryClip(clipboard, clip)
        Toast.makeText(context, context.getString(R.string.copy_message), Toast.LENGTH_SHORT).show()
    }
}
