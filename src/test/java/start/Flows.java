package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.dalmenex.v2.widget.ItemContactEdit;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Predicate;
import org.robolectric.Robolectric;

/** The steps the job tests share: the user's taps and typing, through StartDriver. */
final class Flows {
    /**
     * The stand-in server's seed, with the passwords as the app sends them: the password screen
     * (login2.LoginPresenter.performLogin) drops '-' and '+' from what is typed before it goes out.
     */
    static final String SEED = sentPasswords();

    private static String sentPasswords() {
        try {
            String seed = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), "UTF-8");
            for (String pw : new String[] {"alice-pass-1", "bob-pass-2", "carol-pass-3"}) {
                seed = seed.replace("\"password\": \"" + pw + "\"", "\"password\": \"" + pw.replace("-", "") + "\"");
            }
            Path copy = Files.createTempFile("seed", ".json");
            Files.write(copy, seed.getBytes("UTF-8"));
            return copy.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the stand-in server's seed with one text replaced, for a server set up otherwise. */
    static String seedWith(String... fromTo) throws IOException {
        String seed = new String(Files.readAllBytes(Paths.get(SEED)), "UTF-8");
        for (int i = 0; i < fromTo.length; i += 2) {
            assertTrue(fromTo[i], seed.contains(fromTo[i]));
            seed = seed.replace(fromTo[i], fromTo[i + 1]);
        }
        Path copy = Files.createTempFile("seed", ".json");
        Files.write(copy, seed.getBytes("UTF-8"));
        return copy.toString();
    }

    /** As seedWith, but a text the seed no longer has (it already says so) is left. */
    static String seedWithIfThere(String from, String to) {
        try {
            String seed = new String(Files.readAllBytes(Paths.get(SEED)), "UTF-8");
            return seed.contains(from) ? seedWith(from, to) : SEED;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static void tap(StartDriver d, String label) {
        tapIn(d, null, label);
    }

    /** Taps the first control with that label that a user can tap inside root (a screen shown over another), or anywhere when root is null. */
    static void tapIn(StartDriver d, View root, String label) {
        StartDriver.waitFrames(() -> false, 0); // a frame passes before the finger comes: what was typed has its effect (a button enabled)
        for (View v : d.clickables()) {
            boolean inside = root == null;
            for (android.view.ViewParent p = v.getParent(); !inside && p != null; p = p.getParent()) inside = p == root;
            if ((inside || v == root) && StartDriver.label(v).contains(label) && StartDriver.tap(v)) {
                StartDriver.waitFor(() -> false, 300);
                return;
            }
        }
        for (androidx.compose.ui.semantics.SemanticsNode n : d.composeClickables()) {
            if (StartDriver.label(n).contains(label) && StartDriver.tap(n)) {
                StartDriver.waitFor(() -> false, 300);
                return;
            }
        }
        throw new AssertionError("no \"" + label + "\" a user can tap on\n" + d.screen());
    }

    /** LOGIN-HOST: the first start goes to the login screen, where the id and host are typed. */
    static void enterHost(StartDriver d, String host, String account) {
        d.launch();
        Intent login = d.follow(10000);
        assertNotNull("the first start opens the login screen", login);
        assertTrue("login screen\n" + d.screen(), StartDriver.waitFor(() -> d.fields().size() >= 2, 10000));
        List<ItemContactEdit> f = d.fields();
        StartDriver.type(f.get(0), account);
        StartDriver.type(f.get(1), host);
        // the SSL switch is on unless a setting says otherwise; the stand-in server speaks plain HTTP
        android.widget.CompoundButton ssl = d.current.findViewById(com.dalmenex.pacd.R.id.view_login_authenticate_account_switch);
        if (ssl != null && ssl.isChecked()) ssl.setChecked(false);
        tap(d, "次へ");
    }

    /** LOGIN-PASSWORD: the password screen follows the host screen. */
    static void enterPassword(StartDriver d, String password) {
        String field = d.current.getString(com.dalmenex.pacd.R.string.account_form_input) + ": ";
        assertTrue("password screen\n" + d.screen(), StartDriver.waitFor(() -> d.screen().contains(field), 10000));
        List<ItemContactEdit> f = d.fields();
        StartDriver.type(f.get(f.size() - 1), password);
        tap(d, "ログイン");
    }

    /** Waits (up to 15 s, letting frames pass) until what the screen shows meets cond. */
    static boolean shows(StartDriver d, Predicate<String> cond) {
        return StartDriver.waitFrames(() -> cond.test(d.screen()), 15000);
    }

    /** Signs alice in on the stand-in server with its seed, up to the start of MainActivity. */
    static StartDriver signIn() throws Exception {
        StartDriver d = new StartDriver();
        enterHost(d, StartDriver.startServer(SEED), "alice");
        enterPassword(d, "alice-pass-1");
        assertNotNull(waitForMain(d));
        return d;
    }

    /** Signs account in against a stand-in server on seed and waits for the main screen's tabs (その他 shows). */
    static void openMain(StartDriver d, String seed, String account, String password) throws Exception {
        enterHost(d, StartDriver.startServer(seed), account);
        enterPassword(d, password);
        assertNotNull(d.screen(), d.follow(10000));
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("その他"), 10000));
    }

    /** openMain as alice. */
    static void openMain(StartDriver d, String seed) throws Exception {
        openMain(d, seed, "alice", "alice-pass-1");
    }

    /** Signs alice in and waits for MainActivity's Directory tab to list the colleagues (Alice Abe). */
    static StartDriver openDirectory() throws Exception {
        StartDriver d = new StartDriver();
        enterHost(d, StartDriver.startServer(SEED), "alice");
        enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), d.follow(10000));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Alice Abe")));
        return d;
    }

    /** Shows screen alone in a new plain activity, which becomes the driver's current one. */
    static FragmentActivity host(StartDriver d, Fragment screen) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        d.current = host;
        return host;
    }

    static Intent waitForMain(StartDriver d) {
        Intent[] main = new Intent[1];
        StartDriver.waitFor(() -> {
            Intent i = StartDriver.nextStarted();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().endsWith(".MainActivity")) main[0] = i;
            return main[0] != null;
        }, 10000);
        return main[0];
    }
}
