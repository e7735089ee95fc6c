/*
 * Declares reading and submitting Item records, plus a merge hook that returns null unless
 * overridden.
 */
package app.collections

import androidx.compose.runtime.snapshots.StateRecord as Item

interface CallbackSink {

    fun current(): Item?

    fun submit(item: Item?)

    fun merge(
        old: Item?,
        new: Item,
        current: Item,
    ): Item? = null
}
