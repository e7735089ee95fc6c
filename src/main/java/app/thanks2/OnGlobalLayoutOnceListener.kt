/*
 * Runs an action on a TextView at its next global layout, then unregisters itself so the action
 * fires only once.
 */
package app.thanks2

import android.view.ViewTreeObserver
import android.widget.TextView

internal class OnGlobalLayoutOnceListener(
    private val action: (TextView) -> Unit,
    private val view: TextView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        action(view)
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
