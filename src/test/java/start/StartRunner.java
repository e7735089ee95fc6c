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
 * stdin: "f2=alice" types into a field ("${host}" is replaced by the server's address), "b1" taps
 * a button, "back" presses back, "launch" starts the app again from the launcher (a later start),
 * an empty line shows the screen again, "q" ends. Only runs when -Dstart.run=true (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRunner {
    @Test
    public void run() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("start.run"));
        String host = StartDriver.startServer(System.getProperty("start.seed", Flows.SEED));
        System.out.println("Server: " + host + " (type it as the server, SSL off; users alice/alice-pass-1, bob/bob-pass-2)");
        TestContactsProvider.install(); // the phone's address book, which the downloads write
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) androidx.test.core.app.ApplicationProvider
                .getApplicationContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online); // a phone on the internet
        StartDriver d = new StartDriver();
        d.launch();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (true) {
            while (d.follow(1500) != null) {
                // each started activity becomes the current screen
            }
            runServices();
            List<EditText> fields = d.inputs();
            List<View> buttons = d.clickables();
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
                    ((androidx.activity.ComponentActivity) d.current).getOnBackPressedDispatcher().onBackPressed();
                } else if (line.matches("f\\d+=.*")) {
                    int eq = line.indexOf('=');
                    StartDriver.type(fields.get(Integer.parseInt(line.substring(1, eq)) - 1), line.substring(eq + 1));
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
            StartDriver.waitFor(() -> false, 1500);
        }
    }

    /** Runs the services the app started, as Android would (the downloads write the address book in one). */
    private static void runServices() {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            System.out.println("(service " + i.getComponent().getShortClassName() + ")");
            try {
                Class<?> type = Class.forName(i.getComponent().getClassName());
                if (android.app.IntentService.class.isAssignableFrom(type)) {
                    org.robolectric.Robolectric.buildIntentService(type.asSubclass(android.app.IntentService.class), i).create().handleIntent();
                } else {
                    org.robolectric.Robolectric.buildService(type.asSubclass(android.app.Service.class), i).create().startCommand(0, 1);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                System.out.println("(" + e + ")");
            }
        }
    }
}
