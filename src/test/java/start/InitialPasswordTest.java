package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.group.ContactViewModel;
import com.dalmenex.v2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * LOGIN-INITIAL-PW: after signing in, the initial-password screen takes a new password that
 * matches the server's policy. MainActivity, which shows it, belongs to another part; the screen is
 * hosted here the way MainActivity adds it.
 */
@RunWith(RobolectricTestRunner.class)
public class InitialPasswordTest {
    @Test
    public void theInitialPasswordIsChangedToOneThePolicyAccepts() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(Flows.waitForMain(d));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContactViewModel screen = ContactViewModel.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        d.current = host;
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("At least 8 characters"), 10000));

        screen.getFirstText().set("short");
        assertTrue(!screen.getEnabledFlag().get());
        screen.getFirstText().set("alice-new-pass");
        screen.getSecondText().set("alice-new-pass");
        assertTrue(screen.getEnabledFlag().get());
        screen.onHintViewClick(screen.requireView());
        String done = host.getString(R.string.setting_password_change_success);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(done), 10000));
    }
}
