package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.profile.TagView;
import app.tagsearch.TagSearchFragment;
import com.dalmenex.v2.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TAG-SEARCH: the colleagues having one tag, signed in as alice against the stand-in server. The
 * screen's entry is a tag row of a colleague's detail (his personal info, shown when the tenant has
 * it: anpiAvailable): a tapped tag opens the page over the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class TagSearchTest {

    private StartDriver driver;

    /** Closes the screens this test opened, so a late server answer can't land in the next test. */
    @After
    public void closeScreens() {
        StartDriver.closeScreens(driver);
    }

    /** Signs alice in on a server with this seed and taps the colleague at this row of the directory tab. */
    private StartDriver openColleague(String seed, int row) throws Exception {
        StartDriver d = new StartDriver();
        driver = d;
        Flows.enterHost(d, StartDriver.startServer(seed), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), d.follow(30000)); // a first sign-in: the server's version (tag search needs 1.56) is read with it
        RecyclerView list = d.current.findViewById(R.id.recycler_view_4);
        assertTrue(d.screen(), StartDriver.waitFrames(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 30000));
        list.scrollToPosition(row);
        assertTrue(d.screen(), StartDriver.waitFrames(() -> list.findViewHolderForAdapterPosition(row) != null, 30000));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return d;
    }

    private static TagView tag(StartDriver d, String name) {
        List<TagView> tags = new ArrayList<>();
        collect(d.current.getWindow().getDecorView(), tags);
        for (TagView t : tags) if (name.equals(t.getObsData().get())) return t;
        return null;
    }

    private static void collect(View v, List<TagView> out) {
        if (v instanceof TagView) out.add((TagView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the tag in the detail and returns the text of the tag search page it opened. */
    private static String tapTag(StartDriver d, String name) {
        assertTrue(d.screen(), StartDriver.waitFrames(() -> tag(d, name) != null, 30000));
        ((ViewGroup) tag(d, name)).getChildAt(0).performClick();
        FragmentActivity main = (FragmentActivity) d.current;
        String page = TagSearchFragment.class.getName();
        assertTrue(d.screen(), StartDriver.waitFrames(() -> main.getSupportFragmentManager().findFragmentByTag(page) != null
                && main.getSupportFragmentManager().findFragmentByTag(page).getView() != null, 30000));
        return page;
    }

    private static String text(StartDriver d, String page) {
        View root = ((FragmentActivity) d.current).getSupportFragmentManager().findFragmentByTag(page).requireView();
        StringBuilder b = new StringBuilder();
        collectTexts(root, b);
        return b.toString();
    }

    private static String listed(StartDriver d, String page) {
        View root = ((FragmentActivity) d.current).getSupportFragmentManager().findFragmentByTag(page).requireView();
        StringBuilder b = new StringBuilder();
        for (com.dalmenex.v2.data.model.Contact c : ((app.adapter.ContactListAdapter) StartDriver.first(root, RecyclerView.class).getAdapter()).getItems()) {
            b.append(c.getFullname()).append('\n');
        }
        return b.toString();
    }

    private static boolean spinning(View v) {
        if (v instanceof android.widget.ProgressBar && v.isShown()) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (spinning(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    private static void collectTexts(View v, StringBuilder b) {
        if (!v.isShown()) return;
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), b);
    }

    @Test
    public void aSkillTagOfAColleagueListsTheColleaguesWhoHaveIt() throws Exception {
        StartDriver d = openColleague(Flows.SEED, 1);
        String page = tapTag(d, "Java");
        // the names the page's list holds: a row with its presence icons is taller than the test's screen
        assertTrue(listed(d, page), StartDriver.waitFrames(() -> listed(d, page).contains("Bob Brown") && listed(d, page).contains("Carol Chen"), 30000));
        assertTrue(listed(d, page), !listed(d, page).contains("Alice Abe"));
        // the results are in: the page shows no spinner
        assertTrue(d.screen(), !spinning(((FragmentActivity) d.current).getSupportFragmentManager().findFragmentByTag(page).requireView()));
    }

    /** A qualification only Carol has lists only her; the page's back arrow closes it, back to her detail. */
    @Test
    public void aQualificationNobodyElseHasListsOnlyItsOwner() throws Exception {
        StartDriver d = openColleague(Flows.SEED, 2);
        String page = tapTag(d, "PMP");
        assertTrue(text(d, page), StartDriver.waitFrames(() -> text(d, page).contains("Carol Chen"), 30000));
        assertTrue(text(d, page), !text(d, page).contains("Bob Brown") && !text(d, page).contains("Alice Abe"));

        FragmentActivity main = (FragmentActivity) d.current;
        View back = StartDriver.first(main.getSupportFragmentManager().findFragmentByTag(page).requireView(), android.widget.ImageView.class);
        assertEquals(d.current.getString(R.string.back), StartDriver.label(back));
        back.performClick();
        assertTrue(d.screen(), StartDriver.waitFrames(() -> main.getSupportFragmentManager().findFragmentByTag(page) == null, 5000));
        assertTrue(d.screen(), tag(d, "PMP") != null && tag(d, "PMP").isShown());
    }

    /** A server version with a fourth part (1.56.0.3) is a 1.56 server: its tags show their arrow. */
    @Test
    public void aServerVersionWithABuildPartHasTagSearch() throws Exception {
        StartDriver d = openColleague(Flows.seedWith("\"serverVersion\": \"1.60.0\"", "\"serverVersion\": \"1.56.0.3\""), 1);
        assertTrue(d.screen(), StartDriver.waitFrames(() -> tag(d, "Java") != null, 30000));
        assertTrue(tag(d, "Java").findViewById(R.id.image).getVisibility() == View.VISIBLE);
    }

    /** A server without tag search (before 1.56) shows the tags without their arrow, and a tap opens nothing. */
    @Test
    public void withoutTagSearchOnTheServerATagOpensNothing() throws Exception {
        StartDriver d = openColleague(Flows.seedWith("\"serverVersion\": \"1.60.0\"", "\"serverVersion\": \"1.50.0\""), 1);
        assertTrue(d.screen(), StartDriver.waitFrames(() -> tag(d, "Java") != null, 30000));
        assertTrue(tag(d, "Java").findViewById(R.id.image).getVisibility() == View.GONE);
        ((ViewGroup) tag(d, "Java")).getChildAt(0).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((FragmentActivity) d.current).getSupportFragmentManager().findFragmentByTag(TagSearchFragment.class.getName()) == null);
    }
}
