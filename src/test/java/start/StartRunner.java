package start;

import android.view.View;
import android.widget.EditText;
import androidx.compose.ui.semantics.SemanticsNode;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program for a person: the stand-in server, then the app from its launcher under
 * Robolectric. It prints each screen's visible text (also of its Compose views) with its text
 * fields (f1, f2 ...) and buttons (b1, b2 ..., the Compose ones last) and reads commands from
 * stdin: "f2=alice" types into a field ("${host}" is replaced by the server's address), "k2" presses
 * the keyboard's action key (search, done ...) in field 2, "b1" taps a button, "back" presses back,
 * "launch" starts the app again from the launcher (a later start), an empty line shows the screen
 * again, "q" ends. Only runs when -Dstart.run=true (see README).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp") // a tall screen, so that a list shows more than its first rows
public class StartRunner {
    @Test
    public void run() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("start.run"));
        String host = StartDriver.startServer(System.getProperty("start.seed", Flows.SEED));
        System.out.println("Server: " + host + " (type it as the server, SSL off; users alice/alice-pass-1, bob/bob-pass-2)");
        StartDriver.setOnline(true);
        TestContactsProvider.install(); // the phone's address book
        StartDriver d = new StartDriver();
        d.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            while (d.follow(1500) != null) {
                // each started activity becomes the current screen
            }
            List<EditText> fields = d.inputs();
            List<View> buttons = new java.util.ArrayList<>(d.clickables());
            tabs(d.current.getWindow().getDecorView(), buttons); // a page's tabs take taps too
            List<SemanticsNode> rows = d.composeClickables();
            System.out.print(d.screen());
            for (int i = 0; i < fields.size(); i++) System.out.println("  f" + (i + 1) + " " + StartDriver.title(fields.get(i)));
            for (int i = 0; i < buttons.size(); i++) System.out.println("  b" + (i + 1) + " " + StartDriver.label(buttons.get(i))
                    + (buttons.get(i) instanceof android.widget.CompoundButton
                            ? (((android.widget.CompoundButton) buttons.get(i)).isChecked() ? " [on]" : " [off]") : ""));
            for (int i = 0; i < rows.size(); i++) System.out.println("  b" + (buttons.size() + i + 1) + " " + StartDriver.label(rows.get(i)));
            System.out.print("> ");
            System.out.flush();
            String line = in.readLine();
            if (line == null || line.trim().equals("q")) break;
            line = line.trim().replace("${host}", host);
            try {
                if (line.equals("launch")) {
                    d.launch();
                } else if (line.equals("back")) {
                    List<android.app.Dialog> shown = StartDriver.dialogs(); // the top dialog takes back, as on a phone
                    if (!shown.isEmpty()) shown.get(shown.size() - 1).onBackPressed();
                    else ((androidx.activity.ComponentActivity) d.current).getOnBackPressedDispatcher().onBackPressed();
                } else if (line.matches("f\\d+=.*")) {
                    int eq = line.indexOf('=');
                    StartDriver.type(fields.get(Integer.parseInt(line.substring(1, eq)) - 1), line.substring(eq + 1));
                } else if (line.matches("k\\d+")) {
                    EditText field = fields.get(Integer.parseInt(line.substring(1)) - 1);
                    field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
                } else if (line.matches("b\\d+")) {
                    int b = Integer.parseInt(line.substring(1)) - 1;
                    // a tap on a disabled control does nothing, as on a phone
                    if (b >= buttons.size()) StartDriver.tap(rows.get(b - buttons.size()));
                    else if (buttons.get(b).isEnabled()) buttons.get(b).performClick();
                    else System.out.println("(not enabled)");
                }
            } catch (RuntimeException e) {
                System.out.println("(" + e + ")");
            }
            StartDriver.waitFrames(() -> false, 1500); // the app's timers run too
            try {
                runStartedServices();
            } catch (RuntimeException e) {
                System.out.println("(" + e + ")");
            }
        }
    }

    /** Runs each of the app's IntentServices that was started (downloads, uploads, floor-map sync), as the phone would. */
    private static void runStartedServices() throws Exception {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            Class<?> type = i.getComponent() == null ? null : Class.forName(i.getComponent().getClassName());
            if (type != null && android.app.IntentService.class.isAssignableFrom(type)) {
                org.robolectric.Robolectric.buildIntentService(type.asSubclass(android.app.IntentService.class), i).create().handleIntent();
            }
        }
    }

    private static void tabs(View v, List<View> out) {
        if (!v.isShown()) return;
        if (v instanceof com.google.android.material.tabs.TabLayout.TabView) out.add(v);
        else if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) tabs(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
