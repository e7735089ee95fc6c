/*
 * Keeps a folder row in step with its view holder. Setting the holder, or a change to any of its
 * four observables, sets a dirty bit and schedules a rebind, and executeBindings then reads the
 * holder's current values and writes them to the views. Observable changes reach onFieldChange
 * only through registrations made in executeBindings, so each pass re-registers against whichever
 * holder is set. One reused click listener forwards taps on both the row and the check box to the
 * holder.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.SelectDownloadFolderAdapter;

/**
 * Binds the folder row to its view holder: name, path (the contact count text), selected and
 * enabled are observed; a click on the row goes to the holder's onClick.
 * Dirty bits: 0x1 name, 0x2 path, 0x4 selected, 0x8 enabled, 0x10 view model, 0x20 all.
 */
public class ItemDownloadFolderBindingImpl extends ItemDownloadFolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnClick;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDownloadFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no id map: the root and the three named views are all found through their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemDownloadFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one for each observable registered in executeBindings (slots 0 to 3).
        super(bindingComponent, root, 4, (CheckBox) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBox.setTag(null);
        this.nameText.setTag(null);
        this.pathText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside the 0x3f mask tested in executeBindings, so a full invalidate
            // re-reads every value.
            mDirtyFlags = 0x20L;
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
            setViewModel((SelectDownloadFolderAdapter.DownloadFolderViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SelectDownloadFolderAdapter.DownloadFolderViewHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported with field id 0, meaning the whole observable, marks a bit. The
        // bit is the slot number shifted, so a change to selected in slot 2 sets 1 << 2 = 0x4.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being written sets fresh bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectDownloadFolderAdapter.DownloadFolderViewHolder viewModel = mViewModel;
        String name = null;
        String path = null;
        boolean selected = false;
        boolean enabled = false;
        OnClickListenerImpl onClick = null;
        // The mask covers all six bits, so any single change re-reads all four values. For
        // example, setting a new holder sets 0x10, and 0x10 & 0x3f is nonzero.
        if ((dirtyFlags & 0x3fL) != 0) {
            ObservableField<String> nameField = viewModel != null ? viewModel.getName() : null;
            ObservableField<String> pathField = viewModel != null ? viewModel.getPath() : null;
            ObservableBoolean selectedField = viewModel != null ? viewModel.getSelected() : null;
            ObservableBoolean enabledField = viewModel != null ? viewModel.getEnabled() : null;
            // Re-registering on every pass moves the listeners to the current holder's
            // observables, in slots matching the dirty bits.
            updateRegistration(0, nameField);
            updateRegistration(1, pathField);
            updateRegistration(2, selectedField);
            updateRegistration(3, enabledField);
            name = nameField != null ? nameField.get() : null;
            path = pathField != null ? pathField.get() : null;
            // Null observables give null text and false for both flags, so a missing holder leaves
            // an unchecked, disabled row.
            selected = selectedField != null && selectedField.get();
            enabled = enabledField != null && enabledField.get();
            if (viewModel != null) {
                // The listener is created once and only its holder is swapped. Without a holder,
                // onClick stays null, and the setOnClickListener calls below then remove the click
                // listeners.
                onClick = (mViewModelOnClick == null ? (mViewModelOnClick = new OnClickListenerImpl()) : mViewModelOnClick).setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
            this.checkBox.setContentDescription(name);
            TextViewBindingAdapter.setText(this.pathText, path);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selected);
            this.checkBox.setEnabled(enabled);
            this.mboundView0.setEnabled(enabled);
            this.mboundView0.setOnClickListener(onClick);
            // the check box takes the tap itself: it selects the row as the row does
            this.checkBox.setOnClickListener(onClick);
        }
    }

    /**
     * Forwards a click to the holder it was last given. setValue returns this so the result can go
     * straight to setOnClickListener, or null for a null holder.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SelectDownloadFolderAdapter.DownloadFolderViewHolder value;

        public OnClickListenerImpl setValue(SelectDownloadFolderAdapter.DownloadFolderViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
