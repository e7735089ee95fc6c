/*
 * Shows one tag row whose text comes from obsData through data binding. The owner sets it up after
 * construction. setOnClickTag stores the callback, and setIsEnableTagSearch decides whether taps
 * reach that callback and whether the icon shows. setIsEnableCopy can add a long press that copies
 * the title text to the clipboard.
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
import app.ui.binding.ItemBinding
import com.microsoft.intune.mam.client.content.MAMClipboard
import com.dalmenex.v2.R

class TagView(context: Context) : LinearLayout(context) {

    private lateinit var binding: ItemBinding
    /**
     * Called from onTagClicked only while tag search is enabled.
     */
    private var onClickTag: (() -> Unit)? = null
    private var isEnableTagSearch = false
    var obsData = ObservableField<String>()

    init {
        if (isInEditMode) {
            View.inflate(context, R.layout.item_internal_contact_detail_tag, this)
        } else {
            initBinding()
        }
    }

    private fun initBinding() {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.item_internal_contact_detail_tag, this, true)

        binding.setViewModel(this)
    }

    private fun setupLongClick() {
        // Copies the displayed title text under a label equal to this class's name, then shows a
        // short toast.
        binding.container.setOnLongClickListener {
            val clipboard =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText(TagView::class.java.name, binding.title.text)

            // Goes through the Intune MAM clipboard wrapper instead of calling setPrimaryClip on
            // the manager directly.
            MAMClipboard.setPrimaryClip(clipboard, clip)
            Toast.makeText(
                context,
                /* text = */context.getString(R.string.copied_clipboard),
                /* duration = */Toast.LENGTH_SHORT
            ).show()

            // Returning true consumes the long press, so no normal click follows it.
            return@setOnLongClickListener true
        }
    }

    fun onTagClicked(view: View) {
        // With search off, or with no callback set, a tap does nothing.
        if (isEnableTagSearch) {
            onClickTag?.invoke()
        }
    }

    fun setIsEnableCopy(isEnableCopy: Boolean) {
        // Passing false installs nothing and does not remove a listener added by an earlier call
        // with true.
        if (isEnableCopy) setupLongClick()
    }

    fun setIsEnableTagSearch(isEnable: Boolean) {
        isEnableTagSearch = isEnable
        // GONE also frees the icon's space when search is off.
        binding.image.visibility = if (isEnable) View.VISIBLE else View.GONE
    }

    fun setOnClickTag(onClick: () -> Unit) {
        onClickTag = onClick
    }

    fun setTextData(data: String) {
        obsData.set(data)
    }
}
