package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.repository.UserDataRepository;
import com.dalmenex.v2.data.model.StatusResult;
import com.dalmenex.v2.service.service.ContactUploadCheckService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The LOCAL_DOWNLOAD and LOCAL_UPLOAD menu items, opened from the main screen's OTHER tab. */
@RunWith(RobolectricTestRunner.class)
public class LocalTransferTest {

    private static StartDriver open(String item) throws Exception {
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.SEED);
        Flows.tap(d, "その他");
        Flows.tap(d, item);
        return d;
    }

    /** DL-DIRECTORY from the menu: the download page opens on its directory choice. */
    @Test
    public void downloadItemShowsTheDirectoryChoice() throws Exception {
        StartDriver d = open("ダウンロード");
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("すべての連絡先") && d.screen().contains("グループの連絡先"), 10000));
        Flows.tap(d, "削除");
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentActivity) d.current).getSupportFragmentManager()
                .findFragmentByTag(com.dalmenex.v2.screen.main.MainFragment.class.getName()).getChildFragmentManager().findFragmentByTag("LOCAL_DOWNLOAD");
        assertNotNull(page.getChildFragmentManager().findFragmentByTag(app.telnozo.ClearDirectorySelectFragment.class.getName()));
    }

    /** UPLOAD-LOCAL: the phone's contacts reach the server and the status poller reports completion. */
    @Test
    public void uploadSendsTheAddressBookAndReportsCompletion() throws Exception {
        TestContactsProvider.install();
        TestContactsProvider.add("Dan Doe", "0312345678");
        TestContactsProvider.add("Eve Ito", "0398765432");
        StartDriver d = open("アップロード");
        Flows.tap(d, "アップロード");
        Intent[] poll = new Intent[1];
        assertTrue(d.screen(), StartDriver.waitFor(() -> (poll[0] = StartDriver.nextStartedService(ContactUploadCheckService.class)) != null, 10000));
        assertEquals(ContactUploadCheckService.class.getName(), poll[0].getComponent().getClassName());
        Robolectric.buildService(ContactUploadCheckService.class, poll[0]).create().startCommand(0, 1);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("アップロード完了"), 10000));
        assertTrue(d.screen(), d.screen().contains("登録成功：2件、失敗：0件"));
        assertEquals(2, UserDataRepository.getInstance().getFavorites().size());
        for (StatusResult sent : UserDataRepository.getInstance().getFavorites()) assertEquals(2, sent.getStatus());
        // the page's upload has ended: no "uploading" and its button can be tapped again
        assertTrue(d.screen(), !d.screen().contains("アップロードしています"));
        android.widget.Button again = StartDriver.first(d.current.getWindow().getDecorView(), android.widget.Button.class);
        assertTrue(again.isEnabled());
    }

    /** UPLOAD-LOCAL: a contact with two name rows (linked accounts) is read as one name and its number, no name sent as a TEL line. */
    @Test
    public void aContactWithTwoNameRowsIsReadAsOneNameAndItsNumber() {
        TestContactsProvider.install();
        TestContactsProvider.add("Dan Doe", "0312345678");
        android.content.ContentValues name = new android.content.ContentValues();
        name.put(android.provider.ContactsContract.Data.RAW_CONTACT_ID, 1L);
        name.put(android.provider.ContactsContract.Data.MIMETYPE, android.provider.ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        name.put(android.provider.ContactsContract.Data.DATA1, "Daniel Doe");
        Application app = ApplicationProvider.getApplicationContext();
        app.getContentResolver().insert(android.provider.ContactsContract.Data.CONTENT_URI, name);
        Object presenter = new app.upload.UploadContactPresenter(new app.upload.UploadContactFragment(), UserDataRepository.getInstance());
        java.util.Map<Long, java.util.List<String>> read = org.robolectric.util.ReflectionHelpers.callInstanceMethod(presenter, "readContacts",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Context.class, app));
        assertEquals(java.util.List.of("Dan Doe", "0312345678"), read.get(1L));
    }

    /** The server's upload-result push: its notification opens the upload page, with no loading left over it, and the dialog counts. */
    @Test
    public void theUploadNotificationOpensTheUploadPage() throws Exception {
        StartDriver d = open("ダウンロード");
        Application app = ApplicationProvider.getApplicationContext();
        com.dalmenex.v2.fcm.FcmReceiveService fcm = Robolectric.buildService(com.dalmenex.v2.fcm.FcmReceiveService.class).create().get();
        fcm.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("server").setData(java.util.Map.of("gcm.n.e", "1",
                "gcm.n.title_loc_key", "CONTACT_UPLOAD_COMPLETE", "gcm.n.body_loc_key", "CONTACT_UPLOAD_COUNT", "gcm.n.body_loc_args", "[\"3\",\"1\"]")).build());
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("登録成功：3件、失敗：1件"), 10000));
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification note = Shadows.shadowOf(manager).getAllNotifications().get(0);
        ((com.dalmenex.v2.screen.main.MainActivity) d.current).onMAMNewIntent(Shadows.shadowOf(note.contentIntent).getSavedIntent());
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            androidx.fragment.app.Fragment tabs = ((androidx.fragment.app.FragmentActivity) d.current).getSupportFragmentManager()
                    .findFragmentByTag(com.dalmenex.v2.screen.main.MainFragment.class.getName());
            androidx.fragment.app.Fragment page = tabs.getChildFragmentManager().findFragmentByTag("LOCAL_UPLOAD");
            return page != null && page.isVisible();
        }, 10000));
        for (android.app.Dialog shown : StartDriver.dialogs()) {
            assertTrue("loading left on screen", StartDriver.first(shown.getWindow().getDecorView(), android.widget.ProgressBar.class) == null);
        }
    }
}
