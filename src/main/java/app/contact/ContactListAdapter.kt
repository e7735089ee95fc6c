package app.contact

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.passcode.callbacks.ItemCallback
import app.ui.binding.ItemRadioBinding
import com.dalmenex.v2.data.model.TimeSaveData

/**
 * Radio list of the groups downloaded to the phone, each with the time it was saved. Picking a
 * row marks that group, and only it, as registered before the callback hears of it.
 */
class ContactListAdapter : BaseListAdapter<ContactListAdapter.RadioOption, TimeSaveData>() {

    private var itemCallback: ItemCallback<TimeSaveData>? = null

    fun setItemCallback(itemCallback: ItemCallback<TimeSaveData>) {
        this.itemCallback = itemCallback
    }

    fun setData(groups: List<TimeSaveData>?) {
        setItems(groups ?: emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup?, inflater: LayoutInflater?): RadioOption {
        val binding = ItemRadioBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return RadioOption(binding)
    }

    inner class RadioOption(itemRadioBinding: ItemRadioBinding) : BaseViewHolder<ItemRadioBinding, TimeSaveData>(itemRadioBinding) {

        override fun bind(item: TimeSaveData, position: Int) {
            super.bind(item, position)
            binding.setItem(this)
            binding.labelView.text = item.groupName
            binding.subtitleView.text = item.timeSave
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
