package app.graphics.painter

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Creates a [BitmapPainter] that renders this [ImageBitmap]
 */
fun ImageBitmap.createBitmapPainter(
    /**
     * Optional position of the subsection of the bitmap to be drawn into the
     * given content area
     */
    srcOffset: IntOffset = IntOffset.Zero,
    /**
     * Optional size of the subsection of the bitmap to be drawn into the
     * provided content area
     */
    srcSize: IntSize = IntSize(width, height),
    /**
     * Optional parameters to customize the filtering quality of the resulting
     * bitmap
     */
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality
): BitmapPainter = BitmapPainter(this, srcOffset, srcSize).apply {
    // filterQuality is not a constructor parameter, so it is set after construction; the default
    // srcSize covers the whole bitmap.
    this.filterQuality = filterQuality
}
