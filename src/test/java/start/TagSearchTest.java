package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.history.sheet.ItemType;
import app.model.tenant.Tag;
import app.tagsearch.TagSearchFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * TAG-SEARCH: the colleagues having one tag, signed in as alice against the stand-in server. The
 * screen's entry is a tag row of a colleague's detail (ProfileAccordionView.addTags), which no
 * screen fills yet; the page is hosted here the way that row would add it.
 */
@RunWith(RobolectricTestRunner.class)
public class TagSearchTest {

    private static StartDriver signIn() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(Flows.waitForMain(d));
        return d;
    }

    private static boolean shows(StartDriver d, java.util.function.Predicate<String> cond) {
        return StartDriver.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return cond.test(d.screen());
        }, 15000);
    }

    private static void host(StartDriver d, Tag tag) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TagSearchFragment.Companion.newInstance(tag, ItemType.SKILL)).commitNow();
        d.current = host;
    }

    @Test
    public void aSkillTagListsTheColleaguesWhoHaveIt() throws Exception {
        StartDriver d = signIn();
        host(d, new Tag(1L, "Java", 2));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Bob Brown") && screen.contains("Carol Chen")));
        assertTrue(d.screen(), !d.screen().contains("Alice Abe"));
    }

    @Test
    public void aTagNobodyElseHasListsOnlyItsOwner() throws Exception {
        StartDriver d = signIn();
        host(d, new Tag(2L, "Negotiation", 1));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Alice Abe")));
        assertTrue(d.screen(), !d.screen().contains("Bob Brown") && !d.screen().contains("Carol Chen"));
    }
}
