package app.passcode.callbacks;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click coming sooner than the throttle interval after the last one
 * it passed on; a passed click reaches onViewClick. A subclass may also override onClick itself,
 * which skips the throttle.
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
    }

    public void onViewClick(View view) {
    }
}
