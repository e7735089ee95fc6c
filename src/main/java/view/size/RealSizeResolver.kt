package view.size

/**
 * A [SizeResolver] which immediately resolves to [size].
 */
internal data class RealSizeResolver(private val size: Size2) : SizeResolver {
    /**
     * Never suspends; every call returns the same size given at construction.
     */
    override suspend fun size() = size
}
