package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import java.io.IOException;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MAP-FLOOR: with the tenant's floor maps on the server, Bob's place opens his floor map with his picture on it. */
@RunWith(RobolectricTestRunner.class)
public class FloorMapTest {

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** The seed with a picture for Bob, which the map draws at his position, and the other replacements. */
    static String bobWithPicture(String... fromTo) throws IOException {
        return Flows.seedWith(Stream.concat(Stream.of(
                "\"location\": {\"floorName\": \"2F\", \"x\": 0.5, \"y\": 0.5},",
                "\"location\": {\"floorName\": \"2F\", \"x\": 0.5, \"y\": 0.5}, \"imageUrl\": \"/api/sp/v1/files/bob.png\",",
                "\"floorMaps\": [", "\"files\": {\"bob.png\": \"" + PNG + "\"},\n  \"floorMaps\": ["), Stream.of(fromTo)).toArray(String[]::new));
    }

    @Test
    public void theFloorMapIsFetchedFromTheServerWithThePicture() throws Exception {
        // the tenant keeps floor maps on the server (iwkType QANAT)
        StartDriver d = new StartDriver();
        Flows.openMain(d, bobWithPicture("\"asyncIwkReady\": false, \"iwkType\": \"\"", "\"asyncIwkReady\": true, \"iwkType\": \"QANAT\""));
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
    }
}
