package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalmenex.pacd.R

/**
 * A list of tags whose rows (rowLayout) show the tag's name (tag_name) and a remove button
 * (remove_tag); a tap on that button calls onRemove with the row's position.
 */
abstract class RemovableTagAdapter<T : Any>(
    private val rowLayout: Int,
    diff: DiffUtil.ItemCallback<T>,
    private val nameOf: (T) -> String,
) : ListAdapter<T, RemovableTagAdapter<T>.ViewHolder>(diff) {

    protected abstract fun onRemove(position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(rowLayout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.name.text = nameOf(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tag_name)

        init {
            view.findViewById<View>(R.id.remove_tag).setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onRemove(position)
            }
        }
    }
}
