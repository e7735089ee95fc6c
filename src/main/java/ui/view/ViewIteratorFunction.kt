/*
 * Gives FlatIterator a ViewGroup's children, or null for a plain view, so there is no descent.
 */
package ui.view

import android.view.View
import android.view.ViewGroup

internal object ViewIteratorFunction : (View) -> Iterator<View>? {
    override fun invoke(view: View): Iterator<View>? {
        return if (view is ViewGroup) view.children().iterator()
        else null
    }
}
