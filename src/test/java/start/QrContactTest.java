/*
 * Tests the QR camera end to end. A scanned vCard leads, past any permission screens, to the
 * register screen, whose save stores the contact on the server. Input that is neither a vCard nor
 * a link raises the invalid-code dialog, and a vCard with no name raises a dialog and opens no
 * screen. The expected new contact id is derived from the seed file read from disk.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AppCompatActivity;
import app.contact.addedit.ContactPickerFragment;
import app.repository.UserDataRepository;
import com.dalmenex.carduploader.activity.QRCameraActivity;
import com.dalmenex.v2.R;
import com.dalmenex.v2.screen.upload_qr_contact.UploadQRContactActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** QR-SCAN and QR-REGISTER: the QR camera, opened from the name-card item, reads a vCard that becomes a contact saved on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QrContactTest {

    @Test
    public void aScannedVCardIsShownAndSaved() throws Exception {
        StartDriver d = new StartDriver();
        // the QR camera, chosen at the name-card item
        android.content.Intent opened = NameCardUploadTest.openCamera(d, R.string.biz_qr_camera);
        // A null intent means the name-card item opened no camera.
        assertNotNull(d.screen(), opened);
        assertTrue(d.screen(), d.current instanceof QRCameraActivity);
        // the phone book chosen in the name-card list (ListActivity's picker stores it here): the shared "Partners"
        UserDataRepository.getInstance().setVersion(1);

        // FN is what the register screen must show and what the stored contact's full name must
        // equal.
        StartDriver.scanQr(d.current, "BEGIN:VCARD\nVERSION:3.0\nFN:Hana Hill\nORG:Hill Works\nTEL;TYPE=WORK:03-1111-2222\nEND:VCARD");
        // follow returns non-null while another screen starts within 10 seconds; the loop stops at
        // the register screen or when nothing more starts, and the assert below tells which.
        while (!(d.current instanceof UploadQRContactActivity) && d.follow(10000) != null) { } // past a permissions request
        assertTrue(d.screen(), d.current instanceof UploadQRContactActivity);
        assertTrue(d.screen(), d.screen().contains("Hana Hill"));

        // The register screen hosts the picker fragment in container_main; its bottom bar is the
        // save action.
        ContactPickerFragment f = (ContactPickerFragment) ((AppCompatActivity) d.current)
                .getSupportFragmentManager().findFragmentById(R.id.container_main);
        f.binding.bottomBar.performClick();
        // Kept before waiting, since d.current may move on once the screen closes.
        Activity register = d.current;
        assertTrue(d.screen(), StartDriver.waitFor(register::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // the server holds it in the chosen shared phone book, under the next contact id
        com.google.gson.JsonObject seed = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(Flows.SEED)), "UTF-8")).getAsJsonObject();
        // The new contact's id is one past the largest id in the seed, counting both contact ids
        // and users' contactId values; with a largest contact id of 12 and a largest user
        // contactId of 15, the saved card is expected at 16.
        long last = 0;
        for (com.google.gson.JsonElement c : seed.getAsJsonArray("contacts")) last = Math.max(last, c.getAsJsonObject().get("id").getAsLong());
        for (com.google.gson.JsonElement u : seed.getAsJsonArray("users")) last = Math.max(last, u.getAsJsonObject().get("contactId").getAsLong());
        // Loaded with the same 1 that was given to setVersion before the scan.
        assertEquals("Hana Hill", ContactAddEditTest.load(last + 1, 1).getFullname());
    }

    @Test
    public void aQrCodeThatIsNeitherVCardNorLinkShowsTheInvalidCodeDialog() throws Exception {
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, Flows.SEED);
        // Opens the camera directly after signing in, skipping the name-card item.
        d.current = Robolectric.buildActivity(QRCameraActivity.class).setup().get();
        StartDriver.scanQr(d.current, "hello");
        // The title is read from the app's resources, so the check holds under any locale.
        String title = d.current.getString(R.string.invalid_qrcode_title);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(title), 10000));
    }

    @Test
    public void aVCardWithoutANameShowsTheServersErrorAndOpensNothing() throws Exception {
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, Flows.SEED);
        d.current = Robolectric.buildActivity(QRCameraActivity.class).setup().get();
        StartDriver.scanQr(d.current, "BEGIN:VCARD\nVERSION:3.0\nORG:Hill Works\nEND:VCARD");
        // Any dialog counts; nextStarted returning null then shows that no screen was opened for
        // the nameless card.
        assertTrue(StartDriver.waitFor(() -> !StartDriver.dialogs().isEmpty(), 10000));
        assertEquals(null, StartDriver.nextStarted());
    }
}
