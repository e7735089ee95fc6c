package config;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout under src/main/res/layout inflates: a tagged (data binding) one through DataBindingUtil into a
 * binding, any other one plainly. A {@code <merge>} root needs a parent to attach to and is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Tagged layouts whose binding class is still listed in sources-not-in-build.txt; no screen inflates them. */
    private static final Map<String, String> BINDING_NOT_IN_BUILD = Map.of(
            "fragment_internal_contact_detail", "CallHistoryItemBinding2");

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.dalmenex.v2.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        for (File file : new File("src/main/res/layout").listFiles()) {
            String xml = Files.readString(file.toPath());
            if (xml.contains("<merge")) continue;
            String name = file.getName().replace(".xml", "");
            int id = com.dalmenex.v2.R.layout.class.getField(name).getInt(null);
            try {
                if (xml.contains("android:tag=\"layout/" + name + "_0\"")) {
                    if (DataBindingUtil.inflate(inflater, id, new FrameLayout(activity), false) == null) {
                        failed.add(name + ": no binding");
                    }
                } else {
                    inflater.inflate(id, new FrameLayout(activity), false);
                }
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        failed.removeIf(f -> BINDING_NOT_IN_BUILD.containsKey(f.substring(0, f.indexOf(':'))));
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
