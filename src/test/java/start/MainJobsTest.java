package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.ProgressBar;
import androidx.test.core.app.ApplicationProvider;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.base.permission.PermissionHelper;
import com.dalmenex.v2.screen.main.MainActivity;
import com.dalmenex.v2.screen.main.MainFragment;
import com.dalmenex.v2.service.service.UploadCallHistoryService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MAIN-DEEPLINK (a bad link), MAIN-PICK-IN-CALL and MAIN-PERMISSIONS on the running main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    private static MainActivity main(StartDriver d) throws Exception {
        Flows.openMain(d, Flows.SEED);
        return (MainActivity) d.current;
    }

    private static MainFragment tabs(MainActivity main) {
        return (MainFragment) main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
    }

    private static boolean spinnerShown() {
        for (Dialog dialog : StartDriver.dialogs()) {
            if (StartDriver.first(dialog.getWindow().getDecorView(), ProgressBar.class) != null) return true;
        }
        return false;
    }

    /** MAIN-DEEPLINK: a link the app can't follow shows the error, and no spinner is left over the tabs. */
    @Test
    public void aBadLinkShowsTheError() throws Exception {
        StartDriver d = new StartDriver();
        MainActivity main = main(d);
        main.onMAMNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pa-rtk://history?type=nobody")));
        String error = main.getString(R.string.share_access_notfund);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(error), 10000));
        assertTrue(d.screen(), StartDriver.waitFor(() -> !spinnerShown(), 10000));
        assertTrue(tabs(main).isVisible());
    }

    /** MAIN-DEEPLINK rule: a link to a tab the tenant hides only shows the notice. */
    @Test
    public void aLinkToAHiddenTabShowsTheNotice() throws Exception {
        StartDriver d = new StartDriver();
        Flows.openMain(d, Flows.seedWith("{\"type\": \"THANKS\", \"sortscore\": 5}, ", ""));
        MainActivity main = (MainActivity) d.current;
        main.onMAMNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("pa-rtk://thanks")));
        String notice = main.getString(R.string.dialog_tab_hidden);
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains(notice), 10000));
        assertTrue(d.screen(), StartDriver.waitFor(() -> !spinnerShown(), 10000));
        assertNull(tabs(main).getChildFragmentManager().findFragmentByTag("THANKS"));
    }

    /** MAIN-PICK-IN-CALL: a pick during a call opens the directory tab to choose the number. */
    @Test
    public void aPickDuringACallOpensTheDirectory() throws Exception {
        StartDriver d = new StartDriver();
        MainActivity main = main(d);
        Flows.tap(d, "トーク");
        MainFragment tabs = tabs(main);
        assertTrue(StartDriver.waitFor(() -> tabs.bottomNavigation.getCurrentItem() == tabs.getTabIndexMap().get("GOTALK"), 10000));

        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        main.onMAMNewIntent(new Intent(Intent.ACTION_PICK));
        assertTrue(d.screen(), StartDriver.waitFor(() -> tabs.bottomNavigation.getCurrentItem() == tabs.getTabIndexMap().get("DIRECTORY")
                && tabs.getChildFragmentManager().findFragmentByTag("DIRECTORY") != null
                && tabs.getChildFragmentManager().findFragmentByTag("DIRECTORY").isVisible(), 10000));
    }

    /** MAIN-PICK-IN-CALL rule: without a call the pick changes nothing. */
    @Test
    public void aPickWithoutACallLeavesTheTab() throws Exception {
        StartDriver d = new StartDriver();
        MainActivity main = main(d);
        Flows.tap(d, "トーク");
        MainFragment tabs = tabs(main);
        int talk = tabs.getTabIndexMap().get("GOTALK");
        assertTrue(StartDriver.waitFor(() -> tabs.bottomNavigation.getCurrentItem() == talk, 10000));

        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        main.onMAMNewIntent(new Intent(Intent.ACTION_PICK));
        StartDriver.waitFor(() -> false, 500);
        assertEquals(talk, tabs.bottomNavigation.getCurrentItem());
    }

    /** MAIN-PERMISSIONS: the main screen asks for the phone permissions; once granted, the call history upload starts. */
    @Test
    public void grantedPhonePermissionsStartTheCallHistoryUpload() throws Exception {
        StartDriver d = new StartDriver();
        MainActivity main = main(d);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_CALL_LOG));

        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedService() != null) { }
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, granted);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(UploadCallHistoryService.class.getName(), started.getComponent().getClassName());
        assertTrue(PermissionHelper.arePermissionsGranted(main, PermissionHelper.getBackgroundPermissions()));
    }

    /** MAIN-PERMISSIONS rule: a refused permission starts no upload. */
    @Test
    public void refusedPermissionsStartNoUpload() throws Exception {
        StartDriver d = new StartDriver();
        MainActivity main = main(d);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedService() != null) { }
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        results[0] = PackageManager.PERMISSION_DENIED;
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, results);
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            assertFalse(UploadCallHistoryService.class.getName().equals(started.getComponent().getClassName()));
        }
    }
}
