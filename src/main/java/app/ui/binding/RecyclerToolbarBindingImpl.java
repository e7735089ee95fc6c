/*
 * Binds a toolbar-and-list layout to a FolderPickerFragment. Clicks on the icon and title go
 * through a reused ClickListener to handleClick, and the title's alpha and enabled state follow
 * the fragment's hasSelection ObservableBoolean. setViewModel and onFieldChange set bits in
 * dirtyFlags and request a rebind; executeBindings clears the flags and reapplies only the flagged
 * groups. The listener is rebuilt only when the view model changes or everything is invalidated,
 * not when hasSelection flips.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.passcode.callbacks.ClickListenerBase;
import app.download.FolderPickerFragment;
import app.util.ViewBindings;

/**
 * Binds the title's alpha and enabled state to the view model's hasSelection and the icon and
 * title clicks to its handleClick.
 */
public class RecyclerToolbarBindingImpl extends RecyclerToolbarBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        // Views found by id fill bindings slots 3 to 5, which the constructor casts to the
        // Toolbar, the RecyclerView and the divider.
        viewsIdMap.put(2131297841, 3);
        viewsIdMap.put(2131297495, 4);
        viewsIdMap.put(2131297292, 5);
    }

    /**
     * Bit 1 marks a hasSelection change, bit 2 a new view model and bit 4 a full invalidation; -1
     * sets every bit until the first pass.
     */
    private long dirtyFlags = -1;
    /**
     * Root ConstraintLayout from slot 0, kept here because the base class has no field for it.
     */
    private final ConstraintLayout container;

    /**
     * Created on first need and reused across passes, with its model replaced each time.
     */
    private ClickListener clickListener;

    public RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsIdMap));
    }

    /**
     * Marks bit 1 only for fieldId 0, a change of the whole boolean; other ids return false.
     */
    private boolean onChangeViewModel(ObservableBoolean viewModelHasSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FolderPickerFragment viewModel = this.viewModel;
        // Holds hasSelection and stays false when the view model or its observable is null.
        boolean canSubmit = false;
        ClickListener viewModelClickListenerAndViewModelBrCanvas = null;
        float viewModelTitleAndroidBooleanTrueViewModelTitleAndroidFloat1Viewm = 0;
        if ((dirtyFlags & 7) != 0) {
            // Only bits 2 or 4 rebuild the listener: with dirtyFlags 1 (hasSelection changed), 1 &
            // 6 = 0, so the local stays null and the block that sets listeners is skipped too,
            // leaving the views' listeners as they were.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    ClickListener clickListener = this.clickListener;
                    if (clickListener == null) {
                        clickListener = new ClickListener();
                        this.clickListener = clickListener;
                    }
                    // For a non-null model setModel returns the listener itself, now pointing at
                    // this view model.
                    viewModelClickListenerAndViewModelBrCanvas = clickListener.setModel(viewModel);
                }
            }
            ObservableBoolean viewModelHasSelection = null;
            if (viewModel != null) {
                viewModelHasSelection = viewModel.getHasSelection();
            }
            // Observes hasSelection in slot 0 so its changes arrive in onFieldChange; with no view
            // model, null is registered.
            updateRegistration(0, viewModelHasSelection);
            canSubmit = viewModelHasSelection != null ? viewModelHasSelection.get() : false;
            if ((dirtyFlags & 7) != 0) {
                if (canSubmit) {
                    // Bits 0x10 and 8 are set only in the local copy and are never stored back.
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // Title is dimmed while nothing is selected
            viewModelTitleAndroidBooleanTrueViewModelTitleAndroidFloat1Viewm = canSubmit ? 1 : 0.38f;
        }

        if ((dirtyFlags & 6) != 0) {
            // With no view model the local is still null, so both views are passed null.
            ViewBindings.setClickListener(this.icon, viewModelClickListenerAndViewModelBrCanvas);
            ViewBindings.setClickListener(this.title, viewModelClickListenerAndViewModelBrCanvas);
        }

        if ((dirtyFlags & 7) != 0) {
            // Example: hasSelection false gives alpha 0.38 and a disabled title; true gives alpha
            // 1 and an enabled title.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.title.setAlpha(viewModelTitleAndroidBooleanTrueViewModelTitleAndroidFloat1Viewm);
            }
            // OK can't be tapped while nothing is selected
            ViewBindings.setEnabledState(this.title, canSubmit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, leaving only bit 4, which passes both the mask-6 and the
            // mask-7 test, so every group is reapplied.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(FolderPickerFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 reapplies the listener and the hasSelection state together.
            dirtyFlags |= 0x2;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed hasSelection slot; slots 1 and 2 are the
        // tagged icon and title.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[5]
                , (RecyclerView) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.icon.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs after every field is set so the first pass applies every group.
        invalidateAll();
    }

    /**
     * onClick dereferences the model without a check; executeBindings calls setModel only with a
     * non-null view model before attaching it.
     */
    public static class ClickListener extends ClickListenerBase {
        private FolderPickerFragment viewModel;

        @Override
        public void onClick(View v) {
            viewModel.handleClick(v);
        }

        public ClickListener setModel(FolderPickerFragment viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets callers hand the result straight to the views.
            return (viewModel == null) ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 83 is accepted and cast to FolderPickerFragment; other ids return false.
        if (83 == variableId) {
            setViewModel((FolderPickerFragment) variable);
            return true;
        }
        return false;
    }
}
