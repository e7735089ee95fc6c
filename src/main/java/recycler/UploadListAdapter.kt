/*
 * Binds FileItem rows for the upload list. ListAdapter diffs each submitted list with Diff,
 * matching rows by file and redrawing a row when the items are not equal. onBindViewHolder loads
 * the picture with Glide and fills in the name and the error line. Taps go to the ListItemCallback
 * given to setCallback.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import callback.ListItemCallback
import com.bumptech.glide.Glide
import com.dalmenex.v2.R
import model.FileItem

/** Rows of the card upload list: the picture, its file name, an error line when
 * its upload failed, and a delete button. */
class UploadListAdapter : ListAdapter<FileItem, UploadListAdapter.ViewHolder>(Diff) {

    private var callback: ListItemCallback? = null

    fun setCallback(callback: ListItemCallback) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_upload_name_card, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        Glide.with(holder.image).load(item.file).into(holder.image)
        holder.name.text = item.file.name
        // Only the status "ERROR" shows the error line; any other status clears it, which matters
        // because holders are reused.
        holder.status.text =
            if (item.status == "ERROR") holder.status.context.getString(R.string.upload_error_generic) else ""
        holder.image.setOnClickListener { callback?.onFileClick(it, item.file) }
        // bindingAdapterPosition is read when the tap happens, so the index stays current after
        // rows above it are removed.
        holder.delete.setOnClickListener { callback?.onDeleteClick(holder.bindingAdapterPosition) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are found by tag, so the layout's tags must match these strings.
         */
        val image: ImageView = view.findViewWithTag("binding_1")
        val name: TextView = view.findViewWithTag("binding_2")
        val status: TextView = view.findViewWithTag("binding_3")
        val delete: ImageView = view.findViewWithTag("binding_4")
    }

    private object Diff : DiffUtil.ItemCallback<FileItem>() {
        override fun areItemsTheSame(oldItem: FileItem, newItem: FileItem) = oldItem.file == newItem.file
        override fun areContentsTheSame(oldItem: FileItem, newItem: FileItem) = oldItem == newItem
    }
}
