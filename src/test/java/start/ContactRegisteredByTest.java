package start;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import app.cyderel.CydeRelFragment;
import com.dalmenex.v2.data.model.Contact2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** CONTACT-REGISTERED-BY: a shared contact's detail lists the colleague who registered it. */
@RunWith(RobolectricTestRunner.class)
public class ContactRegisteredByTest {

    @Test
    public void theRegisteringColleagueIsListed() throws Exception {
        StartDriver d = new StartDriver();
        ContactAddEditTest.signIn(d, Flows.SEED);
        Contact2 dan = ContactAddEditTest.load(201, 1);
        d.current = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ((AppCompatActivity) d.current).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CydeRelFragment.Companion.newInstance(dan)).commitNow();
        assertTrue(d.screen(), StartDriver.waitFor(() -> d.screen().contains("Alice Abe"), 10000));
    }
}
