/*
 * Binds a layout whose only mapped view is a FrameLayout container. It has no variables and no
 * observable fields, so the dirty flag only records that the one-time setup pass is still due.
 * After executeBindings clears it, nothing sets it again except invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class EmptyFrameBinding extends FrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so the container is found through its binding tag in slot 0 of a
     * one-slot array.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags;

    public EmptyFrameBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    @Override // ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit. With no variables, it is the only bit this binding
            // ever sets outside construction.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no change notification applies to it.
        return false;
    }

    private EmptyFrameBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (FrameLayout) bindings[0]);
        // all bits are set while the container is wired, then invalidateAll narrows them to bit 2
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }
}
