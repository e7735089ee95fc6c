package view.size

import kotlin.jvm.JvmInline

/**
 * One side of a [Size2]: a number of pixels, or [Undefined] when the side has no bound.
 */
public sealed interface Dimension {

    /** A side of [px] pixels; [px] must be positive. */
    @JvmInline
    public value class Pixels(public val px: Int) : Dimension {
        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun toString(): String = px.toString()
    }

    /** A side with no bound; the original size is used. */
    public data object Undefined : Dimension {
        override fun toString(): String = "Dimension.Undefined"
    }
}
