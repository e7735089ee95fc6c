/*
 * Shows DownloadClearDirectory entries as radio rows and reports taps to the
 * DirectorySelectListener given at construction. The checked state lives in each item's isChecked
 * flag, which bind copies into the holder's selected field. hasItems is derived from a
 * ListRepository instance according to the item's contactType.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.repository.ListRepository
import app.ui.binding.RadioItemBinding2
import com.dalmenex.v2.data.model.DownloadClearDirectory

class SelectClearDirectoryAdapter(private val selectClearDirectoryAdapterCallback: DirectorySelectListener) : BaseListAdapter<SelectClearDirectoryAdapter.SelectClearDirectoryViewHolder, DownloadClearDirectory>() {

    override fun onCreateViewHolder(
        parent: ViewGroup?,
        inflater: LayoutInflater?
    ): SelectClearDirectoryViewHolder {
        val binding = RadioItemBinding2.inflate(LayoutInflater.from(parent?.context), parent, false)
        return SelectClearDirectoryViewHolder(binding)
    }

    fun clearSelections(){
        // Resets isChecked on every item and notifies each position separately, so each visible
        // row rebinds and its radio shows unchecked.
        for (i in 0 until (itemCount)) {
            getItem(i).isChecked = false
            notifyItemChanged(i)
        }
    }

    inner class SelectClearDirectoryViewHolder(itemSelectClearDirectoryBinding: RadioItemBinding2) : BaseViewHolder<RadioItemBinding2, DownloadClearDirectory>(itemSelectClearDirectoryBinding) {

        private val selectionState = ListRepository.getInstance()
        val directoryName = ObservableField<String?>()
        val selected = ObservableBoolean()
        val hasItems = ObservableBoolean()

        override fun bind(item: DownloadClearDirectory, position: Int) {
            super.bind(item, position)
            binding?.setViewModel(this)
            directoryName.set(item.name)
            selected.set(item.isChecked)
            // For example, contactType 2 asks getEntriesAt(2), 3 checks texts and 0 checks units.
            // Any other type leaves hasItems at its previous value.
            when (item.contactType) {
                1,2 -> hasItems.set(!selectionState.getEntriesAt(item.contactType).isNullOrEmpty())
                3 -> hasItems.set(!selectionState.texts.isNullOrEmpty())
                0 -> hasItems.set(!selectionState.units.isNullOrEmpty())
            }
        }

        fun onItemClick(view: View?) {
            // Sends the holder's position property to the listener given to the adapter, along
            // with the item.
            selectClearDirectoryAdapterCallback.onDirectorySelected(item, position)
        }

    }

    interface DirectorySelectListener {
        fun onDirectorySelected(item: DownloadClearDirectory, position: Int)
    }
}
