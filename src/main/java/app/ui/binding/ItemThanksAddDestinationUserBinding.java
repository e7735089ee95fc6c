/*
 * Binds a destination-user row. The constructor finds a label and an action button by id and
 * passes them to TextButtonBinding. setButtonState marks bit 0x1 and schedules a pass.
 * executeBindings only resets the flags, so both views keep whatever the layout or other code gave
 * them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapter.ThanksAddUsersAdapter;
import com.dalmenex.pacd.R;

/**
 * Maps layout item_thanks_add_destination_user onto TextButtonBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class ItemThanksAddDestinationUserBinding extends TextButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that the view with this id takes in the bindings array. Slot 0 is
        // the root, which gives three slots in all.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.action_button, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemThanksAddDestinationUserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemThanksAddDestinationUserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to TextView and slot 2 to AppCompatImageButton, in the order the
        // superclass constructor takes them. A view of another type in the layout makes the cast
        // throw.
        super(bindingComponent, root, 0, (TextView) bindings[1], (AppCompatImageButton) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a state change. Construction leaves 0x2,
            // setButtonState raises it to 0x3, and a pass clears it to 0.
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
        // Every id returns false, so a generic setVariable caller cannot reach setButtonState.
        return false;
    }

    @Override
    public void setButtonState(@Nullable ThanksAddUsersAdapter.AddUserButtonViewHolder buttonState) {
        // Only the dirty bit is set and a rebind is requested; no property is notified.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
