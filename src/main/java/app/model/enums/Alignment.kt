/*
 * Pairs each of three alignment choices with a label string resource and an android.view.Gravity
 * value; @Parcelize lets a choice be passed in a Bundle or Intent.
 */
package app.model.enums

import android.os.Parcelable
import android.view.Gravity
import androidx.annotation.StringRes
import app.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Alignment(@StringRes val textRes: Int, val gravity: Int): Parcelable {
    TOP(
        textRes = R.string.alignment_top,
        gravity = Gravity.TOP
    ),
    /**
     * Gravity.CENTER centers on both axes, while TOP and BOTTOM only set the vertical position.
     */
    CENTER (
        textRes = R.string.alignment_center,
        gravity = Gravity.CENTER
    ),
    BOTTOM(
        textRes = R.string.alignment_bottom,
        gravity = Gravity.BOTTOM
    )
}
