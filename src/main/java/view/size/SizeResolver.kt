package view.size

/**
 * A [SizeResolver] resolves a [Size2].
 */
public interface SizeResolver {

    /**
     * Return the target's bounds as a [Size2].
     */
    public suspend fun size(): Size2

    /**
     * ORIGINAL is built once and shared, and its size() never suspends.
     */
    public companion object {

        /**
         * Always resolves to [Size2.ORIGINAL].
         */
        @JvmField
        public val ORIGINAL: SizeResolver = Size2.ORIGINAL.asSizeResolver()
    }
}
