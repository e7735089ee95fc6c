package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

/**
 * Binds a list screen to a DivisionPresenter. Dirty bits: 0x1 title, 0x2 hasSelection, 0x4
 * refreshing, 0x8 loadingMore, 0x10 ViewModel replaced, 0x20 full rebind. Each view update tests
 * its own bit together with 0x10 and 0x20, so for example 0x31 = 0x1 | 0x10 | 0x20.
 */
public class ListScreenBinding3 extends RecyclerSwipeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids take the fixed slots 5 and 6 of the bindings array. Slots 0 to 4 are located
     * through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.screen_toolbar, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    private ClickHandler mClickHandler;
    private RefreshHandler mRefreshHandler;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor's invalidateAll then replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.ImageView mImageView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mTitleText;
    @NonNull
    private final android.widget.ProgressBar mProgressBar;

    public ListScreenBinding3(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding3(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] bindings) {
        // 4 is the number of observable slots. It must match local field ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(component, view, 4
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mImageView = (android.widget.ImageView) bindings[1];
        this.mImageView.setTag(null);
        this.mTitleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mProgressBar = (android.widget.ProgressBar) bindings[4];
        this.mProgressBar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone is enough, because every mask in executeBindings includes it
            // and each block recomputes and reapplies its views.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 hasSelection, 2
        // refreshing, 3 loadingMore. Unknown ids return false and schedule no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value change an observable reports from set(), marks the bit.
        // Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmpty(androidx.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 83 must stay equal to the id setViewModel passes to notifyPropertyChanged. Any other id
        // is rejected with false.
        if (83 == variableId) {
            setViewModel((app.viewmodel2.DivisionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted. Each block then registers null observables and falls back to a null title,
     * GONE views and no listeners.
     */
    public void setViewModel(@Nullable app.viewmodel2.DivisionPresenter ViewModel) {
        this.presenter = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives while views are updated sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel2.DivisionPresenter ViewModel = this.presenter;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelLoadingMGet = false;
        int integerVisibilityViewModelEmpty = 0;
        boolean viewModelErrorMGet = false;
        int integerVisibility = 0;
        ClickHandler viewModelAndroidCommonOnClickListener17 = null;
        boolean viewModelHasSelectionMGet = false;
        RefreshHandler viewModelAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener15 = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // Handlers are built only for a non-null ViewModel. Otherwise both listener locals
            // stay null and the 0x30 block below detaches the listeners.
            if ((dirtyFlags & 0x30L) != 0 && ViewModel != null) {
                // handlers are created once and rebound to the current ViewModel
                ClickHandler clickHandler = this.mClickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.mClickHandler = clickHandler;
                }
                viewModelAndroidCommonOnClickListener17 = clickHandler.withViewModel(ViewModel);
                RefreshHandler refreshHandler = this.mRefreshHandler;
                if (refreshHandler == null) {
                    refreshHandler = new RefreshHandler();
                    this.mRefreshHandler = refreshHandler;
                }
                viewModelAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener15 = refreshHandler.withViewModel(ViewModel);
            }
            if (((dirtyFlags & 0x31L) != 0)) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                if (ViewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = ViewModel.getTitle();
                }
                // Registering even a null observable drops the listener on the previous one, so
                // fields of a replaced ViewModel no longer mark this binding dirty.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // The image is VISIBLE only when hasSelection is true. A false value or a missing
            // ViewModel gives GONE.
            if (((dirtyFlags & 0x32L) != 0)) {
                androidx.databinding.ObservableBoolean viewModelHasSelection = null;
                if (ViewModel != null) {
                    // read ViewModel.hasSelection
                    viewModelHasSelection = ViewModel.getHasSelection();
                }
                updateRegistration(1, viewModelHasSelection);
                if (viewModelHasSelection != null) {
                    viewModelHasSelectionMGet = viewModelHasSelection.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelHasSelectionMGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read ViewModel.hasSelection.get() ? VISIBLE : GONE
                integerVisibility = ((viewModelHasSelectionMGet) ? (0+android.view.View.VISIBLE) : (0+android.view.View.GONE));
            }
            if (((dirtyFlags & 0x34L) != 0)) {
                androidx.databinding.ObservableBoolean viewModelRefreshing = null;
                if (ViewModel != null) {
                    // read ViewModel.refreshing
                    viewModelRefreshing = ViewModel.getRefreshing();
                }
                updateRegistration(2, viewModelRefreshing);
                if (viewModelRefreshing != null) {
                    viewModelErrorMGet = viewModelRefreshing.get();
                }
            }
            // The progress bar is VISIBLE only while loadingMore is true. A false value or a
            // missing ViewModel gives GONE.
            if (((dirtyFlags & 0x38L) != 0)) {
                androidx.databinding.ObservableBoolean viewModelLoading = null;
                if (ViewModel != null) {
                    // read ViewModel.loadingMore
                    viewModelLoading = ViewModel.getLoadingMore();
                }
                updateRegistration(3, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingMGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelLoadingMGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read ViewModel.loadingMore.get() ? VISIBLE : GONE
                integerVisibilityViewModelEmpty = ((viewModelLoadingMGet) ? (0+android.view.View.VISIBLE) : (0+android.view.View.GONE));
            }
        }
        // Runs on 0x10 or 0x20 only, so listeners follow ViewModel replacement and not field
        // changes.
        if ((dirtyFlags & 0x30L) != 0) {
            app.util.ViewBindings.setClickListener(this.mImageView, viewModelAndroidCommonOnClickListener17);
            app.util.ViewBindings.setOnRefreshListener(this.refreshLayout, viewModelAndroidxSwiperefreshlayoutWidgetSwipeRefreshLayoutOnRefreshListener15);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mImageView.setVisibility(integerVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            adapters.TextBindingAdapter.setText(this.mTitleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mProgressBar.setVisibility(integerVisibilityViewModelEmpty);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            app.util.ViewBindings.setRefreshing(this.refreshLayout, viewModelErrorMGet);
        }
    }

    public static class RefreshHandler implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
        private app.viewmodel2.DivisionPresenter mViewModel;
        /**
         * Returns null for a null ViewModel, so the view ends up with no listener rather than one
         * holding null.
         */
        public RefreshHandler withViewModel(app.viewmodel2.DivisionPresenter ViewModel) {
            this.mViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
        @Override
        public void onRefresh() {
            // mViewModel is non-null here because this handler is attached only after
            // withViewModel received a non-null value.
            this.mViewModel.refresh();
        }
    }
    public static class ClickHandler extends app.passcode.callbacks.ClickListenerBase {
        private app.viewmodel2.DivisionPresenter mViewModel;
        public ClickHandler withViewModel(app.viewmodel2.DivisionPresenter ViewModel) {
            this.mViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }
        @Override
        public void onViewClick(android.view.View arg0) {
            this.mViewModel.onRetryClick(arg0);
        }
    }
}
