/*
 * Turns an inflated item_clear_contact root into a binding that passes the radio button, label and
 * subtitle views to ItemRadioBinding's constructor. mapBindings fills an array by the slot numbers
 * in the id table, and the private constructor casts slots 1 to 3 into those views in that order.
 * The radio option is set through setItem, or through setVariable with id 60. That stores it in
 * item, marks bit 0x1, announces the id and requests a rebind. executeBindings then clears the
 * flags and leaves the views as they are.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.contact.ContactListAdapter.RadioOption;
import com.dalmenex.pacd.R;

/**
 * Maps layout item_clear_contact onto ItemRadioBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class ItemClearContactBinding extends ItemRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 here must match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.radio_button, 1);
        sViewsWithIds.put(R.id.label_view, 2);
        sViewsWithIds.put(R.id.subtitle_view, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemClearContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemClearContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable slots, which is why onFieldChange has nothing to report.
        super(bindingComponent, root, 0, (RadioButton) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit and 0x1 the option's bit.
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
        // A value under id 60 must be a RadioOption, or the cast throws.
        if (60 == variableId) {
            setItem((RadioOption) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable RadioOption radioOption) {
        this.item = radioOption;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear id 60, the same one setVariable takes.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
