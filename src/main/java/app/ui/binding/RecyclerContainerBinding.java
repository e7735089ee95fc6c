/*
 * Concrete binding for a layout whose only mapped views are a root ConstraintLayout and a
 * RecyclerView, which is handed to SimpleListBinding. It has no variables and observes no fields.
 * onFieldChange and setVariable always return false, and executeBindings only clears the mask, so
 * a bind pass writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerContainerBinding extends SimpleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews;
    static {
        // view id -> binding index
        sViews = new SparseIntArray();
        // The single id maps to slot 1, which the private constructor passes up as the
        // RecyclerView.
        sViews.put(2131297478, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts as -1 so a bind is pending before the first pass; invalidateAll then sets it to 0x1.
     */
    private long dirtyFlags = -1L;

    public RecyclerContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root layout and index 1 for the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViews));
    }
    private RecyclerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindingPlaceholders) {
        // 0 observed local fields, which is why onFieldChange never receives a real callback.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindingPlaceholders[1]
            );
        this.rootLayout = (ConstraintLayout) bindingPlaceholders[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 is the only bit this binding uses; setting it just marks a pending pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the mask under the lock so hasPendingBindings returns false afterwards; there are no
     * views to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Every variable id is rejected, since this layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
