package start;

import static org.junit.Assert.assertTrue;
import static start.Flows.openDirectory;
import static start.Flows.shows;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.folders.FolderListFragment;
import app.group.AddGroupPersonalFragment;
import app.playlist.FolderContactListFragment;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.ItemContactEdit;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * GROUP-ADD-EDIT: on the directory's group page alice adds a group with the new-list control,
 * puts two colleagues in it from their details and renames it from the group's own screen; a
 * personal list keeps its sort score when renamed; an empty name is refused. A group's or personal
 * list's delete icon on its page deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAddEditTest {

    private static com.google.android.material.tabs.TabLayout tabs(StartDriver d) {
        return d.current.findViewById(R.id.tab_layout);
    }

    /** Taps the directory's page tab (1 shared, 2 personal, 3 groups) and returns that page once it shows name. */
    private static View page(StartDriver d, int tab, String name) {
        tabs(d).getTabAt(tab).view.performClick();
        View[] page = new View[1];
        assertTrue(d.screen(), shows(d, screen -> {
            for (Fragment f : main(d).getSupportFragmentManager().getFragments()) {
                Fragment list = StartDriver.find(f.getChildFragmentManager(), FolderListFragment.class);
                for (Fragment g : list == null ? List.<Fragment>of() : list.getParentFragmentManager().getFragments()) {
                    if (g instanceof FolderListFragment && ((FolderListFragment) g).getMode() == tab && g.getView() != null) page[0] = g.getView();
                }
            }
            return page[0] != null && StartDriver.label(page[0]).contains(name);
        }));
        return page[0];
    }

    private static FragmentActivity main(StartDriver d) {
        return (FragmentActivity) d.current;
    }

    private static <T extends Fragment> T shown(StartDriver d, Class<T> type) {
        Fragment[] f = new Fragment[1];
        assertTrue(d.screen(), shows(d, screen -> (f[0] = StartDriver.find(main(d).getSupportFragmentManager(), type)) != null && f[0].getView() != null));
        return type.cast(f[0]);
    }

    /** Opens the colleague's detail from the directory (scrolled to row), ticks the group in its group choice and saves. */
    private static void addToGroup(StartDriver d, int row, String colleague, String group) {
        RecyclerView list = d.current.findViewById(R.id.recycler_view_4);
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 3));
        list.scrollToPosition(row);
        assertTrue(d.screen(), shows(d, screen -> screen.contains(colleague)));
        Flows.tap(d, colleague);
        // his detail loaded (his extension shows): before that the button has no contact to add
        assertTrue(d.screen(), shows(d, screen -> screen.contains("内線") && d.clickables().stream().anyMatch(v -> StartDriver.label(v).equals("グループに追加"))));
        Flows.tap(d, "グループに追加");
        assertTrue(d.screen(), shows(d, screen -> !StartDriver.dialogs().isEmpty() && screen.contains(group)));
        View dialog = StartDriver.dialogs().get(0).getWindow().getDecorView();
        Flows.tapIn(d, dialog, group);
        Flows.tapIn(d, dialog, "OK");
        assertTrue(d.screen(), shows(d, screen -> StartDriver.dialogs().isEmpty()));
        main(d).getOnBackPressedDispatcher().onBackPressed();
    }

    /** In the open edit-list screen: the new name saved (the list's screen is titled with it), then back from the list's screen to its page. */
    private static void rename(StartDriver d, String name) {
        AddGroupPersonalFragment edit = shown(d, AddGroupPersonalFragment.class);
        StartDriver.type(d.fields().get(0), name);
        Flows.tapIn(d, edit.requireView(), "保存");
        assertTrue(d.screen(), shows(d, screen -> !edit.isAdded()));
        View title = ((app.ui.binding.SearchSortBinding) androidx.databinding.DataBindingUtil.getBinding(shown(d, FolderContactListFragment.class).requireView())).spinner;
        assertTrue(d.screen(), shows(d, screen -> StartDriver.label(title).equals(name)));
        main(d).getOnBackPressedDispatcher().onBackPressed();
    }

    @Test
    public void aGroupWithTwoMembersIsAddedAndRenamed() throws Exception {
        StartDriver d = openDirectory();
        page(d, 3, "Project team");
        Flows.tap(d, "新しいリスト");
        AddGroupPersonalFragment form = shown(d, AddGroupPersonalFragment.class);
        StartDriver.type(d.fields().get(0), "Sales team");
        Flows.tapIn(d, form.requireView(), "保存");
        page(d, 3, "Sales team");

        tabs(d).getTabAt(0).view.performClick();
        addToGroup(d, 1, "Bob Brown", "Sales team");
        addToGroup(d, 2, "Carol Chen", "Sales team");

        Flows.tapIn(d, page(d, 3, "Sales team"), "Sales team");
        FolderContactListFragment group = shown(d, FolderContactListFragment.class);
        assertTrue(d.screen(), shows(d, screen -> FolderContactsTest.listed(group, "Bob Brown") && FolderContactsTest.listed(group, "Carol Chen")));
        Flows.tapIn(d, group.requireView(), "リストを編集");
        assertTrue(d.screen(), shows(d, screen -> "Sales team".equals(d.fields().get(0).text.get())));
        rename(d, "Sales crew");
        page(d, 3, "Sales crew");
    }

    @Test
    public void aRenamedPersonalListKeepsItsSortScoreAndShowsTheNewName() throws Exception {
        StartDriver d = openDirectory();
        Flows.tapIn(d, page(d, 2, "Alice's contacts"), "Alice's contacts");
        Flows.tapIn(d, shown(d, FolderContactListFragment.class).requireView(), "リストを編集");
        assertTrue(d.screen(), shows(d, screen -> "1".equals(d.fields().get(1).text.get())));
        rename(d, "Alice's friends");
        page(d, 2, "Alice's friends");
    }

    /** The directory's 並べ替え on the group page sorts that page: its groups' members come in the chosen order. */
    @Test
    public void theSortOfTheGroupPageOrdersTheMembersOfItsGroups() throws Exception {
        StartDriver d = openDirectory();
        page(d, 3, "Project team");
        Flows.tap(d, "並べ替え");
        View descending = d.current.findViewById(R.id.name_kana_desc);
        assertTrue(d.screen(), shows(d, screen -> descending.isShown()));
        descending.performClick(); // the panel closes with the choice
        assertTrue(d.screen(), shows(d, screen -> !descending.isShown()));
        Flows.tapIn(d, page(d, 3, "Project team"), "Project team");
        RecyclerView list = shown(d, FolderContactListFragment.class).requireView().findViewById(R.id.recyclerView);
        assertTrue(d.screen(), shows(d, screen -> ((app.adapter.ContactListAdapter) list.getAdapter()).getItems().stream()
                .map(com.dalmenex.v2.data.model.Contact::getFullname).collect(java.util.stream.Collectors.joining(",")).equals("Dan Davis,Carol Chen,Bob Brown")));
    }

    @Test
    public void anEmptyNameIsRefusedAndNothingIsSaved() throws Exception {
        StartDriver d = openDirectory();
        page(d, 3, "Project team");
        Flows.tap(d, "新しいリスト");
        AddGroupPersonalFragment form = shown(d, AddGroupPersonalFragment.class);
        Flows.tapIn(d, form.requireView(), "保存");
        assertTrue("名前を入力してください。".equals(form.getFirstFieldError().get()));
        assertTrue(form.isAdded());
    }

    /** Taps the delete icon of the row that shows that name on the page. */
    private static void delete(StartDriver d, View page, String name) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (StartDriver.label(row).contains(name)) {
                View icon = row.findViewById(R.id.ic_delete);
                assertTrue(d.screen(), icon.isShown());
                icon.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name + "\n" + d.screen());
    }

    @Test
    public void aDeletedGroupLeavesTheGroupPage() throws Exception {
        StartDriver d = openDirectory();
        View groups = page(d, 3, "Project team");
        delete(d, groups, "Project team");
        assertTrue(d.screen(), shows(d, screen -> !StartDriver.label(groups).contains("Project team")));
    }

    @Test
    public void aDeletedPersonalListLeavesThePersonalPage() throws Exception {
        StartDriver d = openDirectory();
        View personal = page(d, 2, "Alice's contacts");
        delete(d, personal, "Alice's contacts");
        assertTrue(d.screen(), shows(d, screen -> !StartDriver.label(personal).contains("Alice's contacts")));
        page(d, 3, "Project team");
    }
}
