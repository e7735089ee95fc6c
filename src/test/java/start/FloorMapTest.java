package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MAP-FLOOR: with the tenant's floor maps on the server, Bob's place opens his floor map with his picture (the seed's placeholder) on it. */
@RunWith(RobolectricTestRunner.class)
public class FloorMapTest {

    @Test
    public void theFloorMapIsFetchedFromTheServerWithThePicture() throws Exception {
        // the tenant keeps floor maps on the server (iwkType QANAT)
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.seedWith("\"asyncIwkReady\": false, \"iwkType\": \"\"", "\"asyncIwkReady\": true, \"iwkType\": \"QANAT\""));
        ContactLocationTest.openBobsPlace(d);
        assertNotNull(((BitmapDrawable) ContactLocationTest.shownMap(d).getDrawable()).getBitmap());
    }

    /** Without the floor image the map offers 再試行; closed first, the map's 再試行 still fetches the floor images (no crash). */
    @Test
    public void retryAfterTheMapClosedFetchesTheFloorImages() throws Exception {
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.SEED);
        while (org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .getNextStartedService() != null) { } // the sync of the sign-in does not run
        ContactLocationTest.openBobsPlace(d);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("再試行"), 15000));
        Flows.tapIn(d, OrgJobsTest.find(d, map.floor.MapFragment.class).requireView(), "閉じる");
        assertTrue(d.screen(), StartDriver.waitFor(() -> OrgJobsTest.find(d, map.floor.MapFragment.class) == null, 10000));
        Flows.tap(d, "再試行");
        assertTrue("the retry starts the floor-map sync", ContactLocationTest.runStarted(com.dalmenex.v2.service.service.GetIbashoMapService.class));
        // its floor images come (the sync would else go on into the next test, on the stores that test resets)
        assertTrue(StartDriver.waitFor(() -> app.util.ImageFileUtil.hasCachedImage(d.current, "2F"), 15000));
    }
}
