/*
 * Binds a ListViewModel to a swipe-refresh layout: the view model's observable refreshing flag
 * drives the layout's spinner, and pull-to-refresh is routed back to the view model through a
 * reusable RefreshListener. Flag changes and setViewModel set bits in dirtyFlags, and
 * executeBindings reads and clears them and reapplies only what those bits cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ViewBindings;
import list.ListViewModel;

public class ListBinding3 extends RecyclerRefreshBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private RefreshListener refreshHandler;
    /**
     * Bits: 1 the refreshing flag changed, 2 a new view model, 4 a full rebind; the initial -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public ListBinding3(DataBindingComponent component, View root) {
        // Two slots: the root refresh layout in slot 0 and the recycler found by id in slot 1.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private ListBinding3(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelListLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelListLoading(ObservableBoolean viewModelListLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableBoolean viewModelListLoading;
        RefreshListener viewModelRefreshWrapper = null;
        boolean viewModelListLoadingBoolean = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListViewModel viewModel = this.viewModel;
        // Mask 7 re-reads the flag on any change, while mask 6 (a new view model or a full rebind)
        // is needed before the refresh listener is rewired.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    // The listener is made once and rebound to each new view model instead of
                    // being allocated per pass.
                    if (this.refreshHandler == null) {
                        this.refreshHandler = new RefreshListener();
                    }
                    // With a null view model the wrapper stays null, so the layout is left without
                    // a refresh listener.
                    viewModelRefreshWrapper = this.refreshHandler.bind(viewModel);
                }
            }
            if (viewModel != null) {
                viewModelListLoading = viewModel.getRefreshing();
            } else {
                viewModelListLoading = null;
            }
            // Registers the flag under slot 0 in place of any earlier one; if it is missing the
            // spinner is set to false.
            updateRegistration(0, viewModelListLoading);
            if (viewModelListLoading != null) {
                viewModelListLoadingBoolean = viewModelListLoading.get();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindings.setOnRefreshListener(this.refreshLayout, viewModelRefreshWrapper);
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindings.setRefreshing(this.refreshLayout, viewModelListLoadingBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks, so a full rebind reapplies the listener and the
            // spinner.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 83 is the variable id this binding answers to; other ids return false.
        if (83 == variableId) {
            setViewModel((ListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(ListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    static {
        sViewsWithIds.put(2131297506, 1);
    }

    public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private ListViewModel value;

        @Override
        public void onRefresh() {
            this.value.onRefresh();
        }

        public RefreshListener bind(ListViewModel value) {
            this.value = value;
            // Returning null for a null model lets executeBindings pass the result straight to the
            // layout, clearing its listener.
            return value == null ? null : this;
        }
    }
}
