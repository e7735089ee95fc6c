package start;

import static org.junit.Assert.assertTrue;
import static start.Flows.openDirectory;
import static start.Flows.shows;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.playlist.FolderContactListFragment;
import com.dalmenex.v2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * FOLDER-CONTACTS: from the Directory tab alice opens a shared folder and a group and sees their
 * contacts; in the shared folder she selects a contact and deletes it, and adds one (CONTACT-ADD-EDIT).
 */
@RunWith(RobolectricTestRunner.class)
public class FolderContactsTest {

    private static void tab(StartDriver d, int index) {
        com.google.android.material.tabs.TabLayout tabs = d.current.findViewById(R.id.tab_layout);
        tabs.getTabAt(index).view.performClick();
        StartDriver.waitFor(() -> false, 100);
    }

    /** Taps the folder row that shows that name on the selected page. */
    private static void open(StartDriver d, String name) {
        android.view.View row = folderRow(d, name);
        if (row == null) throw new AssertionError("no folder " + name + "\n" + d.screen());
        row.performClick();
    }

    /** The folder row that shows that name on the directory's pages, or null. */
    private static android.view.View folderRow(StartDriver d, String name) {
        androidx.viewpager.widget.ViewPager pager = d.current.findViewById(R.id.view_pager_2);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recyclerView);
            for (int j = 0; list != null && j < list.getChildCount(); j++) {
                if (StartDriver.label(list.getChildAt(j)).contains(name)) return list.getChildAt(j);
            }
        }
        return null;
    }

    private static FolderContactListFragment opened(StartDriver d) {
        Fragment[] f = new Fragment[1];
        assertTrue(d.screen(), StartDriver.waitFor(() -> (f[0] = StartDriver.find(((FragmentActivity) d.current).getSupportFragmentManager(),
                FolderContactListFragment.class)) != null && f[0].getView() != null, 15000));
        return (FolderContactListFragment) f[0];
    }

    /** The folder's list holds a row of that name. */
    static boolean listed(FolderContactListFragment folder, String name) {
        RecyclerView list = folder.requireView().findViewById(R.id.recyclerView);
        for (com.dalmenex.v2.data.model.Contact c : ((app.adapter.ContactListAdapter) list.getAdapter()).getItems()) {
            if (name.equals(c.getFullname())) return true;
        }
        return false;
    }

    /** The shared page's Partners, tapped, once it lists Dan. */
    private static FolderContactListFragment openPartners(StartDriver d) {
        tab(d, 1);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Partners")));
        open(d, "Partners");
        FolderContactListFragment folder = opened(d);
        assertTrue(d.screen(), shows(d, screen -> listed(folder, "Dan Davis")));
        return folder;
    }

    @Test
    public void aTappedSharedFolderListsItsContacts() throws Exception {
        StartDriver d = openDirectory();
        FolderContactListFragment folder = openPartners(d);
        assertTrue(d.screen(), shows(d, screen -> listed(folder, "Dan Davis") && listed(folder, "Eve Evans")));
        assertTrue(d.screen(), !listed(folder, "Frank Fox"));
        // each row's registration date, which the server gives in unix seconds (1700000500 s is 2023-11-14 22:21 UTC)
        assertTrue(d.screen(), shows(d, screen -> screen.contains("2023/11/14") || screen.contains("2023/11/15")));
    }

    @Test
    public void aTappedGroupListsItsMembers() throws Exception {
        StartDriver d = openDirectory();
        tab(d, 3);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Project team")));
        open(d, "Project team");
        FolderContactListFragment folder = opened(d);
        assertTrue(d.screen(), shows(d, screen -> listed(folder, "Bob Brown") && listed(folder, "Carol Chen") && listed(folder, "Dan Davis")));
    }

    /** The row of that name in the folder's list, once shown. */
    private static android.view.View row(StartDriver d, FolderContactListFragment folder, String name) {
        RecyclerView list = folder.requireView().findViewById(R.id.recyclerView);
        android.view.View[] row = new android.view.View[1];
        assertTrue(d.screen(), shows(d, screen -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (StartDriver.label(list.getChildAt(i)).contains(name)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        }));
        return row[0];
    }

    @Test
    public void aSelectedContactIsDeletedFromTheFolder() throws Exception {
        StartDriver d = openDirectory();
        FolderContactListFragment folder = openPartners(d);
        Flows.tapIn(d, folder.requireView(), "選択");
        assertTrue(d.screen(), shows(d, screen -> StartDriver.label(folder.requireView()).contains("削除")));
        // the rows, loaded again for selecting, show their check boxes: before that a tap selects nothing
        assertTrue(d.screen(), shows(d, screen -> StartDriver.first(row(d, folder, "Dan Davis"), android.widget.CheckBox.class).isShown()));
        row(d, folder, "Dan Davis").performClick();
        Flows.tapIn(d, folder.requireView(), "削除");
        assertTrue(d.screen(), shows(d, screen -> !listed(folder, "Dan Davis") && listed(folder, "Eve Evans")));
        assertTrue(ContactAddEditTest.load(201, 1) == null);
    }

    @Test
    public void aContactAddedInASharedFolderIsListedThere() throws Exception {
        StartDriver d = openDirectory();
        FolderContactListFragment folder = openPartners(d);
        Flows.tapIn(d, folder.requireView(), "連絡先を追加");
        assertTrue(d.screen(), shows(d, screen -> screen.contains("保存")));
        StartDriver.type(d.fields().get(0), "Gina Green");
        Flows.tap(d, "保存");
        assertTrue(d.screen(), shows(d, screen -> listed(folder, "Gina Green")));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("連絡先 3件"))); // the shared page's count behind it
        ((FragmentActivity) d.current).getOnBackPressedDispatcher().onBackPressed(); // the form went with its save: one back leaves the folder
        assertTrue(d.screen(), shows(d, screen -> !folder.isAdded()));
    }

    /** Taps Dan's row in the Partners page and waits for his detail (his company shows); returns the main screen. */
    private static FragmentActivity openDansDetail(StartDriver d, FolderContactListFragment folder) {
        row(d, folder, "Dan Davis").performClick();
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Acme Trading")));
        return (FragmentActivity) d.current;
    }

    /** CONTACT-ADD-EDIT from the detail's edit: saved, the detail shows the new name; then each back closes one page (the detail, then the folder). */
    @Test
    public void aContactEditedFromHisDetailShowsThereAndEachBackClosesOnePage() throws Exception {
        StartDriver d = openDirectory();
        FolderContactListFragment folder = openPartners(d);
        FragmentActivity main = openDansDetail(d, folder);
        Flows.tap(d, "連絡先を編集");
        assertTrue(d.screen(), shows(d, screen -> screen.contains("保存")));
        StartDriver.type(d.fields().stream().filter(f -> "Dan Davis".equals(f.text.get())).findFirst().get(), "Dan Dawson");
        Flows.tap(d, "保存");
        Fragment detail = StartDriver.find(main.getSupportFragmentManager(), app.contactdetail.ContactDetailFragment.class);
        assertTrue(d.screen(), shows(d, screen -> StartDriver.find(main.getSupportFragmentManager(), app.contact.addedit.ContactPickerFragment.class) == null
                && StartDriver.label(detail.requireView()).contains("Dan Dawson")));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(d.screen(), shows(d, screen -> StartDriver.find(main.getSupportFragmentManager(), app.contactdetail.ContactDetailFragment.class) == null
                && listed(folder, "Dan Dawson")));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(d.screen(), shows(d, screen -> !folder.isAdded()));
    }

    /** CONTACT-ADD-EDIT's delete from the detail's edit: the detail closes (no copy of it stays) and the folder no longer lists him. */
    @Test
    public void aContactDeletedFromHisDetailLeavesItAndTheFolder() throws Exception {
        StartDriver d = openDirectory();
        FolderContactListFragment folder = openPartners(d);
        FragmentActivity main = openDansDetail(d, folder);
        Flows.tap(d, "連絡先を編集");
        assertTrue(d.screen(), shows(d, screen -> screen.contains("保存")));
        Flows.tap(d, "削除");
        Flows.tapIn(d, StartDriver.dialogs().get(0).getWindow().getDecorView(), "削除");
        assertTrue(d.screen(), shows(d, screen -> StartDriver.find(main.getSupportFragmentManager(), app.contactdetail.ContactDetailFragment.class) == null
                && !listed(folder, "Dan Davis") && listed(folder, "Eve Evans")));
    }

    /**
     * PHONEBOOK-PICKER from a detail's menu: the phone book picked (alice's personal list) opens the new-contact form with
     * his name; saved, both close, and back on the folder the personal page behind it counts him in that list.
     */
    @Test
    public void theDetailsMenuPicksAPhoneBookForANewContactWithHisName() throws Exception {
        StartDriver d = openDirectory();
        FolderContactListFragment folder = openPartners(d);
        FragmentActivity main = openDansDetail(d, folder);
        Flows.tap(d, "メニュー");
        Fragment[] picker = new Fragment[1];
        assertTrue(d.screen(), shows(d, screen -> (picker[0] = StartDriver.find(main.getSupportFragmentManager(), app.folder.contacts.FolderContactsFragment.class)) != null
                && picker[0].getView() != null && StartDriver.label(picker[0].getView()).contains("Alice's contacts")));
        for (android.view.View row : d.clickables()) { // the picker's row of Alice's contacts
            if (row.hasOnClickListeners() && StartDriver.label((android.view.View) row.getParent()).equals("Alice's contacts")) row.performClick();
        }
        assertTrue(d.screen(), shows(d, screen -> screen.contains("保存") && d.fields().stream().anyMatch(f -> "Dan Davis".equals(f.text.get()))));
        Flows.tap(d, "保存");
        assertTrue(d.screen(), shows(d, screen -> StartDriver.find(main.getSupportFragmentManager(), app.folder.contacts.FolderContactsFragment.class) == null
                && StartDriver.find(main.getSupportFragmentManager(), app.contact.addedit.ContactPickerFragment.class) == null));
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(d.screen(), shows(d, screen -> folderRow(d, "Alice's contacts") != null && StartDriver.label(folderRow(d, "Alice's contacts")).contains("連絡先 2件")));
    }

    @Test
    public void aTappedContactOfAFolderOpensHisDetail() throws Exception {
        StartDriver d = openDirectory();
        row(d, openPartners(d), "Dan Davis").performClick();
        assertTrue(d.screen(), shows(d, screen -> {
            Fragment detail = StartDriver.find(((FragmentActivity) d.current).getSupportFragmentManager(), app.contactdetail.ContactDetailFragment.class);
            return detail != null && detail.getView() != null && screen.contains("Acme Trading");
        }));
    }
}
