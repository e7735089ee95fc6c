/*
 * Returns fixed alphas; 0.38 on an opaque color leaves 38% opacity.
 */
package app.theme

fun defaultPapOpacity(): PapOpacity {
    return PapOpacity(
        middleEmphasis = 0.6f,
        disabled = 0.38f,
    )
}
