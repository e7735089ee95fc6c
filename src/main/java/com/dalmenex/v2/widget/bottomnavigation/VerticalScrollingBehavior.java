/*
 * Turns vertical nested scroll and fling events into direction-aware callbacks for subclass
 * behaviors. Only nested scrolls that include the vertical axis are accepted. Each pre-scroll adds
 * dy to a running total that resets when dy's sign opposes the total, then reports the current
 * direction through onScrollDirectionChanged. Unconsumed scroll is tracked the same way in a
 * separate total and direction and passed to onUnconsumedScroll. A fling sets the shared scroll
 * direction from the sign of its vertical velocity before calling onFlingScroll. Directions are 1
 * for positive dy or velocity and -1 for negative, and stay 0 until the first flip or fling.
 */
package com.dalmenex.v2.widget.bottomnavigation;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Running sum of unconsumed dy since its sign last flipped.
     */
    private int unconsumedDy = 0;
    private int consumedDy = 0;
    /**
     * Direction handed to onUnconsumedScroll; it changes only when unconsumed dy opposes the sign
     * of the running total.
     */
    private int unconsumedDirection = 0;
    /**
     * Shared by pre-scroll and fling handling, so a fling's direction carries into later
     * pre-scroll callbacks until dy flips the total's sign again.
     */
    private int scrollDirection = 0;

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        // Bitmask test, so a scroll that also includes the horizontal axis is still accepted.
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    public abstract void onScrollDirectionChanged(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed,
                                                  int[] consumed, int scrollDirection);

    public abstract void onUnconsumedScroll(CoordinatorLayout coordinatorLayout, V child, int scrollDirection, int dyConsumed, int totalDyUnconsumed);

    protected abstract boolean onFlingScroll(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, int scrollDirection);

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed,
                                     int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Example: a total of -40 followed by dyUnconsumed 10 resets the total to 0 and sets
        // direction 1, so 10 is reported.
        if (dyUnconsumed > 0 && unconsumedDy < 0) {
            unconsumedDy = 0;
            unconsumedDirection = 1;
        } else if (dyUnconsumed < 0 && unconsumedDy > 0) {
            unconsumedDy = 0;
            unconsumedDirection = -1;
        }
        unconsumedDy += dyUnconsumed;
        onUnconsumedScroll(coordinatorLayout, child, unconsumedDirection, dyConsumed, unconsumedDy);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // Zero velocity counts as -1.
        scrollDirection = velocityY > 0 ? 1 : -1;
        return onFlingScroll(coordinatorLayout, child, target, velocityX, velocityY, scrollDirection);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Example from a fresh state: dy 5 leaves the direction at 0 because the total was 0, not
        // negative, and the total becomes 5; a later dy -3 resets the total, sets direction -1,
        // and leaves the total at -3.
        if (dy > 0 && consumedDy < 0) {
            consumedDy = 0;
            scrollDirection = 1;
        } else if (dy < 0 && consumedDy > 0) {
            consumedDy = 0;
            scrollDirection = -1;
        }
        consumedDy += dy;
        // Called on every pre-scroll, whether or not the direction changed; consumed is passed
        // through untouched so the subclass can fill it.
        onScrollDirectionChanged(coordinatorLayout, child, target, dx, dy, consumed, scrollDirection);

    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout coordinatorLayout, V child) {
        return super.onSaveInstanceState(coordinatorLayout, child);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, V child, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    /**
     * The no-argument constructor supports creation in code; the Context and AttributeSet
     * constructor is the one CoordinatorLayout uses when a behavior is declared in a layout.
     */
    public VerticalScrollingBehavior() {
    }

    public VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
