/*
 * Adapts ContactGroup items into rows whose layout binds to the view holder itself, exposing the
 * group name and its registered flag as observable fields. Each bind pushes fresh values into
 * those fields. The separate selection flag changes only when setChecked is called from outside.
 */
package app.model.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ui.binding.ItemViewBinding
import com.dalmenex.v2.data.model.ContactGroup
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder

internal class InfoAdapter : BaseListAdapter<InfoAdapter.InfoViewHolder, ContactGroup>() {
    class InfoViewHolder(itemView: ItemViewBinding) : BaseViewHolder<ItemViewBinding, ContactGroup>(itemView) {
        val titleText = ObservableField<String>()
        val checkedFlag = ObservableBoolean()
        /**
         * Changed only through setChecked; bind leaves it as it was.
         */
        val selected = ObservableBoolean()

        override fun bind(data: ContactGroup, position: Int) {
            super.bind(data, position)
            // The holder is set as the binding's item once, and recycled holders keep the same
            // binding, so later binds only update the observable fields.
            if (binding.item == null) {
                binding.item = this
            }
            titleText.set(data.groupName)
            checkedFlag.set(data.isRegistered)
        }

        fun setChecked(checked: Boolean) {
            selected.set(checked)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): InfoViewHolder {
        val binding = ItemViewBinding.inflate(inflater, parent, false)
        return InfoViewHolder(binding)

    }
}
