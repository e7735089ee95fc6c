/*
 * Touch listener that lets touches inside a dialog's content view pass through and hands all
 * others to the dialog as a rewritten copy. The content bounds are shifted by the rectangle given
 * to the constructor, of which only left and top are kept.
 */
package app.ui.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;

    private final int innerLeft;

    private final int innerTop;

    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.innerLeft = rect.left;
        this.innerTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    public boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(16908290);
        int left = this.innerLeft + content.getLeft();
        int width = content.getWidth();
        int top = this.innerTop;
        int contentTop = content.getTop();
        int height = content.getHeight();
        // Returning false lets the view handle touches inside the shifted content bounds as
        // normal.
        if ((new RectF(left, (top + contentTop), (left + width), (top + contentTop + height))).contains(event.getX(), event.getY()))
            return false;
        // Touches outside the content are passed to the dialog as outside touches
        MotionEvent motionEvent = MotionEvent.obtain(event);
        if (event.getAction() == 1)
            motionEvent.setAction(4);
        if (Build.VERSION.SDK_INT < 28) {
            motionEvent.setAction(0);
            int slop = this.touchSlop;
            // Moves the copy to (-slop-1, -slop-1), for example (-17, -17) for a slop of 16, so it
            // lies beyond the window's touch slop.
            motionEvent.setLocation((-slop - 1), (-slop - 1));
        }
        view.performClick();
        return this.dialog.onTouchEvent(motionEvent);
    }
}
