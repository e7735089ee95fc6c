package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.repository.AccountRepository2;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.screen.passcode.SettingPassCodeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PASSCODE-SET: the settings open the pass code screen; a PIN typed twice is kept, other entries are refused. */
@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {
    private static final int[] DIGITS = {R.id.setting_passcode_zero_btn, R.id.setting_passcode_one_btn,
            R.id.setting_passcode_two_btn, R.id.setting_passcode_three_btn, R.id.setting_passcode_four_btn,
            R.id.setting_passcode_five_btn, R.id.setting_passcode_six_btn, R.id.setting_passcode_seven_btn,
            R.id.setting_passcode_eight_btn, R.id.setting_passcode_nine_btn};

    private SettingPassCodeActivity open() {
        new StartDriver();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SettingPassCodeActivity.class)
                .putExtra("ARG_IS_SETTING", true);
        return Robolectric.buildActivity(SettingPassCodeActivity.class, intent).setup().get();
    }

    private static void enter(SettingPassCodeActivity a, String pin) {
        for (char c : pin.toCharArray()) a.findViewById(DIGITS[c - '0']).performClick();
        a.findViewById(R.id.setting_passcode_accept_btn).performClick();
        StartDriver.waitFor(() -> false, 100);
    }

    private static String lastDialogText() {
        java.util.List<Dialog> shown = StartDriver.dialogs();
        android.widget.TextView message = shown.get(shown.size() - 1).findViewById(android.R.id.message);
        return message.getText().toString();
    }

    @Test
    public void aPinTypedTwiceIsKeptAndTheScreenCloses() {
        SettingPassCodeActivity a = open();
        enter(a, "2468");
        assertTrue(a.confirmingFlag.get());
        enter(a, "2468");
        assertEquals(a.getString(R.string.alert_message_set_pin), lastDialogText());
        Dialog ok = StartDriver.dialogs().get(StartDriver.dialogs().size() - 1);
        ok.findViewById(android.R.id.button1).performClick();
        StartDriver.waitFor(() -> false, 100);
        assertEquals("2468", AccountRepository2.getInstance().getAlpha2());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aDifferentSecondPinStartsOver() {
        SettingPassCodeActivity a = open();
        enter(a, "2468");
        enter(a, "1357");
        assertTrue(a.mismatchFlag.get());
        assertFalse(a.confirmingFlag.get());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aShortPinIsRefused() {
        SettingPassCodeActivity a = open();
        enter(a, "12");
        assertEquals(a.getString(R.string.msg_enter_pin_4), lastDialogText());
        assertFalse(a.confirmingFlag.get());
    }
}
