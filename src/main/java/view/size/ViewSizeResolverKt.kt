/*
 * Wraps the receiver view in a RealViewSizeResolver, which subtracts padding unless
 * subtractPadding is false.
 */
package view.size

import android.view.View

/**
 * Return a [ViewSizeResolver] for [this].
 */
@JvmOverloads
@JvmName("create")
public fun <T : View> T.viewSizeResolver(subtractPadding: Boolean = true): ViewSizeResolver<T> {
    return RealViewSizeResolver(this, subtractPadding)
}
