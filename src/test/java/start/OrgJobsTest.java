package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.Flows.shows;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.dalmenex.v2.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The company and division jobs, reached from the main screen's tabs as a signed-in user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class OrgJobsTest {

    /** The driver main() opened last. */
    private static StartDriver opened;

    /** Closes the screens the test opened, so a late server answer (a member's presence) can't land in the next test. */
    @After
    public void closeScreens() {
        StartDriver.closeScreens(opened);
    }

    /** Signs alice in and opens the main screen. */
    static StartDriver main() throws Exception {
        StartDriver d = opened = new StartDriver();
        Flows.openMain(d, Flows.SEED);
        return d;
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return type.cast(f);
            T found = find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    static <T extends Fragment> T find(StartDriver d, Class<T> type) {
        return find(((FragmentActivity) d.current).getSupportFragmentManager(), type);
    }

    /** The shown controls that say nothing: a view named only by its id or class, a field without a hint, a Compose control without words. */
    static java.util.List<String> wordless(StartDriver d) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (View v : d.clickables()) {
            String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
            if (!(v instanceof android.widget.EditText) && StartDriver.label(v).equals(name)) out.add(name);
        }
        for (android.widget.EditText f : d.inputs()) if (f.isShown() && (f.getHint() == null || f.getHint().length() == 0)) out.add(StartDriver.title(f));
        for (androidx.compose.ui.semantics.SemanticsNode n : d.composeClickables()) {
            if (StartDriver.label(n).isEmpty() && androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(n.getConfig(),
                    androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription()) == null) out.add("compose " + n.getId());
        }
        return out;
    }

    /** COMPANY-SEARCH: from the LBC page of the OTHER tab, the search finds the companies with the typed word. */
    @Test
    public void companySearchFindsTheCompaniesWithTheTypedWord() throws Exception {
        StartDriver d = main();
        Flows.tap(d, "その他");
        Flows.tap(d, "LBC");
        assertTrue(d.screen(), shows(d, s -> s.contains("Acme Trading") && s.contains("Birch Logistics")));
        app.ui.binding.SortListBinding3 list = DataBindingUtil.findBinding(find(d, app.companylist.CompanyListFragment.class).requireView());
        list.iconEnd.performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> find(d, company.search.CompanySearchFragment.class) != null, 10000));
        app.ui.binding.FragmentSearchCompanyBinding search = DataBindingUtil.findBinding(find(d, company.search.CompanySearchFragment.class).requireView());
        assertEquals(d.screen(), java.util.List.of(), wordless(d)); // the company list's and the search's controls say what they do
        // the panel offers the company sorts, not the person-name ones
        assertTrue(search.getRoot().findViewById(R.id.company_name_kana_asc).isShown() && !search.getRoot().findViewById(R.id.name_kana_asc).isShown());
        search.searchInput.setText("Birch");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        assertTrue(d.screen(), shows(d, s -> search.recyclerView.isShown() && StartDriver.label(search.recyclerView).contains("Birch Logistics")));
        assertTrue(d.screen(), !StartDriver.label(search.recyclerView).contains("Acme Trading"));
    }

    /** DIVISION-CONTACTS: on the division tab, a division's members list shows who works there. */
    @Test
    public void aDivisionListsItsMembers() throws Exception {
        StartDriver d = main();
        Flows.tap(d, "組織");
        assertTrue(d.screen(), shows(d, s -> s.contains("Head Office")));
        View arrow = CompanyDivisionTest.row(d, "Head Office", 1);
        assertTrue(d.screen(), arrow.isShown()); // Head Office has divisions under it
        arrow.performClick();
        assertTrue(d.screen(), shows(d, s -> s.contains("Sales") && s.contains("Engineering")));
        assertTrue(d.screen(), !CompanyDivisionTest.row(d, "Engineering", 1).isShown()); // a leaf has no arrow
        Flows.tap(d, "Engineering");
        assertTrue(d.screen(), StartDriver.waitFor(() -> find(d, app.division.contacts.DivisionContactListFragment.class) != null, 10000));
        app.division.contacts.DivisionContactListFragment members = find(d, app.division.contacts.DivisionContactListFragment.class);
        assertTrue(d.screen(), shows(d, s -> StartDriver.label(members.requireView()).contains("Bob Brown")));
    }

    /** DIVISION-SEARCH: from a company division's members, the search finds the company's contacts by the typed word. */
    @Test
    public void aCompanysContactsAreFoundByWord() throws Exception {
        StartDriver d = main();
        Flows.tap(d, "その他");
        Flows.tap(d, "LBC");
        assertTrue(d.screen(), shows(d, s -> s.contains("Acme Trading")));
        Flows.tap(d, "Acme Trading");
        assertTrue(d.screen(), shows(d, s -> s.contains("Purchasing")));
        Flows.tap(d, "Purchasing");
        assertTrue(d.screen(), StartDriver.waitFor(() -> find(d, app.division.contacts.DivisionContactListFragment.class) != null, 10000));
        app.division.contacts.DivisionContactListFragment members = find(d, app.division.contacts.DivisionContactListFragment.class);
        assertTrue(d.screen(), shows(d, s -> StartDriver.label(members.requireView()).contains("Dan Davis")));
        app.ui.binding.SortListBinding2 list = DataBindingUtil.findBinding(members.requireView());
        list.toolbar.performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> find(d, contact.search.SearchContactDivisionFragment.class) != null, 10000));
        contact.search.SearchContactDivisionFragment search = find(d, contact.search.SearchContactDivisionFragment.class);
        app.ui.binding.SearchListBinding6 box = DataBindingUtil.findBinding(search.requireView());
        box.searchInput.setText("Dan");
        assertTrue(d.screen(), shows(d, s -> box.list.isShown() && StartDriver.label(box.list).contains("Dan Davis")));
        assertEquals(d.screen(), java.util.List.of(), wordless(d)); // the division pages' and the search's controls say what they do
        Flows.tapIn(d, search.requireView(), "キャンセル");
        assertTrue(d.screen(), StartDriver.waitFor(() -> find(d, contact.search.SearchContactDivisionFragment.class) == null, 10000));
    }

    /** COMPANY-SEARCH rule: a word no company has says nothing was found, until a word finds one. */
    @Test
    public void companySearchWithAWordNoCompanyHasSaysNothingWasFound() throws Exception {
        StartDriver d = main();
        Flows.tap(d, "その他");
        Flows.tap(d, "LBC");
        assertTrue(d.screen(), shows(d, s -> s.contains("Acme Trading")));
        app.ui.binding.SortListBinding3 list = DataBindingUtil.findBinding(find(d, app.companylist.CompanyListFragment.class).requireView());
        list.iconEnd.performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> find(d, company.search.CompanySearchFragment.class) != null, 10000));
        app.ui.binding.FragmentSearchCompanyBinding search = DataBindingUtil.findBinding(find(d, company.search.CompanySearchFragment.class).requireView());
        search.searchInput.setText("nobody-like-this");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(d.screen(), shows(d, s -> "該当する結果がありません".contentEquals(search.titleText.getText())));
        assertTrue(d.screen(), !search.recyclerView.isShown());
        // a word that finds a company shows it and clears the message
        search.searchInput.setText("Acme");
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(d.screen(), shows(d, s -> search.recyclerView.isShown() && StartDriver.label(search.recyclerView).contains("Acme Trading")));
        assertTrue(d.screen(), !d.screen().contains("該当する結果がありません"));
    }

    /** DIVISION-SEARCH rule: a word nobody in the company's division has empties the result list. */
    @Test
    public void divisionSearchWithAWordNobodyHasShowsNoRows() throws Exception {
        StartDriver d = main();
        Flows.tap(d, "その他");
        Flows.tap(d, "LBC");
        assertTrue(d.screen(), shows(d, s -> s.contains("Acme Trading")));
        Flows.tap(d, "Acme Trading");
        assertTrue(d.screen(), shows(d, s -> s.contains("Purchasing")));
        Flows.tap(d, "Purchasing");
        assertTrue(d.screen(), StartDriver.waitFor(() -> find(d, app.division.contacts.DivisionContactListFragment.class) != null, 10000));
        app.ui.binding.SortListBinding2 members = DataBindingUtil.findBinding(find(d, app.division.contacts.DivisionContactListFragment.class).requireView());
        members.toolbar.performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> find(d, contact.search.SearchContactDivisionFragment.class) != null, 10000));
        contact.search.SearchContactDivisionFragment search = find(d, contact.search.SearchContactDivisionFragment.class);
        app.ui.binding.SearchListBinding6 box = DataBindingUtil.findBinding(search.requireView());
        box.searchInput.setText("nobody-like-this");
        assertTrue(d.screen(), shows(d, s -> box.countText.isShown())); // shown with the empty state, once the server answered
        assertTrue(d.screen(), box.list.getAdapter().getItemCount() == 0 || !box.list.isShown());
    }
}
