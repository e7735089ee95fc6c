/*
 * Turns an inflated item_chat_outcoming_image root into a binding whose five named views are
 * handed to OutgoingImageItemBinding's constructor: the time text, download item, bubble,
 * thumbnail and progress bar. The id table gives each view its slot in the array that mapBindings
 * fills, and the private constructor casts those slots in the same order. setImageItem marks bit
 * 0x1 and requests a rebind, executeBindings clears the flags without touching any view, and
 * setVariable returns false for every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.talk.ItemChatOutComingImage;

/**
 * Maps layout item_chat_outcoming_image onto OutgoingImageItemBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class ItemChatOutcomingImageBinding extends OutgoingImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings indexes cast in the private constructor;
        // index 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.time_text, 1);
        sViewsWithIds.put(R.id.download_item, 2);
        sViewsWithIds.put(R.id.bubble_layout, 3);
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatOutcomingImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemChatOutcomingImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Changing an index here would hand the superclass a view of the wrong type and fail at
        // the cast.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[1], (com.dalmenex.v2.widget.talk.ItemDownloadFile) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.ProgressBar) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for full invalidation and is distinct from the image item's 0x1.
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
        // Because no id is accepted, setting a variable by id never reaches setImageItem.
        return false;
    }

    @Override
    public void setImageItem(@Nullable ItemChatOutComingImage ImageItem) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The rebind runs executeBindings, which zeroes the flags, so hasPendingBindings reports
        // true only until then.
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
