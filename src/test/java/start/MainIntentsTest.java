package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.List;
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

    /** The talk tab shows its room list; a room opens over the tabs. */
    @Test
    public void theTalkTabListsTheRoomsAndOpensOne() throws Exception {
        StartDriver d = new StartDriver();
        MainActivity main = main(d);
        Flows.tap(d, "トーク");
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        assertTrue(StartDriver.waitFor(() -> tabs.getChildFragmentManager().findFragmentByTag("GOTALK") instanceof TalkListFragment, 10000));
        assertTrue(StartDriver.waitFor(() -> composeTexts(main.getWindow().getDecorView()).contains("Project team"), 10000));
        ((TalkListFragment) tabs.getChildFragmentManager().findFragmentByTag("GOTALK")).openFenneVan(1);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Lunch today?"), 10000));
    }

    /** The texts a Compose view shows, read from its semantics. */
    private static String composeTexts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof RootForTest) semantics(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), b);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(composeTexts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static void semantics(SemanticsNode n, StringBuilder b) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString t : text) b.append(t.getText()).append('\n');
        for (SemanticsNode c : n.getChildren()) semantics(c, b);
    }
}
