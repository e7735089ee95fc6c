package view.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [SizeResolver] which uses the size of [view]'s layout params/layout size.
 */
public interface ViewSizeResolver<T : View> : SizeResolver {

    /** This view's size will be used by [this]. */
    public val view: T

    /**
     * If true, this [ViewSizeResolver] will subtract the [view]'s padding
     * from the resolved size.
     */
    public val subtractPadding: Boolean
        get() = true

    /**
     * Returns the view's size right away if it can be computed, otherwise suspends until a
     * pre-draw pass in which it can.
     *
     * @see getWidth
     * @see getHeight
     */
    override suspend fun size(): Size2 {
        // Short circuit if we can synchronously compute the size.
        val initialSize = computeSize()
        // Skips the listener when layout params or an earlier layout already give both sizes.
        if (initialSize != null) return initialSize

        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver

            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {

                // A continuation may resume only once; this flag keeps a repeated onPreDraw from
                // resuming it again.
                var isResumed = false

                // Always returns true so the pending draw goes ahead; a null size just waits for
                // the next pass.
                override fun onPreDraw(): Boolean = computeSize()?.also { size ->
                    removePreDrawListener(viewTreeObserver, this)
                    if (!isResumed) {
                        isResumed = true
                        continuation.resume(size)
                    }
                }.run { true }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // Cancellation removes the listener so it does not outlive the coroutine.
            continuation.invokeOnCancellation {
                removePreDrawListener(viewTreeObserver, preDrawListener)
            }
        }
    }

    /**
     * Return the target's bounds as a [Size2].
     *
     * Returns null if the target's size cannot be computed synchronously.
     *
     * @see getWidth
     * @see getHeight
     */
    private fun computeSize(): Size2? {
        val widthPx = getWidth() ?: return null
        val heightPx = getHeight() ?: return null
        return Size2(widthPx, heightPx)
    }

    /** Return the target's width in pixels or null if the physical width is undefined. */
    private fun getWidth(): Dimension? {
        val params = view.layoutParams
        // Missing layout params count as MATCH_PARENT, which falls through to the laid-out width.
        val paramWidth = params?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val paddingOffset = if (subtractPadding) {
            view.paddingLeft + view.paddingRight
        } else {
            0
        }
        return resolveDimension(paramWidth, view.width, paddingOffset)
    }

    /** Return the target's height in pixels or null if the physical height is undefined. */
    private fun getHeight(): Dimension? {
        val params = view.layoutParams
        val paramHeight = params?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val paddingOffset = if (subtractPadding) {
            view.paddingTop + view.paddingBottom
        } else {
            0
        }
        return resolveDimension(paramHeight, view.height, paddingOffset)
    }

    private fun resolveDimension(
        paramSize: Int,
        viewSize: Int,
        paddingOffset: Int
    ): Dimension? {
        // WRAP_CONTENT resolves at once to Undefined, never null, so it never causes a suspend.
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return Dimension.Undefined

        // Explicit params win: width 200 with padding 16 + 16 gives 168. Negative constants such
        // as MATCH_PARENT fall through.
        val paramDimen = paramSize - paddingOffset
        if (paramDimen > 0) return paramDimen.toPixelSize()

        val viewDimen = viewSize - paddingOffset
        if (viewDimen > 0) return viewDimen.toPixelSize()

        // Zero or less after padding means no usable size yet, so the caller waits for a pre-draw
        // pass.
        return null
    }

    /** Remove the pre-draw listener from the correct [ViewTreeObserver]. */
    private fun removePreDrawListener(
        viewTreeObserver: ViewTreeObserver,
        preDrawListener: ViewTreeObserver.OnPreDrawListener
    ) {
        // Removing from a dead observer throws, so the view's current observer is used instead.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }
}
