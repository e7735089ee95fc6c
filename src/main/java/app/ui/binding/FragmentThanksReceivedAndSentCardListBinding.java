/*
 * Keeps a RecyclerView's visibility in step with an ObservableBoolean read from a
 * ThanksCardListFragment. Setting the fragment, calling invalidateAll or a change of that boolean
 * each set one dirty bit (0x2, 0x4 and 0x1) and request a rebind. executeBindings then takes and
 * clears the bits under the lock, re-registers the listener on the current boolean, and shows the
 * list when it is true or hides it with GONE otherwise.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.thanks3.ThanksCardListFragment;

public class FragmentThanksReceivedAndSentCardListBinding extends RefreshRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // One view id is mapped to index 2 of the bindings array, so mapBindings finds that view
        // by id; indices 0 and 1 are the root and the list, whose tags the constructor clears.
        sViewsWithIds.put(2131297704, 2);
    }

    // views
    private final ConstraintLayout rootLayout;

    /**
     * Every bit starts set; the constructor's invalidateAll then replaces the value with 0x4
     * alone.
     */
    private long dirtyFlags = -1L;

    public FragmentThanksReceivedAndSentCardListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThanksCardListFragment viewModel = this.viewModel;
        long visibleDirty = dirtyFlags & 0x7L;
        // Zero is View.VISIBLE, so the list stays shown unless the boolean reads false.
        int viewModelVisibleGone = 0;

        if (visibleDirty != 0) {
            ObservableBoolean viewModelVisible;
            if (viewModel != null) {
                // read viewModel.visible
                viewModelVisible = viewModel.getVisible();
            } else {
                viewModelVisible = null;
            }
            // Moves the slot 0 listener onto whatever boolean the current fragment returns, so a
            // replaced fragment's boolean no longer triggers rebinds.
            updateRegistration(0, viewModelVisible);

            boolean viewModelVisibleGet;
            if (viewModelVisible != null) {
                viewModelVisibleGet = viewModelVisible.get();
            } else {
                // No fragment or no boolean counts as false, which hides the list.
                viewModelVisibleGet = false;
            }
            if (visibleDirty != 0) {
                dirtyFlags |= viewModelVisibleGet ? 0x10L : 0x8L;
            }

            // read viewModel.visible ? View.VISIBLE : View.GONE
            if (!viewModelVisibleGet) {
                viewModelVisibleGone = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a fragment whose boolean is true gives bits 0x2 and visibility 0 (VISIBLE);
            // a later set(false) on it gives 0x1 and GONE.
            this.recyclerView.setVisibility(viewModelVisibleGone);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x4 alone passes 0x7, the
                // only mask executeBindings uses.
                dirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVisibleState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVisibleState(ObservableBoolean ViewModelVisibleState, int fieldId) {
        // fieldId 0 is what an ObservableBoolean reports when its value is set; other ids return
        // false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ThanksCardListFragment viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 94 is the id setVariable accepts.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    private FragmentThanksReceivedAndSentCardListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the visibility boolean; index 1 is the RecyclerView this class
        // later reads as recyclerView, and index 2 is the view found by id.
        super(bindingComponent, root, 1
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);

        setRootTag(root);
        // Forces the first pass to set the list's visibility.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (94 == variableId) {
            setViewModel((ThanksCardListFragment) variable);
            return true;
        }
        return false;
    }
}
