/*
 * Binds one check box to an InfoAdapter.InfoViewHolder item, keeping its checked state and label
 * in step with the item's observable flag and title. setItem, invalidateAll and the two observable
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits and updates just the parts of the view they select. A user toggle travels the
 * other way, from checkedListener through onCheckedChanged into item.setChecked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.image.InfoAdapter;
import app.util.ViewBindings;
import callback.CheckedChangeBinder;

public class CheckBoxItemBinding extends ItemViewBinding implements CheckedChangeBinder.CheckedChangeHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 1 checked observable changed, 2 title observable changed, 4 item replaced, 8 full
     * refresh. The starting value is replaced by 8 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final AppCompatCheckBox checkBox;
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local slot 0. Only fieldId 0 sets bit 1; any other id
     * returns false, so no rebind follows.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InfoAdapter.InfoViewHolder item = this.item;
        boolean boolValue = false;
        String textViewTextString = null;
        // 13 (8|4|1) selects the checked value and 14 (8|4|2) the text. So setItem (bit 4)
        // refreshes both, while a title change (bit 2) skips the checked-state read.
        if ((15 & dirtyFlags) != 0) {
            if ((13 & dirtyFlags) != 0) {
                ObservableBoolean viewModelEnabled;
                if (item != null) {
                    viewModelEnabled = item.getCheckedFlag();
                } else {
                    viewModelEnabled = null;
                }
                // Points slot 0 at the current item's flag so its later changes reach
                // onFieldChange; with no item, boolValue stays false and the text stays null.
                updateRegistration(0, viewModelEnabled);
                if (viewModelEnabled != null) {
                    boolValue = viewModelEnabled.get();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                ObservableField<String> viewModelText;
                if (item != null) {
                    viewModelText = item.getTitleText();
                } else {
                    viewModelText = null;
                }
                updateRegistration(1, viewModelText);
                if (viewModelText != null) {
                    textViewTextString = viewModelText.get();
                }
            }
        }
        // The listener is attached only on a full refresh (bit 8), which the constructor triggers
        // once, and not on each item change.
        if ((8 & dirtyFlags) != 0) {
            ViewBindings.setCheckedListener(this.checkBox, this.checkedListener);
        }
        if ((13 & dirtyFlags) != 0) {
            ViewBindings.setChecked(this.checkBox, boolValue);
        }
        if ((dirtyFlags & 14) != 0) {
            TextBindingAdapter.setText(this.checkBox, textViewTextString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        InfoAdapter.InfoViewHolder item = this.item;
        if (item != null) {
            item.setChecked(callbackArg_1);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone already selects every binding in
            // executeBindings.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setItem(InfoAdapter.InfoViewHolder item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, matching registrations 0 (checked flag) and 1 (title).
        super(bindingComponent, root, 2);
        this.checkBox = (AppCompatCheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass has a listener to attach.
        this.checkedListener = new CheckedChangeBinder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setItem((InfoAdapter.InfoViewHolder) variable);
            return true;
        }
        return false;
    }
}
