/*
 * Shows destinations as titled items and highlights the one whose destId equals selectedIndex with
 * bold text and a thicker stroke. Every color comes from WorkStatus.fromId(destId). A click logs
 * an analytics event when isEditable() returns true, then hands the destination to the
 * UploadCallback set through setAdapterCallback. selectedIndex and the callback are adapter state
 * shared by every holder, so set them before items are bound and clicked.
 */
package destination

import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.model.enums.WorkStatus
import app.passcode.callbacks.UploadCallback
import app.ui.binding.ItemTitleBinding

import com.dalmenex.v2.data.model.Destination

open class DestinationListAdapter :
    BaseListAdapter<DestinationListAdapter.DestinationListViewHolder, Destination>() {
    inner class DestinationListViewHolder(itemView: ItemTitleBinding) :
        BaseViewHolder<ItemTitleBinding, Destination>(itemView) {
        val destinationName = ObservableField<String>()
        private val drawable = GradientDrawable()
        /**
         * Set on each bind so onClick reports the item currently shown; reading it before the
         * first bind throws.
         */
        lateinit var destination: Destination
        override fun bind(model: Destination, position: Int) {
            super.bind(model, position)
            with(binding) {
                destination = model
                binding.setModel(this@DestinationListViewHolder)
                destinationName.set(model.destName)
                // selectedIndex is compared with destId, not with position, so it holds an id.
                binding.titleText.background = createBackground(
                    model.destId,
                    selectedIndex
                )
                binding.titleText.setTypeface(if (model.destId == selectedIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
            }
        }

        /**
         * If no callback was set, a click does nothing beyond the optional log.
         */
        fun onClick(view: View) {
            if (isEditable()) {
                AnalyticsLogManager.logWithContent(AnalyticsEvent.ClickFixedDestinationList, destination.destName)
            }
            adapterCallback?.onUploaded(destination)

        }

        /**
         * Selected: 14px stroke in the backgroundRes color, no fill, text in strokeRes.
         * Unselected: 8px stroke in the textRes color, fill from iconRes, text in colorRes. For
         * example, id 2 with selectedId 2 takes the selected branch. The method also sets
         * titleText's text color.
         */
        private fun createBackground(id: Int, selectedId: Int): GradientDrawable {
            val color = ContextCompat.getColor(
                context,
                if (id == selectedId) WorkStatus.fromId(id).backgroundRes
                else WorkStatus.fromId(id).textRes
            )
            val strokeColor = ContextCompat.getColor(
                context,
                if (id == selectedId) WorkStatus.fromId(id).strokeRes
                else WorkStatus.fromId(id).colorRes
            )
            val iconColor = ContextCompat.getColor(context, WorkStatus.fromId(id).iconRes)

            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // Corner radius and stroke widths are raw pixel values, not dp.
                cornerRadius = 24f
                setStroke(8, color)
                if (id != selectedId) {
                    setColor(iconColor)
                    setStroke(8, color)
                } else {
                    setStroke(14, color)
                }
                binding.titleText.setTextColor(strokeColor)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): DestinationListViewHolder {
        val binding = ItemTitleBinding.inflate(inflater, parent, false)
        return DestinationListViewHolder(binding)
    }

    /**
     * Defaults to 0, so until setSelectedIndex is called, an item whose destId is 0 appears
     * selected.
     */
    private var selectedIndex: Int = 0
    private var editable = true
    /**
     * Subclasses override this to turn off click logging; the base class returns true.
     */
    protected open fun isEditable(): Boolean {
        return editable
    }

    /**
     * This does not redraw anything; items show the new selection only once they are rebound.
     */
    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    private var adapterCallback: UploadCallback? = null

    fun setAdapterCallback(adapterCallback: UploadCallback) {
        this.adapterCallback = adapterCallback
    }
}
