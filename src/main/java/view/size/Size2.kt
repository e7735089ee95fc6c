/*
 * Width and height as Dimension values; ORIGINAL has both set to Undefined, and toString labels
 * the object as Size.
 */
package view.size

public data class Size2(
    public val width: Dimension,
    public val height: Dimension
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    public companion object {
        public val ORIGINAL = Size2(Dimension.Undefined, Dimension.Undefined)
    }
}
