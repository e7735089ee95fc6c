package view.size

/** Create a [Size2] from pixel [width] and [height]. */
public fun ofPixels(width: Int, height: Int): Size2 =
    Size2(width.toPixelSize(), height.toPixelSize())

/** Returns true if the size is [Size2.ORIGINAL], otherwise false. */
public val Size2.isOriginal: Boolean
    get() = this == Size2.ORIGINAL
