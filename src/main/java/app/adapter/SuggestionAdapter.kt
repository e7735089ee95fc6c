/*
 * Lists tag suggestions through ListAdapter. ListAdapter diffs each submitted list with
 * TenantTagDiff off the main thread, so rows whose normalized names match are kept and only
 * changed ones are rebound. Each holder sets its click listener once and reads the row's position
 * when the tap happens.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.tenant.TenantTag
import com.dalmenex.pacd.R

/** The suggested tenant tags of the add-tag sheet (item_tag_suggestion_list); a tap picks one. */
class SuggestionAdapter : ListAdapter<TenantTag, SuggestionAdapter.ViewHolder>(TenantTagDiff) {

    fun interface OnSuggestionClickListener {
        fun onSuggestionClick(tag: TenantTag, position: Int)
    }

    private var onSuggestionClickListener: OnSuggestionClickListener? = null

    fun setOnSuggestionClickListener(listener: OnSuggestionClickListener?) {
        onSuggestionClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tag_suggestion_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = getItem(position).tagName
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tag_name)

        init {
            view.setOnClickListener {
                // The position is read at tap time because a holder is reused for other rows;
                // NO_POSITION, during removal or before layout, is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onSuggestionClickListener?.onSuggestionClick(getItem(position), position)
                }
            }
        }
    }
}
