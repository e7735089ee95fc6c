package start;

import static org.junit.Assert.assertTrue;
import static start.Flows.openDirectory;
import static start.Flows.shows;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.Sort;
import contact.ui.ContactListViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * DIR-HOME: alice opens the Directory tab after signing in, switches between its internal, shared,
 * personal and group pages, and picks a sort order for the internal page.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryHomeTest {

    /** Taps the sub-tab with that title; returns the page the pager then shows. */
    private static int tab(StartDriver d, String title) {
        com.google.android.material.tabs.TabLayout tabs = d.current.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
                StartDriver.waitFor(() -> false, 100);
                return ((androidx.viewpager.widget.ViewPager) d.current.findViewById(R.id.view_pager_2)).getCurrentItem();
            }
        }
        throw new AssertionError("no tab " + title + "\n" + d.screen());
    }

    @Test
    public void theSubTabsShowTheSharedPersonalAndGroupPages() throws Exception {
        StartDriver d = openDirectory();
        assertTrue(tab(d, "共有電話帳") == 1);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Partners")));
        assertTrue(tab(d, "個人電話帳") == 2);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Alice's contacts")));
        assertTrue(tab(d, "グループ") == 3);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Project team")));
        assertTrue(tab(d, "社内電話帳") == 0);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Alice Abe")));
    }

    @Test
    public void aSortByNameDescendingReordersTheColleaguesAndIsKept() throws Exception {
        StartDriver d = openDirectory();
        FragmentActivity main = (FragmentActivity) d.current;
        ContactListViewModel home = (ContactListViewModel) StartDriver.find(main.getSupportFragmentManager(), ContactListViewModel.class);
        RecyclerView list = d.current.findViewById(R.id.recycler_view_4);
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 3));

        Sort byNameDescending = new Sort();
        byNameDescending.setNameKana(2);
        home.onSortChanged(byNameDescending, true);
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(0) != null
                && StartDriver.label(list.findViewHolderForAdapterPosition(0).itemView).contains("Carol Chen")));
        assertTrue(home.getPresenter().getSortSettings().getNameKana() == 2);
    }
}
