/*
 * Groups sixteen Compose colors into one immutable value, whose data-class equality and copy let a
 * variant palette change only a few entries.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The fields come in pairs, each base color followed by its on-prefixed partner.
 */
data class ExtendColors(
    val attention: Color,
    val onAttention: Color,
    val attentionContainer: Color,
    val onAttentionContainer: Color,
    val primarySurface: Color,
    val onPrimarySurface: Color,
    val primarySurfaceVariant: Color,
    val onPrimarySurfaceVariant: Color,
    val secondarySurface: Color,
    val onSecondarySurface: Color,
    val secondarySurfaceVariant: Color,
    val onSecondarySurfaceVariant: Color,
    val tertiarySurface: Color,
    val onTertiarySurface: Color,
    val tertiarySurfaceVariant: Color,
    val onTertiarySurfaceVariant: Color,
)
