package base;

import app.base.ProgressOverlay;
import com.microsoft.intune.mam.client.app.MAMActivity;

/**
 * Base of the app's activities. The lifecycle comes through the Intune MAM names (onMAMCreate,
 * onMAMResume, ...). The lock state marks an activity that is busy with a screen that must not be
 * opened twice (an error dialog, a sign-in step).
 */
public abstract class BaseActivity extends MAMActivity {

    private final LockState lockState = new LockState();
    private final ProgressOverlay loading = new ProgressOverlay();

    public LockState getLockState() {
        return lockState;
    }

    public void setLocked(boolean locked) {
        lockState.setLocked(locked);
    }

    /** Whether a new request must wait: true while the activity is locked. */
    public boolean isRequestBlocked() {
        return lockState.isLocked();
    }

    /** Shows a spinner over the screen until hideLoading. */
    public void showLoading() {
        loading.show(this);
    }

    public void hideLoading() {
        loading.hide();
    }

    /** Finishes this activity. */
    public void finishActivity() {
        finish();
    }

    /** Whether the activity is locked. */
    public static final class LockState {
        private boolean locked;

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }
    }
}
