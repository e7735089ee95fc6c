/*
 * Hosts two flows in one page and switches between them from the toolbar. Each switch sets the two
 * flags that mark the active toolbar text, then replaces the child in customContainer with a fresh
 * flow page wired back to this fragment. The flags live in the fragment, so a recreated view
 * reopens the flow last chosen. When a flow reports a result, a fresh page of the same flow
 * replaces it.
 */
package app.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import app.base.BaseFragment
import app.callback.ClearCallback
import app.callback.DownloadCallback
import app.telnozo.ClearDirectorySelectFragment
import app.ui.ToolbarViewModel
import app.ui.binding.ActionBarBindingBase
import com.dalmenex.v2.R

/**
 * The LOCAL_DOWNLOAD page: the toolbar's start text opens the download flow (directory choice),
 * the end text the clear flow (directory choice); the chosen flow sits in customContainer. A flow that finishes
 * closes itself, so the page shows its first screen again.
 */
class DownloadClearSelectFragment : BaseFragment(), ToolbarViewModel, DownloadCallback, ClearCallback {

    private lateinit var binding: ActionBarBindingBase
    /**
     * Exactly one of the two flags is true at a time, and download is the starting choice.
     */
    private val downloadSelected = ObservableBoolean(true)
    private val clearSelected = ObservableBoolean(false)

    override fun getDisplayStartTextImageButton(): ObservableBoolean = downloadSelected

    override fun getDisplayEndTextImageButton(): ObservableBoolean = clearSelected

    /**
     * The clicked view is matched by identity against the two toolbar texts; other views are
     * ignored.
     */
    override fun onEvent(view: View) {
        when (view) {
            binding.startText -> showDownload()
            binding.endText -> showClear()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionBarBindingBase.inflate(inflater, container, false)
        binding.startText.setText(R.string.bottom_menu_item_local_download_title)
        binding.endText.setText(R.string.delete)
        binding.setViewModel(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (downloadSelected.get()) showDownload() else showClear()
    }

    private fun showDownload() {
        downloadSelected.set(true)
        clearSelected.set(false)
        val page = DownloadDirectoryFragment.create()
        page.callBackDownload = this
        show(page)
    }

    private fun showClear() {
        downloadSelected.set(false)
        clearSelected.set(true)
        val page = ClearDirectorySelectFragment.newInstance()
        page.setClearCallback(this)
        show(page)
    }

    private fun show(page: Fragment) {
        // commitNowAllowingStateLoss applies the replace at once, even after state is saved, and
        // the class name serves as the tag.
        childFragmentManager.beginTransaction()
            .replace(R.id.customContainer, page, page.javaClass.name)
            .commitNowAllowingStateLoss()
    }

    override fun onResult(result: Boolean) {
        // Posted so the switch runs after the flow's own callback returns; isAdded skips it if
        // this page has left by then.
        view?.post { if (isAdded) showDownload() }
    }

    override fun onClearResult(result: Boolean) {
        view?.post { if (isAdded) showClear() }
    }
}
