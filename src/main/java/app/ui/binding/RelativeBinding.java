/*
 * Concrete binding for a RelativeLayout holding one text view, with no variables and no
 * observables. Setting up the view references is all it does. executeBindings only clears the
 * dirty bits, so a pass scheduled by invalidateAll changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.R;

public class RelativeBinding extends TextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Becomes 2 after the constructor's invalidateAll; the value matters only to
     * hasPendingBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    // Maps the layout's view ids to their binding indexes.
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.text, 1);
    }

    public RelativeBinding(DataBindingComponent bindingComponent, View view) {
        // Two views are mapped: the root at index 0 and the text view at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so clearing the flags is the whole pass, and
            // hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observation slots exist, as the 0 passed to the superclass shows.
        return false;
    }

    private RelativeBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The text view goes to TextBinding, while the root is kept only in this class.
        super(bindingComponent, view, 0, (TextView) objArr[1]);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
