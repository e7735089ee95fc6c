/*
 * Binds a list screen to a DivisionContactListPresenter; the screen has back and search icons, a
 * title, a swipe-to-refresh list, a progress bar and a CustomSort control. Seven presenter
 * observables are watched in numbered slots. onFieldChange turns a slot's change into a bit in
 * mDirtyFlags, and executeBindings re-reads just those observables to update visibility, title
 * text, refresh state and sort settings. Clicks, refresh gestures and sort changes return to the
 * presenter through two ClickCallbacks and three small adapter classes, which are re-pointed
 * whenever the presenter changes. The constructor calls invalidateAll so the first pass applies
 * every binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapter;
import callback.ClickCallback;
import app.division.contacts.DivisionContactListPresenter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.Sort;
import com.dalmenex.v2.widget.CustomSort;

/**
 * The back and search icons both report to onViewClicked through callback ids 2 and 1. The icon
 * view, refresh layout and sort control use the adapter classes declared at the end.
 */
public class SortListBinding2 extends ListScreenBinding4 implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with these ids get array indexes 8 (the Toolbar) and 9 (the RecyclerView), which match
     * the casts in the private constructor; all other indexes come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final ProgressBar progressBar;
    // variables
    @Nullable
    private ViewClickListener mClickListener;
    /**
     * Created lazily in executeBindings and then reused; each rebind after a presenter change
     * points it at the current presenter, as happens with the other two adapter fields.
     */
    @Nullable
    private SortCallback mSortCallback;
    @Nullable
    private RefreshListener mRefreshListener;
    // one bit per observable field, 0x80 for the presenter, 0x100 for the initial bind
    private long mDirtyFlags = -1L;

    // callback 1 
    @NonNull
    private final ClickListenerBase mCallback1;
    /**
     * Carries callback id 2 and is set on backIcon, while mCallback1, with id 1, is set on
     * searchIcon.
     */
    @NonNull
    private final ClickListenerBase mCallback2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    /**
     * Constructor
     *
     * @param component binding component
     * @param view      inflated view to be bound
     */
    public SortListBinding2(DataBindingComponent component, @NonNull View view) {
        // mapBindings returns an array of 10 views, indexes 0 to 9, which the private constructor
        // hands out by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Accepts only variable id 83, the id that setViewModel notifies; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        switch (variableId) {
            case 83 :
                setViewModel((DivisionContactListPresenter) variable);
                break;
            default :
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // must cast to the type registered in that slot. For example, slot 6 holds the
        // ObservableField<Sort> from getSelectedLocation and sets bit 0x40.
        switch (localFieldId) {
            // The remaining slots map to getters and bits as follows: 0 isLoading 0x1, 1 isEditing
            // 0x2, 2 getTitle 0x4, 3 getViewMode 0x8, 4 getHasFilter 0x10, 5 isRefreshing 0x20. An
            // unknown slot returns false and schedules nothing.
            case 0:
                return onChangeItemObservable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBooleanObservable((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeTextObservable((ObservableField) object, fieldId);
            case 3:
                return onChangeListObservable((ObservableInt) object, fieldId);
            case 4:
                return onChangeCountObservable((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeLoadingObservable((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeSortObservable((ObservableField<Sort>) object, fieldId);
        }
        return false;
    }

    /**
     * Check bindings.
     *
     * @return true if there are unprocessed bindings, false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending whenever any bit is set, including 0x80 after setViewModel and
        // 0x100 after invalidateAll.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which every mask in executeBindings includes, so all views are
            // refreshed and the one-time click setup is redone.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId, @NonNull View view) {
        // Both ids call onViewClicked with the clicked view: id 1 comes from searchIcon and id 2
        // from backIcon. Any other id is ignored, and the presenter is read into a local so it
        // cannot turn null between the check and the call.
        switch (callbackId) {
            case 1:
                // presenter is nullable
                final DivisionContactListPresenter presenter = listPresenter;
                if (presenter != null) {
                    presenter.onViewClicked(view);
                }
                break;
            case 2:
                // localize variables for thread safety
                // presenter is nullable
                final DivisionContactListPresenter listPresenter = this.listPresenter;
                // presenter != null
                if (listPresenter != null) {
                    listPresenter.onViewClicked(view);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets a new bit and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bindings
        @Nullable final DivisionContactListPresenter listPresenter = this.listPresenter;
        @Nullable String titleObservable = null;
        int listObservable = 0;
        @Nullable Sort sortObservable = null;
        int refreshVisibility = 0;
        int editVisibility = 0;
        int searchVisibility = 0;
        boolean loadingObservable = false;

        @Nullable final ViewClickListener clickHandler;
        @Nullable final SortCallback listCallback;
        @Nullable final RefreshListener refListener;

        // Each inner mask is a field's own bit plus 0x180 (presenter 0x80, initial 0x100). For
        // example, getHasFilter turning true sets 0x10; 0x10 & 0x190 is nonzero, so only that
        // block runs, and backIcon becomes VISIBLE.
        if ((dirtyFlags &  0x1ffL) != 0) {
            // The three adapters are re-pointed only on a presenter change or on the first pass.
            // Their bind methods return null for a null presenter, but this branch already needs a
            // non-null one, so a missing presenter falls to the else branch, whose nulls detach
            // the handlers.
            if ((dirtyFlags & 0x180L) != 0
                    && listPresenter != null) {
                if (mClickListener == null) {
                    mClickListener = new ViewClickListener();
                }
                clickHandler = mClickListener.setClickHandler(listPresenter);

                if (mSortCallback == null) {
                    // if it wasn't bound, bind it
                    mSortCallback = new SortCallback();
                }
                listCallback = mSortCallback.bind(listPresenter);

                if (mRefreshListener == null) {
                    mRefreshListener = new RefreshListener();
                }
                refListener = mRefreshListener.bind(listPresenter);
            } else {
                clickHandler = null;
                listCallback = null;
                refListener = null;
            }
            @Nullable final ObservableBoolean loadingStatus;
            if ((dirtyFlags & 0x181L) != 0) {
                // presenter null check
                loadingStatus = listPresenter != null ? listPresenter.isLoading() : null;
                // Slot 0 now follows isLoading. With a null presenter the registration is removed
                // and loadingObservable stays false, which turns the swipe layout's refreshing
                // indicator off.
                updateRegistration(0, loadingStatus);

                // boolean input null checks
                if (loadingStatus != null) {
                    loadingObservable = loadingStatus.get();
                }
            } else {
                loadingStatus = null;
            }
            @Nullable final ObservableBoolean editStatus;
            if ((dirtyFlags & 0x182L) != 0) {
                // presenter null check
                editStatus = listPresenter != null ? listPresenter.isEditing() : null;
                updateRegistration(1, editStatus);

                // boolean inputs null check
                boolean editingObservable = false;
                if (editStatus != null) {
                    editingObservable = editStatus.get();
                }

                if ((dirtyFlags & 0x182L) != 0) {
                    if (editingObservable) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // In editing mode the sort control is shown; otherwise it is GONE, which is also
                // the case when the presenter or the field is null.
                editVisibility = editingObservable ? View.VISIBLE : View.GONE;
            } else {
                editStatus = null;
            }
            @Nullable final ObservableField<String> titleStatus;
            if ((dirtyFlags & 0x184L) != 0) {
                // presenter null check
                titleStatus = listPresenter != null ? listPresenter.getTitle() : null;
                updateRegistration(2, titleStatus);

                // input nulls check
                if (titleStatus != null) {
                    titleObservable = titleStatus.get();
                }
            } else {
                titleStatus = null;
            }
            @Nullable final ObservableInt listStatus;
            if ((dirtyFlags & 0x188L) != 0) {
                // presenter null check
                listStatus = listPresenter != null ? listPresenter.getViewMode() : null;
                updateRegistration(3, listStatus);

                // input nulls check
                if (listStatus != null) {
                    // With no presenter or field the view mode stays 0, and that 0 is what
                    // setContactType receives.
                    listObservable = listStatus.get();
                }
            } else {
                listStatus = null;
            }
            @Nullable final ObservableBoolean filterStatus;
            if ((dirtyFlags & 0x190L) != 0) {
                // presenter null check
                filterStatus = listPresenter != null ? listPresenter.getHasFilter() : null;
                updateRegistration(4, filterStatus);

                // input nulls check
                boolean hasFilter = false;
                if (filterStatus != null) {
                    hasFilter = filterStatus.get();
                }

                if ((dirtyFlags & 0x190L) != 0) {
                    if (hasFilter) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // This visibility is applied to backIcon below, so the back icon appears only
                // while the presenter reports a filter.
                searchVisibility = hasFilter ? View.VISIBLE : View.GONE;
            } else {
                filterStatus = null;
            }
            @Nullable final ObservableBoolean refreshStatus;
            if ((dirtyFlags & 0x1a0L) != 0) {
                // presenter null check
                refreshStatus = listPresenter != null ? listPresenter.isRefreshing() : null;
                updateRegistration(5, refreshStatus);

                // input nulls check
                boolean refreshingObservable = false;
                if (refreshStatus != null) {
                    refreshingObservable = refreshStatus.get();
                }

                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (refreshingObservable) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // isRefreshing drives the progress bar's visibility, while isLoading drives the
                // swipe layout's own refreshing state.
                refreshVisibility = refreshingObservable ? View.VISIBLE : View.GONE;
            } else {
                refreshStatus = null;
            }
            @Nullable final ObservableField<Sort> sortStatus;
            if ((dirtyFlags & 0x1c0L) != 0) {
                // presenter null check
                sortStatus = listPresenter != null ? listPresenter.getSelectedLocation() : null;
                updateRegistration(6, sortStatus);

                // input nulls check
                if (sortStatus != null) {
                    // If the presenter or the field is null, sortObservable stays null and
                    // setSortValue receives null.
                    sortObservable = sortStatus.get();
                }
            } else {
                sortStatus = null;
            }
        } else {
            listCallback = null;
            clickHandler = null;
            refListener = null;
        }
        // One-time setup, run on the first pass or after invalidateAll: the back and search icons
        // get their ClickCallbacks, and the icon view's content description is cleared when the
        // build SDK level is at least 4.
        if ((dirtyFlags & 0x100L) != 0) {
            // bindings
            ViewBindings.setClickListener(backIcon, mCallback2);
            ViewBindings.setClickListener(searchIcon, mCallback1);

            if (getBuildSdkInt() >= 4) {
                iconView.setContentDescription(null);
            }
        }
        if ((dirtyFlags & 0x190L) != 0) {
            backIcon.setVisibility(searchVisibility);
        }
        // When the presenter is cleared, the null adapters from the else branches are set here,
        // which detaches click, refresh and sort handling.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindings.setClickListener(this.iconView, clickHandler);
            ViewBindings.setOnRefreshListener(this.refreshLayout, refListener);
            this.sortView.setCustomSortCallback(listCallback);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextBindingAdapter.setText(this.titleText, titleObservable);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.progressBar.setVisibility(refreshVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindings.setRefreshing(refreshLayout, loadingObservable);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.sortView.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.sortView.setContactType(listObservable);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.sortView.setSortValue(sortObservable);
        }
    }

    /**
     * Each of these handlers accepts only fieldId 0, the whole-value change reported by set on
     * these observables. It ORs its bit in under the lock and returns true to schedule a rebind;
     * any other fieldId returns false.
     */
    private boolean onChangeTextObservable(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanObservable(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemObservable(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListObservable(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountObservable(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingObservable(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 matches slot 6 and the 0x1c0 mask that pushes the selected Sort into sortView.
     */
    private boolean onChangeSortObservable(ObservableField<Sort> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the presenter and sets bit 0x80, so every observable is re-read and its slot
     * re-registered against the new presenter. It then notifies property 83, the same id that
     * setVariable accepts, and requests a rebind.
     */
    public void setViewModel(@Nullable DivisionContactListPresenter viewModel) {
        this.listPresenter = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    // ---- private ---- //
    private SortListBinding2(DataBindingComponent component, View view, Object[] board) {
        // The 7 is the number of observable slots and matches cases 0 to 6 in onFieldChange. The
        // views are cast from the mapped array by index, so the indexes must line up with the
        // layout's tags and with sViewsWithIds.
        super(component, view, 7
                , (AppCompatImageView) board[4]
                , (AppCompatImageView) board[3]
                , (RecyclerView) board[9]
                , (SwipeRefreshLayout) board[5]
                , (CustomSort) board[7]
                , (Toolbar) board[8]
        );

        // Clears the binding tags that mapBindings used to locate these views, now that the views
        // are held in fields.
        this.backIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.rootLayout = (LinearLayout) board[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) board[1];
        this.iconView.setTag(null);
        this.titleText = (AppCompatTextView) board[2];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) board[6];
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.sortView.setTag(null);
        setRootTag(view);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Sets the 0x100 bit so that the first executeBindings applies every branch, including the
        // click setup.
        invalidateAll();
    }
    // listeners

    public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Forwards a swipe refresh to presenter.refresh(). onRefresh does no null check; it is
         * attached only when bind returned it, and bind is only ever called with a non-null
         * presenter.
         */
        private DivisionContactListPresenter presenter;

        @Override
        public void onRefresh() {
            presenter.refresh();
        }

        public RefreshListener bind(DivisionContactListPresenter listPresenter) {
            presenter = listPresenter;
            return listPresenter == null ? null : this;
        }
    }

    /**
     * Passes the new Sort and the numbers flag reported by CustomSort on to onLocationChanged.
     */
    public static class SortCallback implements CustomSort.SortChangeListener {
        private DivisionContactListPresenter presenter;

        @Override
        public void onSortChanged(@NonNull Sort newOrder, boolean numbers) {
            presenter.onLocationChanged(newOrder, numbers);
        }

        public SortCallback bind(DivisionContactListPresenter listPresenter) {
            presenter = listPresenter;
            // Returns null for a null presenter, so no sort callback is set on the control without
            // one.
            return listPresenter == null ? null : this;
        }
    }

    /**
     * Forwards clicks on the icon view to the presenter's onEmptyViewClick.
     */
    public static class ViewClickListener extends ClickListenerBase {

        private DivisionContactListPresenter clickHandler;

        @Override
        public void onClick(View view) {
            clickHandler.onEmptyViewClick(view);
        }

        public ViewClickListener setClickHandler(DivisionContactListPresenter value) {
            clickHandler = value;
            // Returns null for a null presenter so that the view is left without a listener rather
            // than given one with nothing to call.
            return value == null ? null : this;
        }
    }
}
