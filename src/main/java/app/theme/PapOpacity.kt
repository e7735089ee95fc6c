/*
 * Holds two alpha multipliers; Compose alpha values run from 0 to 1.
 */
package app.theme

data class PapOpacity(
    val middleEmphasis: Float, //* 0.60
    val disabled: Float, //* 0.38
)
