/*
 * Builds Compose Saver objects from a pair of lambdas, with the save lambda run against the
 * SaverScope. getAutoSaver returns one shared identity saver, cast to any type, that stores and
 * restores values unchanged.
 */
package app.saveable

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

private val autoSaver = createSaver<Any, Any>(save = { it }, restore = { it })

fun <Original, Saveable : Any> createSaver(
    save: SaverScope.(value: Original) -> Saveable?,
    restore: (value: Saveable) -> Original?
): Saver<Original, Saveable> = object : Saver<Original, Saveable> {
    override fun SaverScope.save(value: Original): Saveable? = save.invoke(this, value)

    override fun restore(value: Saveable): Original? = restore.invoke(value)
}

@Suppress("UNCHECKED_CAST")
fun <T> getAutoSaver(): Saver<T, Any> = autoSaver as Saver<T, Any>
