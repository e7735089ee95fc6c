package view.size

/** Convert the calling [Size2] to a [SizeResolver]. */
@JvmName("create")
public fun Size2.asSizeResolver(): SizeResolver = RealSizeResolver(this)
