package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.repository.SettingsRepository;
import app.ui.binding.SettingsItemsBinding;
import com.dalmenex.pacd.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * SET-MOBILE-CONNECT, SET-OFFICE-LINK, SET-DESTINATION, SET-LABELS: each from its row of the
 * settings page, which a signed-in user reaches through the main screen's OTHER tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {

    /** Signs alice in on seed and opens the main screen's settings page. */
    static SettingsItemsBinding openSettings(StartDriver d, String seed) throws Exception {
        Flows.openMain(d, seed);
        Flows.tap(d, "その他");
        Flows.tap(d, "設定");
        FragmentManager pages = ((FragmentActivity) d.current).getSupportFragmentManager()
                .findFragmentByTag(com.dalmenex.v2.screen.main.MainFragment.class.getName()).getChildFragmentManager();
        return DataBindingUtil.findBinding(pages.findFragmentByTag("SETTINGS").requireView());
    }

    /**
     * Taps the row and returns the root view of the settings screen it opens over the main screen,
     * once the screen has read its setting (its spinner is gone), so typing is not overwritten.
     */
    static View open(StartDriver d, View row, Class<?> screen) {
        row.performClick();
        FragmentManager fm = ((FragmentActivity) d.current).getSupportFragmentManager();
        assertTrue(d.screen(), StartDriver.waitFor(() -> fm.findFragmentByTag(screen.getName()) != null
                && fm.findFragmentByTag(screen.getName()).getView() != null, 10000));
        assertTrue(d.screen(), StartDriver.waitFor(() -> !spinnerShown(), 10000));
        return fm.findFragmentByTag(screen.getName()).requireView();
    }

    private static boolean spinnerShown() {
        for (android.app.Dialog dialog : StartDriver.dialogs()) {
            if (StartDriver.first(dialog.getWindow().getDecorView(), android.widget.ProgressBar.class) != null) return true;
        }
        return false;
    }

    private static void back(StartDriver d) {
        ((FragmentActivity) d.current).getSupportFragmentManager().popBackStackImmediate();
        StartDriver.waitFor(() -> false, 100);
    }

    private static boolean toasted(StartDriver d, int text) {
        String expected = d.current.getString(text);
        return StartDriver.waitFor(() -> expected.equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000);
    }

    private static TextView shown(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        for (TextView t : all) if (t.isShown() && text.contentEquals(t.getText())) return t;
        return null;
    }

    /** The current destination's row is set in bold (DestinationListAdapter). */
    private static boolean bold(TextView t) {
        return t != null && t.getTypeface() == Typeface.DEFAULT_BOLD;
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** SET-MOBILE-CONNECT: the number and switch are saved on the server and read back when the screen opens again. */
    @Test
    public void mobileConnectNumberIsSavedOnTheServer() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = openSettings(d, Flows.SEED);
        assertEquals(View.VISIBLE, settings.sixthSetting.getVisibility());
        View screen = open(d, settings.sixthSetting, ralvirex.RalviRexFragment.class);
        ((EditText) screen.findViewById(R.id.mobile_connect_number)).setText("09012345678");
        ((SwitchCompat) screen.findViewById(R.id.mobile_connect_enable)).setChecked(true);
        screen.findViewById(R.id.mobile_connect_save).performClick();
        assertTrue(d.screen(), toasted(d, R.string.setting_saved));

        back(d);
        View again = open(d, settings.sixthSetting, ralvirex.RalviRexFragment.class);
        EditText number = again.findViewById(R.id.mobile_connect_number);
        assertTrue(d.screen(), StartDriver.waitFor(() -> "09012345678".equals(number.getText().toString()), 10000));
        assertTrue(((SwitchCompat) again.findViewById(R.id.mobile_connect_enable)).isChecked());
    }

    /** SET-MOBILE-CONNECT rule: a number that is not a phone number is refused on the screen, before any request. */
    @Test
    public void mobileConnectRefusesABadNumber() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = openSettings(d, Flows.SEED);
        View screen = open(d, settings.sixthSetting, ralvirex.RalviRexFragment.class);
        ((EditText) screen.findViewById(R.id.mobile_connect_number)).setText("not a number");
        screen.findViewById(R.id.mobile_connect_save).performClick();
        String error = d.current.getString(R.string.setting_mobile_connect_number_error);
        TextView shownError = screen.findViewById(R.id.mobile_connect_error);
        assertTrue(d.screen(), StartDriver.waitFor(() -> error.contentEquals(shownError.getText()), 10000));
        assertFalse(d.current.getString(R.string.setting_saved).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** SET-MOBILE-CONNECT: the phone turned while the number was being saved: the answer finds the old screen gone (it crashed the app). */
    @Test
    public void mobileConnectSaveAnsweredAfterThePhoneTurnedDoesNotCrash() throws Exception {
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.SEED);
        while (StartDriver.nextStarted() != null) { }
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().setTheme(com.dalmenex.v2.R.style.AppTheme);
        ralvirex.RalviRexFragment screen = new ralvirex.RalviRexFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        assertTrue(StartDriver.waitFor(() -> !spinnerShown(), 10000));
        ((EditText) screen.requireView().findViewById(R.id.mobile_connect_number)).setText("09012345678");
        screen.requireView().findViewById(R.id.mobile_connect_save).performClick();
        host.recreate();
        boolean[] crashed = new boolean[1];
        StartDriver.waitFor(() -> {
            android.content.Intent i = StartDriver.nextStarted();
            crashed[0] |= i != null && "com.dalmenex.ACTION_CRASH".equals(i.getAction());
            return crashed[0];
        }, 3000);
        assertFalse(crashed[0]);
    }

    /** SET-OFFICE-LINK: park/hold slots and the transfer number are kept on the device; a number that can't be dialled is refused. */
    @Test
    public void officeLinkNumbersAreKept() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = openSettings(d, Flows.seedWith("\"androidRalviRex\": true", "\"androidRalviRex\": false"));
        // (the mobile connect row shows only with its contract, which this tenant lacks)
        assertEquals(View.GONE, settings.sixthSetting.getVisibility());
        View screen = open(d, settings.seventhSetting, app.dalsatec.DalsaTecSettingFragment.class);
        // the five park fields are numbered as the slots
        assertEquals(d.current.getString(R.string.park_answer_num) + "5", ((EditText) screen.findViewById(R.id.park_hold_5)).getHint().toString());
        ((EditText) screen.findViewById(R.id.park_hold_1)).setText("*41");
        ((EditText) screen.findViewById(R.id.park_hold_3)).setText("*43");
        ((EditText) screen.findViewById(R.id.transfer_number)).setText("0311112222");
        screen.findViewById(R.id.dalsatec_save).performClick();
        assertTrue(d.screen(), toasted(d, R.string.setting_saved));
        SettingsRepository stored = SettingsRepository.getInstance();
        assertEquals("*41", stored.getParkHold1());
        assertEquals("*43", stored.getParkHold3());
        assertEquals("0311112222", stored.getTransferNumber());

        ((EditText) screen.findViewById(R.id.transfer_number)).setText("03 1111 abc");
        screen.findViewById(R.id.dalsatec_save).performClick();
        String error = d.current.getString(R.string.setting_transfer_number_error);
        TextView shownError = screen.findViewById(R.id.transfer_number_error);
        assertTrue(d.screen(), StartDriver.waitFor(() -> error.contentEquals(shownError.getText()), 10000));
        assertEquals("0311112222", stored.getTransferNumber());

        back(d);
        View again = open(d, settings.seventhSetting, app.dalsatec.DalsaTecSettingFragment.class);
        assertEquals("*41", ((EditText) again.findViewById(R.id.park_hold_1)).getText().toString());
        assertEquals("0311112222", ((EditText) again.findViewById(R.id.transfer_number)).getText().toString());
    }

    /** Taps the list row that shows text. */
    private static void tapRow(View screen, String text) {
        View row = shown(screen, text);
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
    }

    /**
     * SET-DESTINATION: the server's destinations are listed; the tapped one, then an "other" one typed in and
     * sent, becomes the one current destination, shown in bold, also after the list is read again.
     */
    @Test
    public void tappedDestinationBecomesTheCurrentOne() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = openSettings(d, Flows.SEED);
        View screen = open(d, settings.eighthSetting, app.destination.DestinationSelectFragment.class);
        assertTrue(d.screen(), StartDriver.waitFor(() -> shown(screen, "Working from home") != null && shown(screen, "Out") != null, 10000));
        assertFalse(bold(shown(screen, "Working from home")));

        tapRow(screen, "Working from home");
        assertTrue(d.screen(), StartDriver.waitFrames(() -> bold(shown(screen, "Working from home")), 10000));
        ((EditText) screen.findViewById(R.id.filterDeleteButton)).setText("Customer visit");
        shown(screen, d.current.getString(R.string.destination_set_other)).performClick();
        assertTrue(d.screen(), StartDriver.waitFrames(() -> bold(shown(screen, "Customer visit")), 10000));
        assertFalse(bold(shown(screen, "Working from home")));

        back(d);
        View again = open(d, settings.eighthSetting, app.destination.DestinationSelectFragment.class);
        assertTrue(d.screen(), StartDriver.waitFrames(() -> bold(shown(again, "Customer visit")), 10000));
        assertFalse(bold(shown(again, "Working from home")));
        assertFalse(bold(shown(again, "Office")));
    }

    /** SET-DESTINATION: the custom destinations open from their control; a name typed into a free slot is saved and listed. */
    @Test
    public void aCustomDestinationIsAdded() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = openSettings(d, Flows.SEED);
        View screen = open(d, settings.eighthSetting, app.destination.DestinationSelectFragment.class);
        assertTrue(d.screen(), StartDriver.waitFor(() -> shown(screen, "Office") != null, 10000));
        View custom = open(d, shown(screen, d.current.getString(R.string.destination_edit_custom)), app.destination.DestinationCustomFragment.class);
        assertTrue(d.screen(), StartDriver.waitFrames(() -> StartDriver.first(custom, EditText.class) != null, 10000));
        StartDriver.first(custom, EditText.class).setText("Client site");
        custom.findViewById(R.id.destination_custom_save).performClick();
        assertTrue(d.screen(), StartDriver.waitFrames(() -> shown(screen, "Client site") != null, 10000));
    }

    /** SET-LABELS: the label is saved in the user's settings on the server and read back when the screen opens again. */
    @Test
    public void labelIsSavedOnTheServer() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = openSettings(d, Flows.SEED);
        View screen = open(d, settings.ninthSetting, settings.PasyncLabelFragment.class);
        assertNotNull(shown(screen, d.current.getString(R.string.settings_item_9_title)));
        ((EditText) screen.findViewById(R.id.pasync_label)).setText("Sales floor");
        screen.findViewById(R.id.pasync_label_save).performClick();
        assertTrue(d.screen(), toasted(d, R.string.setting_saved));

        back(d);
        View again = open(d, settings.ninthSetting, settings.PasyncLabelFragment.class);
        EditText label = again.findViewById(R.id.pasync_label);
        assertTrue(d.screen(), StartDriver.waitFor(() -> "Sales floor".equals(label.getText().toString()), 10000));
    }
}
