package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.repository.AccountRepository2;
import app.ui.binding.SettingsItemsBinding;
import com.dalmenex.v2.data.model.VelroMex;
import com.dalmenex.v2.widget.ItemContactEdit;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings page, reached from the main screen's OTHER tab as a signed-in user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

    private static boolean opened(StartDriver d, Class<?> screen) {
        return ((FragmentActivity) d.current).getSupportFragmentManager().findFragmentByTag(screen.getName()) != null;
    }

    /** SET-MENU: the settings page lists its rows under the user's photo; a row opens its settings screen over the main screen, another tab closes it. */
    @Test
    public void aRowOpensItsSettingsScreen() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = SettingsPagesTest.openSettings(d, Flows.SEED);
        assertEquals(d.current.getString(com.dalmenex.v2.R.string.settings_avatar), StartDriver.label(settings.avatarView));
        settings.firstSetting.performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> opened(d, app.settings.notification.SettingNotificationFragment.class), 10000));
        Flows.tap(d, "電話帳");
        assertTrue(d.screen(), StartDriver.waitFor(() -> !opened(d, app.settings.notification.SettingNotificationFragment.class), 10000));
    }

    /** SET-QUICK-DIAL: the stored entries are listed; the row's call (発信) dials the number, its delete (削除) removes the entry. */
    @Test
    public void quickDialEntriesAreListedCalledAndDeleted() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = SettingsPagesTest.openSettings(d, Flows.SEED);
        List<VelroMex> entries = new ArrayList<>();
        entries.add(new VelroMex("k1", "Front desk", "0311112222", 0));
        entries.get(0).setId(1);
        AccountRepository2.getInstance().setAllItems(entries);
        settings.fifthSetting.performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Front desk") && d.screen().contains("0311112222"), 10000));

        while (StartDriver.nextStarted() != null) { }
        Flows.tap(d, d.current.getString(com.dalmenex.v2.R.string.keypad_call));
        Intent dial = StartDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0311112222", dial.getDataString());

        Flows.tap(d, d.current.getString(com.dalmenex.v2.R.string.delete));
        assertTrue(d.screen(), StartDriver.waitFor(() -> !d.screen().contains("Front desk"), 10000));
        assertTrue(AccountRepository2.getInstance().getAllEntries().isEmpty());
    }

    /** The quick-dial editor's name and number fields, in layout order. */
    private static List<ItemContactEdit> editorFields(StartDriver d) {
        androidx.fragment.app.Fragment editor = ((FragmentActivity) d.current).getSupportFragmentManager()
                .findFragmentByTag(app.bralalio.VelroMexAddOrEditFragment.class.getName());
        List<ItemContactEdit> fields = new ArrayList<>();
        android.view.ViewGroup root = (android.view.ViewGroup) editor.requireView();
        for (int i = 0; i < root.getChildCount(); i++) if (root.getChildAt(i) instanceof ItemContactEdit) fields.add((ItemContactEdit) root.getChildAt(i));
        return fields;
    }

    /**
     * SET-QUICK-DIAL: the add button opens the editor; its save button stores the entry, which the list then shows.
     * A number that can't be dialled is refused and nothing is stored; the close icon leaves the editor.
     */
    @Test
    public void aQuickDialEntryIsSavedAndListed() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = SettingsPagesTest.openSettings(d, Flows.SEED);
        settings.fifthSetting.performClick();
        StartDriver.waitFor(() -> false, 300);
        Flows.tap(d, d.current.getString(com.dalmenex.v2.R.string.quick_dial_add));
        StartDriver.type(editorFields(d).get(0), "Reception");
        StartDriver.type(editorFields(d).get(1), "03-1111-abc");
        Flows.tap(d, d.current.getString(com.dalmenex.v2.R.string.w_save));
        String refused = d.current.getString(com.dalmenex.v2.R.string.velromex_number_not_dialable);
        assertTrue(d.screen(), StartDriver.waitFrames(() -> refused.equals(editorFields(d).get(1).errorText.get()), 10000));
        assertTrue(AccountRepository2.getInstance().getAllEntries().isEmpty());

        StartDriver.type(editorFields(d).get(1), "0322223333");
        Flows.tap(d, d.current.getString(com.dalmenex.v2.R.string.w_save));
        assertTrue(d.screen(), StartDriver.waitFrames(() -> StartDriver.dialogs().isEmpty()
                && d.screen().contains("Reception") && d.screen().contains("0322223333"), 10000));
        assertEquals("0322223333", AccountRepository2.getInstance().getAllEntries().get(0).getNumber());

        Flows.tap(d, d.current.getString(com.dalmenex.v2.R.string.quick_dial_add));
        d.clickables().stream().filter(v -> v instanceof android.widget.ImageView
                && d.current.getString(com.dalmenex.v2.R.string.w_close).equals(String.valueOf(v.getContentDescription()))).findFirst().get().performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> StartDriver.dialogs().isEmpty(), 10000));
    }

    /** SET-QUICK-DIAL: the phone turned while the editor was open; the entry saved after it is listed (the list was never told of the save). */
    @Test
    public void anEntrySavedAfterThePhoneTurnedIsListed() throws Exception {
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.SEED);
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new app.velromex.VelroMexFragment()).commitNow();
        d.current = host.get();
        Flows.tap(d, d.current.getString(com.dalmenex.v2.R.string.quick_dial_add));
        host.recreate();
        d.current = host.get();
        StartDriver.type(editorFields(d).get(0), "Reception");
        StartDriver.type(editorFields(d).get(1), "0322223333");
        Flows.tap(d, d.current.getString(com.dalmenex.v2.R.string.w_save));
        assertTrue(d.screen(), StartDriver.waitFrames(() -> StartDriver.dialogs().isEmpty() && d.screen().contains("0322223333"), 10000));
    }

    /** SET-MENU: logging out yourself returns to the login screen without the forced-logout message. */
    @Test
    public void loggingOutShowsNoForcedLogoutMessage() throws Exception {
        StartDriver d = new StartDriver();
        SettingsPagesTest.openSettings(d, Flows.SEED);
        while (StartDriver.nextStarted() != null) { }
        Flows.tap(d, d.current.getString(com.dalmenex.v2.R.string.settings_item_15_title));
        assertNotNull(d.follow(10000));
        assertTrue(d.screen(), d.current instanceof com.dalmenex.v2.screen.login.LoginActivity);
        assertFalse(d.screen(), d.screen().contains(d.current.getString(com.dalmenex.v2.R.string.login_forced_logout)));
    }
}
