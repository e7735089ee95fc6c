/*
 * Builds the default spacing scale: steps of 4 dp up to 16 dp, then 8 dp up to 48 dp.
 */
package app.theme

import androidx.compose.ui.unit.dp

fun defaultPapSpaces(): PapSpaces {
    return PapSpaces(
        spacesNone = 0.dp,
        spacesXxs = 4.dp,
        spacesXs = 8.dp,
        spacesS = 12.dp,
        spacesM = 16.dp,
        spacesR = 24.dp,
        spacesL = 32.dp,
        spacesXl = 40.dp,
        spacesXxl = 48.dp,
    )
}
