/*
 * Parcelable stamp kinds, with typeIndex values 0 to 4 in declaration order.
 */
package app.model.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class StampType(val typeIndex: Int) : Parcelable {
    ADD(0),
    HAPPY(1),
    MOTIVATED(2),
    HIGH_FIVE(3),
    SURPRISE(4),
}
