/*
 * A NestedScrollView whose touch interception can be turned off, so that while canScroll is false
 * the children receive the gestures instead of the view scrolling.
 */
package com.dalmenex.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {

    private boolean canScroll = true;

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the base method is never reached.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

}
