/*
 * Checks that the contact search's sort button toggles its sort panel, by hosting the search
 * fragment for a signed-in user and clicking the button twice.
 */
package start;

import static org.junit.Assert.assertTrue;
import static start.Flows.host;
import static start.Flows.signIn;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.ContactListBinding3;
import com.dalmenex.v2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The contact search's sort button (R.id.sort) opens its sort panel, and a second tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class SearchSortButtonTest {

    @Test
    public void theSortButtonOpensAndClosesTheSortPanel() throws Exception {
        StartDriver d = signIn();
        contact.search2.SearchFragment results = contact.search2.SearchFragment.Companion.newInstance(5);
        host(d, results);
        ContactListBinding3 page = DataBindingUtil.findBinding(results.requireView());
        View sort = results.requireView().findViewById(R.id.sort);
        // A click listener on the button shows the data binding has run; before that a click would
        // do nothing.
        assertTrue(d.screen(), StartDriver.waitFrames(sort::hasOnClickListeners, 10000)); // the binding has run
        // The button must be visible and the panel hidden before the first click.
        assertTrue(d.screen(), sort.isShown() && !page.sortView.isShown());
        sort.performClick();
        // Each toggle is awaited across frames, because the panel's visibility changes only after
        // layout.
        assertTrue(d.screen(), StartDriver.waitFrames(() -> page.sortView.isShown(), 10000));
        sort.performClick();
        assertTrue(d.screen(), StartDriver.waitFrames(() -> !page.sortView.isShown(), 10000));
    }
}
