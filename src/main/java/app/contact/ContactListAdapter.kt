package app.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.passcode.callbacks.ItemCallback
import app.ui.binding.ItemRadioBinding
import com.dalmenex.v2.data.model.ContactGroup
import com.dalmenex.v2.data.model.TimeSaveData

/**
 * Radio list of groups: the groups to download (FolderPickerFragment) or those downloaded to the
 * phone, each with the time it was saved (ClearContactsFragment). Picking a row marks that group,
 * and only it, as registered before the callback hears of it.
 */
class ContactListAdapter<T : ContactGroup> : BaseListAdapter<ContactListAdapter<T>.RadioOption, T>() {

    private var itemCallback: ItemCallback<T>? = null

    fun setItemCallback(itemCallback: ItemCallback<T>) {
        this.itemCallback = itemCallback
    }

    fun setData(groups: List<T>?) {
        setItems(groups ?: emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup?, inflater: LayoutInflater?): RadioOption {
        val binding = ItemRadioBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return RadioOption(binding)
    }

    inner class RadioOption(itemRadioBinding: ItemRadioBinding) : BaseViewHolder<ItemRadioBinding, T>(itemRadioBinding) {

        override fun bind(item: T, position: Int) {
            super.bind(item, position)
            binding.setItem(this)
            binding.labelView.text = item.groupName
            binding.radioButton.contentDescription = item.groupName
            binding.subtitleView.text = (item as? TimeSaveData)?.timeSave
            binding.radioButton.isChecked = item.isRegistered
            binding.radioButton.setOnClickListener { onClick() }
        }

        fun onClick() {
            for (group in data) {
                group.isRegistered = group === item
            }
            notifyDataSetChanged()
            itemCallback?.onItemSelected(item, position)
        }
    }
}
