/*
 * Collects the views of a list layout into FragmentTalkBinding2's fields and binds no data. The
 * root and four views found by id are mapped once in the constructor. The dirty-flag cycle is only
 * invalidateAll setting bit 2 and executeBindings clearing it. setRecyclerView stores its argument
 * without scheduling any rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenex.v2.widget.talk.custom.CustomRecyclerView;

public class FragmentTalkListBinding extends FragmentTalkBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // These ids fill slots 1 to 4 of the bindings array; slot 0 is the root.
        sViewsWithIds.put(2131297508, 1);
        sViewsWithIds.put(2131297507, 2);
        sViewsWithIds.put(2131297450, 3);
        sViewsWithIds.put(2131297114, 4);
    }

    public FragmentTalkListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTalkListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to container 4, progress bar 3, list 2, refresh layout 1; localFieldCount 0
        // means nothing is observed, matching onFieldChange returning false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (ProgressBar) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
    public void setRecyclerView(CustomRecyclerView customRecyclerView) {
        // No dirty bit is set and no rebind is requested, since no view in this class reads the
        // value.
        this.customRecyclerView = customRecyclerView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind; zeroing the flags is what makes hasPendingBindings report
            // false afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
