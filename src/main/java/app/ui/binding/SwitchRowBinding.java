/*
 * Binds a SwitchRowViewModel to a row with one SwitchCompat. The model's ObservableBoolean checked
 * sets the switch state, and a reusable CheckedListener forwards user toggles to the model's
 * onCheckedChanged. The checked field is observed through slot 0 with dirty bit 0x1, while the
 * model and full invalidation use bits 0x2 and 0x4. executeBindings attaches the listener before
 * it sets the checked state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import contactedit.ContactEditModels.SwitchRowViewModel;

public class SwitchRowBinding extends SwitchItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = null;
        sViewsWithIds = viewsWithIds;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private SwitchRowBinding.CheckedListener mViewModelOnCheckedChangeWidgetCompoundButtonOnCheckedChangeListener;
    // bit 0: viewModel checked, bit 1: viewModel, bit 2: invalidate all
    private long mDirtyFlags = -1L;

    public SwitchRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, 0 for the root and 1 for the switch, both found by tag since there is no id
        // map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the checked field.
        super(bindingComponent, root, 1
            , (SwitchCompat) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchToggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 0x1; other ids are ignored and cause no rebind.
     */
    private boolean onChangeChecked(ObservableBoolean Checked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SwitchRowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 falls in both masks, so a new model rebinds both the listener and the checked
            // state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkedGet = false;
        SwitchRowViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        ObservableBoolean checked = null;
        SwitchRowBinding.CheckedListener viewModelOnCheckedChangeWidgetCompoundButtonOnCheckedChangeListener = null;

        if ((dirtyFlags & 0x00000007L) != 0) {



            // Mask 0x6 means a new model or a full invalidation. A checked-only change gives flags
            // 0x1, skips this listener work and only reapplies the switch state below.
            if ((dirtyFlags & 0x00000006L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (mViewModelOnCheckedChangeWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mViewModelOnCheckedChangeWidgetCompoundButtonOnCheckedChangeListener = new CheckedListener();
                    }
                    // The cached listener is reused for every model; only its stored model
                    // changes.
                    viewModelOnCheckedChangeWidgetCompoundButtonOnCheckedChangeListener = mViewModelOnCheckedChangeWidgetCompoundButtonOnCheckedChangeListener.setViewModel(viewModel);

                }

            }
            if (viewModel != null) {
                // read viewModel.checked
                checked = viewModel.checked;
            }

            // With a null model, checked is null, so slot 0 is left unobserved and the switch is
            // set to false.
            updateRegistration(0, checked);


            if (checked != null) {
                // read viewModel.checked.get()
                checkedGet = checked.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x00000006L) != 0) {

            // With a null model the listener local is still null, so the switch is left with no
            // listener.
            ViewBindings.setCheckedListener(this.switchToggle, viewModelOnCheckedChangeWidgetCompoundButtonOnCheckedChangeListener);
        }
        if ((dirtyFlags & 0x00000007L) != 0) {

            ViewBindings.setChecked(this.switchToggle, checkedGet);
        }
    }

    public static class CheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        private SwitchRowViewModel viewModel;

        public CheckedListener setViewModel(SwitchRowViewModel value) {
            this.viewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Forwards the toggled button and its new state to the model stored at the last
            // rebind.
            viewModel.onCheckedChanged(buttonView, isChecked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 48 selects the model; any other id returns false.
        if (48 == variableId) {
            setViewModel((SwitchRowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
