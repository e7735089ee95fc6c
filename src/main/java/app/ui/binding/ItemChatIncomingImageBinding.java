/*
 * Binds the incoming image row: mapBindings fills five slots, the root plus text_time, video_item,
 * container_layout and thumb_image, which are passed to ChatInImageBinding in that order.
 * setVariable accepts only id 60 and passes the value to setItem, which keeps the
 * ItemChatInComingImage in item, sets bit 0x1, notifies with 60 and requests a rebind.
 * executeBindings only resets the flags, so the views are not filled from the item here; with no
 * local fields, onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.talk.ItemChatInComingImage;
import com.dalmenex.v2.widget.talk.ItemDownloadFile;

/**
 * Maps layout item_chat_incoming_image onto ChatInImageBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class ItemChatIncomingImageBinding extends ChatInImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers match the casts in the private constructor: slot 2, video_item, is cast to
        // ItemDownloadFile, so that view in the layout must be of that type or construction throws
        // ClassCastException.
        sViewsWithIds.put(R.id.text_time, 1);
        sViewsWithIds.put(R.id.video_item, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.thumb_image, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatIncomingImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemChatIncomingImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (ItemDownloadFile) bindings[2], (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and 0x1 a new item; both stay set until executeBindings
            // clears them, and hasPendingBindings reports whether any remain.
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
        if (60 == variableId) {
            // A value of another type throws ClassCastException; null is passed through and clears
            // item.
            setItem((ItemChatInComingImage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ItemChatInComingImage itemChatInComingImage) {
        this.item = itemChatInComingImage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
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
