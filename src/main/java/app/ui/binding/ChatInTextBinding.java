package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.dalmenex.v2.BR;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.talk.ItemChatInComingText;
import com.dalmenex.v2.widget.textview.CustomTextViewLink;

/**
 * The Class ChatInTextBinding.
 */
public class ChatInTextBinding extends ChatTextInComingBinding {
    
    /** The s includes. */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /** The s views with ids. */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // messageView has an id but no expression, at slot 2. Slot 0 is the root and slot 1 is
        // timeText.
        sViewsWithIds.put(R.id.messageView, 2);
    }
    
    /** The m root. */
    @NonNull
    private final LinearLayout mRoot;
    
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Instantiates a new chat in text binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public ChatInTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    /**
     * Instantiates a new chat in text binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     * @param bindings the bindings
     */
    private ChatInTextBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observable field: slot 0 is the item's time.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[1], (CustomTextViewLink) bindings[2]);
        this.timeText.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#invalidateAll()
     */
    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 4 means full invalidate. Mask 7 covers it together with bits 1 and 2.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
     */
    /**
     * Checks for pending bindings.
     *
     * @return true, if successful
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param object the object
     * @param fieldId the field id
     * @return true, if successful
     */
    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#onFieldChange(int,
     * java.lang.Object, int)
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the item's time field, registered in executeBindings.
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * On change text.
     *
     * @param text the text
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeText(ObservableField<String> text, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 1 and triggers a rebind.
            case BR._all: {
                synchronized (ChatInTextBinding.this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the item.
     *
     * @param item the item
     */
    @Override
    public void setItem(@Nullable ItemChatInComingText item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 makes the next pass read the time from the new item.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Executes the bindings.
     */
    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets changes that arrive during binding schedule
            // another pass.
            mDirtyFlags = 0;
        }
        ItemChatInComingText item = this.item;
        // 7 covers 1 (time changed), 2 (item replaced) and 4 (full invalidate).
        long itemDirtyFlags = dirtyFlags & 7L;
        java.lang.String itemTimeGet = null;
        ObservableField<String> itemTime = null;
        
        if (itemDirtyFlags != 0) {
            
            if (item != null) {
                // read item.time
                itemTime = item.time;
            }
            // Moves slot 0 to the current time field, or unregisters it when the item or field is
            // missing.
            updateRegistration(0, itemTime);
            // With no item or no time field, null is passed to setText.
            if (itemTime != null) {
                // read item.time.get
                itemTimeGet = itemTime.get();
            }
        }
        // batch finished
        if (itemDirtyFlags != 0) {
            // api target 1
            
            TextBindingAdapter.setText(this.timeText, itemTimeGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setItem((ItemChatInComingText) variable);
            return true;
        }
        return false;
    }
}
