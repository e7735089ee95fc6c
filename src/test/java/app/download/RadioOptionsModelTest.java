package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.test.core.app.ApplicationProvider;
import app.options.RadioOptionsModel;
import app.ui.binding.ItemDownloadContactBinding;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.data.model.ContactGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** DL-GROUP rests on this rule: picking a group row leaves that group, and only it, registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RadioOptionsModelTest {

    @Test
    public void pickingARowRegistersOnlyThatGroup() {
        Context context = ApplicationProvider.getApplicationContext();
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ContactGroup sales = new ContactGroup(1L, "Sales", 3, true);
        ContactGroup design = new ContactGroup(2L, "Design", 5, false);
        List<ContactGroup> picked = new ArrayList<>();

        RadioOptionsModel adapter = new RadioOptionsModel();
        adapter.setItemCallback((item, position) -> picked.add(item));
        adapter.setData(Arrays.asList(sales, design));

        ItemDownloadContactBinding binding = new ItemDownloadContactBinding(null,
                LayoutInflater.from(context).inflate(R.layout.item_download_contact, new FrameLayout(context), false));
        RadioOptionsModel.RadioOption row = adapter.new RadioOption(binding);
        row.bind(design, 1);
        assertEquals("Design", binding.radioButton.getText().toString());
        assertFalse(binding.radioButton.isChecked());

        binding.radioButton.performClick();

        assertTrue(design.isRegistered());
        assertFalse(sales.isRegistered());
        assertEquals(1, picked.size());
        assertSame(design, picked.get(0));
    }
}
