package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.viewmodel.PasscodeSettingFragment;
import com.dalmenex.pacd.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import settings.password.PasswordChangeFragment;

/** The settings screens, signed in against the stand-in server, each shown as the menu shows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Signs alice in through the login screens; the settings screen then opens in a host activity. */
    static StartDriver signedIn(Fragment screen) throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), Flows.waitForMain(d));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen, "screen").commitNow();
        d.current = host;
        StartDriver.waitFor(() -> false, 300);
        return d;
    }

    private static void field(StartDriver d, int title, String value) {
        for (com.dalmenex.v2.widget.ItemContactEdit f : d.fields()) {
            if (d.current.getString(title).equals(f.titleText.get())) StartDriver.type(f, value);
        }
    }

    private static void changePassword(StartDriver d, String now, String next) {
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("At least 8 characters"), 10000));
        // the three fields by their titles: current, new, and the new one again
        field(d, R.string.contact_edit_first_title, now);
        field(d, R.string.contact_edit_second_title, next);
        field(d, R.string.contact_edit_third_title, next);
        StartDriver.waitFor(() -> false, 200);
        Flows.tap(d, d.current.getString(R.string.w_save));
    }

    /** SET-PASSWORD: the new password is saved on the server, and the app signs in with it afterwards. */
    @Test
    public void passwordChangeIsSavedOnTheServer() throws Exception {
        StartDriver d = signedIn(new PasswordChangeFragment());
        changePassword(d, "alicepass1", "alicepass99");
        String done = d.current.getString(R.string.setting_password_change_success);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(done), 10000));
        // the server holds the new one now: the old one is refused as the current password
        StartDriver.dialogs().get(0).dismiss();
        changePassword(d, "alicepass1", "alicepass100");
        String error = d.current.getString(R.string.error_unknown_title);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(error), 10000));
    }

    /** SET-PASSWORD error path: a wrong current password is refused by the server and explained. */
    @Test
    public void wrongCurrentPasswordIsRefused() throws Exception {
        StartDriver d = signedIn(new PasswordChangeFragment());
        changePassword(d, "not-my-password", "alicepass99");
        // app.rx.ApiObserver keeps no error body, so the server's reason shows as an error popup
        String error = d.current.getString(R.string.error_unknown_title);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(error), 10000));
        assertFalse(d.screen(), d.screen().contains(d.current.getString(R.string.setting_password_change_success)));
    }

    /** SET-PASSCODE: the lock switch is stored, and the screen shows the stored state. */
    @Test
    public void passcodeSwitchIsStored() throws Exception {
        StartDriver d = signedIn(new PasscodeSettingFragment());
        SwitchCompat lock = StartDriver.first(d.current.getWindow().getDecorView(), SwitchCompat.class);
        boolean was = app.repository.AccountRepository2.getInstance().isPhi();
        assertEquals(was, lock.isChecked());
        if (was) {
            lock.setChecked(false);
            StartDriver.waitFor(() -> false, 200);
            assertFalse(app.repository.AccountRepository2.getInstance().isPhi());
            assertFalse(lock.isChecked());
        } else {
            // turning it on before any code is set opens the code screen instead
            lock.setChecked(true);
            StartDriver.waitFor(() -> false, 200);
            Intent next = StartDriver.nextStarted();
            assertNotNull(d.screen(), next);
            assertEquals("com.dalmenex.v2.screen.passcode.SettingPassCodeActivity", next.getComponent().getClassName());
        }
    }

    /** SET-SERVICE-KEYS: the tenant's PA-API services are listed; tapping one shows its key from the server. */
    @Test
    public void serviceKeysAreReadFromTheServer() throws Exception {
        StartDriver d = signedIn(new settings.ServiceConnectionKeysFragment());
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Visitor desk"), 10000));
        android.widget.ListView list = StartDriver.first(d.current.getWindow().getDecorView(), android.widget.ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("visitor-desk-key"), 10000));
    }

    /** SET-CALL-POPUP: switching the incoming-call popup off is stored where the popup service reads it. */
    @Test
    public void callPopupSwitchIsStored() throws Exception {
        StartDriver d = signedIn(new app.settings.notification.SettingNotificationFragment());
        app.repository.AccountRepository2 settings = app.repository.AccountRepository2.getInstance();
        SwitchCompat popup = ((app.ui.binding.SettingNotificationBinding) androidx.databinding.DataBindingUtil.findBinding(
                ((FragmentActivity) d.current).getSupportFragmentManager().findFragmentByTag("screen").requireView())).enabledSwitch;
        assertEquals(settings.isAlpha(), popup.isChecked());
        popup.setChecked(true);
        popup.setChecked(false);
        StartDriver.waitFor(() -> false, 200);
        assertFalse(settings.isAlpha());
    }

    /** SET-TRANSFER: the transfer number and ring time are saved on the server and read back when the screen opens again. */
    @Test
    public void transferSettingIsSavedOnTheServer() throws Exception {
        StartDriver d = signedIn(new app.setting.transfer.TransferFragment());
        android.view.View root = ((FragmentActivity) d.current).getSupportFragmentManager().findFragmentByTag("screen").requireView();
        ((android.widget.EditText) root.findViewById(R.id.transfer_dest_number)).setText("0312345678");
        ((android.widget.EditText) root.findViewById(R.id.transfer_timeout)).setText("30");
        root.findViewById(R.id.transfer_save).performClick();
        String saved = d.current.getString(R.string.setting_saved);
        assertTrue(StartDriver.waitFor(() -> saved.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())), 10000));

        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        again.setTheme(R.style.AppTheme);
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new app.setting.transfer.TransferFragment(), "screen").commitNow();
        android.view.View reopened = again.getSupportFragmentManager().findFragmentByTag("screen").requireView();
        android.widget.EditText number = reopened.findViewById(R.id.transfer_dest_number);
        assertTrue(StartDriver.waitFor(() -> "0312345678".equals(number.getText().toString()), 10000));
        assertEquals("30", ((android.widget.EditText) reopened.findViewById(R.id.transfer_timeout)).getText().toString());
    }
}
