package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program for a person: the stand-in server, then the app from its launcher under
 * Robolectric. It prints each screen's visible text (also of its Compose views, dialogs and the
 * popup over other apps) with its text fields (f1, f2 ..., with their errors) and buttons (b1, b2
 * ..., the Compose ones last, with their states) and the toasts, and reads commands from stdin (see
 * README, "Start the program"): what a user does (type, tap, long-press, pick a date, back, launch)
 * and what the phone and Firebase hand the app (a call, a camera picture, a QR code, a push), no
 * more. Taps reach only what a user can tap. Only runs when -Dstart.run=true.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp") // a tall screen, so that a list shows more than its first rows
public class StartRunner {
    /** Activities covered by another (stopped), and the services that run until they stop. */
    private final Set<Activity> stopped = new HashSet<>();
    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private final Set<android.app.Notification> notified = new HashSet<>();
    private final android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
    private int starts, toasts;

    @Test
    public void run() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("start.run"));
        String host = StartDriver.startServer(System.getProperty("start.seed", Flows.SEED));
        System.out.println("Server: " + host + " (type it as the server, SSL off; users alice/alice-pass-1, bob/bob-pass-2)");
        StartDriver.setOnline(true);
        TestContactsProvider.install(); // the phone's address book, with two contacts of its own
        TestContactsProvider.add("Dan Doe", "0312345678");
        TestContactsProvider.add("Eve Ito", "0398765432");
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true); // the user lets the app show its call popup over other apps
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 20, 1 << 19, 1 << 19); // 2 GB free
        StartDriver d = new StartDriver();
        d.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String caller = "";
        while (true) {
            while (d.follow(1500) != null) {
                // each started activity becomes the current screen
            }
            boolean open = stack(d);
            List<EditText> fields = open ? d.inputs() : new ArrayList<>();
            List<Object> controls = new ArrayList<>();
            if (open) {
                controls.addAll(d.clickables());
                tabs(d.current.getWindow().getDecorView(), controls); // a page's tabs take taps too
                controls.addAll(d.composeClickables());
            }
            System.out.print(open ? d.screen() : "(the app closed its last screen: launch starts it again)\n");
            if (ShadowToast.shownToastCount() > toasts) { // the newest toast shown since the last command
                toasts = ShadowToast.shownToastCount();
                String text = ShadowToast.getTextOfLatestToast();
                System.out.println("(toast: " + (text != null ? text : StartDriver.label(ShadowToast.getLatestToast().getView())) + ")");
            }
            for (android.app.Notification n : shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                if (notified.add(n)) System.out.println("(notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                        + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + ")");
            }
            for (int i = 0; i < fields.size(); i++) {
                CharSequence error = StartDriver.error(fields.get(i));
                System.out.println("  f" + (i + 1) + " " + StartDriver.title(fields.get(i)) + (error == null || error.length() == 0 ? "" : "  (error: " + error + ")"));
            }
            for (int i = 0; i < controls.size(); i++) System.out.println("  b" + (i + 1) + " " + describe(controls.get(i)));
            System.out.print("> ");
            System.out.flush();
            String line = in.readLine();
            if (line == null || line.trim().equals("q")) break;
            line = line.trim().replace("${host}", host);
            String arg = line.substring(line.indexOf('=') + 1);
            try {
                if (line.equals("launch")) {
                    // the user leaves the app (its screen goes to the background) and starts it again from the launcher
                    for (ActivityController<? extends Activity> c : d.created) if (!stopped.contains(c.get()) && !c.get().isFinishing()) stopped.add(c.pause().stop().get());
                    d.launch();
                } else if (line.equals("back")) {
                    // the back key, pressed and let go, as a phone sends it: to the top dialog first, else to the
                    // screen, so a screen that handles back itself (onKeyDown, onBackPressed) does so
                    List<android.app.Dialog> shown = StartDriver.dialogs();
                    android.view.Window.Callback top = shown.isEmpty() ? d.current : shown.get(shown.size() - 1);
                    top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
                } else if (line.matches("f\\d+=.*")) {
                    StartDriver.type(fields.get(Integer.parseInt(line.substring(1, line.indexOf('='))) - 1), arg);
                } else if (line.matches("k\\d+")) {
                    EditText field = fields.get(Integer.parseInt(line.substring(1)) - 1);
                    field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                } else if (line.matches("[bl]\\d+")) {
                    Object c = controls.get(Integer.parseInt(line.substring(1)) - 1);
                    boolean done = line.startsWith("b")
                            ? c instanceof View ? StartDriver.tap((View) c) : StartDriver.tap((SemanticsNode) c)
                            : c instanceof View ? StartDriver.longPress((View) c) : StartDriver.longPress((SemanticsNode) c);
                    if (!done) System.out.println(describe(c).contains("[not enabled]") ? "(not enabled)" : "(takes no " + (line.startsWith("b") ? "tap)" : "long-press)"));
                } else if (line.matches("date=\\d+-\\d+-\\d+")) { // the day, month and year a user picks in the date picker shown
                    String[] ymd = arg.split("-");
                    android.widget.DatePicker picker = null;
                    for (android.app.Dialog shown : StartDriver.dialogs()) {
                        if (StartDriver.first(shown.getWindow().getDecorView(), android.widget.DatePicker.class) != null) picker = StartDriver.first(shown.getWindow().getDecorView(), android.widget.DatePicker.class);
                    }
                    picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                } else if (line.startsWith("call=")) { // a call comes in from that number (the phone's broadcast)
                    StartDriver.phoneState(TelephonyManager.EXTRA_STATE_RINGING, caller = arg);
                } else if (line.equals("hangup")) {
                    StartDriver.phoneState(TelephonyManager.EXTRA_STATE_IDLE, caller);
                } else if (line.equals("picture")) { // the card camera's capture, once the shutter waits for it
                    if (!(d.current instanceof com.dalmenex.carduploader.activity.Camera2Activity)
                            || ((com.dalmenex.carduploader.activity.Camera2Activity) d.current).isReadyToCapture()) {
                        System.out.println("(the camera takes no picture now: open it and tap its shutter)");
                    } else {
                        StartDriver.takePicture((com.dalmenex.carduploader.activity.Camera2Activity) d.current);
                    }
                } else if (line.startsWith("qr=")) {
                    StartDriver.scanQr(d.current, arg.replace("\\n", "\n"));
                } else if (line.startsWith("token=")) {
                    StartDriver.newPushToken(arg);
                } else if (line.startsWith("push=")) {
                    Map<String, String> data = new HashMap<>();
                    com.google.gson.JsonParser.parseString(arg).getAsJsonObject().entrySet().forEach(e -> data.put(e.getKey(), e.getValue().getAsString()));
                    StartDriver.push(data);
                } else if (line.matches("wait=\\d+")) { // time passes on the phone (the app's timers, a service's checks)
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(Long.parseLong(arg)));
                }
            } catch (Exception e) {
                System.out.println("(" + e + ")");
            }
            StartDriver.waitFrames(() -> false, 1500); // the app's timers run too
            for (View v : StartDriver.overlays()) { // the system shows the windows the app puts over other apps
                if (v.getWindowVisibility() != View.VISIBLE) ((android.view.ViewRootImpl) v.getParent()).dispatchAppVisibility(true);
            }
            StartDriver.waitFrames(() -> false, 100);
            runStartedServices();
        }
    }

    /** A control's label and what a user sees of its state: on/off (checked, selected), not enabled, long-press. */
    private static String describe(Object c) {
        if (c instanceof View) {
            View v = (View) c;
            boolean checkable = v instanceof android.widget.Checkable && (!(v instanceof com.google.android.material.button.MaterialButton)
                    || ((com.google.android.material.button.MaterialButton) v).isCheckable());
            // a field that takes taps (a search box) is named by its hint until something is typed, as the phone shows it
            String label = v instanceof EditText && ((EditText) v).length() == 0 && ((EditText) v).getHint() != null ? ((EditText) v).getHint().toString() : StartDriver.label(v);
            return label + (checkable ? ((android.widget.Checkable) v).isChecked() ? " [on]" : " [off]" : "")
                    + (!v.isEnabled() || v.hasOnClickListeners() && !v.isClickable() ? " [not enabled]" : "")
                    + (shadowOf(v).getOnLongClickListener() != null ? " [long-press]" : "");
        }
        androidx.compose.ui.semantics.SemanticsConfiguration config = ((SemanticsNode) c).getConfig();
        Object toggle = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getToggleableState());
        return StartDriver.label((SemanticsNode) c) + (toggle == null ? "" : " [" + toggle.toString().toLowerCase() + "]")
                + (config.contains(SemanticsProperties.INSTANCE.getSelected()) ? config.get(SemanticsProperties.INSTANCE.getSelected()) ? " [on]" : " [off]" : "")
                + (config.contains(SemanticsProperties.INSTANCE.getDisabled()) ? " [not enabled]" : "")
                + (config.contains(SemanticsActions.INSTANCE.getOnLongClick()) ? " [long-press]" : "");
    }

    /**
     * As a phone does: the newest activity that is not finishing is shown (resumed); those under it
     * are stopped; one that finished goes, and the one under it shows again with the result it waits for.
     * False when none is left (the app closed).
     */
    private boolean stack(StartDriver d) {
        ActivityController<? extends Activity> top = null;
        for (ActivityController<? extends Activity> c : d.created) if (!c.get().isFinishing()) top = c;
        List<ActivityController<? extends Activity>> covered = new ArrayList<>();
        for (ActivityController<? extends Activity> c : d.created) if (c != top && !stopped.contains(c.get())) covered.add(c.pause());
        if (top != null && stopped.remove(top.get())) {
            result(d.created.get(d.created.indexOf(top) + 1).get(), top.get());
            top.restart().resume();
        }
        for (ActivityController<? extends Activity> c : covered) stopped.add(c.stop().get());
        for (Iterator<ActivityController<? extends Activity>> i = d.created.iterator(); i.hasNext(); ) {
            ActivityController<? extends Activity> c = i.next();
            if (c.get().isFinishing() && stopped.remove(c.get())) {
                c.destroy();
                i.remove();
            }
        }
        if (top != null) d.current = top.get();
        return top != null;
    }

    /** Hands `to` the result `from` set, when `to` started `from` for a result (with a request code). */
    private static void result(Activity from, Activity to) {
        try {
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
            java.lang.reflect.Method started = instrumentation.getClass().getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            started.setAccessible(true);
            Object request = started.invoke(instrumentation, from.getIntent());
            java.lang.reflect.Field code = request.getClass().getDeclaredField("requestCode");
            code.setAccessible(true);
            if (code.getInt(request) < 0) return;
        } catch (ReflectiveOperationException e) {
            return; // not started by the app (the launcher's start)
        }
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Runs each service the app started, as the phone would: an IntentService handles its intent
     * (downloads, uploads, the floor-map sync); another service (the upload's status poller, the
     * call popup) is created once, takes each start command and runs until it stops.
     */
    private void runStartedServices() {
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Class<? extends Service> type = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
                if (android.app.IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService(type.asSubclass(android.app.IntentService.class), i).create().handleIntent();
                } else {
                    if (!running.containsKey(type.getName())) running.put(type.getName(), Robolectric.buildService(type, i).create());
                    running.get(type.getName()).withIntent(i).startCommand(0, ++starts);
                }
            } catch (RuntimeException | ReflectiveOperationException e) {
                System.out.println("(" + i.getComponent() + ": " + e + ")");
            }
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            if (i.getComponent() != null && running.containsKey(i.getComponent().getClassName())) running.remove(i.getComponent().getClassName()).destroy();
        }
        running.values().removeIf(s -> shadowOf(s.get()).isStoppedBySelf() && s.destroy() != null);
    }

    private static void tabs(View v, List<Object> out) {
        if (!v.isShown()) return;
        if (v instanceof com.google.android.material.tabs.TabLayout.TabView) out.add(v);
        else if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) tabs(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
