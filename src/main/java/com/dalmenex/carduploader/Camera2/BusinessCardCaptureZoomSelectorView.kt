package com.dalmenex.carduploader.Camera2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalmenex.carduploader.R

/**
 * Class used to provide a UI entry point to setting the zoom quantity of the camera
 * @param context The context passed via the view's constructor
 * @param attrs The attrs passed via the view's constructor
 */
class BusinessCardCaptureZoomSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        // Attaching to this view makes the buttons its own children, so findViewById on this finds
        // them.
        LayoutInflater.from(context).inflate(R.layout.business_card_capture_zoom_selector, this, true)
    }

    private var selectedZoom = ZoomLevel.ZOOM_2

    /**
     * A no-op default lets calls run safely before a listener is set.
     */
    var onZoomSelectedListener: ((Float) -> Unit) = {}

    private fun updateButtons() {
        ZoomLevel.entries.forEach { zoomLevel ->
            zoomLevel.getTextView(this).textSize = labelTextSize(zoomLevel == selectedZoom)
            zoomLevel.getZoomButton(this).apply {
                background = ContextCompat.getDrawable(
                    this.context,
                    if (zoomLevel == selectedZoom) SELECTED_BACKGROUND else UNSELECTED_BACKGROUND
                )
                layoutParams.width = indicatorSizePx(zoomLevel == selectedZoom)
                layoutParams.height = indicatorSizePx(zoomLevel == selectedZoom)
                // Editing layoutParams in place does not trigger a new layout on its own.
                requestLayout()
            }
        }
    }

    /**
     * Each call replaces the click listeners on all three buttons.
     */
    fun updateZoomLevel(zoom: Float) {
        // Hook up the functionality behind the buttons
        ZoomLevel.entries.forEach { zoomLevel ->
            zoomLevel.getZoomButton(this).setOnClickListener {
                selectedZoom = zoomLevel
                updateButtons()
                onZoomSelectedListener(selectedZoom.zoom)
            }
        }
        // Reports the current selection right away, so the listener gets 2f on setup even before
        // any tap.
        onZoomSelectedListener(selectedZoom.zoom)
        updateButtons()

        ZoomLevel.ZOOM_3.apply {
            // The third button and its label appear only when zoom is at least 3; for example, 2.5
            // hides both. The first two always stay visible.
            getZoomButton(this@BusinessCardCaptureZoomSelectorView).visibility = if (zoom >= this.zoom) VISIBLE else GONE
            getTextView(this@BusinessCardCaptureZoomSelectorView).visibility = if (zoom >= this.zoom) VISIBLE else GONE
        }
    }

    fun setLabelRotation(rotation: Float) {
        ZoomLevel.entries.forEach { zoomLevel ->
            zoomLevel.getTextView(this).rotation = rotation
        }
    }

    private fun labelTextSize(selected: Boolean) = if (selected) 14f else 12f

    /**
     * Converts dp to pixels and truncates: 40dp at density 2.75 gives 110 px.
     */
    private fun indicatorSizePx(selected: Boolean) =
        ((if (selected) 40f else 32f) * context.resources.displayMetrics.density).toInt()

    /**
     * Enum describing all the zoom options we supply
     * [viewId] The view ID for this zoom button in the ZoomSelectorView
     * [zoom] The zoom amount this button indicates
     */
    enum class ZoomLevel(@IdRes private val viewId: Int, @IdRes private val textViewId: Int, val zoom: Float) {
        ZOOM_1(R.id.zoomButton1, R.id.zoomButton1Label, 1f),
        ZOOM_2(R.id.zoomButton2, R.id.zoomButton2Label, 2f),
        ZOOM_3(R.id.zoomButton3, R.id.zoomButton3Label, 3f);

        fun getZoomButton(view: View): View = view.findViewById(viewId)
        fun getTextView(view: View): AppCompatTextView = view.findViewById(textViewId)
    }

    companion object {
        private val UNSELECTED_BACKGROUND = R.drawable.unselected_zoom_circle_background
        private val SELECTED_BACKGROUND = R.drawable.selected_zoom_background
    }
}
