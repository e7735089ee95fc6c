package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.r_2;

/**
 * layout with no variables or observed fields; only the root container is wired
 */
public class EmptyFrameBinding extends FrameBinding {
    private static final r_2.i_2 sIncludes = null;
    /**
     * null because no view is looked up by id alone
     */
    private static final SparseIntArray sViewsWithIds = null;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags;

    public EmptyFrameBinding(androidx.databinding.f_2 component, View view) {
        // 1 is the size of the bindings array; slot 0 is the container
        this(component, view, r_2.g0(component, view, 1, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.r_2
    protected void H() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.r_2
    public boolean b0() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.r_2
    public void d0() {
        synchronized (this) {
            // with no variables, bit 2 alone stands for the full rebind
            this.mDirtyFlags = 2L;
        }
        l0();
    }

    @Override // androidx.databinding.r_2
    protected boolean h0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private EmptyFrameBinding(androidx.databinding.f_2 component, View view, Object[] bindings) {
        super(component, view, 0, (FrameLayout) bindings[0]);
        // all bits are set while the container is wired, then d0 narrows them to bit 2
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        q0(view);
        d0();
    }
}
