/*
 * Leaves the displayed text exactly as typed and ignores focus changes, so a text field using it
 * shows no masking or character replacement.
 */
package app.dalsatec

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

internal class NoOpTransformationMethod : TransformationMethod {
    /**
     * Returns the same `CharSequence` instance, not a copy.
     */
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return source
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
    }
}
