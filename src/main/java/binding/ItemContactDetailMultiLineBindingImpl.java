/*
 * Keeps the two TextViews of a tagged LinearLayout in step with a title and a data string, tracked
 * by a bit mask of dirty flags. Each setter stores its value, sets its bit and asks for a rebind.
 * executeBindings later takes and clears the mask under the lock and writes only the texts whose
 * bits are set. Bit 0x1 marks both texts, 0x2 the title and 0x4 the data.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ContactPhotoView;

/**
 * Binding of layout item_contact_detail_multi_line: the title and data texts the including screens
 * set through ContactPhotoView.
 */
public class ItemContactDetailMultiLineBindingImpl extends ContactPhotoView {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private String mTitle;
    private String mData;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1, which
     * still marks both texts.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemContactDetailMultiLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 to 2 are the root and the two texts, filled by mapBindings with a count of 3; the
     * tags are cleared once each view is held in a field.
     */
    private ItemContactDetailMultiLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 alone already selects both texts in
            // executeBindings.
            mDirtyFlags = 0x1L;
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
        // No variable id is accepted here, so values reach this binding only through setTitle and
        // setData.
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setData(String data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the mask in one locked step means a setter called during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setTitle the mask is 0x2; 0x2 & 0x3 is nonzero so the title is
        // written, while 0x2 & 0x5 is zero so the data text is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView1.setText(mTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView2.setText(mData);
        }
    }
}
