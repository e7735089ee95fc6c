package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import com.dalmenex.pacd.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import ui.keypad.KeypadFragment;

import static org.robolectric.Shadows.shadowOf;

/** KEYPAD-DIAL and CALL-PLACE: alice signs in, types a number on the keypad tab and calls it with her tenant's call setting. */
@RunWith(RobolectricTestRunner.class)
public class KeypadDialTest {

    static FragmentActivity signedInHost(StartDriver d) throws Exception {
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), Flows.waitForMain(d));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        d.current = host;
        return host;
    }

    /** The phone's own dialer, which answers ACTION_CALL for tel: numbers. */
    static void phoneApp() throws Exception {
        android.content.ComponentName dialer = new android.content.ComponentName("com.android.phone", "com.android.phone.OutgoingCall");
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_CALL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("tel");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        pm.addActivityIfNotPresent(dialer);
        pm.addIntentFilterForActivity(dialer, filter);
    }

    /** Taps the row with that label in the choice dialog on screen. */
    static void pick(String label) {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) StartDriver.dialogs().get(StartDriver.dialogs().size() - 1);
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                StartDriver.waitFor(() -> false, 300);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void keysBuildTheNumberAndTheCallKeyDialsIt() throws Exception {
        StartDriver d = new StartDriver();
        // the keypad as alice opens it: the main screen's OTHER tab, then its keypad item
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), d.follow(10000));
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("その他"), 10000));
        FragmentActivity host = (FragmentActivity) d.current;
        Flows.tap(d, "その他");
        Flows.tap(d, host.getString(R.string.keypad));
        KeypadFragment keypad = (KeypadFragment) StartDriver.find(host.getSupportFragmentManager(), KeypadFragment.class);
        assertNotNull(d.screen(), keypad);
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        phoneApp();

        int[] keys = {R.id.key_button0, R.id.key_button3, R.id.key_button1, R.id.key_button2, R.id.key_button3, R.id.key_button4};
        for (int key : keys) host.findViewById(key).performClick();
        host.findViewById(R.id.key_button0).performLongClick();
        EditText input = StartDriver.first(keypad.requireView(), EditText.class);
        assertEquals("031234+", input.getText().toString());
        host.findViewById(R.id.key_button_delete).performClick();
        assertEquals("031234", input.getText().toString());

        host.findViewById(R.id.key_button_extra).performClick();
        StartDriver.waitFor(() -> false, 300);
        // the tenant's call settings ("Phone", tel:) and international dialling: the user picks "Phone"
        assertTrue(d.screen(), d.screen().contains("Phone"));
        pick("Phone");
        Intent call = StartDriver.nextStarted();
        assertNotNull(d.screen(), call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // a number starting with 0 is an outside line: the setting's outside-line prefix "0" goes before it
        assertEquals("tel:0031234", call.getDataString());
    }

    /** CALL-PLACE prefix rule: with the tenant's zero-prefix setting a keypad number is called at once, behind the office prefix. */
    @Test
    public void theZeroPrefixSettingCallsAtOnceWithTheOfficePrefix() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.seedWith("\"dalsatecPrefixNum\": \"\"", "\"dalsatecPrefixNum\": \"9\"",
                "\"zeroCallNumPrefixAddSetting\": false", "\"zeroCallNumPrefixAddSetting\": true")), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), Flows.waitForMain(d));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        d.current = host;
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeypadFragment()).commitNow();
        for (int key : new int[] {R.id.key_button0, R.id.key_button3, R.id.key_button1}) host.findViewById(key).performClick();
        host.findViewById(R.id.key_button_extra).performClick();
        StartDriver.waitFor(() -> false, 300);
        assertTrue(d.screen(), StartDriver.dialogs().isEmpty());
        Intent call = StartDriver.nextStarted();
        assertNotNull(call);
        assertEquals("tel:9031", call.getDataString());
    }

    @Test
    public void theCallKeyWithNoNumberCallsNobody() throws Exception {
        StartDriver d = new StartDriver();
        FragmentActivity host = signedInHost(d);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeypadFragment()).commitNow();
        host.findViewById(R.id.key_button3).performClick();
        host.findViewById(R.id.key_button_ce).performClick();
        host.findViewById(R.id.key_button_extra).performClick();
        StartDriver.waitFor(() -> false, 300);
        assertTrue(d.screen(), StartDriver.dialogs().isEmpty());
        assertEquals(null, StartDriver.nextStarted());
    }
}
