/*
 * Provides a composition local that holds no registry by default, a factory that builds a
 * SaveableStateRegistry from restored values and a save predicate, and a whitespace-only blank
 * check.
 */
package app.saveable

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.staticCompositionLocalOf

val emptyRegistry: ProvidableCompositionLocal<SaveableStateRegistry?> = staticCompositionLocalOf { null }

fun createRegistry(
    restoredValues: Map<String, List<Any?>>,
    canBeSaved: (Any) -> Boolean
): SaveableStateRegistry = SaveableStateRegistry(restoredValues) { canBeSaved(it) }

fun CharSequence.isBlank(): Boolean = all { it.isWhitespace() }
