package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalmenex.v2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * LOGIN-INITIAL-PW: carol's first sign-in shows the first-password screen in place of the main
 * one; a new password the policy accepts goes to the initial-change endpoint and the main screen
 * follows. A later start signs her in with it and no longer asks.
 */
@RunWith(RobolectricTestRunner.class)
public class InitialPasswordTest {
    @Test
    public void theInitialPasswordIsChangedAndTheMainScreenFollows() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "carol");
        Flows.enterPassword(d, "carol-pass-3");
        assertNotNull(d.screen(), d.follow(10000));
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("At least 8 characters"), 10000));
        assertFalse(d.screen(), d.screen().contains("その他"));
        assertTrue("the form's heading says what it asks for", d.screen().contains("パスワード（必須）"));

        for (com.dalmenex.v2.widget.ItemContactEdit f : d.fields()) StartDriver.type(f, "carolnew99");
        Flows.tap(d, d.current.getString(R.string.settings_item_2_title));
        String done = d.current.getString(R.string.setting_password_change_success);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(done), 10000));
        Flows.tap(d, d.current.getString(R.string.w_ok));
        assertTrue(d.screen(), Flows.shows(d, screen -> screen.contains("その他")));

        while (StartDriver.nextStarted() != null) {
            // what the first start asked for is done
        }
        d.launch();
        assertNotNull(d.screen(), d.follow(10000));
        assertTrue(d.screen(), Flows.shows(d, screen -> screen.contains("その他")));
        assertFalse(d.screen(), d.screen().contains("At least 8 characters"));
    }
}
