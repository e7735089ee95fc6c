package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;
import com.dalmenex.v2.screen.splash.SplashActivity;
import com.dalmenex.v2.widget.ItemContactEdit;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app under Robolectric the way a user does: from the launcher, following each started
 * activity, reading what the screen shows and typing into its fields. The stand-in server runs in
 * this process on a free port; the app learns it only from what is typed at the host screen.
 */
public final class StartDriver {
    public Activity current;
    /** The activities launch and follow created, oldest first (the runner shows the one under a finished one). */
    public final List<org.robolectric.android.controller.ActivityController<? extends Activity>> created = new ArrayList<>();

    /** The driver of the test before: Robolectric destroys none of its screens. */
    private static StartDriver last;

    public StartDriver() {
        // a late server answer for those screens would lay out their rows in this test, on its empty stores
        if (last != null && last.current != null && last.current.getApplication() != ApplicationProvider.getApplicationContext()) closeScreens(last);
        last = this;
        resetSingletons();
        // Robolectric does not run the manifest's content providers; this is what FirebaseInitProvider does on a device
        if (com.google.firebase.FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        }
    }

    /**
     * Each test starts the app afresh. Robolectric gives each test a new application and empty
     * stores, but the app's singletons (stores, data sources, repositories) keep the ones of the
     * test before: their static instance fields are cleared here, found in the app's sources.
     */
    static void resetSingletons() {
        // Cleared together in one quick pass: requests of the test before may still be running on
        // other threads and call getInstance(); during a slow pass one could build a new repository
        // on an old store not yet cleared (signed in on the old server).
        for (java.lang.reflect.Field instance : singletonFields()) {
            try {
                instance.set(null, null);
            } catch (IllegalAccessException | LinkageError e) {
                // a class that can't be initialized here has no instance to clear
            }
        }
        // The screens of the tests before stay registered with the library's LocalBroadcastManager
        // (their activities are never destroyed); a fresh app starts with none.
        try {
            java.lang.reflect.Field lbm = androidx.localbroadcastmanager.content.LocalBroadcastManager.class
                    .getDeclaredField("mInstance");
            lbm.setAccessible(true);
            lbm.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<java.lang.reflect.Field> singletons;

    /** The static instance fields of the app's classes, found once in the app's sources. */
    private static synchronized List<java.lang.reflect.Field> singletonFields() {
        if (singletons != null) return singletons;
        List<java.lang.reflect.Field> found = new ArrayList<>();
        java.util.regex.Pattern field = java.util.regex.Pattern.compile(
                "static (volatile )?[A-Za-z0-9_<>]+ instance\\b|va[rl] instance\\b");
        java.nio.file.Path root = java.nio.file.Paths.get("src/main/java");
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(root)) {
            for (java.nio.file.Path f : (Iterable<java.nio.file.Path>) files::iterator) {
                String name = f.toString();
                if (!name.endsWith(".java") && !name.endsWith(".kt")) continue;
                if (!field.matcher(new String(java.nio.file.Files.readAllBytes(f), "UTF-8")).find()) continue;
                String cls = root.relativize(f).toString().replaceAll("\\.(java|kt)$", "").replace('/', '.');
                try {
                    java.lang.reflect.Field instance = Class.forName(cls, false, StartDriver.class.getClassLoader())
                            .getDeclaredField("instance");
                    if (!java.lang.reflect.Modifier.isStatic(instance.getModifiers())
                            || java.lang.reflect.Modifier.isFinal(instance.getModifiers())) continue;
                    instance.setAccessible(true);
                    found.add(instance);
                } catch (ReflectiveOperationException | LinkageError e) {
                    // not in the build, or no such field
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        singletons = found;
        return found;
    }

    /** Starts stubserver.StubServer on a free port with the given seed and returns "127.0.0.1:port". */
    public static String startServer(String seed) throws IOException {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        stubserver.StubServer.main(new String[] {String.valueOf(port), seed});
        return "127.0.0.1:" + port;
    }

    /** Launches SplashActivity as the launcher does. */
    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(ApplicationProvider.getApplicationContext(), SplashActivity.class);
        created.add(Robolectric.buildActivity(SplashActivity.class, intent).setup());
        current = created.get(created.size() - 1).get();
        return current;
    }

    /** Lets queued work and server answers run until cond holds or timeoutMs passes. */
    public static boolean waitFor(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Like waitFor, but lets 20 ms of frames pass each round too, so lists lay out their new rows. */
    public static boolean waitFrames(BooleanSupplier cond, long timeoutMs) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return cond.getAsBoolean();
        }, timeoutMs);
    }

    /** The first fragment of that type under fm or its fragments' own managers, or null. */
    public static androidx.fragment.app.Fragment find(androidx.fragment.app.FragmentManager fm, Class<?> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            androidx.fragment.app.Fragment found = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Closes the screens a test opened, newest first, so that a late server answer can't land in the next test. */
    public static void closeScreens(StartDriver d) {
        if (d == null || !(d.current instanceof androidx.fragment.app.FragmentActivity)) return;
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) d.current).getSupportFragmentManager();
        List<androidx.fragment.app.Fragment> open = new ArrayList<>(fm.getFragments());
        java.util.Collections.reverse(open);
        for (androidx.fragment.app.Fragment f : open) {
            try {
                fm.beginTransaction().remove(f).commitNowAllowingStateLoss();
            } catch (RuntimeException ignored) {
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Waits for the app to start another activity and creates it; returns its intent, or null. An
     * activity whose class can't be created yet (MainActivity belongs to a later part) is left as
     * the intent only.
     */
    public Intent follow(long timeoutMs) {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = nextStarted()) != null, timeoutMs)) return null;
        if (next[0].getComponent() == null) {
            // an intent that names no activity (the permissions request, a browser or dialer) opens nothing here; its address is printed
            System.out.println("(" + next[0].getAction() + (next[0].getDataString() == null ? "" : " " + next[0].getDataString()) + ": no activity here)");
            return next[0];
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            int top = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            for (int i = created.size() - 1; i >= 0 && (next[0].getFlags() & top) == top; i--) {
                if (created.get(i).get().getClass() != cls || created.get(i).get().isFinishing()) continue;
                // as on a phone: the running one takes the intent, and those above it close
                for (int j = i + 1; j < created.size(); j++) created.get(j).get().finish();
                created.get(i).newIntent(next[0]);
                current = created.get(i).get();
                return next[0];
            }
            created.add(Robolectric.buildActivity(cls, next[0]).setup());
            current = created.get(created.size() - 1).get();
            waitFor(() -> false, 100);
        } catch (ReflectiveOperationException | RuntimeException e) {
            System.out.println("(" + next[0].getComponent().getShortClassName() + " not created here: " + e + ")");
        }
        return next[0];
    }

