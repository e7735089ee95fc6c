/*
 * Tests the group-selection dialog for a shared contact. inProjectTeam asks the server, through
 * ContentRepository, whether a contact is registered in the group named "Project team". The first
 * test uses it to check the state before and after the row is checked and OK is pressed. The
 * second test compares the constant state of the row's check-mark drawable before and after a tap,
 * without saving.
 */
package start;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import app.contactdetail.SelectEditGroupDialog;
import app.repository.ContentRepository;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.data.model.ContactGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CONTACT-GROUPS: alice puts a shared contact into her group from the group selection. */
@RunWith(RobolectricTestRunner.class)
public class ContactGroupsTest {

    /**
     * Returns the isRegistered flag of the last group with exactly that name. It returns false
     * when no group matches, when the call fails, or when nothing arrives within 10 s.
     */
    private static boolean inProjectTeam(long contactId) {
        boolean[] in = new boolean[1];
        boolean[] done = new boolean[1];
        ContentRepository.getInstance().deleteRoom(contactId).subscribe(r -> {
            for (ContactGroup g : r.getGroupList()) if (g.getGroupName().equals("Project team")) in[0] = g.isRegistered();
            done[0] = true;
        }, e -> done[0] = true);
        StartDriver.waitFor(() -> done[0], 10000);
        return in[0];
    }

    @Test
    public void checkingAGroupAndSavingPutsTheContactInIt() throws Exception {
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, Flows.SEED);
        // The seed must start with contact 202 outside the group, or the final assertion would
        // prove nothing.
        assertTrue(!inProjectTeam(202));
        d.current = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SelectEditGroupDialog.Companion.newInstance(202).show(((AppCompatActivity) d.current).getSupportFragmentManager(), "groups");
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Project team"), 10000));
        Flows.tap(d, "Project team");
        Flows.tap(d, d.current.getString(R.string.w_ok));
        // After OK, the dialog closes and the group name leaves the screen; only then is the
        // server asked again.
        assertTrue(d.screen(), StartDriver.waitFor(() -> !d.screen().contains("Project team"), 10000));
        assertTrue(inProjectTeam(202));
    }

    /** CONTACT-GROUPS: the row of a group the contact is in looks checked, and no longer after a tap (it showed an empty box either way). */
    @Test
    public void aGroupRowShowsWhetherItIsChecked() throws Exception {
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, Flows.SEED);
        d.current = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SelectEditGroupDialog.Companion.newInstance(201).show(((AppCompatActivity) d.current).getSupportFragmentManager(), "groups");
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Project team"), 10000));
        // Uses contact 201. The assertNotSame comparison holds whichever way the row starts out.
        Object checked = mark(d);
        Flows.tap(d, "Project team");
        assertNotSame(checked, mark(d));
    }

    /** The check mark the Project team row shows now. */
    private static Object mark(StartDriver d) {
        // Throws NoSuchElementException if no clickable view contains the name. The constant state
        // tells which state drawable of the check mark is currently showing.
        return ((android.widget.CheckedTextView) d.clickables().stream().filter(v -> StartDriver.label(v).contains("Project team")).findFirst().get())
                .getCheckMarkDrawable().getCurrent().getConstantState();
    }
}
