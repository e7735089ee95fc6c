/*
 * Exposes a single ProvidableLocal of a Flag set, created with an initializer that returns null.
 */
package app.settings

import runtime.Locals
import runtime.ProvidableLocal

object LazyFlagsHolder {

    private val flags: ProvidableLocal<Set<Flag>?> = Locals.localOf(FlagsInitializer)

    fun getFlags(): ProvidableLocal<Set<Flag>?> = flags

    private object FlagsInitializer : () -> Set<Flag>? {
        override fun invoke(): Set<Flag>? = null
    }

}
