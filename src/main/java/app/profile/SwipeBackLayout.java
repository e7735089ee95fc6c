/*
 * Lets a single page be dragged sideways and decides whether it leaves or snaps back, with all
 * gesture work done by a ViewDragHelper. The layout forwards touch events to the helper, and
 * DragCallback answers its questions: whether capture is allowed, how far the page may move, and
 * where it settles on release. computeScroll keeps each settle animation going frame by frame. The
 * finished flag is set once the page is fully out; it blocks new captures and any second
 * onNavigateBack.
 */
package app.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds one page that the user can drag away from its drag edge; letting go past a third of the
 * width (or with a fling) slides the page out and tells the listener to go back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge { LEFT, RIGHT }

    /**
     * Told of every drag step and of the page leaving.
     */
    public interface SwipeBackListener {
        /** offset: pixels the page has moved; fraction: 0 at rest to 1 when fully out. */
        void onSwipeProgress(float offset, float fraction);

        void onNavigateBack();
    }

    /**
     * With a width of 900 px, letting go beyond 300 px sends the page out.
     */
    private static final float FINISH_FRACTION = 1f / 3f;
    /**
     * Measured in pixels per second, the unit of ViewDragHelper's release velocities.
     */
    private static final float FLING_VELOCITY = 2000f;

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.LEFT;
    private SwipeBackListener listener;
    /**
     * Becomes true the first time the page reaches full width and is never cleared here.
     */
    private boolean finished;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        // The edge also sets which way the callback clamps and settles the page.
        dragHelper.setEdgeTrackingEnabled(dragEdge == DragEdge.LEFT ? ViewDragHelper.EDGE_LEFT : ViewDragHelper.EDGE_RIGHT);
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Children get the touch events until the helper sees a drag; after that the layout takes
        // the gesture.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the settle is still running; the posted invalidate
        // calls computeScroll again on the next frame.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Any child can be picked up until the page has left.
            return !finished;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the helper count horizontal moves as drags and size its settle
            // durations.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            if (dragEdge == DragEdge.LEFT) {
                // For LEFT with a width of 1080, a left of -50 becomes 0 and 1200 becomes 1080, so
                // the page moves only rightwards and at most one width.
                return Math.max(0, Math.min(left, getWidth()));
            }
            // The RIGHT mirror: the left is clamped to the range -width to 0.
            return Math.min(0, Math.max(left, -getWidth()));
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // For left -540 and width 1080 the fraction is 0.5; a zero width gives 0 rather than a
            // division by zero.
            float fraction = getWidth() == 0 ? 0f : Math.abs(left) / (float) getWidth();
            if (listener != null) {
                listener.onSwipeProgress(left, fraction);
            }
            // Clamping caps the fraction at 1, so this fires only when the page sits exactly a
            // full width out.
            if (fraction >= 1f && !finished) {
                finished = true;
                if (listener != null) {
                    listener.onNavigateBack();
                }
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            int left = releasedChild.getLeft();
            // For LEFT with width 900, a release at left 301 leaves, and so does a fling at 2500
            // px/s from left 10. For RIGHT, the velocity and the offset are negated.
            boolean out = dragEdge == DragEdge.LEFT
                    ? xvel > FLING_VELOCITY || left > width * FINISH_FRACTION
                    : xvel < -FLING_VELOCITY || -left > width * FINISH_FRACTION;
            int finalLeft = out ? (dragEdge == DragEdge.LEFT ? width : -width) : 0;
            // Settling to ±width ends in onViewPositionChanged reporting fraction 1, which is what
            // calls onNavigateBack.
            if (dragHelper.settleCapturedViewAt(finalLeft, 0)) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
            }
        }
    }
}
