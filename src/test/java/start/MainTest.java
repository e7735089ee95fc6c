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
}
