package app.util2

object Platform {
    /**
     * Exposed as a static field so Java callers read it without a getter.
     */
    @JvmField
    val IMPLEMENTATION: SuppressionSupport = SuppressionSupport()
}
