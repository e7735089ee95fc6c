/*
 * Shows removable tags in item_tag_list rows labelled by tagName. Each remove tap's position is
 * passed to the listener set through setOnRemoveTagClickListener.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import app.adapter.RemovableTagAdapter
import app.model.tenant.Tag
import com.dalmenex.pacd.R

/** The tags of the edit-tags sheet (item_tag_list), each with its remove button. */
class TagsAdapter : RemovableTagAdapter<Tag>(R.layout.item_tag_list, DIFF, { it.tagName }) {

    fun interface OnRemoveTagClickListener {
        fun onRemoveTagClick(position: Int)
    }

    private var onRemoveTagClickListener: OnRemoveTagClickListener? = null

    fun setOnRemoveTagClickListener(listener: OnRemoveTagClickListener?) {
        onRemoveTagClickListener = listener
    }

    // With no listener set, a remove tap does nothing.
    override fun onRemove(position: Int) {
        onRemoveTagClickListener?.onRemoveTagClick(position)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Tag>() {
            // Rows match by tagName. A tag whose other fields changed under the same name rebinds
            // in place rather than moving.
            override fun areItemsTheSame(oldItem: Tag, newItem: Tag) = oldItem.tagName == newItem.tagName
            override fun areContentsTheSame(oldItem: Tag, newItem: Tag) = oldItem == newItem
        }
    }
}
