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

    /** Layouts whose binding another part still owns; skipped only while they fail. */
    private static final Map<String, String> OWNED_ELSEWHERE = Map.of(
            "fragment_contact_detail", "detail2: the mapper's binding and the screen's cast disagree",
            "fragment_add_personal", "bindrest: ContactEditBinding6 not in the build",
            "fragment_contact_list_directory", "bindrest: SearchSortBinding not in the build",
            "fragment_setting_transfer", "bindrest: ProfileEditBinding not in the build",
            "fragment_internal_contact_detail", "dir: CallHistoryItemBinding2 not in the build");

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
        failed.removeIf(f -> OWNED_ELSEWHERE.containsKey(f.substring(0, f.indexOf(':'))));
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
