package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.thanks.PointViewModel;
import app.thanks.ThanksFragment;
import app.thankschild.ThanksChildFragment;
import com.dalmenex.v2.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * THANKS-NAV: inside the thanks tab (reached from the main screen's OTHER menu) a user's page is
 * pushed over the timeline with a back button, and the back button brings the timeline back with its close button;
 * the tab left on a pushed page comes back on the timeline with its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class ThanksNavTest {

    private StartDriver driver;

    @After
    public void closeScreens() {
        StartDriver.closeScreens(driver);
    }

    private ThanksFragment openThanks(StartDriver d, String account, String password) throws Exception {
        driver = d;
        Flows.openMain(d, Flows.SEED, account, password);
        Flows.tap(d, "その他");
        Flows.tap(d, "サンクス");
        assertTrue(d.screen(), StartDriver.waitFor(() -> OrgJobsTest.find(d, PointViewModel.class) != null, 10000));
        return OrgJobsTest.find(d, ThanksFragment.class);
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static Toolbar toolbar(ThanksFragment thanks) {
        return StartDriver.first(thanks.requireView(), Toolbar.class);
    }

    private static List<Fragment> stack(ThanksFragment thanks) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : thanks.getChildFragmentManager().getFragments()) if (f.isAdded() && !f.isRemoving()) out.add(f);
        return out;
    }

    /** An icon view of a stamp that holds the picture drawn from the stamp's SVG. */
    private static boolean stampIconDrawn(View v) {
        if (v.getId() == R.id.icon_view && ((android.widget.ImageView) v).getDrawable() != null) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (stampIconDrawn(((android.view.ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** THANKS-TIMELINE from the start: the tab shows alice's card with its stamp, whose icon the server serves as SVG. */
    @Test
    public void theTimelineShowsTheCardsWithTheirStampIcons() throws Exception {
        StartDriver d = new StartDriver();
        openThanks(d, "alice", "alice-pass-1");
        RecyclerView list = StartDriver.first(OrgJobsTest.find(d, PointViewModel.class).requireView(), RecyclerView.class);
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            layOut(list);
            return StartDriver.label(list).contains("Thanks for the demo!") && StartDriver.label(list).contains("Thank you") && stampIconDrawn(list);
        }, 10000));
    }

    @Test
    public void aUsersPageIsPushedWithABackButtonThatReturnsToTheTimeline() throws Exception {
        StartDriver d = new StartDriver();
        ThanksFragment thanks = openThanks(d, "bob", "bob-pass-2");
        PointViewModel timeline = OrgJobsTest.find(d, PointViewModel.class);
        RecyclerView list = StartDriver.first(timeline.requireView(), RecyclerView.class);
        assertTrue(d.screen(), StartDriver.waitFor(() -> list.getAdapter().getItemCount() > 0, 10000));
        layOut(list);
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> stack(thanks).get(stack(thanks).size() - 1) instanceof ThanksChildFragment, 10000));
        assertNotNull("a pushed page gets the back button", toolbar(thanks).getNavigationIcon());
        assertTrue(d.screen(), StartDriver.waitFor(() -> StartDriver.label(stack(thanks).get(stack(thanks).size() - 1).requireView()).contains("Alice Abe"), 10000));

        StartDriver.first(toolbar(thanks), android.widget.ImageButton.class).performClick(); // the toolbar's back button
        assertTrue(d.screen(), StartDriver.waitFor(() -> stack(thanks).size() == 1 && stack(thanks).get(0) == timeline, 10000));
        assertTrue(timeline.isResumed());
        assertTrue("the timeline gets its 閉じる back", "閉じる".equals(String.valueOf(toolbar(thanks).getNavigationContentDescription())));

        // Left on a pushed page, the tab comes back on the timeline with its 閉じる.
        list.getChildAt(0).findViewById(R.id.layout).performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> stack(thanks).get(stack(thanks).size() - 1) instanceof ThanksChildFragment, 10000));
        Flows.tap(d, "その他");
        Flows.tap(d, "サンクス");
        assertTrue(d.screen(), StartDriver.waitFor(() -> thanks.isResumed() && stack(thanks).size() == 1
                && "閉じる".equals(String.valueOf(toolbar(thanks).getNavigationContentDescription())), 10000));
    }

    /** Tapping the open サンクス tab again attaches the page again: it still shows one timeline. */
    @Test
    public void tappingTheOpenTabAgainShowsTheTimelineOnce() throws Exception {
        StartDriver d = new StartDriver();
        openThanks(d, "alice", "alice-pass-1");
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Thanks for the demo!")));
        for (View v : d.clickables()) if (StartDriver.label(v).equals("サンクス")) v.performClick();
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Thanks for the demo!")));
        StartDriver.waitFrames(() -> false, 1000);
        assertTrue(d.screen(), d.screen().split("Thanks for the demo!", -1).length == 2);
    }

    /** The point status that comes before the first page picks the empty state; the cards that come after it still show. */
    @Test
    public void cardsThatComeAfterTheEmptyStateShow() throws Exception {
        StartDriver d = new StartDriver();
        openThanks(d, "alice", "alice-pass-1");
        PointViewModel timeline = OrgJobsTest.find(d, PointViewModel.class);
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Thanks for the demo!")));
        timeline.showEmptyState();
        timeline.presenter.reload();
        assertTrue(d.screen(), Flows.shows(d, s -> s.contains("Thanks for the demo!")));
    }

    /** The navigation rules: the timeline alone gets the close button, the settings screen hides the toolbar, the card being written shows it. */
    @Test
    public void theToolbarFollowsTheScreenOnTop() {
        List<String> calls = new ArrayList<>();
        app.thanks.ThanksChildScreenView view = new app.thanks.ThanksChildScreenView() {
            public void showToolbar() { calls.add("showToolbar"); }
            public void showBackButton() { calls.add("back"); }
            public void hideToolbar() { calls.add("hideToolbar"); }
            public void hideBackButton() { calls.add("noBack"); }
            public void onBackStackPopped(int index) { calls.add("popped " + index); }
            public void showCloseButton() { calls.add("close"); }
        };
        app.thanks.ThanksNavigationPresenter presenter = new app.thanks.ThanksNavigationPresenter(view, app.repository.DelegatingRepository.Companion.getOrCreate());
        String timeline = PointViewModel.class.getName();
        presenter.onFragmentsChanged(false, java.util.Arrays.asList(timeline));
        presenter.onFragmentsChanged(false, java.util.Arrays.asList(timeline, app.thanks4.ThanksSettingsFragment.class.getName()));
        presenter.onFragmentsChanged(false, java.util.Arrays.asList(timeline, thanks2.ContactActionHandler.class.getName()));
        presenter.onFragmentsChanged(true, java.util.Arrays.asList(timeline));
        assertTrue(calls.toString(), calls.equals(java.util.Arrays.asList("noBack", "close", "hideToolbar", "showToolbar")));
    }
}
