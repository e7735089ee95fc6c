/*
 * Registers a ScreenMonitor on the application context and sends screen-on, user-present and
 * screen-off broadcasts. It then unregisters and sends one more screen-on. The listener must have
 * heard exactly on, unlock and off, in that order, which shows both the mapping from broadcast to
 * callback and that unregister stops delivery.
 */
package app.dialer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.passcode.callbacks.ScreenStateListener;
import monitor.ScreenMonitor;

/** LOCK-QUICK-DIAL rests on this: screen on/off and unlock reach the quick-dial service only while it listens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenMonitorTest {

    @Test
    public void screenEventsReachTheListenerWhileRegistered() {
        Application app = ApplicationProvider.getApplicationContext();
        List<String> events = new ArrayList<>();
        ScreenMonitor monitor = new ScreenMonitor(new ScreenStateListener() {
            @Override public void onScreenOn2() { events.add("on"); }
            @Override public void onScreenOff2() { events.add("off"); }
            @Override public void onUnlockKeyguard2() { events.add("unlock"); }
        });
        monitor.register(app);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling the main looper delivers the three queued broadcasts while the receiver is still
        // registered. Without this, they could still be pending when the receiver is removed.
        shadowOf(Looper.getMainLooper()).idle();
        monitor.unregister(app);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The second idle gives the last SCREEN_ON a chance to be delivered, so its absence from
        // events shows that unregister took effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("on", "unlock", "off"), events);
    }
}
