/*
 * Shows language choices as radio rows with at most one selected. setItems copies the given items
 * into the adapter's own list. Each view holder owns one RadioItemViewModel, which it binds once
 * at creation and refills on every bind. A tap goes through select, which rewrites isSelected on
 * every item, redraws all rows and then reports the position to the listener.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.radio.RadioListViewModel
import app.ui.binding.RadioItemBinding5
import com.dalmenex.pacd.R
import com.dalmenex.v2.data.model.LanguageItem

/**
 * Radio rows (item_select_language) of LanguageItems, one checked at a time. A tap checks the row
 * and reports its position.
 */
class LanguageItemAdapter : RecyclerView.Adapter<LanguageItemAdapter.ItemViewHolder>() {

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * The list is the adapter's own, but the LanguageItem objects are the caller's, and select
     * changes their isSelected flags.
     */
    private val items = mutableListOf<LanguageItem>()
    private var onItemClickListener: OnItemClickListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<LanguageItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_select_language, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    private fun select(position: Int) {
        // A tap on a row that has no adapter position yet, or no longer has one, is dropped.
        if (position == RecyclerView.NO_POSITION) return
        items.forEachIndexed { index, item -> item.isSelected = index == position }
        notifyDataSetChanged()
        // The listener runs only after the rows have been told to show the new choice.
        onItemClickListener?.onItemClick(position)
    }

    inner class ItemViewHolder(private val binding: RadioItemBinding5) : RecyclerView.ViewHolder(binding.root) {

        private val row = object : RadioListViewModel.RadioItemViewModel() {
            override fun onClick(view: View) {
                select(bindingAdapterPosition)
            }
        }

        init {
            binding.setViewModel(row)
        }

        fun bind(item: LanguageItem) {
            row.obsLabel.set(item.key)
            row.obsChecked.set(item.isSelected)
            binding.executePendingBindings()
        }
    }
}
