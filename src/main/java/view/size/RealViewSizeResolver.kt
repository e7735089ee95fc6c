/*
 * Holds the view and the padding flag; ViewSizeResolver's default size() does the measuring.
 */
package view.size

import android.view.View

internal data class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : ViewSizeResolver<T>
