package ui.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/** Feeds a view's touch events to a [GestureDetector] that reports to [listener]. */
class ViewGestureDetector(context: Context, listener: GestureDetector.OnGestureListener) {
    private val detector = GestureDetector(context, listener)

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
