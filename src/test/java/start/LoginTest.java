package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.login.base.AuthConfig;
import app.util.LogoutHelper;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.screen.login.LoginActivity;
import java.util.List;
import login.LoginIdpFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/** The login jobs, each from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static Fragment top(StartDriver d) {
        List<Fragment> fs = ((FragmentActivity) d.current).getSupportFragmentManager().getFragments();
        return fs.get(fs.size() - 1);
    }

    /** The fields are titled after what they hold: the login id, the server, and the password to type. */
    @Test
    public void loginHostAsksTheServerAndOpensThePasswordScreen() throws Exception {
        StartDriver d = new StartDriver();
        String host = StartDriver.startServer(Flows.SEED);
        Flows.enterHost(d, host, "alice");
        assertTrue(StartDriver.waitFor(() -> top(d) instanceof login2.LoginNormalFragment, 10000));
        assertTrue(d.screen(), d.screen().contains("ログインID: alice\nパスワード: \nサーバー: " + host));
    }

    /** LOGIN-HOST: the phone turned while the server was asked: its answer found the old screen gone (it crashed the app). */
    @Test
    public void loginHostAnsweredAfterThePhoneTurnedDoesNotCrash() throws Exception {
        StartDriver d = new StartDriver();
        String host = StartDriver.startServer(Flows.SEED);
        d.launch();
        assertNotNull(d.follow(10000));
        assertTrue(StartDriver.waitFor(() -> d.fields().size() >= 2, 10000));
        StartDriver.type(d.fields().get(0), "alice");
        StartDriver.type(d.fields().get(1), host);
        ((android.widget.CompoundButton) d.current.findViewById(R.id.view_login_authenticate_account_switch)).setChecked(false);
        for (android.view.View v : d.clickables()) if (StartDriver.label(v).contains("次へ")) v.performClick();
        d.created.get(d.created.size() - 1).recreate();
        Intent[] crash = new Intent[1];
        StartDriver.waitFor(() -> (crash[0] = StartDriver.nextStarted()) != null, 3000);
        assertNull(crash[0]);
    }

    @Test
    public void loginHostRejectsAnEmptyHost() {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, "", "alice");
        assertFalse(StartDriver.dialogs().isEmpty());
        assertTrue(d.screen(), d.screen().contains(d.current.getString(R.string.login_error_input_host)));
    }

    @Test
    public void loginPasswordSignsInAndReachesMain() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        Intent main = Flows.waitForMain(d);
        assertNotNull(d.screen(), main);
        assertTrue(main.getBooleanExtra("EXTRA_KEY_START_IN_APP", false));
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "not-her-password");
        assertTrue(StartDriver.waitFor(() -> StartDriver.dialogs().size() > 0 && !d.screen().endsWith("-- dialog\n"), 10000));
        assertNull(Flows.waitForMain(d));
        assertTrue(d.current instanceof LoginActivity);
    }

    @Test
    public void loginForcedShowsTheLogoutState() {
        StartDriver d = new StartDriver();
        // as LogoutHelper.logoutWithError starts it
        Intent intent = new Intent(LogoutHelper.ACTION_FORCE_LOGOUT).setClassName("com.dalmenex.pacd", LoginActivity.class.getName())
                .putExtra("ARG_IS_ERROR", true);
        d.current = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        StartDriver.waitFor(() -> false, 200);
        assertTrue(d.screen(), d.screen().contains(d.current.getString(R.string.login_forced_logout)));
    }

    /** Alice's first sign-in on a server whose OIDC sign-in is on, up to its IdP screen. */
    private static StartDriver openIdp() throws Exception {
        StartDriver d = new StartDriver();
        String seed = Flows.seedWith(
                "\"oidc\": {\"enabled\": false, \"authUrl\": \"\", \"redirectUrl\": \"\", \"state\": \"\", \"nonce\": \"\"}",
                "\"oidc\": {\"enabled\": true, \"authUrl\": \"http://idp.test/auth\", \"redirectUrl\": \"app://callback\", \"state\": \"s1\", \"nonce\": \"n1\"}");
        Flows.enterHost(d, StartDriver.startServer(seed), "alice");
        assertTrue(StartDriver.waitFor(() -> top(d) instanceof LoginIdpFragment, 10000));
        return d;
    }

    @Test
    public void loginIdpSignsInWithTheCodeTheIdpReturns() throws Exception {
        StartDriver d = openIdp();
        WebView web = top(d).requireView().findViewById(R.id.messageView);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://idp.test/auth", shadow.getLastLoadedUrl());
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "app://callback?code=alicepass1&state=s1");
        assertNotNull(d.screen(), Flows.waitForMain(d));
    }

    /** The IdP screen's sign-in methods (the server's answer names bizDAccount) read back from a parcel, as after the app was ended in the background. */
    @Test
    public void loginIdpMethodsComeBackFromAParcel() throws Exception {
        StartDriver d = openIdp();
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(top(d).requireArguments());
        parcel.setDataPosition(0);
        AuthConfig config = parcel.readBundle(AuthConfig.class.getClassLoader()).getParcelable("ARG_CONFIG");
        assertTrue(config.getOidc().isEnabled());
        assertFalse(config.getBizDAccount().isEnabled());
    }

    /** A first sign-in on a server that offers the Microsoft sign-in goes to the SSO screen; its close icon leaves it. */
    @Test
    public void loginSsoWithoutAMicrosoftServiceShowsTheError() throws Exception {
        StartDriver d = new StartDriver();
        String seed = Flows.seedWith("\"o365\": {\"enabled\": false}", "\"o365\": {\"enabled\": true}");
        Flows.enterHost(d, StartDriver.startServer(seed), "alice");
        assertTrue(StartDriver.waitFor(() -> top(d) instanceof sso.SsoLoginFragment, 10000));
        Flows.tap(d, "Microsoft");
        assertTrue(d.screen(), d.screen().contains(d.current.getString(R.string.login_error_failed)));
        StartDriver.dialogs().get(0).dismiss();
        Flows.tap(d, d.current.getString(R.string.w_close));
        assertTrue(d.screen(), StartDriver.waitFor(() -> !(top(d) instanceof sso.SsoLoginFragment), 10000));
    }

    /** After 設定 → ログアウト the stored refresh token still goes out with the next sign-in: a wrong password is refused. */
    @Test
    public void aWrongPasswordAfterLogoutIsRefused() throws Exception {
        StartDriver d = new StartDriver();
        SettingsPagesTest.openSettings(d, Flows.SEED);
        Flows.tap(d, "ログアウト");
        assertNotNull(d.screen(), d.follow(10000));
        Flows.tap(d, "次へ");
        Flows.enterPassword(d, "not-her-password");
        assertTrue(StartDriver.waitFor(() -> StartDriver.dialogs().size() > 0 && !d.screen().endsWith("-- dialog\n"), 10000));
        assertNull(Flows.waitForMain(d));
    }
}
