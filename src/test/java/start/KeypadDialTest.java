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

    /**
     * Uses waitForMain rather than follow, so MainActivity's intent is taken from the started
     * queue but never built. Any intents started before it are taken from the queue too.
     */
    static FragmentActivity signedInHost(StartDriver d) throws Exception {
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), Flows.waitForMain(d));
        // Makes a plain activity current so that a test can host a KeypadFragment alone and find
        // its keys by id, with alice's sign-in already done.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        d.current = host;
        return host;
    }

    /** The phone's own dialer, which answers ACTION_CALL for tel: numbers. */
    static void phoneApp() throws Exception {
        // Registering this component with a filter for ACTION_CALL, the DEFAULT category and the
        // tel scheme makes the shadow package manager resolve tel: call intents to an activity.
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
        // Takes the last dialog that StartDriver.dialogs lists and matches rows by String.valueOf
        // of each adapter item, so a row's text must equal the label exactly.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) StartDriver.dialogs().get(StartDriver.dialogs().size() - 1);
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // Clicks the row with position and id both i and no view, then waits 300 ms so the
                // click's effects run before the caller checks for a started intent.
                list.performItemClick(null, i, i);
                StartDriver.waitFor(() -> false, 300);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /** The keypad as alice opens it: the main screen's OTHER tab, then its keypad item; returns the main screen. */
    private static FragmentActivity openKeypad(StartDriver d) throws Exception {
        // openMain returns once その他 shows, so both taps below find their controls, and the keypad
        // is shown inside this main activity.
        Flows.openMain(d, Flows.SEED);
        FragmentActivity host = (FragmentActivity) d.current;
        Flows.tap(d, "その他");
        Flows.tap(d, host.getString(R.string.keypad));
        return host;
    }

    @Test
    public void keysBuildTheNumberAndTheCallKeyDialsIt() throws Exception {
        StartDriver d = new StartDriver();
        FragmentActivity host = openKeypad(d);
        KeypadFragment keypad = (KeypadFragment) StartDriver.find(host.getSupportFragmentManager(), KeypadFragment.class);
        assertNotNull(d.screen(), keypad);
        // The permission and the dialer must both be in place before 発信 is pressed further down.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        phoneApp();

        // each key shows its digit: the user taps the keys by what they show
        for (String key : new String[] {"0", "3", "1", "2", "3", "4"}) key(d, key).performClick();
        // A long press on 0 appends '+': after the six digits "031234" the field holds "031234+".
        // 削除 then drops that last character.
        key(d, "0").performLongClick();
        EditText input = StartDriver.first(keypad.requireView(), EditText.class);
        assertEquals("031234+", input.getText().toString());
        key(d, "削除").performClick();
        assertEquals("031234", input.getText().toString());

        key(d, "発信").performClick();
        StartDriver.waitFor(() -> false, 300);
        // the tenant's call settings ("Phone", tel:) and international dialling: the user picks "Phone"
        assertTrue(d.screen(), d.screen().contains("Phone"));
        pick("Phone");
        // pick has already waited after the click, so the first started intent is the call.
        Intent call = StartDriver.nextStarted();
        assertNotNull(d.screen(), call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // a number starting with 0 is an outside line: the setting's outside-line prefix "0" goes before it
        assertEquals("tel:0031234", call.getDataString());
    }

    /** KEYPAD-DIAL's keys stand as a keypad (1-2-3, 4-5-6, 7-8-9, *-0-#, then CE, 発信, 削除); the number keeps its digits in order when the page is shown again. */
    @Test
    public void theKeysStandAsAKeypadAndKeepTheNumberInOrder() throws Exception {
        StartDriver d = new StartDriver();
        FragmentActivity host = openKeypad(d);
        android.view.View root = host.getWindow().getDecorView();
        // Measuring the decor view at exactly 320 by 2000 and laying it out gives every key a
        // window position that can be compared below.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 2000);
        String[][] rows = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {"*", "0", "#"}, {"CE", "発信", "削除"}};
        int[] at = new int[2];
        // Starts at -1 so the first row's y, which is 0 or more, passes the "below" check.
        int lastY = -1;
        for (String[] row : rows) {
            key(d, row[0]).getLocationInWindow(at);
            int y = at[1], x = at[0];
            // Each row must lie lower than the previous one. Within a row, every key shares the
            // first key's y and lies strictly right of the key before it. For example, 2 must have
            // 1's y and a larger x.
            assertTrue(row[0] + " below the row above", y > lastY);
            for (String k : row) {
                key(d, k).getLocationInWindow(at);
                assertTrue(k + " in the row of " + row[0], at[1] == y && (k.equals(row[0]) || at[0] > x));
                x = at[0];
            }
            lastY = y;
        }
        // Typing 1 and 2, leaving for 電話帳, coming back and typing 3 must give "123". This shows
        // that the number survives the page being shown again.
        key(d, "1").performClick();
        key(d, "2").performClick();
        // another tab, then the keypad again
        Flows.tap(d, "電話帳");
        Flows.tap(d, "その他");
        Flows.tap(d, host.getString(R.string.keypad));
        key(d, "3").performClick();
        KeypadFragment keypad = (KeypadFragment) StartDriver.find(host.getSupportFragmentManager(), KeypadFragment.class);
        assertEquals("123", StartDriver.first(keypad.requireView(), EditText.class).getText().toString());
    }

    /** KEYPAD-DIAL: with the cursor put inside the number, the keys type there, one after the other. */
    @Test
    public void theKeysTypeWhereTheCursorStands() throws Exception {
        StartDriver d = new StartDriver();
        FragmentActivity host = signedInHost(d);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeypadFragment()).commitNow();
        // 0, 3 and 1 give "031". setSelection(1) puts the cursor after the "0", so 5 and 6 go in
        // there: "0" + "56" + "31" = "05631".
        for (int key : new int[] {R.id.key_button0, R.id.key_button3, R.id.key_button1}) host.findViewById(key).performClick();
        EditText input = StartDriver.first(host.findViewById(android.R.id.content), EditText.class);
        input.setSelection(1);
        host.findViewById(R.id.key_button5).performClick();
        host.findViewById(R.id.key_button6).performClick();
        assertEquals("05631", input.getText().toString());
    }

    /** CALL-PLACE prefix rule: with the tenant's zero-prefix setting a keypad number is called at once, behind the office prefix. */
    @Test
    public void theZeroPrefixSettingCallsAtOnceWithTheOfficePrefix() throws Exception {
        StartDriver d = new StartDriver();
        // seedWith checks that each first text is in the seed and replaces it. Here the empty
        // prefix becomes "9" and the zero-prefix flag becomes true.
        Flows.enterHost(d, StartDriver.startServer(Flows.seedWith("\"dalsatecPrefixNum\": \"\"", "\"dalsatecPrefixNum\": \"9\"",
                "\"zeroCallNumPrefixAddSetting\": false", "\"zeroCallNumPrefixAddSetting\": true")), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), Flows.waitForMain(d));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        d.current = host;
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeypadFragment()).commitNow();
        for (int key : new int[] {R.id.key_button0, R.id.key_button3, R.id.key_button1}) host.findViewById(key).performClick();
        // key_button_extra is the key these tests press to call. With the zero-prefix setting, no
        // choice dialog is expected and "031" goes out as "tel:9031", that is "9" + "031".
        host.findViewById(R.id.key_button_extra).performClick();
        StartDriver.waitFor(() -> false, 300);
        assertTrue(d.screen(), StartDriver.dialogs().isEmpty());
        Intent call = StartDriver.nextStarted();
        assertNotNull(call);
        assertEquals("tel:9031", call.getDataString());
    }

    /**
     * CALL-PLACE transfer: during a call the phone's dialer picks a contact from the app (MAIN-PICK-IN-CALL); a colleague's
     * extension then offers the numbers of the tenant's transfer settings, and the chosen one is called.
     */
    @Test
    public void duringACallAnExtensionOffersTheTransferNumbers() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        // follow, unlike waitForMain, starts MainActivity, and the test needs it as the current
        // activity to deliver a new intent to it.
        assertNotNull(d.screen(), d.follow(10000));
        com.dalmenex.v2.screen.main.MainActivity main = (com.dalmenex.v2.screen.main.MainActivity) d.current;
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        // With READ_PHONE_STATE granted, the telephony shadow reports an off-hook call. The
        // ACTION_PICK intent delivered next then opens the directory to pick from.
        shadowOf((android.telephony.TelephonyManager) app.getSystemService(android.content.Context.TELEPHONY_SERVICE)).setCallState(android.telephony.TelephonyManager.CALL_STATE_OFFHOOK);
        main.onMAMNewIntent(new Intent(Intent.ACTION_PICK));

        // the directory tab opens to pick from
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        // Each check first advances the main looper by 20 ms. The list must hold the seed's three
        // colleagues before a row can be chosen.
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            list[0] = main.findViewById(R.id.recycler_view_4);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 3;
        }, 15000));
        // Scrolling brings position 1 into view. The next wait holds until its view holder exists
        // and can be clicked.
        list[0].scrollToPosition(1);
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return list[0].findViewHolderForAdapterPosition(1) != null;
        }, 15000));
        list[0].findViewHolderForAdapterPosition(1).itemView.performClick(); // Bob Brown
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return extensionRow(main) != null;
        }, 15000));
        // Empties the started-intent queue, so the intent read after pick is the one this
        // extension tap causes.
        while (StartDriver.nextStarted() != null) { }
        extensionRow(main).performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("*711002"), 10000));
        // The offered choices include *72 and #1002 besides *711002, which shows that several
        // transfer settings were turned into numbers for extension 1002.
        assertTrue(d.screen(), d.screen().contains("*72") && d.screen().contains("#1002"));
        pick("*711002");
        Intent call = StartDriver.nextStarted();
        assertNotNull(call);
        // Uri.decode turns any percent-escapes in the data string back into the characters the
        // number had.
        assertEquals("tel:*711002", android.net.Uri.decode(call.getDataString()));
    }

    /** The key on screen that shows exactly this label. */
    private static android.view.View key(StartDriver d, String label) {
        // Matches the whole label rather than part of it, so a key is not confused with another
        // control whose text merely contains that label.
        for (android.view.View v : d.clickables()) if (StartDriver.label(v).equals(label)) return v;
        throw new AssertionError("no key " + label + " on\n" + d.screen());
    }

    /** The call row of the extension "1002" on the contact detail shown. */
    private static android.view.View extensionRow(FragmentActivity main) {
        // Returns null until the detail fragment has a view, which lets the caller's wait keep
        // polling.
        androidx.fragment.app.Fragment detail = StartDriver.find(main.getSupportFragmentManager(), app.contactdetail.ContactDetailFragment.class);
        if (detail == null || detail.getView() == null) return null;
        java.util.List<app.profile.ContactPhoneView> rows = new java.util.ArrayList<>();
        collectRows(detail.getView(), rows);
        for (app.profile.ContactPhoneView row : rows) {
            // Returns the row's r_c_ll child as the view to click, chosen by the row's observable
            // content being exactly "1002".
            if ("1002".equals(row.getObsContent().get())) return row.getBinding().getRoot().findViewById(R.id.r_c_ll);
        }
        return null;
    }

    /**
     * Walks the view tree depth first. It also descends into a ContactPhoneView's own children, so
     * nested rows are collected too.
     */
    private static void collectRows(android.view.View v, java.util.List<app.profile.ContactPhoneView> out) {
        if (v instanceof app.profile.ContactPhoneView) out.add((app.profile.ContactPhoneView) v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collectRows(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void theCallKeyWithNoNumberCallsNobody() throws Exception {
        StartDriver d = new StartDriver();
        FragmentActivity host = signedInHost(d);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new KeypadFragment()).commitNow();
        // Pressing 3 and then CE leaves the number empty. Pressing the call key must then show no
        // dialog and start no intent.
        host.findViewById(R.id.key_button3).performClick();
        host.findViewById(R.id.key_button_ce).performClick();
        host.findViewById(R.id.key_button_extra).performClick();
        StartDriver.waitFor(() -> false, 300);
        assertTrue(d.screen(), StartDriver.dialogs().isEmpty());
        assertEquals(null, StartDriver.nextStarted());
    }
}
