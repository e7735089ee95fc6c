/*
 * Shows a list of contact groups that can be dismissed by swiping, lets the user pick one, and
 * passes the resulting download choice to a DownloadCallback supplied by the caller. Accounts are
 * loaded in onViewCreated and fed into the adapter. Every item event recomputes which registered
 * group is selected and whether the title control is enabled. The move button opens a
 * ContactDownloadFragment with this fragment as its callback. The choice it reports comes back
 * through onResult to callBackDownload, and then the fragment closes itself.
 */
package app.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.ObservableBoolean
import app.api.ApiException
import app.base.BaseFragment
import app.callback.DownloadCallback
import app.ui.binding.RecyclerToolbarBinding2
import app.util.AppHelper
import app.util.DialogHelper
import app.rx.ApiObserver
import app.contact.ContactListAdapter
import app.passcode.callbacks.ItemCallback
import app.profile.SwipeBackLayout
import app.repository.AccountRepository
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ContactGroup
import androidx.core.content.ContextCompat

class FolderPickerFragment : BaseFragment(),
    ItemCallback<ContactGroup>, DownloadCallback,
    SwipeBackLayout.SwipeBackListener {

    private lateinit var binding: RecyclerToolbarBinding2
    private lateinit var ivShadow: ImageView

    /**
     * Must be assigned before the dialog reports a choice; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callBackDownload: DownloadCallback

    private val accountRepository: AccountRepository = AccountRepository.getInstance()
    /**
     * The last registered group found by refreshSelection; showConfirmDialog requires it to be
     * non-null.
     */
    private var selectedItem: ContactGroup? = null

    /**
     * Observable flag for the layout binding; true while at least one loaded group is registered.
     */
    val hasSelection = ObservableBoolean()

    private val adapter = ContactListAdapter<ContactGroup>().apply {
        setItemCallback(this@FolderPickerFragment)
    }

    companion object {

        fun newInstance(): FolderPickerFragment {
            return FolderPickerFragment()
        }
    }


    /**
     * Example: groups A (registered), B and C (registered) give selectedItem C and enable the
     * title. With data present but nothing registered, selectedItem keeps its earlier value while
     * hasSelection and the title become false. With no data, the title's enabled state is left
     * unchanged.
     */
    private fun refreshSelection() {
        if (adapter.data == null || adapter.data.isEmpty()) {
            hasSelection.set(false)
            selectedItem = null

        } else {
            var hasChecked = false

            // The last registered item becomes the selection
            for (item in adapter.data) {
                if (item.isRegistered) {
                    selectedItem = item
                    hasChecked = true
                }
            }
            binding.title.isEnabled = hasChecked
            hasSelection.set(hasChecked)
        }
    }

    /**
     * The outer callback hears the choice before this fragment is dismissed.
     */
    private fun notifyDownloadChoice(isAudio : Boolean) {
        callBackDownload.onResult(isAudio)
        dismissFragment()
    }


    /**
     * A null or empty result leaves the adapter's current data untouched; new data recomputes the
     * selection state.
     */
    private fun submitItems(groups: List<ContactGroup>?) {
        if (!groups.isNullOrEmpty()) {
            adapter.setData(groups)
            refreshSelection()
        }
    }

    private fun showConfirmDialog() {
        // Reached from the OK, which is enabled only while an item is selected.
        val dialog = ContactDownloadFragment.newInstance(selectedItem!!.contactCount, 3)
        // Registering this fragment routes the dialog's answer to onResult below.
        dialog.setCallBackDownload(this)
        dialog.setSelectedGroup(selectedItem!!)
        dialog.show(parentFragmentManager, ContactDownloadFragment::class.java.name)
    }

    /**
     * Fades the shadow as the content slides: scrollPercent 0.25 gives alpha 0.75, and a full
     * scroll leaves it fully transparent.
     */
    override fun onSwipeProgress(leftOffset: Float, scrollPercent: Float) {
        ivShadow.alpha = 1 - scrollPercent
    }

    override fun onNavigateBack() {
        AppHelper.hideKeyboardFromView(binding.root)
        dismissFragment()
    }

    /**
     * Selection state is read back from the items' isRegistered flags, so the item and position
     * arguments are not needed.
     */
    override fun onItemSelected(item: ContactGroup?, i: Int) {
        refreshSelection()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = RecyclerToolbarBinding2.inflate(inflater, parent, false)

        binding.setViewModel(this)
        // Shadow behind the swipeable content, faded out while swiping back
        ivShadow = ImageView(requireContext())
        ivShadow.setBackgroundColor(ContextCompat.getColor(requireContext(),
            R.color.shade_50))


        // The shadow is added before the swipe layout, so it is drawn underneath the content.
        return MAMRelativeLayout(requireContext()).apply {
            addView(ivShadow, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
            )

            val swipeLayout = SwipeBackLayout(requireContext())
            // Dragging starts from the left edge; this fragment receives both the swipe progress
            // and the back navigation.
            swipeLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT)
            swipeLayout.setOnSwipeBackListener(this@FolderPickerFragment)
            swipeLayout.addView(binding.root)
            addView(swipeLayout)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppHelper.setupVerticalRecycler(binding.recyclerView)
        binding.recyclerView.adapter = adapter


        // Progress stays visible until the observer's onFinish hides it.
        showProgress()

        accountRepository.listAccounts()
            .subscribeWith(object : ApiObserver<List<ContactGroup>?>() {
                override fun onApiError(error: ApiException) {
                    // Once the fragment is detached there is no context, so the error is dropped
                    // without a dialog.
                    val ctx = context ?: return
                    DialogHelper.showApiError(ctx, error) { dialog, which -> dialog.dismiss() }
                }

                override fun onFinish() {
                    super.onFinish()
                    hideProgress()
                }

                override fun onResult(result: List<ContactGroup>?) {
                    submitItems(result)
                }
            })
    }

    /**
     * Ids other than the close and move buttons are ignored.
     */
    fun handleClick(view: View) {
        when (view.id) {
            R.id.close_button ->
                dismissFragment()

            R.id.move_button ->
                showConfirmDialog()
        }
    }

    /**
     * The answer from the ContactDownloadFragment opened in showConfirmDialog.
     */
    override fun onResult(isAudio: Boolean) {
        notifyDownloadChoice(isAudio)
    }

}
