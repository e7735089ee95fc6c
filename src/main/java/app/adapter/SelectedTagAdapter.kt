package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.tenant.TenantTag
import com.dalmenex.pacd.R

/** The tags picked so far in the add-tag sheet (item_adding_tag_list), each removable. */
class SelectedTagAdapter : ListAdapter<TenantTag, SelectedTagAdapter.ViewHolder>(TenantTagDiff) {

    fun interface OnItemRemoveListener {
        fun onItemRemove(position: Int)
    }

    private var onItemRemoveListener: OnItemRemoveListener? = null

    fun setOnItemRemoveListener(listener: OnItemRemoveListener?) {
        onItemRemoveListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_adding_tag_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = getItem(position).tagName
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tag_name)

        init {
            view.findViewById<View>(R.id.remove_tag).setOnClickListener {
                onItemRemoveListener?.onItemRemove(bindingAdapterPosition)
            }
        }
    }
}

/** Tenant tags are the same tag when their normalized names match. */
internal object TenantTagDiff : DiffUtil.ItemCallback<TenantTag>() {
    override fun areItemsTheSame(oldItem: TenantTag, newItem: TenantTag) = oldItem.normalizedTagName == newItem.normalizedTagName
    override fun areContentsTheSame(oldItem: TenantTag, newItem: TenantTag) = oldItem == newItem
}
