/*
 * Lists the repository's texts so one item can be chosen for clearing, then opens
 * ClearConfirmDialog with code 3 for it. Selecting an item stores it, recomputes selectAllState
 * and enables the title text. The clear button then shows the dialog with this fragment as its
 * callback. When the dialog reports back, onClearResult passes the result to this fragment's own
 * callback and closes this screen too; a left-edge swipe or a tap on the title view closes it
 * without reporting.
 */
package app.telnozo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.ObservableBoolean
import app.profile.SwipeBackLayout
import app.repository.ListRepository
import app.ui.binding.ToolbarListBinding2
import com.microsoft.intune.mam.client.widget.MAMRelativeLayout
import com.dalmenex.v2.data.model.TimeSaveData
import app.base.BaseFragment
import app.compat.ContextColors
import app.contact.ContactListAdapter
import app.callback.ClearCallback
import app.passcode.callbacks.ItemCallback
import app.util.AppHelper
import com.dalmenex.v2.R

class ClearContactsFragment : BaseFragment(), ItemCallback<TimeSaveData>, ClearCallback, SwipeBackLayout.SwipeBackListener {

    private lateinit var binding: ToolbarListBinding2
    /**
     * Set by setClearCallback; it must be set before a dialog result arrives, because
     * finishWithResult reads it.
     */
    private lateinit var callBackClear: ClearCallback
    private lateinit var ivShadow: ImageView
    /**
     * Null until the first onItemSelected, and showConfirmDialog needs it to be set.
     */
    private var selectedContact: TimeSaveData? = null
    /**
     * Exposed through getSelectAllState and recomputed on each selection.
     */
    private val selectAllState = ObservableBoolean()

    private val repository = ListRepository.getInstance()
    private val contactAdapter = ContactListAdapter<TimeSaveData>()

    // True when at least one item in the list is selected
    private fun updateSelectAllState() {
        // A null or empty list leaves the state false; otherwise the loop stops at the first item
        // whose isRegistered is true.
        val contacts = contactAdapter.data

        if(contacts != null && !contacts.isEmpty()) {
            var selectedCount = false

            for(contact in contacts) {
                if(contact.isRegistered) {
                    selectedCount = true
                    break
                }
            }

            selectAllState.set(selectedCount)
            return
        }
        selectAllState.set(false)
    }

    private fun finishWithResult(result : Boolean) {
        callBackClear.onClearResult(result)
        dismissFragment()
    }

    private fun showConfirmDialog() {

        // Throws if no item has been selected yet. Code 3 makes the dialog build the group rows
        // and, on confirm, call onDeleteGroup.
        val confirmDialog = ClearConfirmDialog.newInstance(selectedContact!!.contactCount, 3)

        // Both setters run before show, because the dialog reads the group in onViewCreated and
        // the callback on confirm.
        confirmDialog.setClearCallback(this)

        confirmDialog.setSelectedGroup(selectedContact!!)

        val fragmentManager = parentFragmentManager

        confirmDialog.show(fragmentManager, ClearConfirmDialog::class.java.name)
    }

    override fun onSwipeProgress(offset: Float, fraction: Float) {
        // Same fade as in the dialog: the alpha falls from 1 to 0 as the fraction goes from 0 to
        // 1.
        ivShadow.setAlpha(1 - fraction)
    }

    override fun onNavigateBack() {
        AppHelper.hideKeyboardFromView(binding.root)

        dismissFragment()
    }

    fun getSelectAllState(): ObservableBoolean = selectAllState

    override fun onItemSelected(item: TimeSaveData, position: Int) {

        selectedContact = item

        updateSelectAllState()

        binding.titleText.setEnabled(true)
    }

    fun onViewClick(view: View) {

        when(view.id) {

            R.id.btnClearContacts -> showConfirmDialog()

            R.id.titleView -> dismissFragment()
        }
    }

    fun setClearCallback(callBackClear: ClearCallback) {
        this.callBackClear = callBackClear
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = ToolbarListBinding2.inflate(inflater, container, false)
        binding.setViewModel(this)

        val backgroundOverlay = ImageView(requireContext())
        backgroundOverlay.setBackgroundColor(ContextColors.getColor(requireContext(), R.color.shadow))

        val contentView = MAMRelativeLayout(requireContext())
        contentView.addView(backgroundOverlay, RelativeLayout.LayoutParams(-1, -1))

        val swipeViewLayout = SwipeBackLayout(requireContext())

        swipeViewLayout.setDragEdge(SwipeBackLayout.DragEdge.LEFT)
        swipeViewLayout.setOnSwipeBackListener(this)
        swipeViewLayout.addView(binding.root)

        contentView.addView(swipeViewLayout)

        ivShadow = backgroundOverlay

        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The callback is set before the data, so selections made on the first bind reach
        // onItemSelected.
        contactAdapter.setItemCallback(this)

        AppHelper.setupVerticalRecycler(binding.recyclerView)

        binding.recyclerView.setAdapter(contactAdapter)

        // The items come from the shared repository's texts, and updateSelectAllState scans this
        // same list.
        contactAdapter.setData(repository.texts)
    }

    /**
     * Called by ClearConfirmDialog; passes the result up and then closes this screen as well.
     */
    override fun onClearResult(result: Boolean) {
        finishWithResult(result)
    }

    companion object {

        @JvmStatic
        fun newInstance(): ClearContactsFragment {
            val fragment = ClearContactsFragment()
            // An empty argument bundle, since this fragment reads no arguments.
            fragment.setArguments(Bundle())
            return fragment
        }
    }

}
