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
import app.chat.holder.MessageViewHolder;
import chatview.BaseChatTextView;
import app.model.message.FooterRowHolder;

import com.dalmenex.v2.BR;
import com.dalmenex.v2.widget.talk.ItemChatOutComingText;

/**
 * The Class ChatOutTextBinding.
 */
public class ChatOutTextBinding extends ChatTextOutComingBinding {
    
    /** The s includes. */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /** The s views with ids. */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 holds a view that has an id but no binding expression.
        sViewsWithIds.put(2131297043, 3);
    }
    
    /** The m root. */
    @NonNull
    private final LinearLayout mRoot;
    
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Instantiates a new chat out text binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public ChatOutTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots cover indices 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    /**
     * Instantiates a new chat out text binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     * @param bindings the bindings
     */
    private ChatOutTextBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two observable fields: slot 0 is label and slot 1 is time.
        super(bindingComponent, root, 2, (ItemChatOutComingText) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.messageView.setTag(null);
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
                // Bit 8 means full invalidate and is part of masks 12, 13, 14 and 15.
                mDirtyFlags = 8;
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
                // Local field 0 is label and field 1 is time, matching the updateRegistration
                // slots.
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSecondText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * On change first text.
     *
     * @param firstText the first text
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeFirstText(ObservableField<String> firstText, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 1.
            case BR._all: {
                synchronized (ChatOutTextBinding.this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change second text.
     *
     * @param secondText the second text
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeSecondText(ObservableField<String> secondText, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 2.
            case BR._all: {
                synchronized (ChatOutTextBinding.this) {
                    mDirtyFlags |= 2L;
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
    public void setItem(@Nullable FooterRowHolder item) {
        this.item = item;
        synchronized (this) {
            // Bit 4 re-reads the click listener, label and time from the new item.
            mDirtyFlags |= 4L;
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
            mDirtyFlags = 0;
        }
        MessageViewHolder item = this.item;
        BaseChatTextView.ItemClickAction itemOnItemTextClick = null;
        ObservableField<String> itemLabel = null;
        java.lang.String itemLabelGet = null;
        ObservableField<String> itemTime = null;
        java.lang.String itemTimeGet = null;
        
        // Bits are 1 (label), 2 (time), 4 (item replaced) and 8 (full invalidate).
        if ((dirtyFlags & 15L) != 0) {
            
            // 12 is 4 and 8. The click listener is plain, not observable, so only replacing the
            // item or a full invalidate refreshes it.
            if ((dirtyFlags & 12L) != 0) {

                    if (item != null) {
                        // read item.onItemTextClick
                        itemOnItemTextClick = item.avatarClickListener;
                    }
            }
            // 13 is 1, 4 and 8. A time-only change does not re-read the label.
            if ((dirtyFlags & 13L) != 0) {

                    if (item != null) {
                        // read item.label
                        itemLabel = item.footerText;
                    }
                    // Moves slot 0 to the current label, or unregisters it when the item is
                    // missing.
                    updateRegistration(0, itemLabel);
                    if (itemLabel != null) {
                        // read item.label.get
                        itemLabelGet = itemLabel.get();
                    }
            }
            // 14 is 2, 4 and 8. A label-only change does not re-read the time.
            if ((dirtyFlags & 14L) != 0) {

                    if (item != null) {
                        // read item.time
                        itemTime = item.subtitle;
                    }
                    // Moves slot 1 to the current time field, or unregisters it when missing.
                    updateRegistration(1, itemTime);
                    if (itemTime != null) {
                        // read item.time.get
                        itemTimeGet = itemTime.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 12L) != 0) {
            // api target 1
            
                this.messageView.setOnItemTextClick(itemOnItemTextClick);
        }
        // messageView receives the time string, null when there is no item or time.
        if ((dirtyFlags & 14L) != 0) {
            // api target 1
            
                this.messageView.setTime(itemTimeGet);
        }
        // timeText shows the label string, null when there is no item or label.
        if ((dirtyFlags & 13L) != 0) {
            // api target 1
            
            TextBindingAdapter.setText(this.timeText, itemLabelGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setItem((FooterRowHolder) variable);
            return true;
        }
        return false;
    }
}
