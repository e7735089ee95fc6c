package viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import java.io.File;

/**
 * View models of the settings rows.
 */
public final class ViewModels {

    private ViewModels() {
    }

    /** What a file setting row binds to: its title, the file's name, the file and the tap on it. */
    public interface FileSettingViewModel {

        ObservableField<String> getTitle();

        ObservableField<String> getName();

        ObservableField<File> getFile();

        void onFileClick(View view);
    }
}
