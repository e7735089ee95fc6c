package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.Flows.host;
import static start.Flows.shows;
import static start.Flows.signIn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.folders.FolderListFragment;
import app.playlist.SearchViewModel;
import com.dalmenex.v2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The directory jobs, signed in as alice against the stand-in server. The Directory tab
 * (MainActivity, ContactListFragment) belongs to another part; each page is hosted here the way
 * the tab adds it.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryJobsTest {

    /** FOLDER-LIST: the shared, personal and group pages list their folders with counts. */
    @Test
    public void folderListShowsTheSharedPersonalAndGroupFoldersWithTheirCounts() throws Exception {
        StartDriver d = signIn();
        host(d, FolderListFragment.Companion.newInstance(1));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Partners")));

        host(d, FolderListFragment.Companion.newInstance(2));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Alice's contacts")));

        host(d, FolderListFragment.Companion.newInstance(3));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Project team")));
        assertTrue(d.screen(), d.screen().contains("連絡先 3件"));
    }

    /** SEARCH-REGISTERED-PERSON: everyone first, then those matching the typed word. */
    @Test
    public void registeredPersonSearchListsEveryoneThenNarrowsByTheTypedWord() throws Exception {
        StartDriver d = signIn();
        FragmentActivity host = host(d, new SearchViewModel());
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Carol Chen")));
        assertTrue(d.screen(), d.screen().contains("Alice Abe") && d.screen().contains("Bob Brown"));

        android.widget.EditText box = host.findViewById(R.id.custom_edit_text_search);
        box.setText("Bob");
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Bob Brown") && !screen.contains("Carol Chen")));
        assertTrue(d.screen(), !d.screen().contains("Alice Abe"));
    }

    @Test
    public void registeredPersonSearchWithAWordNobodyHasShowsNoResults() throws Exception {
        StartDriver d = signIn();
        SearchViewModel screen = new SearchViewModel();
        FragmentActivity host = host(d, screen);
        assertTrue(d.screen(), shows(d, screen2 -> screen2.contains("Carol Chen")));

        ((android.widget.EditText) host.findViewById(R.id.custom_edit_text_search)).setText("nobody-like-this");
        assertTrue(d.screen(), shows(d, text -> !screen.getHasResults().get() && !text.contains("Alice Abe") && !text.contains("Carol Chen")));
    }

    /** CONTACT-INTERNAL-LIST: the Directory tab's internal page lists the colleagues, page by page. */
    @Test
    public void directoryTabListsTheColleaguesFromTheServer() throws Exception {
        StartDriver d = Flows.openDirectory();
        androidx.recyclerview.widget.RecyclerView list = d.current.findViewById(R.id.recycler_view_4);
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 3));
        list.scrollToPosition(2);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Carol Chen")));
    }

    /** CONTACT-INTERNAL-LIST: a tapped colleague opens his detail. */
    @Test
    public void tappingAColleagueInTheDirectoryOpensHisDetail() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), d.follow(10000));
        androidx.recyclerview.widget.RecyclerView list = d.current.findViewById(R.id.recycler_view_4);
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 3));
        list.scrollToPosition(1);
        assertTrue(d.screen(), shows(d, screen -> list.findViewHolderForAdapterPosition(1) != null));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        FragmentActivity main = (FragmentActivity) d.current;
        assertTrue(d.screen(), shows(d, screen -> {
            Fragment detail = StartDriver.find(main.getSupportFragmentManager(), app.contactdetail.ContactDetailFragment.class);
            return detail != null && detail.getView() != null && has(detail.getView(), "Bob Brown");
        }));
    }

    private static boolean has(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v.isShown();
        if (!(v instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (has(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** SEARCH-CONTACTS: the Directory's search box opens the search, which lists the matches. */
    @Test
    public void contactSearchFromTheDirectoryListsTheContactsThatMatchTheTypedWord() throws Exception {
        StartDriver d = Flows.openDirectory();
        FragmentActivity main = (FragmentActivity) d.current;
        Fragment home = StartDriver.find(main.getSupportFragmentManager(), contact.ui.ContactListViewModel.class);
        ((app.ui.binding.ContactListBinding2) androidx.databinding.DataBindingUtil.getBinding(home.requireView())).searchEdit.performClick();
        assertTrue(d.screen(), shows(d, screen -> screen.contains("すべての連絡先")));
        Fragment search = StartDriver.find(main.getSupportFragmentManager(), app.search.SearchParentFragment.class);
        ((app.ui.binding.TabSearchBinding) androidx.databinding.DataBindingUtil.getBinding(search.requireView())).searchView.setText("Bob");
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Bob Brown")));
    }

    @Test
    public void contactSearchWithAWordNobodyHasEndsWithNoRows() throws Exception {
        StartDriver d = signIn();
        contact.search2.SearchFragment results = contact.search2.SearchFragment.Companion.newInstance(5);
        host(d, results);
        results.search("nobody-like-this");
        assertTrue(d.screen(), shows(d, screen -> !results.getPresenter().isPlaceholderVisible().get()));
        assertTrue(d.screen(), !d.screen().contains("Alice Abe") && !d.screen().contains("Bob Brown"));
    }

    /** PHONEBOOK-PICKER: shared phone books, then the personal lists. */
    @Test
    public void phoneBookPickerListsTheSharedPhoneBooksThenThePersonalLists() throws Exception {
        StartDriver d = signIn();
        FragmentActivity host = host(d, app.folder.contacts.FolderContactsFragment.newInstance(
                new com.dalmenex.v2.data.model.Folders(), 0, null));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Partners")));
        ((androidx.viewpager.widget.ViewPager) host.findViewById(R.id.pager)).setCurrentItem(1);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Alice's contacts")));
    }
}
