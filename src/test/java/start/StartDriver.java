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

    public StartDriver() {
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
        current = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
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
            // an intent that names no activity (the permissions request) opens nothing here
            System.out.println("(" + next[0].getAction() + ": no activity here)");
            return next[0];
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
            current = Robolectric.buildActivity(cls, next[0]).setup().get();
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
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) out.add(d);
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

    private static ItemContactEdit itemOf(View v) {
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof ItemContactEdit) return (ItemContactEdit) p;
        }
        return null;
    }

    /** Views the user can tap: buttons and clickable rows, in layout order. */
    public List<View> clickables() {
        List<View> all = new ArrayList<>();
        for (View root : roots()) collect(root, View.class, all);
        List<View> out = new ArrayList<>();
        for (View v : all) if (v.isShown() && (v.hasOnClickListeners() || v instanceof android.widget.CompoundButton)
                && !(v.getParent() instanceof ItemContactEdit)) out.add(v);
        return out;
    }

    public static void type(ItemContactEdit field, String value) {
        type(field.getInputDataView(), value);
    }

    public static void type(TextView field, String value) {
        field.setText(value);
        ItemContactEdit item = itemOf(field);
        if (item != null && !value.equals(item.text.get())) item.text.set(value);
    }

    /** Compose rows and buttons the user can tap (nodes with a click action), in layout order. */
    public List<SemanticsNode> composeClickables() {
        List<SemanticsNode> all = new ArrayList<>();
        for (View root : roots()) nodes(root, all);
        all.removeIf(n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()) == null);
        return all;
    }

    public static void tap(SemanticsNode n) {
        SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** The texts a Compose node and the nodes inside it show. */
    public static String label(SemanticsNode n) {
        StringBuilder b = new StringBuilder();
        texts(n, b, " ");
        return b.toString().trim();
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
        return b.toString();
    }

    private static void lines(View v, StringBuilder b) {
        if (!v.isShown()) return;
        if (v instanceof ItemContactEdit) {
            ItemContactEdit f = (ItemContactEdit) v;
            b.append(f.titleText.get()).append(": ").append(f.text.get() == null ? "" : f.text.get()).append('\n');
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) b.append(t).append('\n');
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
}
