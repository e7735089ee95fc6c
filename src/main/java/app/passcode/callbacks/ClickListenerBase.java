package app.passcode.callbacks;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming sooner than the throttle interval after the last one
 * it passed on. Its users name the click handler in several ways (onViewClick, onClicked,
 * handleClick, onViewClicked, onSingleClick, onClick2, done); each is a no-op here and a passed
 * click reaches all of them, so whichever one a subclass overrides receives it. A subclass may
 * also override onClick itself, which skips the throttle.
 */
public abstract class ClickListenerBase implements View.OnClickListener {

    /** 0 lets every click through. */
    private long throttleInterval;

    private long lastClickTime;

    public void setThrottleInterval(long throttleInterval) {
        this.throttleInterval = throttleInterval;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (throttleInterval > 0 && lastClickTime != 0 && now - lastClickTime < throttleInterval) {
            return;
        }
        lastClickTime = now;
        onViewClick(view);
        onClicked(view);
        handleClick(view);
        onViewClicked(view);
        onSingleClick(view);
        onClick2(view);
        done(view);
    }

    public void onViewClick(View view) {
    }

    public void onClicked(View view) {
    }

    public void handleClick(View view) {
    }

    public void onViewClicked(View view) {
    }

    public void onSingleClick(View view) {
    }

    public void onClick2(View view) {
    }

    public void done(View view) {
    }
}
