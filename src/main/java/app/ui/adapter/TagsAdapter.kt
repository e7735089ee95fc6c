package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.tenant.Tag
import com.dalmenex.pacd.R

/** The tags of the edit-tags sheet (item_tag_list), each with its remove button. */
class TagsAdapter : ListAdapter<Tag, TagsAdapter.ViewHolder>(DIFF) {

    fun interface OnRemoveTagClickListener {
        fun onRemoveTagClick(position: Int)
    }

    private var onRemoveTagClickListener: OnRemoveTagClickListener? = null

    fun setOnRemoveTagClickListener(listener: OnRemoveTagClickListener?) {
        onRemoveTagClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tag_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = getItem(position).tagName
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tag_name)

        init {
            view.findViewById<View>(R.id.remove_tag).setOnClickListener {
                onRemoveTagClickListener?.onRemoveTagClick(bindingAdapterPosition)
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Tag>() {
            override fun areItemsTheSame(oldItem: Tag, newItem: Tag) = oldItem.tagName == newItem.tagName
            override fun areContentsTheSame(oldItem: Tag, newItem: Tag) = oldItem == newItem
        }
    }
}
