package start;

import static org.junit.Assert.assertTrue;

import app.contact.ContactDetailDialog;
import com.dalmenex.v2.data.model.Contact2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CONTACT-LOCATION: a colleague's places show the mobile location; choosing it goes to the floor map. */
@RunWith(RobolectricTestRunner.class)
public class ContactLocationTest {

    /** An activity of the app (the detail screens live in one). */
    public static class Host extends base.BaseActivity {
    }

    @Test
    public void theMobileLocationOpensTheFloorMap() throws Exception {
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, Flows.SEED);
        Contact2 alice = ContactAddEditTest.load(101, 0);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        d.current = host;
        ContactDetailDialog.Factory.newInstance(alice, false).show(host.getSupportFragmentManager(), "place");
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("1F"), 10000));
        android.app.Dialog places = StartDriver.dialogs().get(0);
        // the floor map (map.floor.MapFragment) is asked for and the places close; the map's own
        // screen belongs to MAP-FLOOR and is not opened here
        places.findViewById(com.dalmenex.pacd.R.id.contact_mobile).performClick();
        assertTrue(!places.isShowing());
    }
}
