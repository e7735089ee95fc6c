package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.dalmenex.v2.screen.main.MainActivity;
import com.dalmenex.v2.screen.main.MainFragment;
import app.thanks.ThanksFragment;
import talklist.TalkListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MAIN-TABS, MAIN-PUSH-OPEN and MAIN-DEEPLINK: a tab, a notification or a link opens its page or room on the running main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainIntentsTest {

    private static MainActivity main(StartDriver d) throws Exception {
        Flows.openMain(d, Flows.SEED);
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
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        assertTrue(d.screen(), StartDriver.waitFor(() -> tabs.isVisible() && tabs.getChildFragmentManager().findFragmentByTag("THANKS") instanceof ThanksFragment, 10000));
        assertTrue(d.screen(), StartDriver.dialogs().isEmpty());
    }

    /** The talk tab shows its room list; a tapped room opens over the tabs and sends what is typed into its box. */
    @Test
    public void theTalkTabListsTheRoomsAndOpensOne() throws Exception {
        StartDriver d = new StartDriver();
        MainActivity main = main(d);
        Flows.tap(d, "トーク");
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        assertTrue(StartDriver.waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("GOTALK") instanceof TalkListFragment, 10000));
        assertTrue(StartDriver.waitFor(() -> d.screen().contains("Project team"), 10000));
        Flows.tap(d, "Lunch today?");
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Hi Bob"), 10000));
        StartDriver.type(d.inputs().get(0), "See you at noon");
        assertTrue(StartDriver.tap(d.current.findViewById(com.dalmenex.v2.R.id.send_text)));
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("See you at noon"), 10000));
    }
}
