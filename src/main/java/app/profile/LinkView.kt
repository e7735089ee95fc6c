/*
 * A link row that shows a title and a URL through data binding, opens the URL when tapped and can
 * copy either line on long press. setUrl stores the URL twice, in urls for building the intent in
 * onClick and in obsUrl for display. onClick logs ClickExternalLink, then starts an activity from
 * IntentUtils.createUrlIntent, but only for the row id and its title and subtitle ids.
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

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.data.IntentUtils
import app.ui.binding.CardBinding

import com.microsoft.intune.mam.client.content.MAMClipboard
import com.dalmenex.v2.R

class LinkView(context: Context) : LinearLayout(context) {

    /**
     * lateinit, so a tap on one of the matching ids before setUrl has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var urls: String
    private lateinit var binding: CardBinding
    var obsTitle = ObservableField<String>()
    var obsUrl = ObservableField<String>()

    init {
        // In the layout editor only a plain inflate runs and binding stays unassigned, so the copy
        // listeners cannot be added there.
        if (isInEditMode) {
            View.inflate(context, R.layout.item_internal_contact_detail_link, this)
        } else {
            initBinding()
        }
    }

    private fun initBinding() {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_internal_contact_detail_link,
            this,
            true,
        )
        binding.setViewModel(this)
    }

    fun onClick(view: View) {
        // The event is logged for any tapped view, including ids that the when below ignores.
        AnalyticsLogManager.log(AnalyticsEvent.ClickExternalLink)
        when (view.id) {
            R.id.l_c,
            R.id.l_c_title,
            R.id.l_c_sub_title,
            -> {
                context.startActivity(IntentUtils.createUrlIntent(urls))
            }
        }
    }
    /**
     * Only true has an effect; false leaves listeners from an earlier true call in place.
     */
    fun setIsEnableCopy(isEnableCopy: Boolean){
        if (isEnableCopy) {
            setupCopyListeners()
        }
    }
    fun setTitle(title: String) {
        obsTitle.set(title)
    }

    fun setUrl(url: String) {
        urls = url
        obsUrl.set(url)
    }
    /**
     * The title copies the text of binding.title and the subtitle copies the text of
     * binding.subtitle, each labelled with this class's name and followed by the copy toast;
     * returning true marks the long press as handled.
     */
    private fun setupCopyListeners() {

        binding.title.setOnLongClickListener {
            copyTitleToClipboard()
            true
        }
        binding.subtitle.setOnLongClickListener {
            copyUrlToClipboard()
            true
        }
    }
    private fun copyTitleToClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = LinkView::class.java.name
        val clip = ClipData.newPlainText(label, binding.title.text)
        MAMClipboard.setPrimaryClip(clipboard, clip)
        Toast.makeText(context, context.getString(R.string.copy_message), Toast.LENGTH_SHORT).show()
    }

    private fun copyUrlToClipboard() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val label = LinkView::class.java.name
        val clip = ClipData.newPlainText(label, binding.subtitle.text)
        MAMClipboard.setPrimaryClip(clipboard, clip)
        Toast.makeText(context, context.getString(R.string.copy_message), Toast.LENGTH_SHORT).show()
    }
}
