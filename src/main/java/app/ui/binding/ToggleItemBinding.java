package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import app.model.profile.ProfileHeaderModel;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

import com.dalmenex.v2.BR;
import com.dalmenex.v2.R;

/**
 * The Class ToggleItemBinding.
 */
public class ToggleItemBinding extends ProfileHeaderBinding2 implements ClickCallback.Listener {
    
    /** The s includes. */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /** The s views with ids. */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression, at slots 4 to 6. Slots 0 to 3 are the tagged
        // views bound below.
        sViewsWithIds.put(R.id.item_toggle_info, 4);
        sViewsWithIds.put(R.id.item_toggle_status, 5);
        sViewsWithIds.put(R.id.viewBottom, 6);
    }
    
    /** The m callback. */
    private final ClickListenerBase mCallback;
    
    // views
    
    /** The m root. */
    @NonNull
    private final LinearLayout mRoot;
    
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Instantiates a new toggle item binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public ToggleItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    /**
     * Instantiates a new toggle item binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     * @param bindings the bindings
     */
    private ToggleItemBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two observable fields: slot 0 is firstVisibility and slot 1 is secondVisibility.
        super(bindingComponent, root, 2, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (ImageView) bindings[1], (RelativeLayout) bindings[4],
                (TextView) bindings[5], (View) bindings[6]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);

        this.avatarImage.setTag(null);
        setRootTag(root);
        // Source id 1 routes the avatar click to onClick below.
        this.mCallback = new ClickCallback(this, 1);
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
            // Bit 8 means everything is invalid. It is part of masks 13, 14 and 15, so a full pass
            // refreshes both layouts and the click listener.
            this.mDirtyFlags = 8L;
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
                // Local field 0 is firstVisibility and field 1 is secondVisibility, matching the
                // updateRegistration slots in executeBindings.
                return onChangeFirstVisibility((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSecondVisibility((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * On change first visibility.
     *
     * @param firstVisibility the first visibility
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeFirstVisibility(ObservableBoolean firstVisibility, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 1. Other field ids are ignored.
            case BR._all: {
                synchronized (ToggleItemBinding.this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change second visibility.
     *
     * @param secondVisibility the second visibility
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeSecondVisibility(ObservableBoolean secondVisibility, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 2. Other field ids are ignored.
            case BR._all: {
                synchronized (ToggleItemBinding.this) {
                    mDirtyFlags |= 2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileHeaderModel viewModel = this.viewModel;
        int viewModelFirstVisibilityGetVISIBLEGone = 0;
        int viewModelSecondVisibilityGetVISIBLEGone = 0;
        
        // Bits are 1 (first visibility), 2 (second visibility), 4 (model replaced) and 8 (full
        // invalidate).
        if ((dirtyFlags & 15L) != 0) {
            
            // read viewModel.firstVisibility.get? VISIBLE: GONE
            long firstVisibilityDirtyFlags = dirtyFlags & 13L;
            if (firstVisibilityDirtyFlags != 0) {
                // read viewModel.firstVisibility
                ObservableBoolean viewModelFirstVisibility = null;
                if (viewModel != null) {
                    viewModelFirstVisibility = viewModel.getFirstVisibility();
                }

                // Re-registers slot 0 against the current observable, or against null when there
                // is none.
                updateRegistration(0, viewModelFirstVisibility);
                
                boolean viewModelFirstVisibilityGet = false;
                if (viewModelFirstVisibility != null) {
                    viewModelFirstVisibilityGet = viewModelFirstVisibility.get();
                }
                if (firstVisibilityDirtyFlags != 0) {
                    dirtyFlags |= viewModelFirstVisibilityGet ? 128L : 64L;
                }
                // A missing model or observable counts as false, so contentLayout becomes GONE,
                // not INVISIBLE.
                viewModelFirstVisibilityGetVISIBLEGone = viewModelFirstVisibilityGet ? View.VISIBLE : View.GONE;
            }

            // read viewModel.secondVisibility.get? VISIBLE: GONE
            long secondVisibilityDirtyFlags = dirtyFlags & 14L;
            if (secondVisibilityDirtyFlags != 0) {
                // read viewModel.secondVisibility
                ObservableBoolean viewModelSecondVisibility = null;
                if (viewModel != null) {
                    viewModelSecondVisibility = viewModel.getSecondVisibility();
                }
                
                updateRegistration(1, viewModelSecondVisibility);
                
                boolean viewModelSecondVisibilityGet = false;
                if (viewModelSecondVisibility != null) {
                    viewModelSecondVisibilityGet = viewModelSecondVisibility.get();
                }
                if (secondVisibilityDirtyFlags != 0) {
                    dirtyFlags |= viewModelSecondVisibilityGet ? 32L : 16L;
                }
                // A missing model or observable hides footerLayout with GONE.
                viewModelSecondVisibilityGetVISIBLEGone = viewModelSecondVisibilityGet ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 13L) != 0) {
            // api target 1
            
            this.contentLayout.setVisibility(viewModelFirstVisibilityGetVISIBLEGone);

        }
        // Visibility is applied only when its own bits are set, so an unrelated change leaves this
        // view untouched.
        if ((dirtyFlags & 14L) != 0) {
            // api target 1
            
            this.footerLayout.setVisibility(viewModelSecondVisibilityGetVISIBLEGone);

        }
        // batch finished
        if ((dirtyFlags & 8L) != 0) {
            // Attached only on a full invalidate. onClick reads this.viewModel at click time, so a
            // replaced model is still reached.
            ViewBindings.setClickListener(this.avatarImage, mCallback);
        }
    }
    // Listener Stub Implementations

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable the variable
     * @return true, if successful
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is accepted. Any other id returns false without side effects.
        if (83 == variableId) {
            setToggleModel((ProfileHeaderModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the toggle model.
     *
     * @param viewModel the viewModel
     */
    public void setToggleModel(@Nullable ProfileHeaderModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes both visibilities be re-read from the new model.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(83);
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
        ProfileHeaderModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no model bound an avatar click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.onAvatarClick()
            viewModel.onAvatarClick();
        }
        
    }

}
