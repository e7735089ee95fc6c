package app.options

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.passcode.callbacks.ItemCallback
import app.ui.binding.RadioItemBinding
import com.dalmenex.v2.data.model.ContactGroup

/**
 * Radio list of groups: one row is checked at a time. Picking a row marks that group, and only
 * it, as registered before the callback hears of it.
 */
class RadioOptionsModel : BaseListAdapter<RadioOptionsModel.RadioOption, ContactGroup>() {

    private var itemCallback: ItemCallback<ContactGroup>? = null

    fun setItemCallback(itemCallback: ItemCallback<ContactGroup>) {
        this.itemCallback = itemCallback
    }

    fun setData(groups: List<ContactGroup>) {
        setItems(groups)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, inflater: LayoutInflater?): RadioOption {
        val binding = RadioItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return RadioOption(binding)
    }

    inner class RadioOption(radioItemBinding: RadioItemBinding) : BaseViewHolder<RadioItemBinding, ContactGroup>(radioItemBinding) {

        override fun bind(item: ContactGroup, position: Int) {
            super.bind(item, position)
            binding.setItem(this)
            binding.radioButton.text = item.groupName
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
