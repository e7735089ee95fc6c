/*
 * Lists folders as checkable rows for clearing and answers questions about the current selection.
 * Each view holder copies a folder's name, record text and selection flag into observable fields
 * that the bound layout reads. A tap only goes to the callback, which decides what to change. The
 * bulk methods set isSelected on the data in place and notify each row, so bind runs again and
 * refreshes the checkbox.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.binding.ItemTextBinding3
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.DownloadFolder
import com.dalmenex.v2.data.model.DownloadFolderList
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder

class SelectClearFolderAdapter(val selectClearFolderAdapterCallback: ClearFolderCallback) :
    BaseListAdapter<SelectClearFolderAdapter.ClearFolderViewHolder, DownloadFolder>() {

    /**
     * Receives the tapped folder and its row position; the adapter itself never toggles selection
     * on a tap.
     */
    interface ClearFolderCallback {
        fun onItemSelected(select: DownloadFolder, position: Int)
    }

    inner class ClearFolderViewHolder(itemClearFolderBinding: ItemTextBinding3) :
        BaseViewHolder<ItemTextBinding3, DownloadFolder>(itemClearFolderBinding) {

        val title: ObservableField<String> = ObservableField()
        var summary = ObservableField<String>()
        val checked: ObservableBoolean = ObservableBoolean()

        override fun bind(data: DownloadFolder, position: Int) {
            super.bind(data, position)
            binding.setViewModel(this)
            checked.set(data.isSelected)
            title.set(data.name)
            // The record text is formatted from timeSave, not from contactCount, so it can differ
            // from what getSelectedTotal adds up.
            summary.set(context.getString(R.string.total_records, data.timeSave))
        }

        fun onClick(v: View?) {
            selectClearFolderAdapterCallback.onItemSelected(item, position)
        }
    }

    /**
     * Zero-contact folders must be checked too for this to hold, and a list where every count is
     * zero gives false even when all rows are checked.
     */
    fun isAllSelected(): Boolean {
        // At least one folder must hold contacts, and every folder must be selected
        return data.any { it.contactCount != 0 } && data.all { it.isSelected }
    }

    fun hasAnySelected(): Boolean {
        return data.any { it.isSelected }
    }

    fun selectAll() {
        data.forEachIndexed { index, item ->
            item.isSelected = true
            notifyItemChanged(index)
        }
    }

    fun deselectAll() {
        data.forEachIndexed { index, item ->
            item.isSelected = false
            notifyItemChanged(index)
        }
    }

    /**
     * Sums contactCount of the checked folders only; for counts 4, 0 and 7 with the first two
     * checked, the result is 4.
     */
    fun getSelectedTotal(): Int {
        return data.filter { it.isSelected }.sumOf { it.contactCount }
    }

    fun getSelectedItems(): DownloadFolderList {
        return DownloadFolderList(ArrayList(data.filter { it.isSelected }))
    }

    override fun onCreateViewHolder(group: ViewGroup?, inflater: LayoutInflater?): ClearFolderViewHolder {
        return ClearFolderViewHolder(ItemTextBinding3.inflate(LayoutInflater.from(group?.context), group, false))
    }
}
