/*
 * Binds Folders items into folder rows whose icon, date line and action buttons depend on a fixed
 * view mode and two mutable flags. Taps on the row and the delete icon, and touches on the move
 * handle, go to the optional listeners assigned from outside. isSelectable and isEditable are read
 * only during bind, so a change shows only once rows are rebound, which setEditable can trigger.
 */
package app.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.R
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.passcode.callbacks.ClickListenerBase
import app.passcode.callbacks.FileItemListener
import app.passcode.callbacks.FileLongPressListener
import app.ui.binding.IconRowBinding2
import com.dalmenex.v2.data.model.Folders

class FileAdapter(private val viewMode: Int) : BaseListAdapter<FileAdapter.FileViewHolder, Folders>() {

	var itemListener: FileItemListener? = null
	var longPressListener: FileLongPressListener? = null
	var isSelectable = false
	private var isEditable = false

	override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater): FileViewHolder {
		val binding = IconRowBinding2.inflate(inflater, parent, false)
		return FileViewHolder(binding)
	}

	@SuppressLint("NotifyDataSetChanged")
	fun setEditable(editable: Boolean, notifyChange: Boolean) {
		isEditable = editable
		if (notifyChange) notifyDataSetChanged()
	}

	inner class FileViewHolder(itemView: IconRowBinding2) : BaseViewHolder<IconRowBinding2, Folders>(itemView) {

		private val rowLayout = binding.layoutDirectory
		private val nameText = binding.txtName
		private val matterText = binding.txtMatter
		private val dateText = binding.txtDateUpdate
		private val thumbnailImage = binding.imageThumbnail
		private val deleteIcon = binding.icDelete
		private val moveIcon = binding.icMove

		override fun bind(item: Folders, position: Int) {
			super.bind(item, position)
			rowLayout.setOnClickListener { itemListener?.onItemClick(it,item,position) }
			nameText.text = item.folderName
			matterText.text = Html.fromHtml(hostContext.getString(R.string.labelContactCount, item.contactCount), Html.FROM_HTML_MODE_LEGACY)
			// Modes 1 and 2 show the timed folder icon with the update date. Every other mode
			// shows the plain icon and hides the date.
			if (viewMode == 2 || viewMode == 1) {
				thumbnailImage.setImageResource(R.drawable.ic_folder_time)
				dateText.text = hostContext.getString(R.string.labelUpdatedAt, item.updatedAt)
			} else {
				thumbnailImage.setImageResource(R.drawable.ic_folder)
				dateText.visibility = View.GONE
			}

			if (isSelectable && (viewMode == 2 || viewMode == 3)) {
				deleteIcon.visibility = View.VISIBLE
				deleteIcon.setOnClickListener(object : ClickListenerBase() {
					override fun onViewClick(v: View) {
						// bindingAdapterPosition is read at click time, so it reflects the row's
						// current place even if items moved after bind.
						itemListener?.onDeleteClick(item, this@FileViewHolder.bindingAdapterPosition)
					}
				})
			} else {
				deleteIcon.visibility = View.GONE
			}
			if (isEditable && viewMode == 3) {
				moveIcon.visibility = View.VISIBLE
				// This clears the row listener set above, so taps on the row do nothing while the
				// row can be reordered.
				rowLayout.setOnClickListener(null)
				moveIcon.setOnTouchListener { _, motionEvent ->
					if (motionEvent.action == MotionEvent.ACTION_DOWN) {
						longPressListener?.onDragStart(this)
					}
					// Returning true consumes every touch on the handle. Only ACTION_DOWN starts
					// the drag, and it passes this holder to the listener.
					true
				}
			} else {
				moveIcon.visibility = View.GONE
			}
		}
	}
}
