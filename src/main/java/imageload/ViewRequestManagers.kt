/*
 * Returns the view's BaseContentBinding from its tag, creating and storing one under a lock on the
 * view when absent.
 */
package imageload

import android.view.View
import res.Tags

/** Return the [BaseContentBinding] associated with [View]. */
internal fun View.getRequestManager() = getTag(Tags.requestManager) as? BaseContentBinding
    ?: synchronized(this) {
        // Checked again inside the lock so two racing callers end up with one binding.
        getTag(Tags.requestManager) as? BaseContentBinding
            ?: BaseContentBinding(this).apply {
                addOnAttachStateChangeListener(this)
                setTag(Tags.requestManager, this)
            }
    }
