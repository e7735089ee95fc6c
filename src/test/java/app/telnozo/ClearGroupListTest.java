/*
 * Binds one TimeSaveData row of ContactListAdapter by hand and clicks its radio button. saved()
 * builds each group entry with its id, name, save time and chosen flag; Sales starts chosen and
 * Design does not. The row is an inner RadioOption created on the adapter that holds both entries.
 * That lets the click clear the other entry's flag and report the picked one through the item
 * callback.
 */
package app.telnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import app.contact.ContactListAdapter;
import app.ui.binding.ItemClearContactBinding;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.data.model.TimeSaveData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Clearing a group (code 3 of the clear directories, ClearContactsFragment) rests on this list: each downloaded group shows its name and
 * when it was saved; picking one leaves it, and only it, chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClearGroupListTest {

    private static TimeSaveData saved(long id, String name, String time, boolean registered) {
        TimeSaveData data = new TimeSaveData();
        data.setGroupId(id);
        data.setGroupName(name);
        data.setTimeSave(time);
        data.setRegistered(registered);
        return data;
    }

    @Test
    public void pickingADownloadedGroupChoosesOnlyIt() {
        Context context = ApplicationProvider.getApplicationContext();
        TimeSaveData sales = saved(1L, "Sales", "2026/12/01 09:00:00", true);
        TimeSaveData design = saved(2L, "Design", "2026/12/02 10:30:00", false);
        List<TimeSaveData> picked = new ArrayList<>();

        ContactListAdapter<TimeSaveData> adapter = new ContactListAdapter<>();
        adapter.setItemCallback((item, position) -> picked.add(item));
        // Sales is reachable from the row only through this data, which is how its flag gets
        // cleared.
        adapter.setData(Arrays.asList(sales, design));

        ItemClearContactBinding binding = new ItemClearContactBinding(null,
                LayoutInflater.from(context).inflate(R.layout.item_clear_contact, new FrameLayout(context), false));
        // Java's outer.new syntax ties the RadioOption to this adapter instance.
        ContactListAdapter<TimeSaveData>.RadioOption row = adapter.new RadioOption(binding);
        row.bind(design, 1);
        assertEquals("Design", binding.labelView.getText().toString());
        assertEquals("2026/12/02 10:30:00", binding.subtitleView.getText().toString());

        // Sales started chosen, so after the click Design must be set and Sales cleared, with one
        // callback carrying Design.
        binding.radioButton.performClick();

        assertTrue(design.isRegistered());
        assertFalse(sales.isRegistered());
        assertEquals(1, picked.size());
        assertSame(design, picked.get(0));
    }
}
