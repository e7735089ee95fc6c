package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import androidx.test.core.app.ApplicationProvider;
import app.util.ImageFileUtil;
import com.dalmenex.v2.service.service.GetIbashoMapService;
import com.dalmenex.v2.widget.ScaleImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * CONTACT-LOCATION: signing in starts the floor-map sync (GetIbashoMapService saves the floor
 * images); alice opens Bob's detail and taps his place, which has one (mobile) location: the floor
 * map opens with his floor.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactLocationTest {

    /** An activity of the app (the detail screens live in one). */
    public static class Host extends base.BaseActivity {
    }

    /** Runs the next service of that class the app started; false when it started none. */
    static boolean runStarted(Class<? extends android.app.IntentService> service) {
        Intent i = StartDriver.nextStartedService(service);
        if (i != null) Robolectric.buildIntentService(service, i).create().handleIntent();
        return i != null;
    }

    /** Scrolls the directory to Bob and taps him, then his detail's place button. */
    static void openBobsPlace(StartDriver d) {
        androidx.recyclerview.widget.RecyclerView list = d.current.findViewById(com.dalmenex.v2.R.id.recycler_view_4);
        // 表示設定 shows once the display settings have come and the list was loaded again under them (its rows are new then)
        assertTrue(d.screen(), Flows.shows(d, screen -> list.getAdapter().getItemCount() == 3 && screen.contains("表示設定")));
        list.scrollToPosition(1);
        assertTrue(d.screen(), Flows.shows(d, screen -> screen.contains("Bob Brown")));
        Flows.tap(d, "Bob Brown");
        androidx.fragment.app.Fragment[] detail = new androidx.fragment.app.Fragment[1];
        assertTrue(d.screen(), Flows.shows(d, screen -> (detail[0] = StartDriver.find(((androidx.fragment.app.FragmentActivity) d.current)
                .getSupportFragmentManager(), app.contactdetail.ContactDetailFragment.class)) != null && detail[0].getView() != null
                && StartDriver.label(detail[0].getView()).contains("居場所")));
        Flows.tapIn(d, detail[0].getView(), "居場所");
    }

    /** The floor map's image once it shows one. */
    static ScaleImageView shownMap(StartDriver d) {
        ScaleImageView[] map = new ScaleImageView[1];
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            for (android.app.Dialog dialog : StartDriver.dialogs()) {
                map[0] = StartDriver.first(dialog.getWindow().getDecorView(), ScaleImageView.class);
                if (map[0] != null && map[0].getDrawable() instanceof BitmapDrawable) return true;
            }
            return false;
        }, 15000));
        return map[0];
    }

    @Test
    public void theOneMobileLocationOpensTheFloorMapWithTheSavedFloorImage() throws Exception {
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.SEED); // the stock seed: Bob has a place and a picture
        assertTrue("signing in starts the floor-map sync", runStarted(GetIbashoMapService.class));
        assertTrue(StartDriver.waitFor(() -> ImageFileUtil.hasCachedImage(d.current, "2F"), 15000));
        openBobsPlace(d);
        assertNotNull(((BitmapDrawable) shownMap(d).getDrawable()).getBitmap());
    }

    @Test
    public void withoutTheSavedFloorImageTheMapsRetryFetchesTheFloorImagesAgain() throws Exception {
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.SEED);
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedService() != null) { } // the sync of the sign-in does not run
        openBobsPlace(d);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("再試行"), 15000));
        Flows.tap(d, "再試行");
        assertTrue("the retry starts the floor-map sync", runStarted(GetIbashoMapService.class));
        assertTrue(StartDriver.waitFor(() -> ImageFileUtil.hasCachedImage(d.current, "2F"), 15000));
    }

    /** CONTACT-ICON-POPUP: on the stock seed Bob's row icon, through the list's presenter, shows the places of his detail (back closes them); his mobile place opens the floor map. */
    @Test
    public void theRowsPlaceIconShowsThePlacesAndTheMobileOneOpensTheFloorMap() throws Exception {
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.SEED);
        androidx.recyclerview.widget.RecyclerView list = d.current.findViewById(com.dalmenex.v2.R.id.recycler_view_4);
        // 表示設定 shows once the display settings have come and the list was loaded again under them (its rows are new then)
        assertTrue(d.screen(), Flows.shows(d, screen -> list.getAdapter().getItemCount() == 3 && screen.contains("表示設定")));
        list.scrollToPosition(1);
        android.view.View[] bob = new android.view.View[1];
        assertTrue(d.screen(), Flows.shows(d, screen -> {
            for (int i = 0; i < list.getChildCount(); i++) if (StartDriver.label(list.getChildAt(i)).contains("Bob Brown")) bob[0] = list.getChildAt(i);
            return bob[0] != null;
        }));
        Flows.tapIn(d, bob[0], "居場所");
        ((androidx.activity.ComponentActivity) d.current).getOnBackPressedDispatcher().onBackPressed(); // back closes the popup, not the app
        assertTrue(d.screen(), !d.current.isFinishing() && StartDriver.first(d.current.getWindow().getDecorView(),
                com.dalmenex.v2.widget.contactlist.IwkIconDialogComposeView.class) == null);
        Flows.tapIn(d, bob[0], "居場所");
        com.dalmenex.v2.widget.contactlist.IwkIconDialogComposeView popup = StartDriver.first(d.current.getWindow().getDecorView(),
                com.dalmenex.v2.widget.contactlist.IwkIconDialogComposeView.class);
        assertNotNull(d.screen(), popup);
        StartDriver.waitFrames(() -> false, 500);
        // the background first, then the beacon, mobile and PC icons
        java.util.List<androidx.compose.ui.semantics.SemanticsNode> icons = new java.util.ArrayList<>();
        for (androidx.compose.ui.semantics.SemanticsNode n : androidx.compose.ui.semantics.SemanticsOwnerKt.getAllSemanticsNodes(
                ((androidx.compose.ui.node.RootForTest) popup.getChildAt(0)).getSemanticsOwner(), false, true)) {
            if (n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) icons.add(n);
        }
        assertTrue(icons.get(1).getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled())); // no beacon
        assertTrue(!icons.get(2).getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled())); // his mobile place
        icons.get(2).getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        assertTrue(d.screen(), StartDriver.waitFor(() -> StartDriver.find(((androidx.fragment.app.FragmentActivity) d.current)
                .getSupportFragmentManager(), map.floor.MapFragment.class) != null && popup.getParent() == null, 10000));
    }
}
