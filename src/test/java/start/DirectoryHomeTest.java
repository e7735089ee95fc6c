/*
 * Drives the Directory tab's home screen after a real sign-in through Flows.openDirectory. The tab
 * helper taps a sub-tab by title and reads back the ViewPager's current index, so the tests can
 * check that the titles map to pages 0 to 3 and that each page loads its own data. Other tests
 * choose a descending name sort and check both the first row and the presenter's stored setting.
 * They also apply the display filter and confirm that the server kept it, close the filter with
 * back, and restart the app to see the last page restored. tapNode taps Compose controls in the
 * filter panel through their semantics nodes.
 */
package start;

import static org.junit.Assert.assertTrue;
import static start.Flows.openDirectory;
import static start.Flows.shows;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dalmenex.v2.R;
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
        // Matches tabs by their visible text. A missing title fails with the whole screen in the
        // message.
        com.google.android.material.tabs.TabLayout tabs = d.current.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).view.performClick();
                // Pumps the looper for 100 ms so the pager settles before its current item is
                // read.
                StartDriver.waitFor(() -> false, 100);
                return ((androidx.viewpager.widget.ViewPager) d.current.findViewById(R.id.view_pager_2)).getCurrentItem();
            }
        }
        throw new AssertionError("no tab " + title + "\n" + d.screen());
    }

    @Test
    public void theSubTabsShowTheSharedPersonalAndGroupPages() throws Exception {
        StartDriver d = openDirectory();
        // Index 1 is the shared page, 2 personal, 3 groups and 0 internal. Each check then waits
        // for a name that only that page's data holds.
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
        // Keeps the list fragment so that its presenter can be read after the sort.
        ContactListViewModel home = (ContactListViewModel) StartDriver.find(main.getSupportFragmentManager(), ContactListViewModel.class);
        RecyclerView list = d.current.findViewById(R.id.recycler_view_4);
        // The seed has three colleagues. Waiting for all three makes sure the first load is done
        // before sorting.
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 3));

        Flows.tap(d, "並べ替え");
        android.view.View descending = d.current.findViewById(R.id.name_kana_desc);
        // The descending option must be visible, which shows that the sort menu actually opened.
        assertTrue(d.screen(), descending.isShown() && StartDriver.label(descending).contains("降順"));
        descending.performClick();
        // Descending by name puts the seed's alphabetically last colleague at position 0.
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 3
                && list.findViewHolderForAdapterPosition(0) != null
                && StartDriver.label(list.findViewHolderForAdapterPosition(0).itemView).contains("Carol Chen")));
        // The presenter keeps 2 for descending name order, so this proves the choice was stored,
        // not only shown.
        assertTrue(home.getPresenter().getSortSettings().getNameKana() == 2);
    }

    /** Taps the Compose node that shows that text. */
    static void tapNode(android.view.ViewGroup compose, String text) {
        // Walks every semantics node under the Compose root, which is the first child of the given
        // view.
        for (androidx.compose.ui.semantics.SemanticsNode n : androidx.compose.ui.semantics.SemanticsOwnerKt.getAllSemanticsNodes(
                ((androidx.compose.ui.node.RootForTest) compose.getChildAt(0)).getSemanticsOwner(), true, true)) {
            java.util.List<androidx.compose.ui.text.AnnotatedString> t = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(
                    n.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
            // Requires exact text equality and an OnClick action, so a plain label with the same
            // words is skipped.
            if (t != null && t.stream().anyMatch(a -> a.getText().equals(text)) && n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
                n.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                // Lets Compose run frames for 300 ms after the click before the caller looks
                // again.
                StartDriver.waitFrames(() -> false, 300);
                return;
            }
        }
        // Reached only when no clickable node shows exactly that text.
        throw new AssertionError("no node " + text);
    }

    /** CONTACT-DISPLAY-FILTER: the internal page's display setting shows only her own division (her only one); the server keeps it. */
    @Test
    public void theDisplayFilterShowsOnlyTheOwnDivisionAndTheServerKeepsIt() throws Exception {
        StartDriver d = openDirectory();
        // 表示設定 shows only after the display settings have arrived from the server.
        assertTrue(d.screen(), shows(d, screen -> screen.contains("表示設定")));
        Flows.tap(d, "表示設定");
        com.dalmenex.v2.widget.contactlist.DisplayFilterSettingComposeView panel = ((app.ui.binding.ContactListBinding2) androidx.databinding.DataBindingUtil
                .getBinding(StartDriver.find(((FragmentActivity) d.current).getSupportFragmentManager(), ContactListViewModel.class).requireView())).filterSettingView;
        assertTrue(d.screen(), shows(d, screen -> panel.isShown()));
        tapNode(panel, "自分の所属のみ");
        tapNode(panel, "更新");
        assertTrue(d.screen(), shows(d, screen -> !panel.isShown()));
        RecyclerView list = d.current.findViewById(R.id.recycler_view_4);
        // A single row remains because the signed-in user's own division holds only her.
        assertTrue(d.screen(), shows(d, screen -> list.getAdapter().getItemCount() == 1)); // the server took the setting: the list is loaded again under it
        String[] type = new String[1];
        // fetchInbox returns the settings the server now stores. OWN_DIVISION confirms that it
        // kept the choice.
        app.repository.AccountRepository.getInstance().fetchInbox().subscribe(r -> type[0] = r.getDisplayType(), e -> { });
        assertTrue(StartDriver.waitFor(() -> "OWN_DIVISION".equals(type[0]), 10000));
        // Gives the reloaded list time to bind before the remaining row's name is checked.
        StartDriver.waitFrames(() -> false, 1000);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Alice Abe"))); // the list is loaded again under the filter
    }

    /** Back with the display setting open closes it, as a tap beside it does, and leaves the app open. */
    @Test
    public void backClosesTheOpenDisplayFilter() throws Exception {
        StartDriver d = openDirectory();
        assertTrue(d.screen(), shows(d, screen -> screen.contains("表示設定")));
        Flows.tap(d, "表示設定");
        android.view.View panel = ((app.ui.binding.ContactListBinding2) androidx.databinding.DataBindingUtil
                .getBinding(StartDriver.find(((FragmentActivity) d.current).getSupportFragmentManager(), ContactListViewModel.class).requireView())).filterSettingView;
        assertTrue(d.screen(), shows(d, screen -> panel.isShown()));
        ((FragmentActivity) d.current).getOnBackPressedDispatcher().onBackPressed();
        // Back must hide the panel without finishing the activity.
        assertTrue(d.screen(), shows(d, screen -> !panel.isShown()) && !d.current.isFinishing());
    }

    /** The bar's controls follow the page (the new list on the group page only); the page shown last shows again at the next start. */
    @Test
    public void theGroupPageHasTheNewListControlAndShowsAgainAtTheNextStart() throws Exception {
        StartDriver d = openDirectory();
        // The internal page's bar has the sort control but not the new-list control.
        assertTrue(d.screen(), shows(d, screen -> screen.contains("並べ替え") && !screen.contains("新しいリスト")));
        assertTrue(tab(d, "グループ") == 3);
        assertTrue(d.screen(), shows(d, screen -> screen.contains("新しいリスト") && !screen.contains("表示設定")));
        // launch starts the app again. follow is retried until the main activity is current,
        // within 15 s.
        d.launch();
        assertTrue(d.screen(), StartDriver.waitFor(() -> { d.follow(1000); return d.current instanceof com.dalmenex.v2.screen.main.MainActivity; }, 15000));
        // The group page's data and its control show right after the restart, so the last page
        // shown was kept.
        assertTrue(d.screen(), shows(d, screen -> screen.contains("Project team") && screen.contains("新しいリスト")));
    }
}
