/*
 * Binds one chat item's text to a text view: it sets the text, then passes whether the text is
 * non-empty to ViewBindings.setVisibilityFlag. setItem and the text observable's change callback
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, reads item.text, re-registers it as observable slot 0 and writes the view.
 * The constructor's invalidateAll makes the first pass run even before any item is set.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import chat.ChatItem;
import com.dalmenex.v2.widget.talk.ItemChatInComingRemove;
import app.util.ViewBindings;

public class ChatRemoveItemBinding extends ItemChatInComingRemoveBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps this id to slot 2 of the array that mapBindings fills, so that view is located by
        // id.
        sViewsWithIds.put(2131297018, 2); // TextView
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // data
    private long mDirtyFlags = -1;

    public ChatRemoveItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChatRemoveItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 1 is the number of observable slots; only slot 0, the item text, is used.
        super(bindingComponent, root, 1, (AppCompatTextView)views[2], (AppCompatTextView)views[1]);
        this.messageText.setTag(null);
        this.rootLayout = (ConstraintLayout)views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Bit 0x4 lies inside the 0x7 mask of executeBindings, so this forces a complete first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(ObservableField<String> ViewDataBindingBase, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField.set reports; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ItemChatInComingRemove Object) {
        this.item = Object;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> itemText = null;
        ItemChatInComingRemove item = this.item;

        String itemTextValue = null;
        boolean itemTextValue0Length0 = false;


        // 0x7 covers all three bits, so any change re-reads item.text. A null item leaves itemText
        // null, and updateRegistration then drops the old listener; the text is null and the flag
        // passed is false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                itemText = item.text;
            }
            updateRegistration(0, itemText);


            if (itemText != null) {
                // read item.text.get()
                itemTextValue = itemText.get();
            }
            // read !(android.text.TextUtils.isEmpty(item.text.get()))
            itemTextValue0Length0 = !(TextUtils.isEmpty(itemTextValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextBindingAdapter.setText(this.messageText, itemTextValue);
            ViewBindings.setVisibilityFlag(this.messageText, itemTextValue0Length0);
        }
    }
}
