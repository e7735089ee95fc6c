package app.image

import view.size.Dimension
import view.size.Size2

internal class LargeImageFilter(
    logger: Logger?
) : ImageFilter {

    companion object {
        /**
         * Pixel bound each side must exceed; a side of exactly 100 fails.
         */
        private const val MIN_SIZE = 100
    }

    override val isSupported: Boolean
        get() = SdkSupport.isSupported(null)

    // A dimension that is not given in pixels counts as unbounded.
    override fun filter(inputSize: Size2): Boolean {
        // Example: 101x101 passes, 100x500 fails, and a non-pixel width with a 50 px height fails.
        return ((inputSize.width as? Dimension.Pixels)?.px ?: Int.MAX_VALUE) > MIN_SIZE &&
            ((inputSize.height as? Dimension.Pixels)?.px ?: Int.MAX_VALUE) > MIN_SIZE
    }

}
