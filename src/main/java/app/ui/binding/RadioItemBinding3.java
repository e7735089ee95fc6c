/*
 * Binds a SelectClearDirectoryViewHolder to a radio row: it watches the holder's selected flag,
 * has-items flag and directory name, checks the radio button, dims and disables the row when there
 * are no items, sets the label and routes clicks to the holder. Setters and observable callbacks
 * mark bits in dirtyFlags and request a rebind; executeBindings takes the bits and updates only
 * matching views. Bit 1 is the selected flag, 2 has-items, 4 the name, 8 the holder and 16 a full
 * invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.adapter.SelectClearDirectoryAdapter.SelectClearDirectoryViewHolder;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class RadioItemBinding3 extends RadioItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private RadioItemClickListener clickHandler;
    private long dirtyFlags;
    private final TextView labelView;

    /**
     * Turns a view click into the holder's onItemClick; one instance is kept per binding and
     * repointed on each rebind that needs it.
     */
    public static class RadioItemClickListener extends ClickListenerBase {
        private SelectClearDirectoryViewHolder viewHolder;

        public RadioItemClickListener withViewModel(SelectClearDirectoryViewHolder viewModel) {
            this.viewHolder = viewModel;
            // Returning null for a null holder lets the caller clear the container's listener
            // instead of installing one with no holder to call.
            return viewModel == null ? null : this;
        }

        @Override
        public void onViewClick(android.view.View v2) {
            this.viewHolder.onItemClick(v2);
        }
    }

    public RadioItemBinding3(DataBindingComponent bindingComponent, android.view.View root) {
        // Both tables are null, so all three slots come from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, RadioItemBinding3.sIncludes, RadioItemBinding3.sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private RadioItemBinding3(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // fieldCount 3 reserves observable slots 0 to 2, which executeBindings fills with the
        // selected flag, has-items flag and name.
        super(bindingComponent, root, 3, (RadioButton) bindings[1], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.radioButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 replaces the constructor's -1 and is part of every mask in executeBindings (31,
            // 25, 26, 28, 24).
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private boolean onChangeVmEnabled(ObservableBoolean VmEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeVmChecked(ObservableBoolean VmChecked, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeVmLabel(ObservableField<String> VmLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Each slot marks the bit of the value it holds, whatever the helper is named: slot 0
     * (getSelected) sets bit 1, slot 1 (getHasItems) sets bit 2, slot 2 (getDirectoryName) sets
     * bit 4; property ids other than 0 are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeVmChecked((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVmLabel((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (94 == variableId) {
            setViewModel((SelectClearDirectoryViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SelectClearDirectoryViewHolder viewModel) {
        // Bit 8 is in all five masks, so a new holder re-reads all three observables and rebuilds
        // the click listener.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String vmLabelGet = null;
        boolean alphaAlphaHasItems = false;
        boolean vmCheckedGet = false;
        RadioItemClickListener activityRadioItemClickListener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectClearDirectoryViewHolder viewModel = this.viewModel;
        float dynamicAlpha = 0.0f;
        if ((31 & dirtyFlags) != 0) {
            // Each block re-registers its slot so observation follows the current holder; a null
            // holder registers null and leaves the defaults of unchecked, no items and a null
            // label.
            if ((25 & dirtyFlags) != 0) {
                ObservableBoolean vmChecked = viewModel != null ? viewModel.getSelected() : null;
                updateRegistration(0, vmChecked);
                if (vmChecked != null) {
                    vmCheckedGet = vmChecked.get();
                }
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableBoolean vmEnabled = viewModel != null ? viewModel.getHasItems() : null;
                updateRegistration(1, vmEnabled);
                if (vmEnabled != null) {
                    alphaAlphaHasItems = vmEnabled.get();
                }
                if ((26 & dirtyFlags) != 0) {
                    if (alphaAlphaHasItems) {
                        dirtyFlags |= 320;
                    } else {
                        dirtyFlags |= 160;
                    }
                }
                // Example: a holder with no items gives alpha 0.38 on the label and radio button
                // and a disabled container; with items, alpha 1.0 and an enabled container.
                if (alphaAlphaHasItems) {
                    dynamicAlpha = 1.0f;
                } else {
                    dynamicAlpha = 0.38f;
                }
            }
            if ((28 & dirtyFlags) != 0) {
                ObservableField<String> vmLabel = viewModel != null ? viewModel.getDirectoryName() : null;
                updateRegistration(2, vmLabel);
                if (vmLabel != null) {
                    vmLabelGet = vmLabel.get();
                }
            }
            // The listener is rebuilt only when the holder changed or all was invalidated (24 =
            // 16|8) and a holder exists; otherwise null is installed and the container loses its
            // listener.
            if ((24 & dirtyFlags) != 0 && viewModel != null) {
                RadioItemClickListener listener = this.clickHandler;
                if (listener == null) {
                    listener = new RadioItemClickListener();
                    this.clickHandler = listener;
                }
                activityRadioItemClickListener = listener.withViewModel(viewModel);
            }
        }
        if ((28 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.labelView, vmLabelGet);
        }
        if ((26 & dirtyFlags) != 0) {
            // setAlpha needs API 11, so older builds keep full opacity but still get the enabled
            // state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.labelView.setAlpha(dynamicAlpha);
                this.radioButton.setAlpha(dynamicAlpha);
            }
            this.container.setEnabled(alphaAlphaHasItems);
        }
        if ((25 & dirtyFlags) != 0) {
            ViewBindings.setChecked(this.radioButton, vmCheckedGet);
        }
        if ((dirtyFlags & 24) != 0) {
            ViewBindings.setClickListener(this.container, activityRadioItemClickListener);
        }
    }
}
