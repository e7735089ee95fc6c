package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes

fun defaultPapCorners(): Shapes {
    // Int arguments are percents of the shape's size, not dp. For example, 16 on a 50dp box gives
    // 8dp.
    return Shapes(
        extraSmall = RoundedCornerShape(4),
        small = RoundedCornerShape(8),
        medium = RoundedCornerShape(12),
        large = RoundedCornerShape(16),
        extraLarge = RoundedCornerShape(28),
    )
}
