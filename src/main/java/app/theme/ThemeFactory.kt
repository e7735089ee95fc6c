package app.theme

import androidx.compose.ui.unit.Dp

/**
 * The arguments rise 1, 3, 6, 8, 12 from low to max. Each call builds a new PapElevation.
 */
internal fun defaultScheme(): PapElevation = PapElevation(
  low = Dp.j(1),
  medium = Dp.j(3),
  high = Dp.j(6),
  emphasis = Dp.j(8),
  max = Dp.j(12),
)
