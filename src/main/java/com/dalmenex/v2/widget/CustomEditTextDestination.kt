/*
 * An EditText that, when asked to bring a rectangle on screen, asks its direct parent view to show
 * the parent's whole drawing area instead, so the enclosing container scrolls into view rather
 * than only the cursor area.
 */
package com.dalmenex.v2.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

open class CustomEditTextDestination : AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun requestRectangleOnScreen(rectangle: Rect?, immediate: Boolean): Boolean {
        val parent = parent as? View
        if (parent == null) {
            return super.requestRectangleOnScreen(rectangle, immediate)
        } else {
            val rect = Rect()
            parent.getDrawingRect(rect)
            return parent.requestRectangleOnScreen(rect, immediate)
        }
    }
}
