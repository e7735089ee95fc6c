package start;

import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import app.division.contacts.DivisionContactListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DIVISION-CONTACTS: a company division's member list shows its back icon, and the icon closes the list. */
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
        assertTrue(d.screen(), StartDriver.waitFor(() -> OrgJobsTest.find(d, DivisionContactListFragment.class) != null, 10000));
        DivisionContactListFragment members = OrgJobsTest.find(d, DivisionContactListFragment.class);
        assertTrue(d.screen(), Flows.shows(d, s -> StartDriver.label(members.requireView()).contains("Dan Davis")));
        app.ui.binding.SortListBinding2 list = DataBindingUtil.findBinding(members.requireView());
        assertTrue(d.screen(), list.backIcon.isShown());
        list.backIcon.performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> OrgJobsTest.find(d, DivisionContactListFragment.class) == null, 10000));
    }
}
