/*
 * Shows a list of plain strings as directory section rows, one data-bound row per string. Each
 * view holder hands itself to its layout binding and publishes the string through an observable
 * field, so the layout reads the name from the holder rather than from the item.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.ui.binding.ItemDownloadClearDirectorySectionBinding

class DirectorySectionAdapter : BaseListAdapter<DirectorySectionAdapter.DirectorySectionViewHolder, String>() {

    override fun onCreateViewHolder(parent: ViewGroup?, inflater: LayoutInflater?): DirectorySectionViewHolder {
        // The row is inflated from the parent's context, and the inflater passed in goes unused.
        // It is not attached to the parent here, because the RecyclerView adds the row itself.
        val binding = ItemDownloadClearDirectorySectionBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return DirectorySectionViewHolder(binding)
    }

    inner class DirectorySectionViewHolder(itemDownloadClearDirectorySectionBinding: ItemDownloadClearDirectorySectionBinding) : BaseViewHolder<ItemDownloadClearDirectorySectionBinding, String>(itemDownloadClearDirectorySectionBinding) {

        val directoryName = ObservableField<String?>()

        override fun bind(item: String, position: Int) {
            super.bind(item, position)
            binding?.directoryViewHolder = this
            directoryName.set(item)
        }

    }
}
