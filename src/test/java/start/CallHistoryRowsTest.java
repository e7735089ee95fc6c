package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.MatrixCursor;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import androidx.test.core.app.ApplicationProvider;
import app.repository.UserDataRepository;
import com.dalmenex.v2.service.service.UploadCallHistoryService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CALL-HISTORY: the history tab lists the server's calls to the user, and a call the phone's log holds is uploaded when it ends. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryRowsTest {

    private static void signIn(StartDriver d) throws Exception {
        Flows.openMain(d, Flows.SEED);
    }

    /** Opens the history tab and waits for a row naming that colleague. */
    private static boolean historyShows(StartDriver d, String name) {
        Flows.tap(d, d.current.getString(com.dalmenex.v2.R.string.call));
        android.view.View root = d.current.getWindow().getDecorView();
        return StartDriver.waitFor(() -> {
            // the list lays out its rows as the window's next traversal would
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(470, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 320, 470);
            return d.screen().contains(name);
        }, 10000);
    }

    /** The phone's call log, holding the rows a test puts in it. */
    public static class PhoneCallLog extends android.content.ContentProvider {
        android.database.Cursor rows;
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void theServersCallsAreListed() throws Exception {
        StartDriver d = new StartDriver();
        signIn(d);
        assertTrue(d.screen(), historyShows(d, "Bob Brown"));
        // with the date and time of the call as a person reads them
        assertTrue(d.screen(), d.screen().contains("2024/01/12 11:00"));
    }

    /** CALL-HISTORY's tap: a row opens the colleague's detail with its call-history section, whose call area calls back. */
    @Test
    public void aRowOpensTheColleaguesDetail() throws Exception {
        StartDriver d = new StartDriver();
        signIn(d);
        assertTrue(d.screen(), historyShows(d, "Bob Brown"));
        Flows.tap(d, "Bob Brown");
        androidx.fragment.app.FragmentActivity main = (androidx.fragment.app.FragmentActivity) d.current;
        assertTrue(d.screen(), StartDriver.waitFrames(() -> {
            androidx.fragment.app.Fragment detail = StartDriver.find(main.getSupportFragmentManager(), app.contactdetail.ContactDetailFragment.class);
            return detail != null && detail.getView() != null && StartDriver.first(detail.getView(), com.dalmenex.v2.widget.ItemInternalContactDetailCallHistory.class).isShown()
                    && d.screen().contains("bob@example.test");
        }, 15000));
        // the section's call area (its number and 発信) calls the number back with the tenant's call settings
        android.view.View history = StartDriver.first(main.getWindow().getDecorView(), com.dalmenex.v2.widget.ItemInternalContactDetailCallHistory.class);
        history.findViewById(com.dalmenex.v2.R.id.btn_call_contact).performClick();
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Phone"), 5000));
    }

    @Test
    public void aCallInThePhonesLogIsUploadedWhenItEndsAndListed() throws Exception {
        StartDriver d = new StartDriver();
        signIn(d);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE);
        // the first run (when the permissions are granted) only marks the time: nothing older is sent
        Robolectric.buildService(UploadCallHistoryService.class, new Intent()).create().startCommand(0, 1);
        assertTrue(StartDriver.waitFor(() -> UserDataRepository.getInstance().getUserTotal(-1) != -1, 10000));
        long mark = UserDataRepository.getInstance().getUserTotal(-1);

        // Carol calls; the phone logs the call, then the call ends
        MatrixCursor log = new MatrixCursor(new String[] {CallLog.Calls.NUMBER, CallLog.Calls.DURATION, CallLog.Calls.DATE, CallLog.Calls.TYPE});
        log.addRow(new Object[] {"090-1111-1003", 42L, mark + 1000, CallLog.Calls.INCOMING_TYPE});
        Robolectric.setupContentProvider(PhoneCallLog.class, CallLog.AUTHORITY).rows = log;
        while (shadowOf(app).getNextStartedService() != null) { }
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "090-1111-1003"));
        // with the quick-dial service not running the receiver first adds an overlay window, and starts the services once it is shown;
        // the window manager shows it (Robolectric's leaves new windows hidden)
        Intent[] upload = new Intent[1];
        assertTrue("the call's end starts the upload", StartDriver.waitFor(() -> {
            for (android.view.View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.view.WindowManager.class))).getViews()) {
                if (v.getParent() != null && v.getWindowVisibility() != android.view.View.VISIBLE) {
                    org.robolectric.util.ReflectionHelpers.callInstanceMethod(v.getParent(), "dispatchAppVisibility", org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
                }
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
                if (i.getComponent().getClassName().equals(UploadCallHistoryService.class.getName())) upload[0] = i;
            }
            return upload[0] != null;
        }, 10000));
        Robolectric.buildService(UploadCallHistoryService.class, upload[0]).create().startCommand(0, 2);
        assertTrue(StartDriver.waitFor(() -> UserDataRepository.getInstance().getUserTotal(-1) == mark + 1000, 10000));

        assertTrue(d.screen(), historyShows(d, "Carol Chen"));
    }
}
