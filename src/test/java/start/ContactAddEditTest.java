/*
 * Drives the contact add/edit form against a local test server. signIn logs the test account in
 * through the real start flow. open hosts a ContactPickerFragment in a bare AppCompatActivity that
 * becomes the driver's current screen. load reads a contact back through ContentRepository, so a
 * test can check what the server now holds. The tests edit and then delete a personal contact,
 * delete against a host with nothing listening, and save a new shared contact under a seeded
 * contact limit of 3. Each test calls signIn first, because open and load rely on the session and
 * host it leaves in the repositories.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import app.contact.addedit.ContactPickerFragment;
import app.repository.ContentRepository;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.data.model.Contact2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CONTACT-ADD-EDIT: the contact form against the stand-in server, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class ContactAddEditTest {

    /**
     * Starts a fresh server from the given seed, so each caller gets its own data. The assertion
     * fails the test if the main screen never appears.
     */
    static void signIn(StartDriver d, String seed) throws Exception {
        Flows.enterHost(d, StartDriver.startServer(seed), "alice");
        Flows.enterPassword(d, "alice-pass-1");
        assertNotNull(d.screen(), Flows.waitForMain(d));
    }

    /** The screen as the folder list or the detail's "edit" opens it, in a host activity. */
    static ContactPickerFragment open(StartDriver d, Contact2 contact, int type, long folderId) {
        // Replacing d.current makes screen(), fields() and the taps read the new host activity
        // instead of the main screen that signIn left.
        d.current = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A null contact means a new one: a blank Contact2 that carries only the type, 1 for
        // shared or 2 for personal as in load.
        if (contact == null) {
            contact = new Contact2();
            contact.setContactType(type);
        }
        ContactPickerFragment f = ContactPickerFragment.newInstance(contact, folderId, false);
        ((AppCompatActivity) d.current).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, f).commitNow();
        // The condition is never true, so this only pumps the looper for 100 ms and lets the
        // fragment bind its fields before the caller reads them.
        StartDriver.waitFor(() -> false, 100);
        return f;
    }

    /** The contact as the detail screen loads it (type 1 shared, 2 personal); null when it is gone. */
    static Contact2 load(long id, int type) {
        // Single-slot arrays let the lambdas hand back results. The error callback only sets done,
        // so a contact the server no longer has comes back as null.
        Contact2[] out = new Contact2[1];
        boolean[] done = new boolean[1];
        ContentRepository.getInstance().listRooms(id, type).subscribe(c -> { out[0] = c; done[0] = true; }, e -> done[0] = true);
        // If neither callback fires within 10 s, the method returns out[0] as it stands, which is
        // still null.
        StartDriver.waitFor(() -> done[0], 10000);
        return out[0];
    }

    @Test
    public void editingAPersonalContactSavesItAndDeletingRemovesIt() throws Exception {
        StartDriver d = new StartDriver();
        signIn(d, Flows.SEED);
        Contact2 frank = load(203, 2);
        assertEquals("Frank Fox", frank.getFullname());

        ContactPickerFragment f = open(d, frank, 2, 2);
        assertTrue(d.screen(), d.screen().contains("Frank Fox"));
        StartDriver.type(d.fields().get(0), "Frank Foster");
        // bottomBar saves. The form removes itself once the save succeeds, so isAdded turning
        // false signals that the save finished.
        f.binding.bottomBar.performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> !f.isAdded(), 10000));
        // Reloading from the server rather than reading the form shows that the new name was
        // persisted.
        assertEquals("Frank Foster", load(203, 2).getFullname());

        ContactPickerFragment again = open(d, load(203, 2), 2, 2);
        // actionBar asks for deletion; the confirmation is the first open dialog, and its 削除
        // button is tapped next.
        again.binding.actionBar.performClick();
        assertTrue(d.screen(), d.screen().contains("この連絡先を削除しますか？"));
        Flows.tapIn(d, StartDriver.dialogs().get(0).getWindow().getDecorView(), "削除");
        assertTrue(d.screen(), StartDriver.waitFor(() -> !again.isAdded(), 10000));
        assertEquals(null, load(203, 2));
    }

    /** A delete that can't reach the server leaves the contact: the form, closed after its error, does not report it deleted. */
    @Test
    public void aFailedDeleteIsNotReportedAsDeletedWhenTheFormCloses() throws Exception {
        StartDriver d = new StartDriver();
        signIn(d, Flows.SEED);
        ContactPickerFragment f = open(d, load(203, 2), 2, 2);
        boolean[] deleted = new boolean[1];
        // The listener receives null for a deletion, so deleted becomes true only if the form
        // reports the contact gone.
        f.setOnResultListener(c -> deleted[0] = c == null);
        int closedPort;
        // Port 0 makes the system pick a free port. Closing the socket leaves that port unbound,
        // so the host set below refuses connections.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // Pointing the repository at that port after the form is open makes only the delete
        // request fail.
        app.repository.UserDataRepository.getInstance().setHost("127.0.0.1:" + closedPort);
        f.binding.actionBar.performClick();
        Flows.tapIn(d, StartDriver.dialogs().get(0).getWindow().getDecorView(), "削除");
        String error = d.current.getString(R.string.contact_save_error);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(error), 10000));
        // Closing the form after the error must not call the listener with null.
        f.finishScreen();
        assertTrue(!deleted[0]);
    }

    @Test
    public void aNewSharedContactBeyondTheLicenceShowsTheLimitError() throws Exception {
        StartDriver d = new StartDriver();
        // seedWith rewrites the seed text, adding contactLimit 3 beside the tenant name so that
        // the server refuses one more shared contact.
        signIn(d, Flows.seedWith("\"name\": \"Dalmenex Demo\"", "\"name\": \"Dalmenex Demo\", \"contactLimit\": 3"));
        // A null contact with type 1 and folder 1 opens a blank shared contact.
        ContactPickerFragment f = open(d, null, 1, 1);
        StartDriver.type(d.fields().get(0), "Gina Green");
        f.binding.bottomBar.performClick();
        String limit = d.current.getString(R.string.upload_error_license_limit_exceed);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(limit), 10000));
    }
}
