package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import app.destination.ChatEditModel;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

import com.dalmenex.v2.BR;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.CustomEditTextDestination;

/**
 * The Class ScreenDetailBinding.
 */
public class ScreenDetailBinding extends ChatRoomBinding implements ClickCallback.Listener {
    
    /** The s includes. */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /** The s views with ids. */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression. The value is each view's slot in the
        // bindings array; slots 0 to 3 are the tagged views bound below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toobarDetail, 4);
        sViewsWithIds.put(R.id.imageChatRoom_, 5);
        sViewsWithIds.put(R.id.messageListAddUser, 6);
        sViewsWithIds.put(R.id.deleteImageButton, 7);
        sViewsWithIds.put(R.id.deleteLayout, 8);
        sViewsWithIds.put(R.id.backLayout, 9);
        sViewsWithIds.put(R.id.backImage, 10);
        sViewsWithIds.put(R.id.recyclerDeleteUser, 11);
        sViewsWithIds.put(R.id.line_, 12);
        sViewsWithIds.put(R.id.textDeleteUser, 13);
        sViewsWithIds.put(R.id.filterLayout, 14);
        sViewsWithIds.put(R.id.filterEditText, 15);
        sViewsWithIds.put(R.id.filterDeleteButton, 16);
        sViewsWithIds.put(R.id.lineFilter, 17);
        sViewsWithIds.put(R.id.listCurrent, 18);
        sViewsWithIds.put(R.id.doneImageButton, 19);
    }
    
    /** The m callback. */
    private final ClickListenerBase mCallback;
    
    /** The count view. */
    @NonNull
    private final TextView mCountView;
    
    // variables
    
    /** The m dirty flags. */
    private long mDirtyFlags = -1L;

    /**
     * Instantiates a new screen detail binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public ScreenDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indices 0 to 19. Adding a view with a higher index needs a larger count
        // here, or mapBindings has no slot for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    
    /**
     * Instantiates a new screen detail binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     * @param bindings the bindings
     */
    private ScreenDetailBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The bindings indices must match the order the parent constructor expects; a wrong index
        // fails on the cast or wires the wrong view.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[1], (RecyclerView) bindings[11], (TextView) bindings[8], (RecyclerView) bindings[7],
                (LinearLayout) bindings[0], (ImageView) bindings[9], (AppCompatTextView) bindings[10], (ConstraintLayout) bindings[4],
                (View) bindings[12], (TextView) bindings[13], (ConstraintLayout) bindings[6], (LinearLayout) bindings[14],
                (CustomEditTextDestination) bindings[16], (TextView) bindings[15], (TextView) bindings[5], (AppCompatTextView) bindings[19],
                (View) bindings[17], (ImageView) bindings[18], (AppCompatTextView) bindings[3]);
        // The layout tags that mapBindings uses to find bound views are cleared once they have
        // been read.
        this.titleText.setTag(null);
        this.attachContainer.setTag(null);
        this.mCountView = (TextView) bindings[2];
        this.mCountView.setTag(null);
        this.caption.setTag(null);
        
        setRootTag(root);
        // Source id 1 routes the title click to onClick below.
        this.mCallback = new ClickCallback(this, 1);
        // Schedules the first full bind, so the click listener, colour and count visibility are
        // all set before first display.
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
            // Bit 4 means everything is invalid. Assignment rather than OR is enough, because mask
            // 7 in executeBindings already includes bit 4.
            this.mDirtyFlags = 4L;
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
                // Local field 0 is the count observable that executeBindings registers. Any other
                // id is not observed here.
                return onChangeViewModelFlag((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * On change view model flag.
     *
     * @param viewModelFlag the view model flag
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeViewModelFlag(ObservableInt viewModelFlag, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the count dirty (bit 1). Other field ids return false and cause
            // no rebind.
            case BR._all: {
                synchronized (ScreenDetailBinding.this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#executeBindings()
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // bind sets fresh bits and starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatEditModel viewModel = this.viewModel;
        // Bits 1 (count changed), 2 (view model replaced) and 4 (full invalidate). Any of them
        // recomputes the colour and the visibility.
        long viewModelDirtyFlags = dirtyFlags & 7L;
        int captionColor = 0;
        int mCountViewVISIBLEInvisible = 0;
        
        if (viewModelDirtyFlags != 0) {
            
            // read viewModel.count
            ObservableInt viewModelCount = null;
            if (viewModel != null) {
                viewModelCount = viewModel.getCount();
            }
            // Re-registers local field 0 against the current count, or against null when there is
            // none, so later count changes set bit 1.
            updateRegistration(0, viewModelCount);
            
            // With no view model or no count the value stays 0, which picks the within-limit
            // colour and hides the count.
            int viewModelCountGet = 0;
            if (viewModelCount != null) {
                viewModelCountGet = viewModelCount.get();
            }
            
            // read viewModel.count.get < 21
            boolean viewModelCountSize21 = 21 > viewModelCountGet;
            // read viewModel.count.get > 20
            boolean viewModelCountSize20 = viewModelCountGet > 20;
            if (viewModelDirtyFlags != 0) {
                if (viewModelCountSize21) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (viewModelCountSize20) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // caption color: one within the limit, another above it
            captionColor = getColorFromResource(this.caption, viewModelCountSize21 ? 2131099691 : 2131099867);
            // the count is only shown once it exceeds the limit
            mCountViewVISIBLEInvisible = viewModelCountSize20 ? View.VISIBLE : View.INVISIBLE;
        }

        // The listener is attached only on a full invalidate. setViewModel does not reattach it,
        // but onClick reads this.viewModel at click time, so it still reaches the new model.
        if ((dirtyFlags & 4L) != 0) {
            ViewBindings.setClickListener(this.titleText, this.mCallback);
        }
        // Example: count 20 gives the first colour with the count INVISIBLE. Count 21 gives the
        // second colour with the count VISIBLE.
        if ((dirtyFlags & 7L) != 0) {
            this.mCountView.setVisibility(mCountViewVISIBLEInvisible);
            this.caption.setTextColor(captionColor);
        }
    }
    // Listener Stub Implementations

    /**
     * Sets the view model.
     *
     * @param viewModel the viewModel
     */
    @Override
    public void setViewModel(@Nullable ChatEditModel viewModel) {
        // Bit 2 makes the next executeBindings read the new model's count.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * On click.
     *
     * @param sourceId the source id
     * @param callbackArg1 the callback arg 1
     */
    @Override
    public final void onClick(int sourceId, View callbackArg1) {
        // localize variables for thread safety
        ChatEditModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model bound a click is ignored. sourceId is not checked, since only
        // callback 1 exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.onClick(callbackArg1)
            viewModel.onClick(callbackArg1);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (94 == variableId) {
            setViewModel((ChatEditModel) variable);
            return true;
        }
        return false;
    }
}
