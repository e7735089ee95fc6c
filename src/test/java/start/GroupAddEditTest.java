package start;

import static org.junit.Assert.assertTrue;
import static start.Flows.host;
import static start.Flows.shows;
import static start.Flows.signIn;

import androidx.fragment.app.FragmentActivity;
import app.folders.FolderListFragment;
import app.group.AddGroupPersonalFragment;
import com.dalmenex.v2.data.model.Folders;
import com.dalmenex.v2.widget.ItemContactEdit;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * GROUP-ADD-EDIT: alice creates a group and renames a personal folder; the directory's pages then
 * show the new names. A group's or personal folder's delete icon on its page deletes it. No screen of the code opens the list screen (its opener, a menu of the
 * folder list, is not in the code); it is hosted here the way such a menu would add it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAddEditTest {

    @Test
    public void aNewGroupIsSavedAndListedOnTheGroupPage() throws Exception {
        StartDriver d = signIn();
        FragmentActivity host = host(d, AddGroupPersonalFragment.Companion.newInstance(3, null));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("新しいリスト")));
        List<ItemContactEdit> fields = d.fields();
        assertTrue(d.screen(), fields.size() == 1);
        StartDriver.type(fields.get(0), "Sales team");
        Flows.tap(d, "保存");
        assertTrue(d.screen(), StartDriver.waitFor(() -> host.getSupportFragmentManager().getFragments().isEmpty(), 15000));

        host(d, FolderListFragment.Companion.newInstance(3));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Sales team") && screen.contains("Project team")));
    }

    @Test
    public void aRenamedPersonalFolderKeepsItsSortScoreAndShowsTheNewName() throws Exception {
        StartDriver d = signIn();
        Folders folder = new Folders(2, "Alice's contacts", "", 1, false, 2, false, 1, false);
        host(d, AddGroupPersonalFragment.Companion.newInstance(2, folder));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("リストを編集") && screen.contains("Alice's contacts")));
        List<ItemContactEdit> fields = d.fields();
        assertTrue(d.screen(), fields.size() == 2 && "1".equals(fields.get(1).text.get()));
        StartDriver.type(fields.get(0), "Alice's friends");
        Flows.tap(d, "保存");

        host(d, FolderListFragment.Companion.newInstance(2));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Alice's friends")));
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsSaved() throws Exception {
        StartDriver d = signIn();
        AddGroupPersonalFragment screen = AddGroupPersonalFragment.Companion.newInstance(3, null);
        FragmentActivity host = host(d, screen);
        assertTrue(d.screen(), shows(d, text -> text.contains("新しいリスト")));
        Flows.tap(d, "保存");
        assertTrue("名前を入力してください。".equals(screen.getFirstFieldError().get()));
        assertTrue(!host.getSupportFragmentManager().getFragments().isEmpty());
        host(d, FolderListFragment.Companion.newInstance(3));
        assertTrue(d.screen(), shows(d, text -> text.contains("Project team")));
        assertTrue(d.screen(), !d.screen().contains("連絡先 0件"));
    }

    /** Taps the delete icon of the row that shows that name. */
    private static void delete(StartDriver d, String name) {
        androidx.recyclerview.widget.RecyclerView list = d.current.findViewById(com.dalmenex.v2.R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            if (StartDriver.label(row).contains(name)) {
                android.view.View icon = row.findViewById(com.dalmenex.v2.R.id.ic_delete);
                assertTrue(d.screen(), icon.isShown());
                icon.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name + "\n" + d.screen());
    }

    @Test
    public void aDeletedGroupLeavesTheGroupPage() throws Exception {
        StartDriver d = signIn();
        host(d, FolderListFragment.Companion.newInstance(3));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Project team")));
        delete(d, "Project team");
        assertTrue(d.screen(), shows(d, screen -> !screen.contains("Project team")));
    }

    @Test
    public void aDeletedPersonalFolderLeavesThePersonalPage() throws Exception {
        StartDriver d = signIn();
        host(d, FolderListFragment.Companion.newInstance(2));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Alice's contacts")));
        delete(d, "Alice's contacts");
        assertTrue(d.screen(), shows(d, screen -> !screen.contains("Alice's contacts")));
        host(d, FolderListFragment.Companion.newInstance(3));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Project team")));
    }
}
