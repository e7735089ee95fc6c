/*
 * Binds a folder list presenter to a screen with a swipe refresh layout, a list and a progress
 * bar. Three observable booleans from the presenter drive the refresh layout's enabled and
 * refreshing states and the progress bar's visibility, and a pull to refresh calls the presenter's
 * refreshWithSpinner. Changes set bits in dirtyFlags: 1, 2 and 4 for observable slots 0 to 2, 8
 * for a new presenter and 16 for a full invalidation. executeBindings re-reads only the groups
 * whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenex.v2.R;

import app.folders.FolderListPresenterImpl;
import app.util.ViewBindings;

public class ProgressListBinding extends ListRefreshBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no binding expression, so mapBindings finds it by id and puts it
        // at index 3.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Created on the first bind that has a presenter, then reused.
     */
    private ProgressListBinding.RefreshListener refreshListener;

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the flags to 16.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;

    public ProgressListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: index 0 is the root layout, 1 the refresh layout, 2 the progress bar and 3
        // the list.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots, matching registrations 0 to 2 in executeBindings.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[3]
                , (SwipeRefreshLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            // 16 lies inside every mask in executeBindings, so a full pass rewrites every view
            // state and the listener.
            dirtyFlags = 16;
        }
        this.requestRebind();
    }

    /**
     * Slot ids are the ones given to updateRegistration; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the busy state, and its bit 1 reruns setEnabledState on the refresh
                // layout.
                changed = this.onChangeIsEmpty((ObservableBoolean) object, fieldId);
                break;
            case 1:
                // Slot 1 holds the empty state, and its bit 2 reruns setRefreshing.
                changed = this.onChangeIsLoading((ObservableBoolean) object, fieldId);
                break;
            case 2:
                // Slot 2 holds the load-more state, and its bit 4 reruns the progress bar
                // visibility.
                changed = this.onChangeIsRefreshing((ObservableBoolean) object, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeIsEmpty(ObservableBoolean Observable, int fieldId) {
        // Only fieldId 0, a change of the value itself, counts.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
    }

    private boolean onChangeIsLoading(ObservableBoolean Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        }
    }

    private boolean onChangeIsRefreshing(ObservableBoolean Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ProgressListBinding.RefreshListener refreshListener = null;
        boolean refreshLayoutisRefreshingFalseTrue = false;
        boolean isLoadingValue = false;
        boolean progressBarisLoadingValueVISIBLEViewGONE = false;

        ObservableBoolean isLoading = null;
        // Copying and clearing together under the lock means a change during the pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableBoolean isEmptyState = null;
        ProgressListBinding.RefreshListener refreshListener1 = null;
        ObservableBoolean isRefreshing = null;
        FolderListPresenterImpl viewModel = this.viewModel;
        // 31 covers all five bits.
        if ((31 & dirtyFlags) != 0) {
            // 24 is "new presenter or full invalidation", because the listener depends on nothing
            // else.
            if ((24 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    ProgressListBinding.RefreshListener refreshListener2 = this.refreshListener;
                    if (refreshListener2 == null) {
                        refreshListener2 = new ProgressListBinding.RefreshListener();
                        this.refreshListener = refreshListener2;
                    }

                    // withViewModel repoints the cached listener and returns null only for a null
                    // presenter.
                    refreshListener = refreshListener2.withViewModel(viewModel);
                }

                // Null when there is no presenter, and that null is what setOnRefreshListener
                // receives.
                refreshListener1 = refreshListener;
            }

            // 25 means busy change (bit 1), new presenter or full invalidation. A missing
            // presenter or observable leaves the value false.
            if ((25 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    isLoading = viewModel.getBusyState();
                }

                // Re-registering slot 0 moves the change listener to the current presenter's busy
                // observable. Passing null unregisters it.
                this.updateRegistration(0, isLoading);
                if (isLoading != null) {
                    isLoadingValue = isLoading.get();
                }
            }

            // 26 means empty-state change (bit 2), new presenter or full invalidation.
            if ((26 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    isEmptyState = viewModel.getEmptyState();
                }

                this.updateRegistration(1, isEmptyState);
                if (isEmptyState != null) {
                    refreshLayoutisRefreshingFalseTrue = isEmptyState.get();
                }
            }

            // 28 means load-more change (bit 4), new presenter or full invalidation.
            if ((28 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    isRefreshing = viewModel.getLoadMoreState();
                } else {
                    isRefreshing = null;
                }

                this.updateRegistration(2, isRefreshing);
                if (isRefreshing != null) {
                    progressBarisLoadingValueVISIBLEViewGONE = isRefreshing.get();
                }
            }
        }

        // Each view update runs only for its own group. For example, a busy change alone updates
        // just the enabled state.
        if ((28 & dirtyFlags) != 0) {
            ViewBindings.setVisibilityFlag(this.progressBar, progressBarisLoadingValueVISIBLEViewGONE);
        }

        if ((25 & dirtyFlags) != 0) {
            ViewBindings.setEnabledState(this.refreshLayout, isLoadingValue);
        }

        if ((dirtyFlags & 24) != 0) {
            ViewBindings.setOnRefreshListener(this.refreshLayout, refreshListener1);
        }

        // The empty-state value is what gets passed as the refreshing flag.
        if ((dirtyFlags & 26) != 0) {
            ViewBindings.setRefreshing(this.refreshLayout, refreshLayoutisRefreshingFalseTrue);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 83 is handled; other ids return false.
        if (83 != variableId) {
            handled = false;
        } else {
            this.setViewModel((FolderListPresenterImpl) variable);
        }

        return handled;
    }

    public void setViewModel(@Nullable FolderListPresenterImpl Model) {
        // Bit 8 makes the next pass re-read all three observables and rebuild the listener.
        this.viewModel = Model;
        synchronized (this) {
            dirtyFlags |= 8;
        }

        // Property id 83 is the same id setVariable accepts.
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * One instance per binding, repointed by withViewModel on each bind that has a presenter.
     */
    public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private FolderListPresenterImpl viewModel;

        public ProgressListBinding.RefreshListener withViewModel(FolderListPresenterImpl viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onRefresh() {
            // Hands a pull to refresh to the presenter most recently given.
            viewModel.refreshWithSpinner();
        }
    }
}
