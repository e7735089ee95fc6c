/*
 * Binds a registered-user row. The constructor finds five views by id and passes them to
 * ItemProfileBinding. setProfile stores a RegisteredUserViewHolder and schedules a pass. Each pass
 * copies four observable values from the holder into the text views and points the root's click at
 * the holder's onItemClick. The avatar view gets nothing from here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapter.RegisteredUserAdapter;
import com.dalmenex.pacd.R;

/**
 * Maps layout item_registered_user_list onto ItemProfileBinding: the named views by id and the tagged root. The row shows the
 * holder's values (name, two divisions, position) and a tap on the row goes to the holder's onItemClick.
 */
public class ItemRegisteredUserListBinding extends ItemProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that the view with this id takes in the bindings array. Slot 0 is
        // the root, so six slots are mapped.
        sViewsWithIds.put(R.id.name_view, 1);
        sViewsWithIds.put(R.id.email_view, 2);
        sViewsWithIds.put(R.id.phone_view, 3);
        sViewsWithIds.put(R.id.avatar_view, 4);
        sViewsWithIds.put(R.id.note_view, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRegisteredUserListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRegisteredUserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 go to the superclass in the order it takes them. A view of another type at
        // one of these ids makes the cast throw.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a new holder. The flags are 0x2 after construction,
            // 0x3 after setProfile, and 0 after a pass.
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
        // Every id returns false, so the holder can only be set through setProfile.
        return false;
    }

    @Override
    public void setProfile(@Nullable RegisteredUserAdapter.RegisteredUserViewHolder registeredUserViewHolder) {
        this.profile = registeredUserViewHolder;
        synchronized (this) {
            // The holder bit is set, and a rebind is requested without notifying any property.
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
        RegisteredUserAdapter.RegisteredUserViewHolder holder = this.profile;
        // When no holder is set, the pass ends after resetting the flags. The views then keep the
        // text and click listener of any earlier holder.
        if (holder == null) return;
        // The holder keeps the name in email, the divisions in userId and name, the position in role.
        nameView.setText(holder.getEmail().get());
        // Each value is read once per pass. No field is observed here, because the local field
        // count is 0 and onFieldChange returns false, so a later change to these values shows only
        // after another pass, such as one that follows setProfile.
        emailView.setText(holder.getUserId().get());
        phoneView.setText(holder.getName().get());
        noteView.setText(holder.getRole().get());
        // The method reference is bound to this holder, so each pass replaces the listener with
        // one for the current holder.
        mboundView0.setOnClickListener(holder::onItemClick);
    }
}
