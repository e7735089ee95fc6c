package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.repository.AccountRepository2;
import app.ui.binding.SettingsItemsBinding;
import com.dalmenex.v2.data.model.VelroMex;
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

    /** SET-MENU: the settings page lists its rows; a row opens its settings screen over the main screen. */
    @Test
    public void aRowOpensItsSettingsScreen() throws Exception {
        StartDriver d = new StartDriver();
        SettingsItemsBinding settings = SettingsPagesTest.openSettings(d, Flows.SEED);
        settings.fourthSetting.performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> opened(d, app.viewmodel.PasscodeSettingFragment.class), 10000));
    }

    /** SET-QUICK-DIAL: the stored entries are listed; call dials the number, delete removes the entry. */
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
        d.current.findViewById(com.dalmenex.v2.R.id.icon).performClick();
        Intent dial = StartDriver.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0311112222", dial.getDataString());

        d.current.findViewById(com.dalmenex.v2.R.id.action_button).performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> !d.screen().contains("Front desk"), 10000));
        assertTrue(AccountRepository2.getInstance().getAllEntries().isEmpty());
    }
}
