/*
 * Drives the child back stack of DestinationWrapperFragment inside a Robolectric activity and
 * checks how onPagesChanged reacts to a page count and a reset flag. openWithPages pushes blank
 * fragments into R.id.container, each on the back stack, so the stack depth equals the page count
 * before onPagesChanged runs. A last test checks that DestinationAdapter's rename callback leaves
 * saved names alone when a row is bound again.
 */
package app.destination;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.dalmenex.v2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import android.widget.FrameLayout;
import app.adapter.base.BaseViewHolder;
import com.dalmenex.v2.data.model.Destination;
import destination.DestinationAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;

/** SET-DESTINATION: the wrapper's pages step back once, unwind on reset, and show the first page otherwise. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DestinationWrapperFragmentTest {

    private DestinationWrapperFragment openWithPages(int pages) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DestinationWrapperFragment wrapper = new DestinationWrapperFragment();
        // commitNow attaches the wrapper immediately, so its child fragment manager can be used on
        // the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, wrapper).commitNow();
        FragmentManager children = wrapper.getChildFragmentManager();
        for (int i = 0; i < pages; i++) {
            children.beginTransaction().replace(R.id.container, new Fragment()).addToBackStack(null).commit();
            // The pending transaction is run before the next one is pushed, so each page becomes
            // its own back stack entry and the depth is exact when the helper returns.
            children.executePendingTransactions();
        }
        return wrapper;
    }

    @Test
    public void resetUnwindsCountMinusOnePages() {
        DestinationWrapperFragment wrapper = openWithPages(3);
        // Starting from 3 entries, a reset with count 3 must pop count minus one, which is 2
        // pages, leaving 1 entry.
        wrapper.onPagesChanged(3, true);
        // Pending transactions are run so that any pop the wrapper queued is applied before the
        // count is read.
        wrapper.getChildFragmentManager().executePendingTransactions();
        assertEquals(1, wrapper.getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void moreThanOnePageStepsBackOnce() {
        DestinationWrapperFragment wrapper = openWithPages(2);
        // Count 2 without reset pops a single entry, so 2 entries become 1.
        wrapper.onPagesChanged(2, false);
        wrapper.getChildFragmentManager().executePendingTransactions();
        assertEquals(1, wrapper.getChildFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void onePageShowsTheDefault() {
        DestinationWrapperFragment wrapper = openWithPages(2);
        // Count 1 stands for the first page, so both pushed entries must be gone and the depth
        // must be 0.
        wrapper.onPagesChanged(1, false);
        wrapper.getChildFragmentManager().executePendingTransactions();
        assertEquals(0, wrapper.getChildFragmentManager().getBackStackEntryCount());
    }

    /** SET-DESTINATION custom names: a row bound again for the next destination leaves the name of the one it showed before as it was. */
    @Test
    public void aRowBoundAgainKeepsThePreviousDestinationsName() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> saved = new ArrayList<>(Arrays.asList("Office", "Client site"));
        // The second lambda is the rename callback, and it writes into saved by position. A
        // callback fired for the wrong row would therefore overwrite that row's name and fail the
        // assertion.
        DestinationAdapter adapter = new DestinationAdapter(view -> Unit.INSTANCE, (name, position) -> {
            saved.set(position, name);
            return Unit.INSTANCE;
        });
        adapter.setItems(Arrays.asList(new Destination(1, "Office"), new Destination(2, "Client site")));
        BaseViewHolder<?, ?> row = adapter.createViewHolder(new FrameLayout(activity), 0);
        // The same holder is bound to position 0 and then to position 1, as a recycled row would
        // be. The saved names must come out unchanged.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(Arrays.asList("Office", "Client site"), saved);
    }
}
