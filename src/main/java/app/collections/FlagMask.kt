package app.collections

/**
 * The flag bits of [AtomicBitFlags] as one Int mask; every 32-bit value is a valid mask, so the
 * bits pass unchanged.
 */
internal object FlagMask {
    fun enforceValidation(bits: Int): Int = bits
}
