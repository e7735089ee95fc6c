/*
 * Exercises the directory pages while signed in through Flows. The tests cover folder lists hosted
 * one by one, the contact search opened from the Directory's search box, the registered-person
 * filter on the shared search page, the internal list with its display filter, and a tapped
 * colleague's detail. openSearch returns the SearchFragment whose presenter is in the wanted view
 * mode. openRegisteredPersonSearch returns the decor view of the person-picker dialog. names
 * flattens a result adapter into a comma-joined string, so a whole result order can be compared at
 * once. Most waits go through Flows.shows, with the screen text as the failure message.
 */
package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.Flows.host;
import static start.Flows.shows;
import static start.Flows.signIn;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.folders.FolderListFragment;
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
        // 1 is the shared page, 2 personal and 3 groups, each hosted in turn.
        host(d, FolderListFragment.Companion.newInstance(1));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Partners")));

        host(d, FolderListFragment.Companion.newInstance(2));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Alice's contacts")));

        host(d, FolderListFragment.Companion.newInstance(3));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Project team")));
        // The group folder's count label as the seed gives it: three contacts.
        assertTrue(d.screen(), d.screen().contains("連絡先 3件"));
    }

    /** The directory's search box: the contact search, on the page of that tab (2 = shared); returns that page. */
    private static contact.search2.SearchFragment openSearch(StartDriver d, int tab) {
        // Works only from the main activity reached by openDirectory, where the list fragment owns
        // the search box.
        FragmentActivity main = (FragmentActivity) d.current;
        Fragment home = StartDriver.find(main.getSupportFragmentManager(), contact.ui.ContactListViewModel.class);
        ((app.ui.binding.ContactListBinding2) androidx.databinding.DataBindingUtil.getBinding(home.requireView())).searchEdit.performClick();
        assertTrue(d.screen(), shows(d, screen -> screen.contains("すべての連絡先")));
        Fragment search = StartDriver.find(main.getSupportFragmentManager(), app.search.SearchParentFragment.class);
        app.ui.binding.TabSearchBinding bar = androidx.databinding.DataBindingUtil.getBinding(search.requireView());
        // Tab 0 is the all-contacts page and tab 2 the shared page.
        bar.tabLayout.getTabAt(tab).view.performClick();
        contact.search2.SearchFragment[] page = new contact.search2.SearchFragment[1];
        assertTrue(d.screen(), shows(d, screen -> {
            for (Fragment f : search.getChildFragmentManager().getFragments()) {
                // A page is accepted when its view exists and its presenter's view mode matches
                // the tab: 1 for tab 2, otherwise 5. For example, openSearch(d, 0) waits for a
                // page in mode 5. Pages whose view is not created yet are skipped.
                if (f.getView() != null && ((contact.search2.SearchFragment) f).getPresenter().getViewMode().get() == (tab == 2 ? 1 : 5)) page[0] = (contact.search2.SearchFragment) f;
            }
            return page[0] != null;
        }));
        return page[0];
    }

    /** SEARCH-REGISTERED-PERSON: on the shared page the filter icon shows the filter, whose person row opens the registered-person search. */
    private static android.view.View openRegisteredPersonSearch(StartDriver d, contact.search2.SearchFragment shared) {
        // togglePosition is the filter icon; it shows only after the shared page is laid out.
        android.view.View filter = shared.requireView().findViewById(R.id.togglePosition);
        assertTrue(d.screen(), shows(d, screen -> filter.isShown()));
        filter.performClick();
        assertTrue(d.screen(), shows(d, screen -> screen.contains("登録者で絞り込む")));
        Flows.tapIn(d, shared.requireView(), "登録者で絞り込む");
        // The picker is the first open dialog. Seeing a name in it means its list has loaded.
        assertTrue(d.screen(), shows(d, screen -> !StartDriver.dialogs().isEmpty() && screen.contains("Carol Chen")));
        return StartDriver.dialogs().get(0).getWindow().getDecorView();
    }

    @Test
    public void theRegisteredPersonPickedInTheFilterNarrowsTheSharedContactsToHisCards() throws Exception {
        StartDriver d = Flows.openDirectory();
        contact.search2.SearchFragment shared = openSearch(d, 2);
        // Taken before any filtering, so the same result list can be read after each step.
        androidx.recyclerview.widget.RecyclerView results = ((app.ui.binding.ContactListBinding3) androidx.databinding.DataBindingUtil.getBinding(shared.requireView())).recyclerView;
        android.view.View people = openRegisteredPersonSearch(d, shared);
        // The picker starts by listing all the seed's registrants.
        assertTrue(d.screen(), d.screen().contains("Alice Abe") && d.screen().contains("Bob Brown"));
        ((android.widget.EditText) people.findViewById(R.id.custom_edit_text_search)).setText("Bob");
        assertTrue(d.screen(), shows(d, screen -> StartDriver.label(people).contains("Bob Brown") && !StartDriver.label(people).contains("Carol Chen")));
        Flows.tapIn(d, people, "Bob Brown");
        // Picking a person closes the dialog. The results become the shared cards that person
        // registered, which here is a single card.
        assertTrue(d.screen(), shows(d, screen -> StartDriver.dialogs().isEmpty() && names(results).equals("Eve Evans"))); // Dan was registered by alice

        // a sort chosen on these results (no word typed) searches them again in that order
        shared.requireView().findViewById(R.id.sort).performClick();
        // registered_date_desc sets the presenter's registeredDate sort to 2. The check pairs that
        // value with the unchanged single result.
        shared.requireView().findViewById(R.id.registered_date_desc).performClick();
        assertTrue(d.screen(), shows(d, screen -> shared.getPresenter().getSortBy().get().getRegisteredDate() == 2 && names(results).equals("Eve Evans")));

        // the chosen person's clear with no word typed: his cards go, as before any search; then a word is searched over all shared contacts, Eve (registered last) first
        shared.requireView().findViewById(R.id.togglePosition).performClick(); // the filter again (the sort closed it)
        // Waits for filterView itself, not just any text, before the clear row is tapped.
        assertTrue(d.screen(), shows(d, screen -> ((app.ui.binding.ContactListBinding3) androidx.databinding.DataBindingUtil.getBinding(shared.requireView())).filterView.isShown()));
        Flows.tapIn(d, shared.requireView(), "登録者の絞り込みを解除");
        // Clearing the person with no word typed empties the results, as before any search.
        assertTrue(d.screen(), shows(d, screen -> names(results).isEmpty()));
        Fragment search = StartDriver.find(((FragmentActivity) d.current).getSupportFragmentManager(), app.search.SearchParentFragment.class);
        ((app.ui.binding.TabSearchBinding) androidx.databinding.DataBindingUtil.getBinding(search.requireView())).searchView.setText("a");
        // The word "a" matches both shared contacts. The order of the two results shows that the
        // descending registered-date sort chosen earlier still applies.
        assertTrue(d.screen(), shows(d, screen -> names(results).equals("Eve Evans,Dan Davis")));
    }

    /** The names a result list holds, in its order. */
    private static String names(androidx.recyclerview.widget.RecyclerView results) {
        // Reads the adapter's items rather than the visible rows, so results scrolled off screen
        // count too. An empty list gives an empty string.
        return ((app.adapter.ContactListAdapter) results.getAdapter()).getItems().stream()
                .map(com.dalmenex.v2.data.model.Contact::getFullname).collect(java.util.stream.Collectors.joining(","));
    }

    @Test
    public void registeredPersonSearchWithAWordNobodyHasShowsNoResults() throws Exception {
        StartDriver d = Flows.openDirectory();
        android.view.View people = openRegisteredPersonSearch(d, openSearch(d, 2));
        ((android.widget.EditText) people.findViewById(R.id.custom_edit_text_search)).setText("nobody-like-this");
        // A word that matches no registrant must leave neither seeded name in the picker.
        assertTrue(d.screen(), shows(d, text -> !StartDriver.label(people).contains("Alice Abe") && !StartDriver.label(people).contains("Carol Chen")));
    }

    /** SEARCH-CONTACTS: emptying the search box clears the results of the word before. */
    @Test
    public void emptyingTheSearchBoxClearsTheResults() throws Exception {
        StartDriver d = Flows.openDirectory();
        // Tab 0, the all-contacts page, is the page in view mode 5.
        contact.search2.SearchFragment all = openSearch(d, 0);
        Fragment search = StartDriver.find(((FragmentActivity) d.current).getSupportFragmentManager(), app.search.SearchParentFragment.class);
        android.widget.EditText box = ((app.ui.binding.TabSearchBinding) androidx.databinding.DataBindingUtil.getBinding(search.requireView())).searchView;
        androidx.recyclerview.widget.RecyclerView results = ((app.ui.binding.ContactListBinding3) androidx.databinding.DataBindingUtil.getBinding(all.requireView())).recyclerView;
        box.setText("Bob");
        assertTrue(d.screen(), shows(d, screen -> StartDriver.label(results).contains("Bob Brown")));
        box.setText("");
        // After the box is emptied, the old match is gone and the presenter shows its placeholder
        // again.
        assertTrue(d.screen(), shows(d, screen -> !StartDriver.label(results).contains("Bob Brown") && all.getPresenter().isPlaceholderVisible().get()));
    }

    /** CONTACT-INTERNAL-LIST: the Directory tab's internal page lists the colleagues, page by page. */
    @Test
    public void directoryTabListsTheColleaguesFromTheServer() throws Exception {
        StartDriver d = Flows.openDirectory();
        androidx.recyclerview.widget.RecyclerView list = d.current.findViewById(R.id.recycler_view_4);
        // The seed has three colleagues. Scrolling to the last one checks that it is bound, not
        // only counted.
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 3));
        list.scrollToPosition(2);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Carol Chen")));
    }

    /** Taps the Compose control that shows exactly that text. */
    private static void tapExactly(StartDriver d, String text) {
        // Uses exact equality, so a longer label that contains the text is not tapped. If the
        // control is absent, it fails with the screen text.
        androidx.compose.ui.semantics.SemanticsNode node = d.composeClickables().stream().filter(n -> StartDriver.label(n).equals(text)).findFirst()
                .orElseThrow(() -> new AssertionError("no " + text + " on\n" + d.screen()));
        StartDriver.tap(node);
        // Pumps the looper for 300 ms so the tap's effect settles before the next step.
        StartDriver.waitFor(() -> false, 300);
    }

    /** CONTACT-DISPLAY-FILTER: on a first sign-in the display filter's 自分の所属のみ and 更新 narrow the colleagues to alice's division. */
    @Test
    public void theOwnDivisionFilterListsOnlyTheColleaguesOfMyDivision() throws Exception {
        StartDriver d = Flows.openDirectory();
        androidx.recyclerview.widget.RecyclerView list = d.current.findViewById(R.id.recycler_view_4);
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 3));
        // The control appears only after the display settings arrive, which comes after the first
        // page.
        assertTrue(d.screen(), shows(d, screen -> screen.contains("表示設定"))); // once the display settings have come, after the first page
        Flows.tap(d, "表示設定");
        tapExactly(d, "自分の所属のみ");
        tapExactly(d, "更新");
        // Only the signed-in user's own division is left, which is a single row.
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 1 && screen.contains("Alice Abe") && !screen.contains("Bob Brown")));
    }

    /** CONTACT-INTERNAL-LIST: a tapped colleague opens his detail. */
    @Test
    public void tappingAColleagueInTheDirectoryOpensHisDetail() throws Exception {
        StartDriver d = new StartDriver();
        Flows.enterHost(d, StartDriver.startServer(Flows.SEED), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        // follow must return a screen within 10 s after the password step.
        assertNotNull(d.screen(), d.follow(10000));
        androidx.recyclerview.widget.RecyclerView list = d.current.findViewById(R.id.recycler_view_4);
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 3));
        list.scrollToPosition(1);
        // The view holder exists only once position 1 has been laid out after the scroll.
        assertTrue(d.screen(), shows(d, screen -> list.findViewHolderForAdapterPosition(1) != null));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        FragmentActivity main = (FragmentActivity) d.current;
        assertTrue(d.screen(), shows(d, screen -> {
            Fragment detail = StartDriver.find(main.getSupportFragmentManager(), app.contactdetail.ContactDetailFragment.class);
            // Searches the detail fragment's own view with has, so the same name in the list
            // underneath does not count.
            return detail != null && detail.getView() != null && has(detail.getView(), "Bob Brown");
        }));
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string. A matching view
     * counts only if it is shown; a hidden match returns false, and the search moves on to its
     * siblings.
     */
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
        app.ui.binding.ContactListBinding2 bar = androidx.databinding.DataBindingUtil.getBinding(home.requireView());
        // Tabs 3 and then 0: the search box must still open after a round trip through the group
        // page.
        bar.tabLayout.getTabAt(3).view.performClick(); // the group page and back: the search box opens again
        bar.tabLayout.getTabAt(0).view.performClick();
        // Lets pending frames run once more before the search box is tapped.
        StartDriver.waitFrames(() -> false, 0);
        // Asserts that StartDriver.tap reports the tap on the search box as done.
        assertTrue(d.screen(), StartDriver.tap(bar.searchEdit));
        assertTrue(d.screen(), shows(d, screen -> screen.contains("すべての連絡先")));
        Fragment search = StartDriver.find(main.getSupportFragmentManager(), app.search.SearchParentFragment.class);
        ((app.ui.binding.TabSearchBinding) androidx.databinding.DataBindingUtil.getBinding(search.requireView())).searchView.setText("Bob");
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Bob Brown")));

        main.getOnBackPressedDispatcher().onBackPressed(); // back closes the search, not the app
        // Back must remove the search parent from the fragment manager within 10 s.
        assertTrue(d.screen(), StartDriver.waitFor(() -> StartDriver.find(main.getSupportFragmentManager(), app.search.SearchParentFragment.class) == null, 10000));
        assertTrue(!main.isFinishing());
    }

    @Test
    public void contactSearchWithAWordNobodyHasEndsWithNoRows() throws Exception {
        StartDriver d = signIn();
        // Mode 5, the mode of the all-contacts page, hosted on its own without the Directory tab.
        contact.search2.SearchFragment results = contact.search2.SearchFragment.Companion.newInstance(5);
        host(d, results);
        results.search("nobody-like-this");
        // The placeholder turning off marks the search as having run, unlike the empty start
        // state.
        assertTrue(d.screen(), shows(d, screen -> !results.getPresenter().isPlaceholderVisible().get()));
        // The finished search lists neither seeded colleague.
        assertTrue(d.screen(), !d.screen().contains("Alice Abe") && !d.screen().contains("Bob Brown"));
    }
}
