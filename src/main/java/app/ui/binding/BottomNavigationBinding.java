/*
 * Holds the views of a layout with a frame container and a bottom navigation bar, and binds no
 * variables. Its dirty-flag bookkeeping only reports and clears pending work: invalidateAll sets
 * one bit, and executeBindings clears it without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.bottomnavigation.AHBottomNavigation;

public class BottomNavigationBinding extends MainActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        final SparseIntArray viewsWithIds = new SparseIntArray();
        // Both views are located by id into slots 1 and 2; slot 0 is the root, found by its tag.
        viewsWithIds.put(2131297198, 1);
        viewsWithIds.put(2131296432, 2);
        sViewsWithIds = viewsWithIds;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public BottomNavigationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BottomNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are registered. The navigation bar and the frame go to the
        // superclass from slots 2 and 1.
        super(bindingComponent, root, 0
            , (AHBottomNavigation) bindings[2]
            , (FrameLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses; it keeps hasPendingBindings true until the
            // next executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is bound here, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound; only the pending state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
