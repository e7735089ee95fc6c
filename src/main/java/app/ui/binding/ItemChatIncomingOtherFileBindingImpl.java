/*
 * Turns an inflated item_chat_incoming_other_file root into a live binding that tracks one
 * variable, the incoming file item. The public constructor maps the root and the private one
 * receives the mapped array, tags the root and invalidates. setFileItem, reached directly or
 * through setVariable, marks bit 0x1 dirty and requests a rebind, and executeBindings then just
 * clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatInComingOtherFile;

/**
 * Maps the tagged root of layout item_chat_incoming_other_file and keeps the file item. No view
 * reads the item, so setting it only announces the change.
 */
public class ItemChatIncomingOtherFileBindingImpl extends ItemChatIncomingOtherFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any caller can read it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatIncomingOtherFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 with no id table means the mapped array holds only the root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemChatIncomingOtherFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings needed the root's layout tag, so it is cleared here before setRootTag ties
        // the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit, kept apart from the item's 0x1, and
            // hasPendingBindings stays true until the next executeBindings.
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
        // Any other id returns false, so a caller can tell this layout declares no such variable.
        if (47 == variableId) {
            setFileItem((ItemChatInComingOtherFile) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFileItem(@Nullable ItemChatInComingOtherFile fileItem) {
        this.mFileItem = fileItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told with the same id that setVariable accepts for this item.
        notifyPropertyChanged(47);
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
