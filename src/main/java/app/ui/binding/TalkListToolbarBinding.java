/*
 * Maps the views of a toolbar layout (a toolbar, three image views and a compose view) into the
 * fields of its superclass, with no variables or observed values. The id map tells mapBindings
 * which slot each id-bearing view fills. The lifecycle methods only set and clear a single
 * full-rebind bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talklist.TalkListComposeView;

public class TalkListToolbarBinding extends TalkListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each entry sends a view id to one of slots 1 to 5, the slots the constructor passes to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297838, 1);
        sViewsWithIds.put(2131296954, 2);
        sViewsWithIds.put(2131296958, 3);
        sViewsWithIds.put(2131296963, 4);
        sViewsWithIds.put(2131297746, 5);
    }

    public TalkListToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TalkListToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (TalkListComposeView) bindings[5]
                , (Toolbar) bindings[1]);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing, so any variable set on this binding is
        // accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit in use; executeBindings has no views to update and just clears
            // it.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
