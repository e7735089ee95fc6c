package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.history.adapter.HistoryAdapter;
import app.model.tenant.PersonalHistory;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Binds two PersonalHistory rows through HistoryAdapter inside a real RecyclerView and checks the
 * second row's texts and its tap report. The RecyclerView gets a parent, a layout manager and a
 * measure and layout pass, because view holders exist only after layout. The test then reads the
 * holder at position 1 directly and clicks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryAdapterTest {

    @Test
    public void aRowShowsDateAndTextAndReportsItsPositionWhenTapped() {
        // One-element arrays act as writable holders, since a Java lambda can capture only
        // effectively final locals.
        PersonalHistory[] tapped = new PersonalHistory[1];
        int[] index = {-1};
        HistoryAdapter adapter = new HistoryAdapter();
        adapter.setActionListener((i, history) -> {
            index[0] = i;
            tapped[0] = history;
        });
        List<PersonalHistory> list = Arrays.asList(
                new PersonalHistory("2024/04/01", "Joined sales"),
                new PersonalHistory("2020/04/01", "Joined the company"));
        adapter.submitList(list);

        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        recyclerView.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(recyclerView, 400, 800);
        recyclerView.measure(400, 800);
        recyclerView.layout(0, 0, 400, 800);

        assertEquals(2, adapter.getItemCount());
        HistoryAdapter.ViewHolder holder = (HistoryAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("2020/04/01", holder.getDateView().getText().toString());
        assertEquals("Joined the company", ((TextView) holder.getTextView()).getText().toString());

        // The tap must report both the position and the very same object from the submitted list.
        holder.itemView.performClick();
        assertEquals(1, index[0]);
        assertSame(list.get(1), tapped[0]);
    }
}
