/*
 * Shows the text of a removed outgoing chat message: it reads item.removeText, writes its value
 * into bodyText and makes bodyText visible only when that value is non-empty. setItem,
 * invalidateAll and a change in the observed text each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, moves the listener
 * onto the current removeText and pushes the values to the view.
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

import adapters.TextBindingAdapter;
import app.util.ViewBindings;

import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.talk.ItemChatOutComingRemove;

public class ItemChatOutComingRemoveBinding extends ChatRemoveItemBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sBindingComponent = null;
    /**
     * Gives body_text slot 2 in the array mapBindings fills, which is the slot the private
     * constructor casts to bodyText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.body_text, 2);
    }

    /**
     * Bit 0x1 marks a change in the observed removeText, 0x2 a new item and 0x4 a full refresh;
     * executeBindings treats all three alike.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout contentLayout;

    public ItemChatOutComingRemoveBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 3, sBindingComponent, sViewsWithIds));
    }

    private ItemChatOutComingRemoveBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds item.removeText, the only id
        // onFieldChange handles.
        super(component, root, 1,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        this.bodyText.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ItemChatOutComingRemove Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 83 is the variable id that setVariable routes here, so listeners on this binding learn
        // that the item changed.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemoveText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemoveText(ObservableField<String> RemoveText, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the text dirty; returning true tells
        // the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a change arriving during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> RemoveText = null;
        java.lang.String removeTextValue = null;
        boolean hasRemoveText = false;
        ItemChatOutComingRemove item = mItem;

        // Any of the three bits rereads everything; for example, removeText set from "hi" to ""
        // gives 0x1, and this pass writes "" and hides the body.
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.removeText
                    RemoveText = item.removeText;
                }
                // Points slot 0 at the current item's removeText, or clears it when there is none,
                // so only the shown item's text can mark this binding dirty.
                updateRegistration(0, RemoveText);


                if (RemoveText != null) {
                    // read item.removeText.get()
                    removeTextValue = RemoveText.get();
                }


                // the body is shown only when there is text
                hasRemoveText = !TextUtils.isEmpty(removeTextValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null item the value stays null, so the body gets null text and is hidden; " "
            // counts as non-empty and is shown.
            TextBindingAdapter.setText(this.bodyText, removeTextValue);
            ViewBindings.setVisibilityFlag(this.bodyText, hasRemoveText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setItem((ItemChatOutComingRemove) variable);
            return true;
        }
        return false;
    }
}
