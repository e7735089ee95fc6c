/*
 * Draws an ImageBitmap, or a rectangular part of it, stretched to fill whatever area it is drawn
 * into. It takes alpha and colour filters itself, passing them straight to drawImage. Because of
 * this, the base Painter never needs an offscreen layer for it. The chosen part is checked when
 * the painter is built, and its size becomes the intrinsic size. Equality compares the image, the
 * chosen region and filterQuality, but not alpha or colour filter.
 */
package app.graphics.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

class BitmapPainter internal constructor(
    private val image: ImageBitmap,
    /**
     * Optional position of the subsection of the bitmap to be drawn into the
     * given content area
     */
    private val srcOffset: IntOffset = IntOffset.Zero,

    /**
     * Optional size of the subsection of the bitmap to be drawn into the
     * provided content area
     */
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {

    /**
     * createBitmapPainter sets this right after construction. It takes part in equals and
     * hashCode.
     */
    internal var filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
    private val dstSize: IntSize

    private var alpha = 1.0f

    private var colorFilter: ColorFilter? = null

    /**
     * A negative offset or size, or a size bigger than the bitmap, throws
     * IllegalArgumentException.
     */
    init {
        dstSize = validateSize(srcOffset, srcSize)
    }

    /**
     * The size is checked against the bitmap's dimensions. The offset is checked only for being
     * non-negative.
     */
    private fun validateSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        require(
            srcOffset.x >= 0 &&
                    srcOffset.y >= 0 &&
                    srcSize.width >= 0 &&
                    srcSize.height >= 0 &&
                    srcSize.width <= image.width &&
                    srcSize.height <= image.height
        )
        return srcSize
    }

    /**
     * Returning true tells Painter to skip its layer paint. The value is applied in drawContent
     * instead.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Cutting a 40x30 region gives Size(40f, 30f), whatever the size of the full bitmap.
     */
    override val intrinsicSize: Size
        get() = dstSize.toSize()

    /**
     * The destination fills the current DrawScope, rounded to whole pixels; a 99.6 by 50.4 area
     * draws at 100 by 50.
     */
    override fun DrawScope.drawContent() {
        drawImage(
            image,
            srcOffset,
            srcSize,
            IntOffset.Zero,
            IntSize(Math.round(size.width), Math.round(size.height)),
            alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Alpha and colorFilter are draw-time state and are left out of equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * It combines the same four fields as equals, so equal painters hash alike.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        return "BitmapPainter(image=$image, srcOffset=$srcOffset, srcSize=$srcSize," +
                " filterQuality=${filterQuality})"
    }
}
