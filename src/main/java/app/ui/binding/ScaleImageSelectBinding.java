/*
 * Connects a MapFragment to the scalable-image layout. setItem or setVariable stores the fragment
 * and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings installs a click listener on
 * selectedImageView whenever either bit is set. The listener is one ClickHandler kept in
 * mOldListener and rebound to each new fragment rather than recreated. With no fragment, null is
 * passed to ViewBindings.setClickListener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import map.floor.MapFragment;
import app.util.ViewBindings;

import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.ScaleImageView;

/**
 * Binding for the scalable-image layout. A click on selectedImageView (the close icon) calls onCloseClick on the
 * bound MapFragment.
 */
public class ScaleImageSelectBinding extends ScaleImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // imageView is found by its id at slot 2; selectedImageView and container come from slots
        // 1 and 0, and only those two have their tags cleared below.
        sViewsWithIds.put(R.id.image_view, 2);
    }
    private long mDirtyFlags = -1;

    public ScaleImageSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ScaleImageSelectBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields: no observable is registered, so onFieldChange always returns false
        // and only setItem or invalidateAll trigger a rebind.
        super(bindingComponent, root, 0
                , (ScaleImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.selectedImageView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapFragment itemVal = mItem;
        // Stays null when mItem is null, so the later setClickListener call receives null for a
        // missing fragment.
        ScaleImageSelectBinding.ClickHandler viewLnrRetryClickItemOnRetryClickViewAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (itemVal != null) {
                    // read item::onCloseClick
                    ScaleImageSelectBinding.ClickHandler value = mOldListener;
                    // The handler is created on the first pass that has a non-null fragment and
                    // then reused; bind replaces its item each time.
                    if (value == null) {
                        value = new ScaleImageSelectBinding.ClickHandler();
                        mOldListener = value;
                    }
                    viewLnrRetryClickItemOnRetryClickViewAndroidViewViewOnClickListener = value.bind(itemVal);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setClickListener(this.selectedImageView, viewLnrRetryClickItemOnRetryClickViewAndroidViewViewOnClickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 0x2 alone passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;   }


    @Override
    public void setItem(MapFragment Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 94 is the same id that setVariable matches.
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * One handler per binding instance, kept across passes so that a rebind does not allocate a
     * new listener.
     */
    private ScaleImageSelectBinding.ClickHandler mOldListener;
    public static class ClickHandler extends ClickListenerBase {
        private MapFragment item;
        // Returns null when no item is bound, so no listener is set.
        public ScaleImageSelectBinding.ClickHandler bind(MapFragment item) {
            this.item = item;
            if (item == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onViewClick(android.view.View arg0) {
            // bind hands this handler out only after storing a non-null item, so a click reaches
            // the fragment bound most recently.
            this.item.onCloseClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value for 94 that is not a MapFragment throws
        // ClassCastException.
        if (94 == variableId) {
            setItem((MapFragment) variable);
            return true;
        }
        return false;
    }
}
