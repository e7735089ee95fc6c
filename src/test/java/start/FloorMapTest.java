package start;

import static org.junit.Assert.assertNotNull;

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
}
