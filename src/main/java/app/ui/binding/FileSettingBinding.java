/*
 * Binds a FileSettingViewModel to a list row. Its name and title observables fill two text views,
 * its file observable feeds an image view, and its onFileClick handler goes on the icon and the
 * whole row. Each source sets its own bit in mDirtyFlags (name 0x1, title 0x2, file 0x4, view
 * model 0x8, full invalidate 0x10). requestRebind schedules executeBindings, which snapshots and
 * clears the bits and updates only the views whose masks match. The three observables are
 * registered as local fields 0 to 2, so their changes return through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import viewmodel.ViewModels.FileSettingViewModel;

import java.io.File;

public class FileSettingBinding extends ListRowBinding {
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Reused across rebinds: it is created on the first bind that has a non-null view model, and
     * after that setValue only re-points it.
     */
    private FloatHeighSeekRunnable mFileClickListener;

    public FileSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // mapBindings walks the inflated tree and returns a 5-slot array of the tagged views;
        // sIncludes and sViews are null because no included layouts or id-located views are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViews));
    }
    private FileSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields (name, title, file); bindings[4] and
        // bindings[0] become the inherited iconView and rowLayout.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags only marked views for mapBindings, so each is cleared once its view is
        // captured.
        this.iconView.setTag(null);
        this.rowLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This sets only bit 0x10, and that replaces the -1 field initializer because the
        // constructor body runs after field initializers, so the first executeBindings reads
        // everything.
        invalidateAll();
    }

    /**
     * setValue returns null for a null view model, so its result can go straight to
     * setClickListener and clear the listener.
     */
    public static class FloatHeighSeekRunnable extends ClickListenerBase {
        public FloatHeighSeekRunnable setValue(FileSettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        private FileSettingViewModel value;

        @Override
        public void onViewClick(View arg0) {
            // This relies on setValue having stored a non-null model, which holds for every
            // instance executeBindings attaches.
            value.onFileClick(arg0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough because every branch in executeBindings tests a mask
                // that contains it (0x19, 0x1a, 0x18, 0x1c).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FileSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 name, 1
        // title, 2 file); any other slot reports no change, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFile((ObservableField<File>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFile(ObservableField<File> ViewModelFile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives while
        // views update sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        java.lang.String stringFormatResourcetitle = null;
        java.io.File viewModelFileGet = null;
        FloatHeighSeekRunnable viewModelOnFileClickAndroidViewViewAndroidxDatabindingGeneratedCallback = null;
        FileSettingViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        ObservableField<File> viewModelFile = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelName = null;

        // 0x1f covers every flag. For example, a title change alone gives 0x2, which matches only
        // 0x1a, so only the title string is rebuilt and set.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // Registration runs even when viewModelName is null, so slot 0 drops the previous
                // model's observable instead of keeping it alive.
                updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
                // format the title into the label string resource
                stringFormatResourcetitle = mboundView2.getResources().getString(2131820607, viewModelTitleGet);
            }
            // The listener is built only for a non-null model; otherwise the callback stays null
            // and both views lose their click handler below.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel::onFileClick
                viewModelOnFileClickAndroidViewViewAndroidxDatabindingGeneratedCallback = (!(mFileClickListener == null) ? mFileClickListener : (mFileClickListener = new FloatHeighSeekRunnable())).setValue(viewModel);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.file
                    viewModelFile = viewModel.getFile();
                }
                updateRegistration(2, viewModelFile);
                if (viewModelFile != null) {
                    // read viewModel.file.get()
                    viewModelFileGet = viewModelFile.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The icon and the whole row share one listener instance, so a click on either one
            // calls onFileClick.
            ViewBindings.setClickListener(this.iconView, viewModelOnFileClickAndroidViewViewAndroidxDatabindingGeneratedCallback);
            ViewBindings.setClickListener(this.rowLayout, viewModelOnFileClickAndroidViewViewAndroidxDatabindingGeneratedCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null file (no model, no field, or an empty field) is still passed to
            // loadFileImage.
            ViewBindings.loadFileImage(this.mboundView1, viewModelFileGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextBindingAdapter.setText(this.mboundView2, stringFormatResourcetitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapter.setText(this.mboundView3, viewModelNameGet);
        }
    }

    /**
     * This all-ones initial value is overwritten with 0x10 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViews;
    static {
        sIncludes = null;

        sViews = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the id also passed to notifyPropertyChanged is accepted; any other id returns false
        // so the caller knows this layout has no such variable.
        if (83 == variableId) {
            setViewModel((FileSettingViewModel) variable);
            return true;
        }
        return false;
    }
}
