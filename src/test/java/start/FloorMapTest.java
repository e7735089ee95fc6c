package start;

import static org.junit.Assert.assertNotNull;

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
}
