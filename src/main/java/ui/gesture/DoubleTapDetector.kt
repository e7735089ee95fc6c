/*
 * Wraps a platform GestureDetector whose listener, on each double tap, stores the event's x and y
 * and sets tapCount to 1. The constructor defaults touchSlop to twice the scaled touch slop from
 * ViewConfiguration and tapTimeout to 0.
 */
package ui.gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * Records the position of a double tap detected by a [GestureDetector].
 */
class DoubleTapDetector @SuppressLint("ExecutorRegistration") constructor(
        private val context: Context,
        private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop * 2,
        private val tapTimeout: Int = 0,
        private val listener: DoubleTapListener,
) {
    /**
     * These coordinates are in the event's own view coordinates, as given by MotionEvent.x and y.
     */
    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var tapCount: Int = 0
    private var enabled: Boolean = true
    private var active: Boolean = true

    private var detector =
            GestureDetector(
                    context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        // Returning true reports the double tap as consumed to the
                        // GestureDetector.
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            lastX = e.x
                            lastY = e.y
                            tapCount = 1
                            return true
                        }
                    },
            )

    companion object

    interface DoubleTapListener
}
