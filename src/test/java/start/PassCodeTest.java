/*
 * Drives the pass code setting screen under Robolectric. open() signs alice in, reaches the pass
 * code page through the settings flow and follows its change button to SettingPassCodeActivity.
 * enter() types a PIN by clicking digit buttons and then the accept button. Each test judges the
 * outcome by confirmingFlag, the text of the newest dialog, the screen text and the code
 * AccountRepository2 holds afterwards.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import app.repository.AccountRepository2;
import app.viewmodel.PasscodeSettingFragment;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.screen.passcode.SettingPassCodeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PASSCODE-SET: the pass code page's change button opens the code screen; a PIN typed twice is kept, other entries are refused. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {
    /**
     * Indexed by digit value, so enter() maps the character '7' to DIGITS[7], the seven button;
     * the entries must stay in order from zero to nine.
     */
    private static final int[] DIGITS = {R.id.setting_passcode_zero_btn, R.id.setting_passcode_one_btn,
            R.id.setting_passcode_two_btn, R.id.setting_passcode_three_btn, R.id.setting_passcode_four_btn,
            R.id.setting_passcode_five_btn, R.id.setting_passcode_six_btn, R.id.setting_passcode_seven_btn,
            R.id.setting_passcode_eight_btn, R.id.setting_passcode_nine_btn};

    /** Signs alice in and opens the code screen with the pass code page's change button. */
    private static StartDriver open() throws Exception {
        StartDriver d = new StartDriver();
        SettingsPagesTest.open(d, SettingsPagesTest.openSettings(d, Flows.SEED).fourthSetting, PasscodeSettingFragment.class);
        // Empties the queue that nextStarted() reads, so any screens started while reaching the
        // pass code page are gone before the change button is tapped.
        while (StartDriver.nextStarted() != null) { }
        Flows.tap(d, d.current.getString(R.string.button_change_pass_code));
        assertNotNull(d.follow(10000));
        return d;
    }

    private static void enter(SettingPassCodeActivity a, String pin) {
        // c - '0' turns each character into its index, so '2' becomes 2; the pin must hold digits
        // only, because any other character falls outside DIGITS.
        for (char c : pin.toCharArray()) a.findViewById(DIGITS[c - '0']).performClick();
        a.findViewById(R.id.setting_passcode_accept_btn).performClick();
        // The condition never holds, so waitFor runs its whole span; it serves as a fixed pause
        // for the screen to handle the clicks.
        StartDriver.waitFor(() -> false, 100);
    }

    private static String lastDialogText() {
        java.util.List<Dialog> shown = StartDriver.dialogs();
        // The newest dialog is the last in the list; if no dialog was shown, get(-1) throws.
        android.widget.TextView message = shown.get(shown.size() - 1).findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void aPinTypedTwiceIsKeptAndTheScreenCloses() throws Exception {
        StartDriver d = open();
        SettingPassCodeActivity a = (SettingPassCodeActivity) d.current;
        assertEquals(a.getString(R.string.passcode_enter), StartDriver.title(d.inputs().get(0)));
        enter(a, "2468");
        // After one accepted PIN, the screen waits for the same code a second time.
        assertTrue(a.confirmingFlag.get());
        enter(a, "2468");
        assertEquals(a.getString(R.string.alert_message_set_pin), lastDialogText());
        Dialog ok = StartDriver.dialogs().get(StartDriver.dialogs().size() - 1);
        // android.R.id.button1 is the positive button of an alert dialog.
        ok.findViewById(android.R.id.button1).performClick();
        StartDriver.waitFor(() -> false, 100);
        assertEquals("2468", AccountRepository2.getInstance().getAlpha2());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aDifferentSecondPinStartsOver() throws Exception {
        StartDriver d = open();
        SettingPassCodeActivity a = (SettingPassCodeActivity) d.current;
        String mismatch = a.getString(R.string.pass_code_mismatch);
        enter(a, "2468");
        assertFalse(d.screen(), d.screen().contains(mismatch));
        enter(a, "1357");
        assertTrue(d.screen(), d.screen().contains(mismatch));
        // With confirmingFlag back to false, the next PIN is taken as a new first entry.
        assertFalse(a.confirmingFlag.get());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aShortPinIsRefused() throws Exception {
        SettingPassCodeActivity a = (SettingPassCodeActivity) open().current;
        // A two-digit PIN never reaches the confirm step, so confirmingFlag stays false.
        enter(a, "12");
        assertEquals(a.getString(R.string.msg_enter_pin_4), lastDialogText());
        assertFalse(a.confirmingFlag.get());
    }
}
