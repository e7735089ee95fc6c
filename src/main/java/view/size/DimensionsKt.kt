package view.size

/** Wrap a pixel count in a [Dimension.Pixels]. */
public fun Int.toPixelSize(): Dimension.Pixels = Dimension.Pixels(this)
