/*
 * Holds one shared SuppressionSupport instance, backed by SuppressingExceptionHandler.
 */
package app.util2

import app.compat.SuppressingExceptionHandler

object Platform {
    @JvmField
    val IMPLEMENTATION: SuppressionSupport = SuppressingExceptionHandler()
}
