package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.model.tenant.TenantTag
import com.dalmenex.pacd.R

/** The tags picked so far in the add-tag sheet (item_adding_tag_list), each removable. */
class SelectedTagAdapter : RemovableTagAdapter<TenantTag>(R.layout.item_adding_tag_list, TenantTagDiff, { it.tagName }) {

    fun interface OnItemRemoveListener {
        fun onItemRemove(position: Int)
    }

    private var onItemRemoveListener: OnItemRemoveListener? = null

    fun setOnItemRemoveListener(listener: OnItemRemoveListener?) {
        onItemRemoveListener = listener
    }

    override fun onRemove(position: Int) {
        onItemRemoveListener?.onItemRemove(position)
    }
}

/** Tenant tags are the same tag when their normalized names match. */
internal object TenantTagDiff : DiffUtil.ItemCallback<TenantTag>() {
    override fun areItemsTheSame(oldItem: TenantTag, newItem: TenantTag) = oldItem.normalizedTagName == newItem.normalizedTagName
    override fun areContentsTheSame(oldItem: TenantTag, newItem: TenantTag) = oldItem == newItem
}
