package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import app.contact.ContactDetailDialog;
import com.dalmenex.v2.widget.ScaleImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MAP-FLOOR: choosing a colleague's mobile location opens the floor map with the floor image and his picture on it. */
@RunWith(RobolectricTestRunner.class)
public class FloorMapTest {

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Test
    public void theMobileLocationShowsTheFloorMapImage() throws Exception {
        // the tenant keeps floor maps on the server (iwkType NONE), and alice has a picture
        String seed = Flows.seedWith(
                "\"asyncIwkReady\": false, \"iwkType\": \"\"", "\"asyncIwkReady\": true, \"iwkType\": \"NONE\"",
                "\"location\": {\"floorName\": \"1F\", \"x\": 0.25, \"y\": 0.5},",
                "\"location\": {\"floorName\": \"1F\", \"x\": 0.25, \"y\": 0.5}, \"imageUrl\": \"/api/sp/v1/files/alice.png\",",
                "\"floorMaps\": [", "\"files\": {\"alice.png\": \"" + PNG + "\"},\n  \"floorMaps\": [");
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, seed);
        ContactLocationTest.Host host = Robolectric.buildActivity(ContactLocationTest.Host.class).setup().get();
        d.current = host;
        ContactDetailDialog.Factory.newInstance(ContactAddEditTest.load(101, 0), false).show(host.getSupportFragmentManager(), "place");
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("1F"), 10000));
        StartDriver.dialogs().get(0).findViewById(com.dalmenex.pacd.R.id.contact_mobile).performClick();

        ScaleImageView[] map = new ScaleImageView[1];
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            for (android.app.Dialog dialog : StartDriver.dialogs()) {
                map[0] = StartDriver.first(dialog.getWindow().getDecorView(), ScaleImageView.class);
                if (map[0] != null && map[0].getDrawable() instanceof BitmapDrawable) return true;
            }
            return false;
        }, 10000));
        assertNotNull(((BitmapDrawable) map[0].getDrawable()).getBitmap());
    }
}
