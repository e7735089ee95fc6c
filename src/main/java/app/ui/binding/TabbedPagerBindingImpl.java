/*
 * Holds the views of a tabbed pager layout without binding any data to them. executeBindings only
 * clears dirtyFlags, no field is observed, and setViewModel just stores the PagerViewModel. The
 * views are found by id into bindings slots 1 to 4, and the root FrameLayout from slot 0 is kept
 * in a local field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import pager.PagerViewModel;

public class TabbedPagerBindingImpl extends TabbedPagerBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(2131297831, 1);
        viewsIdMap.put(2131297711, 2);
        viewsIdMap.put(2131296898, 3);
        viewsIdMap.put(2131296832, 4);
    }

    /**
     * Starts at -1, so a pass is pending until executeBindings clears it; invalidateAll sets it to
     * 2.
     */
    private long dirtyFlags = -1;
    private final FrameLayout container;

    public TabbedPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsIdMap));
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings turns false without any view
        // being touched.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works here, because executeBindings never tests individual bits.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since no field was registered for observation.
        return false;
    }

    @Override
    public void setViewModel(PagerViewModel viewModel) {
        // Stores the model without setting a flag or requesting a rebind, because executeBindings
        // never reads it.
        this.viewModel = viewModel;
    }

    private TabbedPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, matching onFieldChange.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (ViewPager) bindings[3]
                , (TabLayout) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so a model has to be set through setViewModel directly.
        return false;
    }
}
