package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.image.ContactGridAdapter;
import app.passcode.callbacks.ClickListenerBase;
import res.DrawableResources;
import app.util.ViewBindings;

import com.dalmenex.v2.BR;

/**
 * The Class ImageTextItemBinding.
 */
public class ImageTextItemBinding extends ImageItemBinding2 {
    
    /** The s includes. */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /** The s views with ids. */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views. Slots 0 to 2 are all tagged views bound below.
        sViewsWithIds = null;
    }
    
    /** The m click listener. */
    private ImageTextItemBinding.ImageClickListener mClickListener;
    
    /** The m root. */
    @NonNull
    private final ConstraintLayout mRoot;
    
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Instantiates a new image text item binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     */
    public ImageTextItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, icon and title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    /**
     * Instantiates a new image text item binding.
     *
     * @param bindingComponent the binding component
     * @param root the root
     * @param bindings the bindings
     */
    private ImageTextItemBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Two observable fields: slot 0 is title and slot 1 is image.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.iconImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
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
                // Bit 8 means full invalidate. It is part of masks 12, 13, 14 and 15, so every
                // view is refreshed.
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
                // Local field 0 is title and field 1 is image, matching the updateRegistration
                // slots.
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeImage((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * On change title.
     *
     * @param title the title
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 1.
            case BR._all: {
                synchronized (ImageTextItemBinding.this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change image.
     *
     * @param image the image
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeImage(ObservableField<String> image, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets bit 2.
            case BR._all: {
                synchronized (ImageTextItemBinding.this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the model.
     *
     * @param model the model
     */
    @Override
    public void setModel(@Nullable ContactGridAdapter.ImageItemModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 4 re-reads title and image and rebinds the click listener for the new model.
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
        ContactGridAdapter.ImageItemModel model = this.model;
        ObservableField<String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        ObservableField<String> modelImage = null;
        java.lang.String modelImageGet = null;
        ImageTextItemBinding.ImageClickListener modelClickListener = null;
        
        // Bits are 1 (title), 2 (image), 4 (model replaced) and 8 (full invalidate).
        if ((dirtyFlags & 15L) != 0) {
            
            // 13 is 1, 4 and 8. An image-only change skips the title.
            if ((dirtyFlags & 13L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
                // Moves slot 0 to the current title field, or unregisters it when there is none.
                updateRegistration(0, modelTitle);
                if (modelTitle != null) {
                    // read model.title.get
                    modelTitleGet = modelTitle.get();
                }
            }
            // 14 is 2, 4 and 8. A title-only change skips the image.
            if ((dirtyFlags & 14L) != 0) {
                if (model != null) {
                    // read model.image
                    modelImage = model.image;
                }
                updateRegistration(1, modelImage);
                if (modelImage != null) {
                    // read model.image.get
                    modelImageGet = modelImage.get();
                }
            }
            // 12 is 4 and 8: the listener changes only when the model or everything changes. With
            // a null model the listener stays null and the click is cleared.
            if ((dirtyFlags & 12L) != 0 && model != null) {
                ImageTextItemBinding.ImageClickListener clickListener = mClickListener;
                // One listener instance per binding is created lazily and re-pointed at each new
                // model.
                if (clickListener == null) {
                    clickListener = new ImageTextItemBinding.ImageClickListener();
                    mClickListener = clickListener;
                }
                modelClickListener = clickListener.bindAction(model);
            }
        }
        // batch finished
        if ((dirtyFlags & 14L) != 0) {
            // api target 1
            
            ViewBindings.loadBase64Image(this.iconImage, modelImageGet, DrawableResources.getDrawable(this.iconImage.getContext(), 2131230987));
        }
        // Passing null removes the click listener from the root when no model is bound.
        if ((dirtyFlags & 12L) != 0) {
            // api target 1
            
            ViewBindings.setClickListener(this.mRoot, modelClickListener);
        }
        // A missing title passes null to setText.
        if ((dirtyFlags & 13L) != 0) {
            // api target 1
            
            TextBindingAdapter.setText(this.titleText, modelTitleGet);
        }
    }
    // Listener Stub Implementations
    /**
     * Click listener that forwards clicks to the bound item model.
     */
    public static class ImageClickListener extends ClickListenerBase {
        
        /** The m action. */
        private ContactGridAdapter.ImageItemModel mAction;


        /**
         * On click.
         *
         * @param arg0 the arg 0
         */
        @Override
        public void onClick(View arg0) {
            // Forwards to whichever model was last passed to bindAction.
            mAction.onItemClick(arg0);
        }

        /**
         * Bind action.
         *
         * @param value the value
         * @return the image click listener, or null when no model is bound
         */
        public ImageTextItemBinding.ImageClickListener bindAction(ContactGridAdapter.ImageItemModel value) {
            this.mAction = value;
            // Returns null for a null model, so the caller sets no listener in that case.
            return (value == null) ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setModel((ContactGridAdapter.ImageItemModel) variable);
            return true;
        }
        return false;
    }
}
