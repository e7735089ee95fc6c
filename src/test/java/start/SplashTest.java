/*
 * Checks what the splash screen does on a later start, after one sign-in through the host and
 * password screens against a stub server has stored its data. Each test signs in first, then calls
 * launch again on the same driver, so the new splash reads the stores that sign-in filled. The
 * later start goes straight to the main screen, shows a retry button when the stored host cannot
 * be reached, and holds the main screen back until the terms dialog is accepted.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.login.LoginWebDialog;
import com.dalmenex.v2.screen.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start jobs: signing in by itself with what the first login stored, and the terms gate. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void aLaterStartSignsInByItself() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "bob");
        Flows.enterPassword(d, "bob-pass-2");
        assertNotNull(Flows.waitForMain(d));

        // No host or password is typed again, so reaching the main screen shows that the stored
        // sign-in data was used.
        d.launch();
        Intent next = Flows.waitForMain(d);
        assertNotNull("the second start goes straight to the main screen\n" + d.screen(), next);
        // The default false makes the check fail when the extra is absent, not only when it is
        // false.
        assertTrue(next.getBooleanExtra("EXTRA_KEY_START_IN_APP", false));
    }

    @Test
    public void aLaterStartThatCannotReachTheServerOffersRetry() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "bob");
        Flows.enterPassword(d, "bob-pass-2");
        assertNotNull(Flows.waitForMain(d));
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at the end of the try leaves
        // that port with no listener.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // the stored server setting now names a port nobody listens on
        app.repository.UserDataRepository.getInstance().setHost("127.0.0.1:" + closedPort);

        d.launch();
        android.view.View retry = d.current.findViewById(com.dalmenex.pacd.R.id.splash_retry);
        assertTrue(d.screen(), StartDriver.waitFor(() -> retry.getVisibility() == android.view.View.VISIBLE, 10000));
        assertEquals(null, Flows.waitForMain(d));
    }

    @Test
    public void termsMustBeAcceptedBeforeTheMainScreen() throws Exception {
        StartDriver d = new StartDriver();
        String seed = Flows.seedWith("\"termsAgreementRequired\": false", "\"termsAgreementRequired\": true",
                "\"termsOfServiceUrl\": \"\"", "\"termsOfServiceUrl\": \"http://terms.test/\"");
        Flows.enterHost(d, StartDriver.startServer(seed), "carol");
        Flows.enterPassword(d, "carol-pass-3");
        // the password screen hands over to the splash screen, which shows the terms
        Intent splash = d.follow(10000);
        assertNotNull(splash);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The dialog is found by its class name as its fragment tag, and the wait repeats until
        // the splash has added it.
        assertTrue(StartDriver.waitFor(() -> ((FragmentActivity) d.current).getSupportFragmentManager()
                .findFragmentByTag(LoginWebDialog.class.getName()) != null, 10000));
        // The dialog is looked up again because the wait above only reports whether it is there.
        LoginWebDialog terms = (LoginWebDialog) ((FragmentActivity) d.current).getSupportFragmentManager()
                .findFragmentByTag(LoginWebDialog.class.getName());
        // accepting goes on to the main screen
        StartDriver.first(terms.requireView(), android.widget.Button.class).performClick();
        assertNotNull(Flows.waitForMain(d));
    }
}
