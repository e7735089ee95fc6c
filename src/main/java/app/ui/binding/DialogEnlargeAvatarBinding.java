/*
 * Builds the image-viewer binding over an inflated dialog_enlarge_avatar tree. mapBindings fills
 * three slots: the root at 0 and the two id-mapped views at 1 and 2, which go to the superclass
 * constructor in that order. Dirty bit 0x1 marks a new view model and 0x2 a full invalidation;
 * executeBindings clears both without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.contactdetail.ImageViewerViewModel;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.TouchImageView;

/**
 * Maps layout dialog_enlarge_avatar onto ImageViewerBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class DialogEnlargeAvatarBinding extends ImageViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is an index into the bindings array. Index 0 is the root, so numbering starts
        // at 1 and must match the casts in the private constructor.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogEnlargeAvatarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogEnlargeAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot indices: image_view becomes a TouchImageView and close_button
        // an AppCompatImageView. A layout view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0, (TouchImageView) bindings[1], (AppCompatImageView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending 0x1 bit is replaced by 0x2;
            // executeBindings reads neither.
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
        // Id 94 is the id setViewModel announces below; any other id is rejected.
        if (94 == variableId) {
            setViewModel((ImageViewerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ImageViewerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps other pending bits. After construction the flags are 0x2, and setting a
            // model makes them 0x3 until the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that id 94 changed, then schedules a pass.
        notifyPropertyChanged(94);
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
