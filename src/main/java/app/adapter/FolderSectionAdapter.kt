/*
 * Displays plain strings as folder section rows using the profile item layout. Each holder hands
 * itself to the binding as its view model and publishes the string through folderName, which the
 * layout observes.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.ui.binding.ProfileItemBinding

class FolderSectionAdapter : BaseListAdapter<FolderSectionAdapter.FolderSectionViewHolder, String>() {

    override fun onCreateViewHolder(parent: ViewGroup?, inflater: LayoutInflater?): FolderSectionViewHolder {
        // The row is inflated from the parent's context, and the supplied inflater is ignored. It
        // is not attached, since the RecyclerView adds the row itself.
        val binding = ProfileItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return FolderSectionViewHolder(binding)
    }

    inner class FolderSectionViewHolder(itemDownloadClearFolderSectionBinding: ProfileItemBinding) : BaseViewHolder<ProfileItemBinding, String>(itemDownloadClearFolderSectionBinding) {

        val folderName = ObservableField<String?>()

        override fun bind(item: String, position: Int) {
            super.bind(item, position)
            binding?.setViewModel(this)
            folderName.set(item)
        }

    }
}
