/*
 * Bundles seven shapes; the five middle steps are CornerBasedShape, so their corner sizes can be
 * copied with changes.
 */
package app.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.ui.graphics.Shape

data class PapShapes(
    val none: Shape,
    val extraSmall: CornerBasedShape,
    val small: CornerBasedShape,
    val medium: CornerBasedShape,
    val large: CornerBasedShape,
    val extraLarge: CornerBasedShape,
    val full: Shape,
)
