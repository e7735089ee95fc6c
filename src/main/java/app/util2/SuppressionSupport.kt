/*
 * Gives overridable access to Throwable's suppressed-exception support and a random source.
 * Throwable's methods are looked up by reflection once, when the nested holder object is first
 * used. Where addSuppressed is absent, adding a suppressed exception silently does nothing.
 */
package app.util2

import java.lang.reflect.Method
import random.RandomSource
import random.ThreadRandom

open class SuppressionSupport {
    // Reflective handles to Throwable's suppression methods, null where they are missing
    private object SuppressedMethods {
        val addSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            methods.find { method ->
                method.name == "addSuppressed" && method.parameterTypes.firstOrNull() == Throwable::class.java
            }
        }

        /**
         * Matched by name only, whatever its parameter list.
         */
        val getSuppressedMethod: Method? = run {
            val methods = Throwable::class.java.methods
            methods.find { method ->
                method.name == "getSuppressed"
            }
        }
    }

    /**
     * cause is the receiver, so exception is appended to cause's suppressed list.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Each call creates a new ThreadRandom.
     */
    open fun newRandom(): RandomSource = ThreadRandom()
}
