/*
 * Holds nine Dp spacing steps as one value with equality and copy.
 */
package app.theme

import androidx.compose.ui.unit.Dp

data class PapSpaces(
    val spacesNone: Dp,
    val spacesXxs: Dp,
    val spacesXs: Dp,
    val spacesS: Dp,
    val spacesM: Dp,
    val spacesR: Dp,
    val spacesL: Dp,
    val spacesXl: Dp,
    val spacesXxl: Dp,
)
