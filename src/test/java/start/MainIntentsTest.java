package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.dalmenex.v2.screen.main.MainActivity;
import com.dalmenex.v2.screen.main.MainFragment;
import talklist.TalkListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MAIN-TABS, MAIN-PUSH-OPEN and MAIN-DEEPLINK: a tab, a notification or a link opens its page or room on the running main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainIntentsTest {

    private static MainActivity main(StartDriver d) throws Exception {
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), d.follow(10000));
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("その他"), 10000));
        return (MainActivity) d.current;
    }

    @Test
    public void aNewMessageNotificationOpensItsRoom() throws Exception {
        StartDriver d = new StartDriver();
        MainActivity main = main(d);
        main.onMAMNewIntent(new Intent(main, MainActivity.class).setAction("ACTION_NEW_MESSAGE").putExtra("ID_TALK_ROOM", 1L));
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Lunch today?"), 10000));
    }

    /** The link closes open dialogs only: the tabs stay, the thanks tab shows, and no spinner is left over it. */
    @Test
    public void aThanksLinkOpensTheThanksTab() throws Exception {
        StartDriver d = new StartDriver();
        MainActivity main = main(d);
        main.onMAMNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pa-rtk://thanks")));
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Thanks for the demo!") && d.screen().contains("電話帳"), 10000));
        assertTrue(d.screen(), StartDriver.dialogs().isEmpty());
    }

    /** The talk tab shows its room list; a room opens over the tabs. */
    @Test
    public void theTalkTabListsTheRoomsAndOpensOne() throws Exception {
        StartDriver d = new StartDriver();
        MainActivity main = main(d);
        Flows.tap(d, "トーク");
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        assertTrue(StartDriver.waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("GOTALK") instanceof TalkListFragment, 10000));
        StartDriver.waitFor(() -> false, 1000); // the room list (Compose) draws its rows
        ((TalkListFragment) tabs.getChildFragmentManager().findFragmentByTag("GOTALK")).openFenneVan(1);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Lunch today?"), 10000));
    }
}
