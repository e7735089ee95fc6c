package app.theme

import z1.h_2

/**
 * The arguments rise 1, 3, 6, 8, 12 from low to max. Each call builds a new PapElevation.
 */
internal fun defaultScheme(): PapElevation = PapElevation(
  low = h_2.j(1),
  medium = h_2.j(3),
  high = h_2.j(6),
  emphasis = h_2.j(8),
  max = h_2.j(12),
)
