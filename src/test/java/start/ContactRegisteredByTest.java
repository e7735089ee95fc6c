package start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.cyderel.CydeRelFragment;
import com.dalmenex.v2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CONTACT-REGISTERED-BY: a shared contact's registered-by button lists the colleague who registered
 * it; the row opens the colleague's detail, its call part calls that colleague.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactRegisteredByTest {

    /** Dan's registered-by list (alice registered his card), once it shows her. */
    private static View registrants(StartDriver d) throws Exception {
        assertTrue(d.screen(), Flows.shows(d, screen -> screen.contains("Partners"))); // the shared folders come in their own answer
        Flows.tap(d, "Partners");
        assertTrue(d.screen(), Flows.shows(d, screen -> screen.contains("Dan Davis")));
        Flows.tap(d, "Dan Davis");
        // his detail loaded (his company shows): before that the button has no contact to list the registrants of
        assertTrue(d.screen(), Flows.shows(d, screen -> screen.contains("登録者") && screen.contains("Acme Trading")));
        Flows.tap(d, "登録者");
        Fragment[] list = new Fragment[1];
        assertTrue(d.screen(), Flows.shows(d, screen -> (list[0] = StartDriver.find(((FragmentActivity) d.current).getSupportFragmentManager(),
                CydeRelFragment.class)) != null && list[0].getView() != null && StartDriver.label(list[0].getView()).contains("登録者 Alice Abe")));
        return list[0].getView();
    }

    @Test
    public void theRegisteringColleagueIsListedAndHisRowOpensHisDetail() throws Exception {
        StartDriver d = Flows.openDirectory();
        registrants(d).findViewById(R.id.main).performClick();
        assertTrue(d.screen(), Flows.shows(d, screen -> screen.contains("alice@example.test")));
    }

    @Test
    public void theCallPartOfTheRowCallsTheRegisteringColleague() throws Exception {
        StartDriver d = Flows.openDirectory();
        registrants(d).findViewById(R.id.toggle).performClick();
        assertTrue(d.screen(), Flows.shows(d, screen -> screen.contains("Phone") && screen.contains("1001")));
    }
}
