/*
 * Lists download folders with a contact count; a folder with zero contacts is shown disabled and
 * is left out of every bulk action and selection query. bind derives the enabled flag and the
 * count text from contactCount, and taps go to the callback unchanged. selectAll and deselectAll
 * change isSelected in place and notify only the rows they touched. The query methods drop empty
 * folders first, so a selected flag left on one of them is ignored.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.binding.ItemDownloadFolderBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.DownloadFolders
import com.dalmenex.v2.data.model.FolderList
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder

class SelectDownloadFolderAdapter(val selectDownloadFolderAdapterCallback: DownloadFolderCallback) :
    BaseListAdapter<SelectDownloadFolderAdapter.DownloadFolderViewHolder, DownloadFolders>() {

    interface DownloadFolderCallback {
        fun onItemSelected(select: DownloadFolders, position: Int)
    }

    inner class DownloadFolderViewHolder(itemDownloadFolderBinding: ItemDownloadFolderBinding) :
        BaseViewHolder<ItemDownloadFolderBinding, DownloadFolders>(itemDownloadFolderBinding) {

        val name: ObservableField<String> = ObservableField()
        val path: ObservableField<String> = ObservableField()
        val selected: ObservableBoolean = ObservableBoolean()
        val enabled: ObservableBoolean = ObservableBoolean()

        override fun bind(data: DownloadFolders, position: Int) {
            super.bind(data, position)
            binding.viewModel = this
            selected.set(data.isSelected)
            name.set(data.name)
            path.set(context.getString(R.string.contact_total, data.contactCount))
            // A zero count disables the row, and the same test, contactCount != 0, decides which
            // folders the methods below act on.
            enabled.set(data.contactCount != 0)
        }

        fun onClick(v: View?) {
            selectDownloadFolderAdapterCallback.onItemSelected(item, position)
        }
    }

    fun selectAll() {
        data.forEachIndexed { index, item ->
            if(item.contactCount != 0) {
                item.isSelected = true
                notifyItemChanged(index)
            }
        }
    }

    fun deselectAll() {
        data.forEachIndexed { index, item ->
            if(item.contactCount != 0) {
                item.isSelected = false
                notifyItemChanged(index)
            }
        }
    }

    fun isAllSelected(): Boolean {
        // Only folders holding contacts count; with none of them nothing is selected
        val folders = data.filterNot { it.contactCount == 0 }
        return folders.isNotEmpty() && folders.all { it.isSelected }
    }

    /**
     * A zero-count folder whose isSelected is true still leaves this false when it is the only
     * checked folder.
     */
    fun hasAnySelected(): Boolean {
        val folders = data.filterNot { it.contactCount == 0 }
        return folders.isNotEmpty() && folders.any { it.isSelected }
    }

    /**
     * For counts 3, 0 and 5 all flagged as selected, the zero folder is filtered out and the
     * result is 8.
     */
    fun getSelectedTotal(): Int {
        return data.filter { it.contactCount != 0 && it.isSelected }.sumOf { it.contactCount }
    }

    fun getSelectedFolders(): FolderList {
        return FolderList(data.filter { it.contactCount != 0 && it.isSelected }.toMutableList())
    }

    /**
     * True when at least one folder has contacts, that is, when selectAll has some folder to act
     * on.
     */
    fun hasSizedItems(): Boolean {
        return data.any { it.contactCount != 0 }
    }

    override fun onCreateViewHolder(group: ViewGroup?, inflater: LayoutInflater?): DownloadFolderViewHolder {
        return DownloadFolderViewHolder(ItemDownloadFolderBinding.inflate(LayoutInflater.from(group?.context), group, false))
    }
}
