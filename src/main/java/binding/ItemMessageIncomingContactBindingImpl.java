/*
 * Backs the abstract binding for item_message_incoming_contact by mapping the root and four tagged
 * children into the parent's public fields. The constructor maps the views, clears the tags that
 * were matched, stores the binding on the root and marks it dirty. The views are filled from
 * outside this class, so no variable is accepted and executeBindings only clears the flags.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps the tagged root of layout item_message_incoming_contact. Its four views are filled by the row holder; there are no variables, so nothing is ever dirty
 * after the first pass.
 */
public class ItemMessageIncomingContactBindingImpl extends ItemMessageIncomingContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll replaces the flags with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMessageIncomingContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 5 sizes the array for the root at index 0 and the four tagged children at
        // indices 1 to 4, which the next constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMessageIncomingContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, and onFieldChange always returns false.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3], (com.dalmenex.v2.widget.talk.ItemChatInComingContact) bindings[4]);
        // Each child's tag is cleared once it has been mapped, so the tag is free again after
        // construction.
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.avatarImage.setTag(null);
        this.messageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how bind can later return this instance
        // for the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Every variable id is refused, because the layout declares no variables.
        return false;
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
