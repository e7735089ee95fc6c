/*
 * Checks that confirming the directory download writes the directory's people into the phone's
 * address book. It installs a test contacts provider and signs in. It then hosts the confirm
 * fragment in a bare activity and triggers the download for all. The started write service is
 * taken from the recorded intents and run by hand. Finally it compares the given names read back
 * from the provider.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import app.download.ContactDownloadFragment;
import com.dalmenex.v2.service.service.WriteContactToPhoneService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DL-RUN: confirming the directory download writes the directory's people into the phone's address book. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRunTest {

    private static List<String> names(TestContactsProvider book) {
        List<String> out = new ArrayList<>();
        // Only structured-name rows are read, one given name each, ordered by data2 (the
        // given-name column), so the order is stable for the exact-list check at the end.
        try (Cursor c = book.query(ContactsContract.Data.CONTENT_URI, new String[] {ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME}, "mimetype = ?",
                new String[] {ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}, "data2")) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    @Test
    public void theDirectoryIsWrittenIntoTheAddressBook() throws Exception {
        TestContactsProvider book = TestContactsProvider.install();
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, Flows.SEED);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(com.dalmenex.v2.R.style.AppTheme);
        ContactDownloadFragment confirm = ContactDownloadFragment.Companion.newInstance(3, 0);
        // A one-element array lets the anonymous callback record its result, since a captured
        // local must be effectively final.
        boolean[] started = new boolean[1];
        confirm.setCallBackDownload(new app.callback.DownloadCallback() {
            @Override
            public void onResult(boolean result) {
                started[0] = result;
            }
        });
        // commitNow attaches the fragment synchronously, so its view exists before the download is
        // started below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, confirm).commitNow();
        confirm.startServiceForAll();

        assertTrue(started[0]);
        Intent run = StartDriver.nextStartedService(WriteContactToPhoneService.class);
        assertNotNull(run);
        assertEquals(WriteContactToPhoneService.class.getName(), run.getComponent().getClassName());
        // Robolectric only records started services, so handleIntent runs the service's work on
        // this intent directly, writing into the installed provider.
        Robolectric.buildIntentService(WriteContactToPhoneService.class, run).create().handleIntent();
        // Polls up to 10 seconds for three rows; on timeout the message lists the names found.
        assertTrue(names(book).toString(), StartDriver.waitFor(() -> names(book).size() == 3, 10000));
        assertEquals(List.of("Alice Abe", "Bob Brown", "Carol Chen"), names(book));
    }
}
