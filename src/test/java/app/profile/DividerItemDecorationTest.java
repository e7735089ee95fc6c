package app.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Lays out a RecyclerView of three 100 by 10 rows with DividerItemDecoration attached and asks the
 * decoration for the offsets of the first and last rows. The expected height is read from the same
 * drawable the decoration was given, so the test holds whatever size the resource has.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DividerItemDecorationTest {

    @Test
    public void everyItemButTheLastGetsRoomForTheDivider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Plain fixed-size views are enough, since only the decoration's offsets are checked.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(view) { };
            }
            @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 3; }
        });
        DividerItemDecoration divider = new DividerItemDecoration(activity, com.dalmenex.pacd.R.drawable.divider_line);
        list.addItemDecoration(divider);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        // Three 10-pixel rows fit in 500, so all three children are attached and getChildAt(2) is
        // the last row.
        list.layout(0, 0, 100, 500);

        int height = activity.getDrawable(com.dalmenex.pacd.R.drawable.divider_line).getIntrinsicHeight();
        // A State reporting 3 items makes position 2 the last one for the decoration.
        RecyclerView.State state = new RecyclerView.State() {
            @Override public int getItemCount() { return 3; }
        };
        Rect first = new Rect();
        Rect last = new Rect();
        divider.getItemOffsets(first, list.getChildAt(0), list, state);
        divider.getItemOffsets(last, list.getChildAt(2), list, state);
        assertEquals(height, first.bottom);
        // The last row gets no bottom room, so no divider follows the list.
        assertEquals(0, last.bottom);
    }
}