    /** The next service of that class the app started, skipping the others (signing in starts the floor-map sync), or null. */
    public static Intent nextStartedService(Class<?> service) {
        Application app = ApplicationProvider.getApplicationContext();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(service.getName())) return i;
        }
        return null;
    }

    /** The phone is online or not (the download pages check it before they download). */
    public static void setOnline(boolean online) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) androidx.test.core.app.ApplicationProvider
                .getApplicationContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities network = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(network).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), network);
    }

    /** Dialogs on screen, newest last. */
    public static List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && !out.contains(d)) out.add(d); // shown twice, it is still one
        return out;
    }

    /** Editable fields of the screen in layout order. */
    public List<ItemContactEdit> fields() {
        List<ItemContactEdit> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), ItemContactEdit.class, out);
        out.removeIf(f -> !f.isShown() || !f.getInputDataView().isEnabled());
        return out;
    }

    /** The screen's window and its dialogs' windows. */
    private List<View> roots() {
        List<View> out = new ArrayList<>();
        out.add(current.getWindow().getDecorView());
        for (Dialog d : dialogs()) out.add(d.getWindow().getDecorView());
        return out;
    }

    /** Every text field the user can type into, on the screen and its dialogs, in layout order. */
    public List<EditText> inputs() {
        List<EditText> out = new ArrayList<>();
        for (View root : roots()) inputs(root, out);
        return out;
    }

    private static void inputs(View v, List<EditText> out) {
        if (v instanceof EditText && v.isShown() && v.isEnabled()) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) inputs(((ViewGroup) v).getChildAt(i), out);
    }

    /** What a field takes: its ItemContactEdit's title, else its hint, else its id name. */
    public static String title(TextView field) {
        ItemContactEdit item = itemOf(field);
        if (item != null) return item.titleText.get();
        return field.getHint() != null && field.getHint().length() > 0 ? field.getHint().toString() : name(field);
    }

    /** The error a field shows (its own or its ItemContactEdit's; a TextInputLayout's shows on the screen), or null. */
    public static CharSequence error(TextView field) {
        ItemContactEdit item = itemOf(field);
        return field.getError() != null || item == null ? field.getError() : item.getTextError();
    }

    private static ItemContactEdit itemOf(View v) {
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ItemContactEdit) return (ItemContactEdit) p;
        }
        return null;
    }

    /** Views the user can tap or long-press: buttons, rows and a list's rows (its item listeners), in layout order. */
    public List<View> clickables() {
        List<View> all = new ArrayList<>();
        for (View root : roots()) collect(root, View.class, all);
        List<View> out = new ArrayList<>();
        for (View v : all) if (v.isShown() && (v.hasOnClickListeners() || v instanceof android.widget.CompoundButton
                || shadowOf(v).getOnLongClickListener() != null || list(v) != null) && !(v.getParent() instanceof ItemContactEdit)) out.add(v);
        return out;
    }

    /** The list whose item listeners take a tap or long-press on this row, or null. */
    private static android.widget.AdapterView<?> list(View row) {
        if (!(row.getParent() instanceof android.widget.AdapterView) || row.hasOnClickListeners()) return null;
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
        return list.getOnItemClickListener() != null || list.getOnItemLongClickListener() != null ? list : null;
    }

    /** Taps v as a finger does: only an enabled, clickable view (or a list's row) takes it; false when it can't. */
    public static boolean tap(View v) {
        android.widget.AdapterView<?> list = list(v);
        if (!v.isEnabled() || list == null && !v.isClickable() || list != null && list.getOnItemClickListener() == null) return false;
        if (list == null) v.performClick();
        else list.performItemClick(v, list.getPositionForView(v), list.getItemIdAtPosition(list.getPositionForView(v)));
        return true;
    }

    /** Long-presses v: only an enabled view with a long-press listener (or a list's row) takes it; false when it can't. */
    public static boolean longPress(View v) {
        android.widget.AdapterView<?> list = list(v);
        if (!v.isEnabled()) return false;
        if (list == null) return shadowOf(v).getOnLongClickListener() != null && v.isLongClickable() && v.performLongClick();
        int at = list.getPositionForView(v);
        return list.getOnItemLongClickListener() != null && list.getOnItemLongClickListener().onItemLongClick(list, v, at, list.getItemIdAtPosition(at));
    }

    public static void type(ItemContactEdit field, String value) {
        type(field.getInputDataView(), value);
    }

    public static void type(TextView field, String value) {
        field.setText(value);
        ItemContactEdit item = itemOf(field);
        if (item != null && !value.equals(item.text.get())) item.text.set(value);
    }

    /** Compose rows and buttons the user can tap or long-press (nodes with a click or long-click action), in layout order. */
    public List<SemanticsNode> composeClickables() {
        List<SemanticsNode> all = new ArrayList<>();
        for (View root : roots()) nodes(root, all);
        all.removeIf(n -> !n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && !n.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick()));
        return all;
    }

    /** Taps a Compose node: a disabled one, or one without a click action, does nothing (false), as on a phone. */
    public static boolean tap(SemanticsNode n) {
        return run(n, SemanticsActions.INSTANCE.getOnClick());
    }

    public static boolean longPress(SemanticsNode n) {
        return run(n, SemanticsActions.INSTANCE.getOnLongClick());
    }

    private static boolean run(SemanticsNode n, androidx.compose.ui.semantics.SemanticsPropertyKey<
            androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>> action) {
        androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> a =
                SemanticsConfigurationKt.getOrNull(n.getConfig(), action);
        if (a == null || n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) return false;
        a.getAction().invoke();
        return true;
    }

    /** The texts a Compose node and the nodes inside it show, else its description (or its icons'), else its row's label (a row's radio button). */
    public static String label(SemanticsNode n) {
        StringBuilder b = new StringBuilder();
        texts(n, b, " ");
        if (b.length() == 0) described(n, b); // else its description, or its icon's (a button around an icon reads as the icon's word)
        return b.length() == 0 && n.getParent() != null ? label(n.getParent()) : b.toString().trim();
    }

    private static void described(SemanticsNode n, StringBuilder b) {
        List<String> described = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (described != null) b.append(String.join(" ", described)).append(' ');
        else for (SemanticsNode c : n.getChildren()) described(c, b);
    }

    /** The nodes of the Compose views under v, each before the nodes inside it. */
    private static void nodes(View v, List<SemanticsNode> out) {
        if (!v.isShown()) return;
        if (v instanceof RootForTest) nodes(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) nodes(((ViewGroup) v).getChildAt(i), out);
    }

    private static void nodes(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode c : n.getChildren()) nodes(c, out);
    }

    private static void texts(SemanticsNode n, StringBuilder b, String end) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString t : text) b.append(t.getText()).append(end);
        for (SemanticsNode c : n.getChildren()) texts(c, b, end);
    }

    /** The text a view shows: its own text, else the texts inside it, else its description, else its id name. */
    public static String label(View v) {
        StringBuilder b = new StringBuilder();
        texts(v, b);
        if (b.length() > 0) return b.toString().trim();
        if (v.getContentDescription() != null && v.getContentDescription().length() > 0) return v.getContentDescription().toString();
        return name(v);
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
    }

    /** Every visible text of the screen and its dialogs, one per line. */
    public String screen() {
        StringBuilder b = new StringBuilder("== " + current.getClass().getSimpleName() + "\n");
        lines(current.getWindow().getDecorView(), b);
        for (Dialog d : dialogs()) {
            b.append("-- dialog\n");
            lines(d.getWindow().getDecorView(), b);
        }
        for (View v : overlays()) {
            b.append("-- over other apps\n");
            lines(v, b);
        }
        return b.toString();
    }

    private static void lines(View v, StringBuilder b) {
        if (!v.isShown()) return;
        if (v instanceof ItemContactEdit) {
            ItemContactEdit f = (ItemContactEdit) v;
            b.append(f.titleText.get()).append(": ").append(f.text.get() == null ? "" : f.text.get()).append('\n');
            return;
        }
        if (v instanceof com.google.android.material.textfield.TextInputLayout && ((com.google.android.material.textfield.TextInputLayout) v).getError() != null) {
            b.append("(error: ").append(((com.google.android.material.textfield.TextInputLayout) v).getError()).append(")\n");
        }
        if (v instanceof TextView && v.getId() != com.google.android.material.R.id.textinput_error) { // a TextInputLayout's error is printed above
            CharSequence t = ((TextView) v).getText();
            // a pass code shows as dots, as the user sees it
            if (t != null && ((TextView) v).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod) t = ((TextView) v).getTransformationMethod().getTransformation(t, v);
            if (t != null && t.length() > 0) b.append(t).append('\n');
        }
        if (v instanceof android.widget.ImageView && v.getId() != View.NO_ID) { // a picture shown (a photo, the floor map, a server's SVG) or none; not the icons
            android.graphics.drawable.Drawable d = ((android.widget.ImageView) v).getDrawable();
            View tap = v.hasOnClickListeners() ? v : null; // a tappable image is named by its description, else its tappable parent's, as the user hears it
            for (android.view.ViewParent p = v.getParent(); p instanceof View && tap == null; p = p.getParent()) if (((View) p).hasOnClickListeners()) tap = (View) p;
            CharSequence said = tap == null ? null : v.getContentDescription() != null && v.getContentDescription().length() > 0 ? v.getContentDescription() : tap.getContentDescription();
            String name = said != null && said.length() > 0 ? said.toString() : name(v);
            if (d instanceof android.graphics.drawable.BitmapDrawable || d instanceof android.graphics.drawable.PictureDrawable || d instanceof com.bumptech.glide.load.resource.gif.GifDrawable) b.append("[picture: ").append(name).append("]\n");
            if (d == null) b.append("[no picture: ").append(name).append("]\n");
        }
        if (v instanceof RootForTest) texts(((RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), b, "\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) lines(g.getChildAt(i), b);
        }
    }

    private static void texts(View v, StringBuilder b) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), b);
        }
    }

    /** The first view of that type under root, in layout order. */
    public static <T extends View> T first(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out.isEmpty() ? null : out.get(0);
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ItemContactEdit) return;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), type, out);
        }
    }

    // What the phone and Firebase hand the app: the start runner's commands and the tests share them.

    /** The phone's broadcast of a call's state (TelephonyManager.EXTRA_STATE_RINGING, _IDLE ...) from that number, to the app's receivers. */
    public static void phoneState(String state, String number) {
        ApplicationProvider.getApplicationContext().sendBroadcast(new Intent(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(android.telephony.TelephonyManager.EXTRA_STATE, state)
                .putExtra(android.telephony.TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }

    /** The app's windows over other apps (the incoming-call popup). */
    public static List<View> overlays() {
        org.robolectric.shadows.ShadowWindowManagerImpl wm = org.robolectric.shadow.api.Shadow.extract(
                ApplicationProvider.getApplicationContext().getSystemService(android.view.WindowManager.class));
        List<View> out = new ArrayList<>();
        for (View v : wm.getViews()) {
            if (((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) out.add(v);
        }
        return out;
    }

    /** What the card camera hands Camera2Activity when it takes a picture (CaptureBusinessCardManager's capture): a JPEG of a white card on a dark table. */
    public static void takePicture(com.dalmenex.carduploader.activity.Camera2Activity camera) {
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(picture);
        canvas.drawColor(0xFF303030);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(0xFFF4F4F4);
        canvas.drawRect(50, 50, 350, 250, paint);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 95, jpeg);
        camera.onBufferReady(java.nio.ByteBuffer.wrap(jpeg.toByteArray()), new ArrayList<>(), new org.opencv.core.Size(400, 300));
    }

    /** Shows the QR camera on screen a code with that text: its decoder (the one the screen set up) reads it and hands it to the scanner, as on a phone. */
    public static void scanQr(Activity screen, String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) pixels[y * 300 + x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        com.journeyapps.barcodescanner.BarcodeView view = first(screen.getWindow().getDecorView(), com.journeyapps.barcodescanner.BarcodeView.class);
        com.google.zxing.Result r = view.getDecoderFactory().createDecoder(new java.util.HashMap<>())
                .decode(new com.google.zxing.RGBLuminanceSource(300, 300, pixels));
        java.lang.reflect.Field results = com.journeyapps.barcodescanner.BarcodeView.class.getDeclaredField("resultHandler");
        results.setAccessible(true); // where the decoder thread posts what it read
        android.os.Message.obtain((android.os.Handler) results.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new com.journeyapps.barcodescanner.BarcodeResult(r, null)).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What Firebase does when it issues a token: keeps it in its store (where FirebaseMessaging.getToken finds it), then hands it to the app's messaging service. */
    public static void newPushToken(String token) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        java.lang.reflect.Method getStore = com.google.firebase.messaging.FirebaseMessaging.class.getDeclaredMethod("getStore", android.content.Context.class);
        getStore.setAccessible(true);
        Object store = getStore.invoke(null, app);
        java.lang.reflect.Method save = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        save.setAccessible(true);
        save.invoke(store, "", com.google.firebase.FirebaseApp.getInstance().getOptions().getGcmSenderId(), token,
                String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode));
        toMessagingService(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
    }

    /** A push message with that data, as Firebase hands it to the app's messaging service. */
    public static void push(java.util.Map<String, String> data) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
        data.forEach(message::putExtra);
        toMessagingService(message);
    }

    private static void toMessagingService(Intent intent) {
        Robolectric.buildService(com.dalmenex.v2.fcm.FcmReceiveService.class, intent).create().get().handleIntent(intent);
    }
}
