package start;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.cyderel.CydeRelFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CONTACT-REGISTERED-BY: a shared contact's registered-by button lists the colleague who registered it. */
@RunWith(RobolectricTestRunner.class)
public class ContactRegisteredByTest {

    @Test
    public void theRegisteringColleagueIsListed() throws Exception {
        StartDriver d = Flows.openDirectory();
        Flows.tap(d, "Partners");
        assertTrue(d.screen(), Flows.shows(d, screen -> screen.contains("Dan Davis")));
        Flows.tap(d, "Dan Davis");
        assertTrue(d.screen(), Flows.shows(d, screen -> screen.contains("登録者")));
        Flows.tap(d, "登録者");
        Fragment[] list = new Fragment[1];
        assertTrue(d.screen(), Flows.shows(d, screen -> (list[0] = StartDriver.find(((FragmentActivity) d.current).getSupportFragmentManager(),
                CydeRelFragment.class)) != null && list[0].getView() != null && StartDriver.label(list[0].getView()).contains("登録者 Alice Abe")));
    }
}
