/*
 * Shows download directories as rows with a checked state and an enabled state, both copied from
 * the model into observable fields when a row is bound. Taps are handed to the callback with the
 * row's position. deselectAll clears every directory's isChecked and notifies each row so that the
 * layout redraws.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.binding.ChoiceItemBinding
import com.dalmenex.v2.data.model.DownloadClearDirectory
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder

class SelectDownloadDirectoryAdapter(private val selectDownloadDirectoryAdapterCallback: DownloadDirectoryCallback) :
    BaseListAdapter<SelectDownloadDirectoryAdapter.DownloadDirectoryViewHolder, DownloadClearDirectory>() {

    interface DownloadDirectoryCallback {
        fun onItemSelected(selected: DownloadClearDirectory, position: Int)
    }

    inner class DownloadDirectoryViewHolder(itemSelectDownloadDirectoryBinding: ChoiceItemBinding) :
        BaseViewHolder<ChoiceItemBinding, DownloadClearDirectory>(itemSelectDownloadDirectoryBinding) {

        val name: ObservableField<String> = ObservableField()
        val selected: ObservableBoolean = ObservableBoolean()
        val enabled: ObservableBoolean = ObservableBoolean()

        override fun bind(data: DownloadClearDirectory, position: Int) {
            super.bind(data, position)
            binding.setViewModel(this)
            name.set(data.name)
            selected.set(data.isChecked)
            // enabled comes straight from the model's isEnabled, so this adapter adds no rule of
            // its own about which rows can be chosen.
            enabled.set(data.isEnabled)
        }

        fun onClick(view: View?) {
            selectDownloadDirectoryAdapterCallback.onItemSelected(item, position)
        }
    }

    /**
     * Changes the model objects in place for every position below itemCount and does not call the
     * callback, so listener state is not told of the reset.
     */
    fun deselectAll() {
        for (index in 0 until itemCount) {
            getItem(index).isChecked = false
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(
        group: ViewGroup?,
        inflater: LayoutInflater?
    ): DownloadDirectoryViewHolder {
        return DownloadDirectoryViewHolder(ChoiceItemBinding.inflate(LayoutInflater.from(group?.context), group, false))
    }
}
