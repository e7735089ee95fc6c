package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;
import app.repository.AccountRepository2;
import app.ui.binding.SettingsItemsBinding;
import app.viewmodel.PasscodeSettingFragment;
import com.dalmenex.pacd.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import settings.password.PasswordChangeFragment;

/** The settings screens, each opened from its row of the settings page as a signed-in user opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static void back(StartDriver d) {
        ((FragmentActivity) d.current).getSupportFragmentManager().popBackStackImmediate();
        StartDriver.waitFor(() -> false, 100);
    }

    private static void field(StartDriver d, int title, String value) {
        for (com.dalmenex.v2.widget.ItemContactEdit f : d.fields()) {
            if (d.current.getString(title).equals(f.titleText.get())) StartDriver.type(f, value);
        }
    }

    private static void changePassword(StartDriver d, String now, String next) {
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("At least 8 characters"), 10000));
        // the three fields by their titles: current, new, and the new one again
        field(d, R.string.contact_edit_third_title, now);
        field(d, R.string.contact_edit_first_title, next);
        field(d, R.string.contact_edit_second_title, next);
        StartDriver.waitFor(() -> false, 200);
        Flows.tap(d, d.current.getString(R.string.w_save));
    }

    /** SET-PASSWORD: the fields read current, new, repeat; the new password is saved on the server, which then refuses the old one. */
    @Test
    public void passwordChangeIsSavedOnTheServer() throws Exception {
        StartDriver d = new StartDriver();
        SettingsPagesTest.open(d, SettingsPagesTest.openSettings(d, Flows.SEED).secondSetting, PasswordChangeFragment.class);
        assertEquals(d.current.getString(R.string.contact_edit_third_title), d.fields().get(0).titleText.get());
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
        StartDriver d = new StartDriver();
        SettingsPagesTest.open(d, SettingsPagesTest.openSettings(d, Flows.SEED).secondSetting, PasswordChangeFragment.class);
        changePassword(d, "not-my-password", "alicepass99");
        // app.rx.ApiObserver keeps no error body, so the server's reason shows as an error popup
        String error = d.current.getString(R.string.error_unknown_title);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(error), 10000));
        assertFalse(d.screen(), d.screen().contains(d.current.getString(R.string.setting_password_change_success)));
    }

    /**
     * SET-PASSCODE: the page's switch is unlocking with biometrics, which the tenant allows here; it stores
     * the flag PassCodeDialog reads, off and on again (PassCodeTest opens the code screen from this page).
     */
    @Test
    public void passcodeSwitchSetsAndClearsBiometricUnlock() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = SettingsPagesTest.openSettings(d, Flows.seedWith("\"touchId\": false", "\"touchId\": true"));
        View page = SettingsPagesTest.open(d, settings.fourthSetting, PasscodeSettingFragment.class);
        SwitchCompat unlock = StartDriver.first(page, SwitchCompat.class);
        assertEquals(d.current.getString(R.string.passcode_biometric_unlock), unlock.getText().toString());
        assertTrue(StartDriver.waitFrames(unlock::isEnabled, 5000));
        assertTrue(unlock.isChecked());
        unlock.performClick();
        assertFalse(AccountRepository2.getInstance().isPhi());
        unlock.performClick();
        assertTrue(AccountRepository2.getInstance().isPhi());
    }

    /** SET-PASSCODE rule: where the tenant does not allow biometrics the switch can't be turned. */
    @Test
    public void biometricUnlockNeedsTheTenantsConsent() throws Exception {
        StartDriver d = new StartDriver();
        View page = SettingsPagesTest.open(d, SettingsPagesTest.openSettings(d, Flows.SEED).fourthSetting, PasscodeSettingFragment.class);
        SwitchCompat unlock = StartDriver.first(page, SwitchCompat.class);
        StartDriver.waitFrames(() -> false, 300);
        assertFalse(unlock.isEnabled());
    }

    /** SET-SERVICE-KEYS: the row says what it opens; the tenant's PA-API services are listed; tapping one shows its key from the server. */
    @Test
    public void serviceKeysAreReadFromTheServer() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = SettingsPagesTest.openSettings(d, Flows.SEED);
        assertEquals(d.current.getString(R.string.settings_item_10_title), settings.tenthSetting.titleText.get());
        View page = SettingsPagesTest.open(d, settings.tenthSetting, settings.ServiceConnectionKeysFragment.class);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Visitor desk"), 10000));
        android.widget.ListView list = StartDriver.first(page, android.widget.ListView.class);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("visitor-desk-key"), 10000));
    }

    /**
     * SET-CALL-POPUP: the first row opens the popup settings, whose controls each say what they do (position, sound,
     * popup on/off, display time, delay, vibration twice); switching the popup and picking a position are stored where the popup service reads them and shown again.
     */
    @Test
    public void callPopupSwitchIsStored() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = SettingsPagesTest.openSettings(d, Flows.SEED);
        assertEquals(d.current.getString(R.string.settings_item_1_title), settings.firstSetting.titleText.get());
        View page = SettingsPagesTest.open(d, settings.firstSetting, app.settings.notification.SettingNotificationFragment.class);
        int controls = 0;
        for (View v : d.clickables()) {
            boolean onPage = false;
            for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) onPage |= p == page;
            if (!onPage) continue;
            controls++;
            assertNotEquals(v.getClass().getSimpleName(), StartDriver.label(v));
        }
        assertEquals(7, controls);
        SwitchCompat popup = ((app.ui.binding.SettingNotificationBinding) androidx.databinding.DataBindingUtil.findBinding(page)).enabledSwitch;
        boolean was = AccountRepository2.getInstance().isAlpha();
        assertEquals(was, popup.isChecked());
        popup.performClick();
        StartDriver.waitFor(() -> false, 200);
        assertEquals(!was, AccountRepository2.getInstance().isAlpha());
        assertTrue(AccountRepository2.getInstance().isMu()); // the call-history flag save also stores is kept
        ((app.ui.binding.SettingNotificationBinding) androidx.databinding.DataBindingUtil.findBinding(page)).actionRow.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // the dialog takes a choice 500 ms after it shows
        Flows.tap(d, "下");
        assertTrue(StartDriver.waitFrames(() -> StartDriver.dialogs().isEmpty(), 3000));

        back(d);
        View again = SettingsPagesTest.open(d, settings.firstSetting, app.settings.notification.SettingNotificationFragment.class);
        SwitchCompat shown = ((app.ui.binding.SettingNotificationBinding) androidx.databinding.DataBindingUtil.findBinding(again)).enabledSwitch;
        assertTrue(StartDriver.waitFrames(() -> shown.isChecked() == !was, 5000));
        assertTrue(d.screen(), ((app.ui.binding.SettingNotificationBinding) androidx.databinding.DataBindingUtil.findBinding(again)).secondToggleRow.isShown());
        assertTrue(d.screen(), StartDriver.label(again).contains("下")); // the picked position is shown again
    }

    /** SET-CALL-POPUP: the display time and delay rows show their own values; a delay picked in its dialog is stored as the delay, the display time kept. */
    @Test
    public void callPopupDelayIsKeptApartFromDisplayTime() throws Exception {
        StartDriver d = new StartDriver();
        View page = SettingsPagesTest.open(d, SettingsPagesTest.openSettings(d, Flows.SEED).firstSetting, app.settings.notification.SettingNotificationFragment.class);
        app.ui.binding.SettingNotificationBinding b = androidx.databinding.DataBindingUtil.findBinding(page);
        assertEquals("表示時間 10秒", StartDriver.label(b.startTimeRow));
        assertEquals("表示までの時間 1秒", StartDriver.label(b.endTimeRow));
        b.endTimeRow.performClick();
        StartDriver.waitFor(() -> false, 300);
        Flows.tap(d, "3秒");
        assertTrue(StartDriver.waitFor(() -> AccountRepository2.getInstance().getStamp() == 3000, 5000));
        assertEquals(10000, AccountRepository2.getInstance().getGamma());
        assertTrue(StartDriver.waitFrames(() -> StartDriver.label(b.endTimeRow).equals("表示までの時間 3秒"), 5000));
    }

    /**
     * SET-TRANSFER: the fields say what they take, the controls (also the mode dialog's) what they do; a transfer without
     * a number is refused; the number and ring time are saved on the server and read back when the screen opens again.
     */
    @Test
    public void transferSettingIsSavedOnTheServer() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = SettingsPagesTest.openSettings(d, Flows.SEED);
        View root = SettingsPagesTest.open(d, settings.thirdSetting, app.setting.transfer.TransferFragment.class);
        assertTrue(d.screen(), d.screen().contains(d.current.getString(R.string.setting_transfer_timeout)));
        assertTrue(d.screen(), d.screen().contains(d.current.getString(R.string.setting_transfer_dest_number)));
        for (View v : d.clickables()) assertNotEquals(v.getClass().getSimpleName(), StartDriver.label(v));
        root.findViewById(R.id.transfer_mode).performClick();
        assertTrue(StartDriver.waitFor(() -> !StartDriver.dialogs().isEmpty(), 5000));
        for (View v : d.clickables()) assertNotEquals(v.getClass().getSimpleName(), StartDriver.label(v));
        Flows.tap(d, d.current.getString(R.string.w_close));
        assertTrue(d.screen(), StartDriver.waitFor(() -> StartDriver.dialogs().isEmpty(), 5000));
        // the mode shown (every call) forwards calls too, so without a number nothing is saved
        root.findViewById(R.id.transfer_save).performClick();
        String error = d.current.getString(R.string.common_title_system_error);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(error), 10000));
        StartDriver.dialogs().get(0).dismiss();
        ((android.widget.EditText) root.findViewById(R.id.transfer_dest_number)).setText("0312345678");
        ((android.widget.EditText) root.findViewById(R.id.transfer_timeout)).setText("30");
        root.findViewById(R.id.transfer_save).performClick();
        String saved = d.current.getString(R.string.setting_saved);
        assertTrue(StartDriver.waitFor(() -> saved.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())), 10000));

        back(d);
        View reopened = SettingsPagesTest.open(d, settings.thirdSetting, app.setting.transfer.TransferFragment.class);
        android.widget.EditText number = reopened.findViewById(R.id.transfer_dest_number);
        assertTrue(StartDriver.waitFor(() -> "0312345678".equals(number.getText().toString()), 10000));
        assertEquals("30", ((android.widget.EditText) reopened.findViewById(R.id.transfer_timeout)).getText().toString());
    }
}
