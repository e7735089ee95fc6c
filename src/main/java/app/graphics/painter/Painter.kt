package app.graphics.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.graphics.withSaveLayer
import androidx.compose.ui.unit.LayoutDirection

/**
 * Alpha and color filter are applied by the subclass when it opts in; otherwise they go on a
 * lazily created Paint used for an offscreen layer.
 */
abstract class Painter {
    private var paint: Paint? = null
    private var usingLayerPaint = false
    private var colorFilter: ColorFilter? = null
    private var alpha: Float = 1f
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    private fun updateAlpha(alpha: Float) {
        // Hooks fire only on a change, so a first draw at alpha 1 calls nothing.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                if (alpha == 1f) {
                    // Full opacity needs no layer
                    paint?.alpha = alpha
                    usingLayerPaint = false
                } else {
                    ensurePaint().alpha = alpha
                    usingLayerPaint = true
                }
            }
            // Recorded even when the subclass applied it, so the same value is not reapplied next
            // draw.
            this.alpha = alpha
        }
    }

    private fun updateColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    usingLayerPaint = false
                } else {
                    ensurePaint().colorFilter = colorFilter
                    usingLayerPaint = true
                }
            }
            this.colorFilter = colorFilter
        }
    }

    private fun updateLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            applyLayoutDirection(layoutDirection)
            this.layoutDirection = layoutDirection
        }
    }

    /** ensure our backing [paint] exists and return it */
    private fun ensurePaint(): Paint {
        // Only allocated once a layer is needed; painters whose subclass handles alpha and filters
        // never create one.
        return paint ?: Paint().also { paint = it }
    }

    /**
     * Called when the alpha applied to the painter changes. Returns true if the
     * subclass applies the alpha itself; otherwise it is applied through a layer.
     */
    protected open fun applyAlpha(alpha: Float): Boolean {
        return false
    }

    /**
     * Called when the color filter applied to the painter changes. Returns true if the
     * subclass applies the color filter itself; otherwise it is applied through a layer.
     */
    protected open fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        return false
    }

    /**
     * Called when the layout direction of the draw environment changes.
     */
    protected open fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return false
    }

    private val drawBlock: DrawScope.() -> Unit = { drawContent() }

    /**
     * Specifies the intrinsic size of the painter.
     */
    abstract val intrinsicSize: Size

    /**
     * Subclasses should implement this function to render contents into
     * the provided DrawScope
     */
    protected abstract fun DrawScope.drawContent()

    /**
     * Draw the Painter into the provided [DrawScope] with the optional
     * configuration parameters
     * @param size Size of the area the [Painter] is drawn into
     * @param alpha Opacity to be applied to the [Painter] when it is rasterized
     * @param colorFilter ColorFilter to apply to the [Painter] when it is rasterized
     */
    fun DrawScope.draw(size: Size, alpha: Float, colorFilter: ColorFilter?) {
        // These updates must run before drawing so usingLayerPaint reflects the current alpha and
        // filter.
        updateAlpha(alpha)
        updateColorFilter(colorFilter)
        updateLayoutDirection(layoutDirection)

        // Restrict drawing to the requested size at the top-left of the draw area
        inset(
            left = 0.0f,
            top = 0.0f,
            right = this.size.width - size.width,
            bottom = this.size.height - size.height
        ) {
            // Zero alpha or an empty size draws nothing and skips the layer.
            if (alpha > 0.0f && (size.width > 0.0f && size.height > 0.0f)) {
                if (usingLayerPaint) {
                    // The layer covers only the requested size, so the paint's alpha and filter
                    // composite just that region.
                    val rect = Rect(Offset.Zero, size)
                    drawContext.canvas.withSaveLayer(rect, ensurePaint()) {
                        drawContent()
                    }
                } else {
                    drawContent()
                }
            }
        }
    }
}
