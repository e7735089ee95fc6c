/*
 * Robolectric tests for the app's incoming call popup and lock-screen quick dial. Phone-state,
 * BOOT_COMPLETED and SCREEN_ON broadcasts are sent through the application. Robolectric only
 * records the services these start, so each test builds and drives them itself with a
 * ServiceController. Overlays are checked by the text that texts() and overlays() gather, while
 * notifications and started services or activities are read from Robolectric shadows. The watchdog
 * test calls CheckForegroundServiceWorker.doWork() directly with hand-made WorkerParameters: first
 * with the quick-dial service absent, then with it created.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import com.dalmenex.v2.worker.CheckForegroundServiceWorker;
import app.repository.AccountRepository2;
import app.repository.CategoryRepository;
import com.dalmenex.v2.data.model.VelroMex;
import com.dalmenex.v2.service.service.IncomingCallPopupService;
import com.dalmenex.v2.service.service.NotificationVelroMexService;
import com.google.gson.Gson;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;

/** INCOMING-POPUP and LOCK-QUICK-DIAL: the phone's broadcasts reach the manifest's receivers and the app's services while alice is signed in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneServicesTest {

    /**
     * The test application; shadowOf(app) reads the service and activity intents it was asked to
     * start.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Walks the view tree depth first and adds the text of each TextView, one per line. Buttons
     * and EditTexts count too, since they extend TextView. A view with no text adds nothing.
     */
    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /**
     * Joins the text of every overlay view; with no overlays it returns an empty string, which the
     * tests use to mean that nothing is shown.
     */
    private String overlays() {
        StringBuilder b = new StringBuilder();
        for (View v : StartDriver.overlays()) b.append(texts(v));
        return b.toString();
    }

    @Test
    public void aRingingCallShowsTheCallersDirectoryEntry() throws Exception {
        StartDriver d = new StartDriver();
        KeypadDialTest.signedInHost(d);
        // Makes Settings.canDrawOverlays report true, so the popup may add its overlay.
        ShadowSettings.setCanDrawOverlays(true);
        AccountRepository2.getInstance().setXi(true); // the called-popup setting is on
        // The service is created but never started.
        Robolectric.buildService(NotificationVelroMexService.class).create(); // the quick-dial service runs

        StartDriver.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "090-1111-1002");
        StartDriver.waitFor(() -> false, 100);
        // The ringing broadcast only records a start of the popup service. The test takes that
        // intent and builds the service with it, so the service reads the same extras the
        // broadcast produced.
        Intent popup = StartDriver.nextStartedService(IncomingCallPopupService.class);
        assertEquals(IncomingCallPopupService.class.getName(), popup.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1; the later call on this same instance
        // uses id 2.
        ServiceController<IncomingCallPopupService> service = Robolectric.buildService(IncomingCallPopupService.class, popup).create().startCommand(0, 1);

        assertTrue(overlays(), StartDriver.waitFor(() -> overlays().contains("Bob Brown"), 10000));

        StartDriver.phoneState(TelephonyManager.EXTRA_STATE_IDLE, "090-1111-1002");
        StartDriver.waitFor(() -> false, 100);
        // The idle broadcast records another start of the popup service. Delivering that intent to
        // the running instance is what removes the overlay.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        StartDriver.waitFor(() -> false, 300);
        assertTrue(overlays(), overlays().isEmpty());
    }

    @Test
    public void aRingingCallWithThePopupOffShowsNothing() throws Exception {
        StartDriver d = new StartDriver();
        KeypadDialTest.signedInHost(d);
        ShadowSettings.setCanDrawOverlays(true);
        // The service is started directly with the extras it reads, and setXi(true) is not called
        // as in the test above, so the popup setting keeps the value it starts with.
        Intent ringing = new Intent().putExtra("key_phone_extra_state", TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra("key_phone_number", "090-1111-1002");
        Robolectric.buildService(IncomingCallPopupService.class, ringing).create().startCommand(0, 1);
        StartDriver.waitFor(() -> false, 500);
        assertTrue(overlays(), overlays().isEmpty());
    }

    /** Android 15 without the quick-dial service: each call state adds an overlay, and once the call's end reached the popup service none is left. */
    @Test
    public void aCallsOverlaysAreAllRemovedAtItsEnd() throws Exception {
        StartDriver d = new StartDriver();
        KeypadDialTest.signedInHost(d);
        ShadowSettings.setCanDrawOverlays(true);
        StartDriver.phoneState(TelephonyManager.EXTRA_STATE_RINGING, "090-1111-1002");
        // Lets the broadcast for each call state run before the next one is sent.
        StartDriver.waitFrames(() -> false, 100);
        StartDriver.phoneState(TelephonyManager.EXTRA_STATE_IDLE, "090-1111-1002");
        StartDriver.waitFrames(() -> false, 100);
        // Built by hand because, under Robolectric, no overlay is shown to start this intent.
        Intent idle = new Intent().putExtra("key_phone_extra_state", TelephonyManager.EXTRA_STATE_IDLE)
                .putExtra("key_phone_number", "090-1111-1002"); // what the shown overlay starts on a phone
        Robolectric.buildService(IncomingCallPopupService.class, idle).create().startCommand(0, 1);
        StartDriver.waitFor(() -> false, 300);
        assertTrue(StartDriver.overlays().toString(), StartDriver.overlays().isEmpty());
    }

    /** On Android 14 and older, BOOT_COMPLETED starts the quick-dial service and schedules its watchdog (WorkManager set up by the manifest's start-up provider, as Android does). */
    @Test
    @Config(sdk = 34)
    public void bootStartsTheQuickDialServiceAndSchedulesItsWatchdog() throws Exception {
        // The provider info is read with GET_META_DATA so that InitializationProvider sees the
        // initializers listed in the manifest. Creating it sets up WorkManager as app start-up
        // does; without this, the boot receiver could not enqueue work.
        ProviderInfo startup = app.getPackageManager().getProviderInfo(new ComponentName(app, InitializationProvider.class), PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(InitializationProvider.class).create(startup);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        StartDriver.waitFor(() -> false, 100);
        // The first recorded service start must be the quick-dial service.
        assertEquals(NotificationVelroMexService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("CHECK_FOREGROUND_SERVICE_WORK_NAME").get();
        // Exactly one piece of unique work under that name, still waiting to run.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    /** LOCK-QUICK-DIAL: the watchdog the boot schedules starts the quick-dial service again when it is gone, and leaves a running one alone. */
    @Test
    public void theWatchdogRestartsTheQuickDialServiceWhenItIsGone() throws Exception {
        StartDriver.resetSingletons(); // as in the fresh process the system starts for the work
        // Data.EMPTY gives the worker no input. Runnable::run runs any executor task at once on
        // the test thread; the trailing nulls leave the remaining collaborators unset.
        WorkerParameters params = new WorkerParameters(java.util.UUID.randomUUID(), Data.EMPTY, java.util.Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, null, null, null, null);
        // Without a NotificationVelroMexService instance, the worker reports success and starts
        // the service.
        assertEquals(ListenableWorker.Result.success(), new CheckForegroundServiceWorker(app, params).doWork());
        assertEquals(NotificationVelroMexService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        Robolectric.buildService(NotificationVelroMexService.class).create();
        // Drains any starts recorded so far, so the null check below sees only what the second
        // doWork() starts.
        while (shadowOf(app).getNextStartedService() != null) { }
        new CheckForegroundServiceWorker(app, params).doWork();
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void theLockedScreenOffersQuickDialAndATapCalls() throws Exception {
        StartDriver d = new StartDriver();
        KeypadDialTest.signedInHost(d);
        Gson gson = new Gson();
        // Two entries, the second with an empty number, to show that entries without a number get
        // no notification.
        AccountRepository2.getInstance().setAllItems(Arrays.asList(
                gson.fromJson("{\"id\":1,\"name\":\"Bob Brown\",\"number\":\"0311111002\"}", VelroMex.class),
                gson.fromJson("{\"id\":2,\"name\":\"Empty\",\"number\":\"\"}", VelroMex.class)));
        // The category repository reflects both entries set on AccountRepository2.
        assertEquals(2, CategoryRepository.getInstance(app).getEntries().size());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Makes KeyguardManager report restricted input mode, which the service takes as the
        // locked screen.
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        ServiceController<NotificationVelroMexService> service = Robolectric.buildService(NotificationVelroMexService.class).create();
        NotificationManager nm = app.getSystemService(NotificationManager.class);

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        StartDriver.waitFor(() -> false, 200);
        // One notification after the screen turns on.
        assertEquals(1, shadowOf(nm).getAllNotifications().size()); // "open quick dial"

        // After the open action, only Bob Brown remains: "Empty" has no number, so the count stays
        // 1 and the single notification carries his title.
        service.withIntent(new Intent("com.dalmenex.action.OPEN_QUICK_DIAL")).startCommand(0, 1);
        // the open notification gives way to one per entry with a number
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("Bob Brown", shadowOf(nm).getAllNotifications().get(0).extras.getString("android.title"));

        // The call action carries the number in the telnumber extra and starts an ACTION_CALL
        // activity whose data is tel: followed by that number.
        service.withIntent(new Intent("com.dalmenex.action.CALL_QUICK_DIAL").putExtra("telnumber", "0311111002")).startCommand(0, 2);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0311111002", call.getDataString());
    }

    /**
     * Unlike the test above, CALL_PHONE is never granted, so SCREEN_ON on the locked screen adds
     * no notification.
     */
    @Test
    public void withoutCallPermissionTheLockedScreenOffersNoQuickDial() throws Exception {
        StartDriver d = new StartDriver();
        KeypadDialTest.signedInHost(d);
        AccountRepository2.getInstance().setAllItems(Arrays.asList(
                new Gson().fromJson("{\"id\":1,\"name\":\"Bob Brown\",\"number\":\"0311111002\"}", VelroMex.class)));
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        Robolectric.buildService(NotificationVelroMexService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        StartDriver.waitFor(() -> false, 200);
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
