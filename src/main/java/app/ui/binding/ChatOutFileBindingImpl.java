/*
 * Implements the outgoing-file row binding by mapping the inflated LinearLayout and its three
 * views with ids, then tracking a two-bit dirty mask: 0x1 for a new item and 0x2 for a full
 * rebind. setItem and invalidateAll set bits and request a rebind. executeBindings later takes and
 * clears the mask under the lock and attaches the holder's click listener to the file view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.message.ExtraCardHolder;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.talk.ItemChatOutComingOtherFile;

/**
 * Binding of item_message_outcoming_other_file: the file bubble with the holder's click listener;
 * the footer and read-count views are filled by the holder itself.
 */
public class ChatOutFileBindingImpl extends ChatOutFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 3 of the bindings array; slot 0 is the root, which gives the
     * size 4 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.file_view, 1);
        sViewsWithIds.put(R.id.footer_text, 2);
        sViewsWithIds.put(R.id.count_text, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChatOutFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChatOutFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing here is observable, which is also why
        // onFieldChange returns false.
        super(bindingComponent, root, 0, (ItemChatOutComingOtherFile) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the mask at 0x2, so the first executeBindings runs even before any item is set.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ExtraCardHolder item) {
        this.item = item;
        synchronized (this) {
            // The write happens under the lock because executeBindings reads and resets the mask
            // on the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full rebind already covers the item bit.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtraCardHolder item = this.item;
        // Either bit leads here. With a null item nothing is set, so after setItem(null) the file
        // view keeps the listener from the previous holder.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.fileView.setOnItemFileClick(item.messageClickListener);
        }
    }
}
