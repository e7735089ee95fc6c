package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.passcode.dialog.PassCodeDialog;
import app.repository.AccountRepository2;
import app.repository.UserDataRepository;
import com.dalmenex.pacd.Manager.LifecycleHandler;
import com.dalmenex.pacd.Manager.PassCodeManager;
import com.dalmenex.pacd.R;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PASSCODE-UNLOCK: with the tenant's pass code lock and Touch ID on, a later start asks for the code and
 * shows the biometric prompt; the typed code is hidden, a wrong one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PassCodeUnlockTest {
    private static final int[] DIGITS = {R.id.passcode_digit_0, R.id.passcode_digit_1, R.id.passcode_digit_2,
            R.id.passcode_digit_3, R.id.passcode_digit_4, R.id.passcode_digit_5, R.id.passcode_digit_6,
            R.id.passcode_digit_7, R.id.passcode_digit_8, R.id.passcode_digit_9};

    /**
     * PassCodeManager is created once per process and keeps the UserDataRepository and flags of
     * the test that created it, and LifecycleHandler's current screen may be one an earlier test
     * left resumed; this test points the manager at the current ones, forgets that screen and
     * leaves the lock off.
     */
    private static void freshPassCodeManager() throws Exception {
        PassCodeManager manager = PassCodeManager.getManager();
        java.lang.reflect.Field preferences = PassCodeManager.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(manager, UserDataRepository.getInstance());
        manager.stopTimer();
        manager.setCheckEnabled(false);
        PassCodeManager.Companion.setPassCodeShown(false);
        PassCodeDialog.isShowing = false;
        PassCodeDialog.isEnabled = true;
        LifecycleHandler.currentActivity = null;
        LifecycleHandler.startupActivity = null;
    }

    @After
    public void lockOff() throws Exception {
        UserDataRepository.getInstance().setVisible(false);
        freshPassCodeManager();
    }

    private static PassCodeDialog dialog(StartDriver d) {
        Fragment f = ((FragmentActivity) d.current).getSupportFragmentManager().findFragmentByTag(PassCodeDialog.class.getName());
        return f instanceof PassCodeDialog && f.getView() != null ? (PassCodeDialog) f : null;
    }

    private static void enter(PassCodeDialog dialog, String code) {
        for (char c : code.toCharArray()) dialog.requireView().findViewById(DIGITS[c - '0']).performClick();
        StartDriver.waitFor(() -> false, 100);
    }

    @Test
    public void aLaterStartAsksForTheCodeAndRefusesAWrongOne() throws Exception {
        StartDriver d = new StartDriver();
        freshPassCodeManager();
        // the tenant locks the app with a pass code, asked again at once (no grace time), and allows Touch ID
        String seed = Flows.seedWith("\"passcode\": false", "\"passcode\": true", "\"passcodeTime\": 5", "\"passcodeTime\": 0",
                "\"touchId\": false", "\"touchId\": true");
        Flows.enterHost(d, StartDriver.startServer(seed), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(Flows.waitForMain(d));
        // the user set the code 2468 (PASSCODE-SET stores it here)
        AccountRepository2.getInstance().setName("2468");

        d.launch();
        assertNotNull(d.screen(), d.follow(10000));
        assertTrue(d.screen(), StartDriver.waitFor(() -> dialog(d) != null, 10000));
        PassCodeDialog lock = dialog(d);
        assertTrue(d.screen(), d.screen().contains(d.current.getString(R.string.passcode_enter)));
        // the biometric switch is on by default: the prompt is shown over the keypad
        assertNotNull(lock.getChildFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
        assertEquals(d.current.getString(R.string.delete), StartDriver.label(lock.requireView().findViewById(R.id.passcode_delete)));

        enter(lock, "13");
        TextView typed = lock.requireView().findViewById(R.id.text_passcode);
        assertEquals("••", typed.getTransformationMethod().getTransformation(typed.getText(), typed).toString());
        enter(lock, "57");
        TextView error = lock.requireView().findViewById(R.id.error_text);
        assertEquals(d.current.getString(R.string.pass_code_error_text), error.getText().toString());
        assertEquals("", typed.getText().toString());
        assertTrue(lock.isAdded());

        enter(lock, "2468");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(d.screen(), StartDriver.waitFor(() -> !lock.isAdded(), 10000));
        assertFalse(PassCodeDialog.isShowing);
    }
}
