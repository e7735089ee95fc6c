/*
 * Turns an inflated item_download_clear_folder_section root into a binding that shows a folder
 * section holder's folder name in the label view. setViewModel, reached directly or through
 * setVariable with id 94, stores the holder, marks bit 0x1 and requests a rebind. executeBindings
 * observes the holder's folderName through slot 0 and writes its current value into the label, so
 * a later change to the name calls onFieldChange, which marks the binding dirty again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapter.FolderSectionAdapter;
import com.dalmenex.pacd.R;

/**
 * Maps layout item_download_clear_folder_section onto ProfileItemBinding: the named views by id and the tagged root. The row's
 * label shows the holder's folderName.
 */
public class ItemDownloadClearFolderSectionBinding extends ProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // label_view takes slot 1, the index the private constructor casts into label.
        sViewsWithIds.put(R.id.label_view, 1);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView label;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDownloadClearFolderSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemDownloadClearFolderSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the folder name.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The superclass constructor receives no views, so the label is kept in this class's own
        // field.
        this.label = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (94 == variableId) {
            // A value under id 94 must be a FolderSectionViewHolder, or the cast throws.
            setViewModel((FolderSectionAdapter.FolderSectionViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FolderSectionAdapter.FolderSectionViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change from the observed folder name sets 0x4 and returns true, which makes the
            // binding rebind.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        FolderSectionAdapter.FolderSectionViewHolder viewModel = mViewModel;
        // Each pass re-registers slot 0 against the current holder's folderName; with no holder,
        // null is registered and nothing is observed.
        updateRegistration(0, viewModel == null ? null : viewModel.getFolderName());
        // The label is rewritten on every pass whichever bits were dirty; with no holder its text
        // becomes null.
        label.setText(viewModel == null ? null : viewModel.getFolderName().get());
    }
}
