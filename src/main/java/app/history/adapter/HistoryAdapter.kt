/*
 * RecyclerView list adapter for personal history entries: rows are diffed by DIFF, each bound row
 * shows its date and text, and taps are forwarded with the tapped row's index.
 */
package app.history.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.tenant.PersonalHistory
import com.dalmenex.v2.R

/**
 * Rows of brief-history or achievement entries, each showing its date and text; a tap reports
 * the row to the action listener.
 */
class HistoryAdapter : ListAdapter<PersonalHistory, HistoryAdapter.ViewHolder>(DIFF) {

    private var actionListener: HistoryActionListener? = null

    fun setActionListener(listener: HistoryActionListener) {
        actionListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflated row layout must be a ViewGroup; both text views are appended to it in code.
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_personal_history, parent, false) as ViewGroup
        val dateView = TextView(parent.context)
        val textView = TextView(parent.context)
        row.addView(dateView)
        row.addView(textView)
        return ViewHolder(row, dateView, textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val history = getItem(position)
        holder.dateView.text = history.date
        holder.textView.text = history.text
        holder.itemView.setOnClickListener {
            // The index is read at tap time, so a row that moved since binding reports its current
            // place; NO_POSITION, for a row no longer in the adapter, is ignored.
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                actionListener?.onHistoryClicked(index, getItem(index))
            }
        }
    }

    class ViewHolder(itemView: View, val dateView: TextView, val textView: TextView) : RecyclerView.ViewHolder(itemView)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PersonalHistory>() {
            // Items match only by identity, so an equal but newly created entry is treated as a
            // removal plus an insertion.
            override fun areItemsTheSame(oldItem: PersonalHistory, newItem: PersonalHistory) = oldItem === newItem
            override fun areContentsTheSame(oldItem: PersonalHistory, newItem: PersonalHistory) = oldItem == newItem
        }
    }
}
