/*
 * Holds five Dp elevation levels, compared and copied by value.
 */
package app.theme

import androidx.compose.ui.unit.Dp

data class PapElevation(
    val elevationLight1: Dp,
    val elevationLight2: Dp,
    val elevationLight3: Dp,
    val elevationLight4: Dp,
    val elevationLight5: Dp,
)
