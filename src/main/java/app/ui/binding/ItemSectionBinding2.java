/*
 * Maps a section row layout into GroupBinding's fields and binds no data. Seven views are found by
 * id and the root by tag. The dirty flag goes from -1 to 1 in invalidateAll and to 0 in
 * executeBindings, which does nothing else.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSectionBinding2 extends GroupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // These ids fill slots 1 to 7 of the bindings array; slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(2131297977, 1);
        sViewsWithIds.put(2131297976, 2);
        sViewsWithIds.put(2131297979, 3);
        sViewsWithIds.put(2131297978, 4);
        sViewsWithIds.put(2131297982, 5);
        sViewsWithIds.put(2131297981, 6);
        sViewsWithIds.put(2131297980, 7);
    }

    public ItemSectionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match GroupBinding's constructor parameters: 2, 1, 4, 3, then the Group
        // from slot 7, then 6 and 5.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (View) bindings[1], (AppCompatTextView) bindings[4], (View) bindings[3], (Group) bindings[7], (AppCompatTextView) bindings[6], (View) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is ever registered and this is never asked to
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flag makes hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
