/*
 * Walks the signed-in main screen down to a division's member list, reached through the LBC
 * company list or the 組織 tree, and closes it with its back icon or with system back.
 * OrgJobsTest.main provides the driver on the main screen, and OrgJobsTest.find looks up the
 * member-list fragment. That fragment's presence shows the list opened, and its absence shows it
 * closed. The system-back test checks that after the close the app is still in MainActivity and
 * the surrounding level still shows.
 */
package start;

import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import app.division.contacts.DivisionContactListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DIVISION-CONTACTS: a company division's member list shows its back icon, and the icon closes the list; system back does the same. */
@RunWith(RobolectricTestRunner.class)
public class DivisionMembersBackTest {

    @Test
    public void theBackIconClosesTheMemberList() throws Exception {
        StartDriver d = OrgJobsTest.main();
        Flows.tap(d, "その他");
        Flows.tap(d, "LBC");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Acme Trading")));
        Flows.tap(d, "Acme Trading");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Purchasing")));
        Flows.tap(d, "Purchasing");
        // The member list opens asynchronously, so the test polls for its fragment for up to 10 s.
        assertTrue(d.screen(), StartDriver.waitFor(() -> OrgJobsTest.find(d, DivisionContactListFragment.class) != null, 10000));
        DivisionContactListFragment members = OrgJobsTest.find(d, DivisionContactListFragment.class);
        assertTrue(d.screen(), Flows.shows(d, s -> StartDriver.label(members.requireView()).contains("Dan Davis")));
        // The data binding found from the fragment's root view exposes the back icon as a field.
        app.ui.binding.SortListBinding2 list = DataBindingUtil.findBinding(members.requireView());
        assertTrue(d.screen(), list.backIcon.isShown());
        list.backIcon.performClick();
        // A null lookup means the fragment was removed, so the list closed.
        assertTrue(d.screen(), StartDriver.waitFor(() -> OrgJobsTest.find(d, DivisionContactListFragment.class) == null, 10000));
    }

    /** System back from a division's members goes up one level, in 組織 as in LBC: the division's level stays, the tab too. */
    @Test
    public void systemBackFromTheMembersGoesUpOneLevel() throws Exception {
        StartDriver d = OrgJobsTest.main();
        Flows.tap(d, "組織");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Head Office")));
        CompanyDivisionTest.row(d, "Head Office", 1).performClick();
        // Sales and Engineering showing confirm that the click opened Head Office's level.
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Sales") && s.contains("Engineering")));
        // Sales, a sibling division, must still show after back, so only the members closed and
        // the level stayed.
        membersThenBack(d, "Engineering", "Bob Brown", "Sales");
        Flows.tap(d, "LBC");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Acme Trading")));
        Flows.tap(d, "Acme Trading");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Purchasing")));
        membersThenBack(d, "Purchasing", "Dan Davis", "Purchasing");
        // Acme Trading still showing means the LBC tab and its company level survived the back.
        assertTrue(d.screen(), d.screen().contains("Acme Trading"));
    }

    /** Opens the division's members, then presses system back: the members close and the level that still shows remains. */
    private static void membersThenBack(StartDriver d, String division, String member, String remains) {
        Flows.tap(d, division);
        assertTrue(d.screen(), StartDriver.waitFor(() -> OrgJobsTest.find(d, DivisionContactListFragment.class) != null, 10000));
        assertTrue(d.screen(), Flows.shows(d, s -> StartDriver.label(OrgJobsTest.find(d, DivisionContactListFragment.class).requireView()).contains(member)));
        ((androidx.activity.ComponentActivity) d.current).getOnBackPressedDispatcher().onBackPressed();
        assertTrue(d.screen(), StartDriver.waitFor(() -> OrgJobsTest.find(d, DivisionContactListFragment.class) == null, 10000));
        // The current activity is still MainActivity, so back closed the list without leaving the
        // main screen.
        assertTrue(d.screen(), d.current instanceof com.dalmenex.v2.screen.main.MainActivity && d.screen().contains(remains));
    }
}
