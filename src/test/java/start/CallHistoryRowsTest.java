package start;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import app.contactlist.CallHistoryListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CALL-HISTORY rows: the history tab lists the server's calls to the user, a row naming the colleague who called. */
@RunWith(RobolectricTestRunner.class)
public class CallHistoryRowsTest {

    @Test
    public void theServersCallsAreListed() throws Exception {
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, Flows.SEED);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(com.dalmenex.v2.R.style.AppTheme);
        d.current = host;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CallHistoryListFragment()).commitNow();
        android.view.View root = host.getWindow().getDecorView();
        assertTrue(d.screen(), StartDriver.waitFor(() -> {
            // the list lays out its rows as the window's next traversal would
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(470, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 320, 470);
            return d.screen().contains("Bob Brown");
        }, 10000));
    }
}
