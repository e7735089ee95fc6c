/*
 * LinearLayout that guesses, on every measure, whether the soft keyboard is showing, and reports
 * the guess to a listener. The guess subtracts the status bar height and the height the parent
 * offers from the display height. The host activity comes from the view's context; when that
 * context is not an activity, setActivity must be called before the first measure.
 */
package com.dalmenex.pacd.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

public class DetectableSoftKeyLayout extends LinearLayout {
    /**
     * Callback notified of soft keyboard visibility changes.
     */
    public interface SoftKeyListener {
        /**
         * Called on every measure pass, even when the state has not changed since the last call.
         */
        public void onKeyboardStateChanged(
                boolean shown /* false - hidden, true - visible */
        );
    }

    /**
     * Reused across measure passes rather than allocated each time.
     */
    private Rect windowRect = new Rect();
    private SoftKeyListener listener;
    private Activity hostActivity;

    public DetectableSoftKeyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height the parent offers this layout.
        int measuredScreenHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        Activity activity;
        if(getContext() instanceof Activity){
            activity = (Activity) getContext();

        } else {
            // fall back to the activity set via setActivity
            activity = this.hostActivity;
        }

        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowRect);
        // The top of the visible display frame is taken as the status bar height.
        int statusBarHeight = windowRect.top;

        Display screen = activity.getWindowManager().getDefaultDisplay();

        // Display 1920, status bar 72 and offered height 1000 give 848, which is over 300, so the
        // keyboard counts as shown; an offered height of 1848 gives 0, so it counts as hidden.
        int softKeyHeightDiff = screen.getHeight() - statusBarHeight
                - measuredScreenHeight;

        if (this.listener != null) {
            this.listener.onKeyboardStateChanged(softKeyHeightDiff > 300);
        }

        // The listener hears the result before the layout's own measuring runs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setActivity(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public void setListener(SoftKeyListener listener) {
        this.listener = listener;
    }
}
