/*
 * Builds the default PapElevation, whose five light levels rise from 1.dp to 12.dp.
 */
package app.theme

import androidx.compose.ui.unit.dp

internal fun defaultScheme(): PapElevation = PapElevation(
  elevationLight1 = 1.dp,
  elevationLight2 = 3.dp,
  elevationLight3 = 6.dp,
  elevationLight4 = 8.dp,
  elevationLight5 = 12.dp,
)
