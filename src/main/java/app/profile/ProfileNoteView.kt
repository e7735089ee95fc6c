/*
 * A profile note block that shows comment, remarks and skill text through data binding, with
 * optional long-press copying of each one. The three setters push values into observable fields of
 * this view, which is passed to the binding through setViewModel. setIsEnableCopy(true) adds a
 * long-press listener to each of three text views, one for each copy method.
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

import app.ui.binding.DetailRowBinding

import com.microsoft.intune.mam.client.content.MAMClipboard
import com.dalmenex.v2.R

class ProfileNoteView(context: Context) : LinearLayout(context) {

    /**
     * Public and lateinit, and only assigned outside edit mode, so reading it in the layout editor
     * throws.
     */
    lateinit var binding: DetailRowBinding
    val obsComment = ObservableField<String>("")
    val obsRemarks = ObservableField<String>("")
    val obsSkill = ObservableField<String>("")

    init {
        if (isInEditMode) {
            View.inflate(context, R.layout.item_profile_note, this)
        } else {
            initBinding()
        }
    }

    private fun initBinding() {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_profile_note,
            this,
            true,
        )
        binding.setViewModel(this)
    }

    fun setComment(comment: String) {
        obsComment.set(comment)
    }

    fun setRemarks(remarks: String) {
        obsRemarks.set(remarks)
    }

    fun setSkill(skill: String) {
        obsSkill.set(skill)
    }
    /**
     * false does nothing and does not detach listeners added by an earlier true call.
     */
    fun setIsEnableCopy(isEnableCopy: Boolean){
        if (isEnableCopy) {
            setupCopyListeners()
        }
    }

    /**
     * titleText is linked to copyComment, labelText to copyRemarks and unitText to copySkill; each
     * copies the view's current text rather than the observable value, and returning true marks
     * the long press as handled.
     */
    private fun setupCopyListeners() {
        binding.titleText.setOnLongClickListener {
            copyComment()
            true
        }
        binding.labelText.setOnLongClickListener {
            copyRemarks()
            true
        }
        binding.unitText.setOnLongClickListener {
            copySkill()
            true
        }

    }
    /**
     * Each copy method puts the text on the clipboard through MAMClipboard, labelled with this
     * class's name, then shows the shared copy toast.
     */
    private fun copyComment() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = ProfileNoteView::class.java.name
        val clip = ClipData.newPlainText(label, binding.titleText.text)
        MAMClipboard.setPrimaryClip(clipboard, clip)
        Toast.makeText(context, context.getString(R.string.copy_message), Toast.LENGTH_SHORT).show()
    }

    private fun copyRemarks() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = ProfileNoteView::class.java.name
        val clip = ClipData.newPlainText(label, binding.labelText.text)
        MAMClipboard.setPrimaryClip(clipboard, clip)
        Toast.makeText(context, context.getString(R.string.copy_message), Toast.LENGTH_SHORT).show()
    }

    private fun copySkill() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = ProfileNoteView::class.java.name
        val clip = ClipData.newPlainText(label, binding.unitText.text)
        MAMClipboard.setPrimaryClip(clipboard, clip)
        Toast.makeText(context, context.getString(R.string.copy_message), Toast.LENGTH_SHORT).show()
    }
}
