package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * MAIN-TABS: signing in from the launcher lands on the main screen with the tenant's tabs, the
 * directory first.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void signingInLandsOnTheTabsTheTenantEnables() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        Intent main = d.follow(10000);
        assertNotNull(d.screen(), main);
        assertTrue(d.screen(), d.current.getClass().getName().endsWith(".MainActivity"));
        // seven of the seed's thirteen menu items as tabs, highest score first, and OTHER for the rest
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            String s = d.screen();
            return s.indexOf("電話帳") >= 0 && s.indexOf("電話帳") < s.indexOf("トーク")
                    && s.indexOf("トーク") < s.indexOf("お知らせ") && s.indexOf("お知らせ") < s.indexOf("その他");
        }, 10000));
    }

    /** OTHER lists the tenant's remaining items; its DALSATEC item shows the office-link settings (park/hold and transfer numbers). */
    @Test
    public void theOtherTabListsTheRestAndItsDalsaTecItemShowsTheOfficeLinkSettings() throws Exception {
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.SEED);
        Flows.tap(d, "その他");
        assertTrue(d.screen(), StartDriver.waitFor(() -> java.util.stream.Stream.of("キーパッド", "設定", "名刺", "ダウンロード", "アップロード", "Dalsatec")
                .allMatch(d.screen()::contains), 10000));
        Flows.tap(d, "Dalsatec");
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            android.view.View field = d.current.findViewById(com.dalmenex.pacd.R.id.park_hold_1);
            return field != null && field.isShown();
        }, 10000));
    }

    /** Tapping その他 again over a page its menu opened brings the menu back. */
    @Test
    public void tappingOtherAgainOverItsPageBringsTheMenuBack() throws Exception {
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.SEED);
        Flows.tap(d, "その他");
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("アップロード"), 10000));
        Flows.tap(d, "キーパッド");
        assertTrue(d.screen(), StartDriver.waitFor(() -> OrgJobsTest.find(d, ui.keypad.KeypadFragment.class) != null && !d.screen().contains("アップロード"), 10000));
        Flows.tap(d, "その他");
        assertTrue(d.screen(), StartDriver.waitFor(() -> OrgJobsTest.find(d, ui.keypad.KeypadFragment.class) == null && d.screen().contains("アップロード"), 10000));
    }

    /**
     * The README's piped start, its commands as written: it signs alice in, goes past the
     * permissions request (an intent that names no activity) to the main screen and ends with q.
     */
    @Test
    public void theReadmesPipedStartReachesTheMainScreen() throws Exception {
        String readme = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("README.md")), "UTF-8");
        java.util.regex.Matcher piped = java.util.regex.Pattern.compile("printf '([^']*)'").matcher(readme);
        assertTrue(piped.find());
        java.io.InputStream in = System.in;
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream seen = new java.io.ByteArrayOutputStream();
        System.setProperty("start.run", "true");
        try {
            System.setIn(new java.io.ByteArrayInputStream(piped.group(1).replace("\\n", "\n").getBytes("UTF-8")));
            System.setOut(new java.io.PrintStream(seen, true, "UTF-8"));
            new StartRunner().run();
        } finally {
            System.setIn(in);
            System.setOut(out);
            System.clearProperty("start.run");
        }
        String shown = seen.toString("UTF-8");
        assertTrue(shown, shown.contains("REQUEST_PERMISSIONS: no activity here"));
        assertTrue(shown, shown.substring(shown.lastIndexOf("== ")).startsWith("== MainActivity") && shown.contains("その他"));
    }
}
