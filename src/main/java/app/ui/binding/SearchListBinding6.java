/*
 * Binds a contact search list screen to a SearchContactPresenter. The screen has a search field,
 * icons, a sort control, a list, two progress bars and count and empty texts. Eight observable
 * presenter values are registered in slots 0 to 7: loading, results shown, expanded, search text,
 * contact type, selected sort, loading more and empty. A change to one sets the matching bit of
 * mDirtyFlags, while setViewModel and invalidateAll set bits 0x100 and 0x200. executeBindings
 * clears the bits, rereads the flagged values, turns booleans into VISIBLE or GONE and applies
 * them. Text typed in the search field flows back into the presenter's search text through an
 * inverse listener. Clicks are routed through callback objects to the presenter's collapse and
 * onClick methods.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapter;
import callback.ClickCallback;
import callback.RefreshCallback;
import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.Sort;
import com.dalmenex.v2.widget.CustomEditTextSearch;
import com.dalmenex.v2.widget.CustomSort;
import contact.search.SearchContactPresenter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

/**
 * Implements both listener types: the RefreshCallback reaches onRefreshClick, and the two
 * ClickCallbacks reach onClick, each identified by its source id.
 */
public class SearchListBinding6 extends SearchListBinding5 implements RefreshCallback.Listener, ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by id; it lands in slot 11 of the bindings array.
        sViewsWithIds.put(R.id.refresh_layout, 11);
    }
    // views
    private final ScrollView scrollView;
    /**
     * Root of the layout, taken from slot 0.
     */
    private final LinearLayout listLayout;
    /**
     * Taken from slot 8; its visibility follows the loadingMore flag.
     */
    private final ProgressBar loadingBar;
    /**
     * Taken from slot 9; its visibility follows the loading flag.
     */
    private final ProgressBar refreshBar;
    // listeners
    private final ClickListenerBase sortListener;
    /**
     * Attached to emptyText with source id 2.
     */
    private final ClickListenerBase contactTypeListener;
    /**
     * Declared as a plain OnClickListener but holds a RefreshCallback with source id 1, which is
     * attached to the search field.
     */
    private final View.OnClickListener clickListener;
    /**
     * Created lazily in executeBindings and then reused across passes.
     */
    private SortCallback sortCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the text currently in searchInput whenever the text-watcher adapter reports a
            // change.
            String searchText = TextBindingAdapter.getText(searchInput);
            // localize variables for thread safety
            SearchContactPresenter viewModel = presenter;
            // With no presenter or no search-text observable, the typed text is not stored
            // anywhere.
            if (viewModel != null) {
                ObservableField<String> viewModelSearchText = viewModel.getObservableSearchText();
                if (viewModelSearchText != null) {
                    // Setting the observable notifies slot 3. That sets bit 0x8, so the next pass
                    // writes this same text back into searchInput through
                    // TextBindingAdapter.setText.
                    viewModelSearchText.set(searchText);
                }
            }
        }
    };

    public SearchListBinding6(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 to 11, unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SearchListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up matches the eight observable slots handled in onFieldChange. Slots 0, 4,
        // 8 and 9 are not passed to the superclass; they are kept in this class's own fields
        // below.
        super(bindingComponent, root, 8, (CustomEditTextSearch) bindings[1], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[3], (RecyclerView) bindings[7], (SwipeRefreshLayout) bindings[11],
                (CustomSort) bindings[10], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2]);
        this.searchInput.setTag(null);
        this.searchIcon.setTag(null);
        this.clearIcon.setTag(null);
        this.listLayout = (LinearLayout) bindings[0];
        this.listLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.loadingBar = (ProgressBar) bindings[8];
        this.loadingBar.setTag(null);
        this.refreshBar = (ProgressBar) bindings[9];
        this.refreshBar.setTag(null);
        this.list.setTag(null);
        this.sortView.setTag(null);
        this.countText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Source ids: 1 for the search-field click (RefreshCallback), 3 for clearIcon and 2 for
        // emptyText. onClick switches only on 2 and 3.
        clickListener = new RefreshCallback(this, 1);
        sortListener = new ClickCallback(this, 3);
        contactTypeListener = new ClickCallback(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x200 is part of every mask tested in executeBindings, so this bit alone
            // refreshes everything.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 83 is the presenter's variable id; setViewModel sends the same id to
        // notifyPropertyChanged.
        if (83 == variableId) {
            setViewModel((SearchContactPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SearchContactPresenter viewModel) {
        this.presenter = viewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask except the 0x200 wiring block. A new presenter therefore
            // rereads all values and rebinds the sort callback without reattaching the click
            // listeners or the text watcher.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot types must match what executeBindings registered: slots 0, 1, 2, 6 and 7 are
        // ObservableBoolean, 3 is a String field, 4 is ObservableInt and 5 is a Sort field. A
        // mismatch would fail the cast.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeField1((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeField2((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeField3((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeField4((ObservableInt) object, fieldId);
            case 5 :
                return onChangeField5((ObservableField<Sort>) object, fieldId);
            case 6 :
                return onChangeField6((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeField7((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField7(ObservableBoolean Field7, int fieldId) {
        // Only a whole-value change (field id 0) counts; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Slot 7 (showEmpty) maps to bit 0x80, tested with mask 0x380.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeField4(ObservableInt Field4, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Slot 4 (contact type) maps to bit 0x10, tested with mask 0x310.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeField3(ObservableField<String> Field3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeField6(ObservableBoolean Field6, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeField2(ObservableBoolean Field2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeField1(ObservableBoolean Field1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeField0(ObservableBoolean Field0, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeField5(ObservableField<Sort> Field5, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Slot 5 (selected sort) maps to bit 0x20, tested with mask 0x320.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving mid-pass sets fresh
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchContactPresenter viewModel = presenter;
        // These int locals start at 0, which equals View.VISIBLE. Each is applied only under the
        // same mask that computes it, so the default is never pushed to a view.
        int refreshBarVisibility = 0;
        int listVisibility = 0;
        String searchTextValue = null;
        SortCallback sortCallbackValue = null;
        int contactTypeValue = 0;
        Sort sortValue = null;
        int loadingBarVisibility = 0;
        int sortViewVisibility = 0;
        int emptyVisibility = 0;

        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                updateRegistration(0, loading);

                boolean loadingValue = false;
                if (loading != null) {
                    loadingValue = loading.get();
                }
                if ((dirtyFlags & 0x301L) != 0) {
                    // These result bits (0x400 to 0x80000) are added only to the local copy. Every
                    // mask tested later lies within 0x3ff, so they do not change which views are
                    // updated.
                    dirtyFlags |= loadingValue ? 0x2000L : 0x1000L;
                }
                // Example: loading true gives VISIBLE for refreshBar; false, or a missing
                // observable, gives GONE.
                refreshBarVisibility = loadingValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableBoolean showResults = null;
                if (viewModel != null) {
                    // read viewModel.showResults
                    showResults = viewModel.getShowResults();
                }
                updateRegistration(1, showResults);

                boolean showResultsValue = false;
                if (showResults != null) {
                    showResultsValue = showResults.get();
                }
                if ((dirtyFlags & 0x302L) != 0) {
                    dirtyFlags |= showResultsValue ? 0x20000L : 0x10000L;
                }
                listVisibility = showResultsValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableBoolean expanded = null;
                // The expanded flag is read through getCompanyListSwitch and controls the sort
                // view's visibility.
                if (viewModel != null) {
                    // read viewModel.expanded
                    expanded = viewModel.getCompanyListSwitch();
                }
                updateRegistration(2, expanded);

                boolean expandedValue = false;
                if (expanded != null) {
                    expandedValue = expanded.get();
                }
                if ((dirtyFlags & 0x304L) != 0) {
                    dirtyFlags |= expandedValue ? 0x400L : 0x800L;
                }
                sortViewVisibility = expandedValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> searchText = null;
                if (viewModel != null) {
                    // read viewModel.searchText
                    searchText = viewModel.getObservableSearchText();
                }
                updateRegistration(3, searchText);

                if (searchText != null) {
                    searchTextValue = searchText.get();
                }
            }
            // Unlike the other sections, this one is skipped when there is no presenter.
            // sortCallbackValue then stays null, and the sort view is given a null callback below.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // the sort callback is created once and rebound to the current view model
                SortCallback callback = this.sortCallback;
                if (callback == null) {
                    callback = new SortCallback();
                    this.sortCallback = callback;
                }
                // setValue returns the callback itself here, since viewModel is non-null at this
                // point.
                sortCallbackValue = callback.setValue(viewModel);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableInt contactType = null;
                // The contact type number comes from getItemBinding and is passed on to the sort
                // view.
                if (viewModel != null) {
                    // read viewModel.contactType
                    contactType = viewModel.getItemBinding();
                }
                updateRegistration(4, contactType);

                if (contactType != null) {
                    contactTypeValue = contactType.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<Sort> selectedCompany = null;
                if (viewModel != null) {
                    // read viewModel.selectedCompany
                    selectedCompany = viewModel.getSelectedCompany();
                }
                updateRegistration(5, selectedCompany);

                if (selectedCompany != null) {
                    sortValue = selectedCompany.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableBoolean loadingMore = null;
                if (viewModel != null) {
                    // read viewModel.loadingMore
                    loadingMore = viewModel.getShowMoreLoading();
                }
                updateRegistration(6, loadingMore);

                boolean loadingMoreValue = false;
                if (loadingMore != null) {
                    loadingMoreValue = loadingMore.get();
                }
                if ((dirtyFlags & 0x340L) != 0) {
                    dirtyFlags |= loadingMoreValue ? 0x8000L : 0x4000L;
                }
                loadingBarVisibility = loadingMoreValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableBoolean showEmpty = null;
                if (viewModel != null) {
                    // read viewModel.showEmpty
                    showEmpty = viewModel.getShowEmpty();
                }
                updateRegistration(7, showEmpty);

                boolean showEmptyValue = false;
                if (showEmpty != null) {
                    showEmptyValue = showEmpty.get();
                }
                if ((dirtyFlags & 0x380L) != 0) {
                    dirtyFlags |= showEmptyValue ? 0x80000L : 0x40000L;
                }
                emptyVisibility = showEmptyValue ? View.VISIBLE : View.GONE;
            }
        }

        // The listeners and the text watcher are attached only on a full refresh. They read the
        // presenter field at the moment they fire, so a later setViewModel needs no rewiring.
        if ((dirtyFlags & 0x200L) != 0) {
            this.searchInput.setOnClickListener(this.clickListener);
            // Hooks searchTextAttrChanged to the search field through TextBindingAdapter, so typed
            // text flows back to the presenter.
            TextBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextAttrChanged);
            ViewBindings.setClickListener(this.clearIcon, this.sortListener);
            ViewBindings.setClickListener(this.emptyText, this.contactTypeListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextBindingAdapter.setText(this.searchInput, searchTextValue);
        }
        // The showEmpty flag drives three views at once: searchIcon, scrollView and countText.
        if ((dirtyFlags & 0x380L) != 0) {
            this.searchIcon.setVisibility(emptyVisibility);
            this.scrollView.setVisibility(emptyVisibility);
            this.countText.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.loadingBar.setVisibility(loadingBarVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.refreshBar.setVisibility(refreshBarVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.list.setVisibility(listVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.sortView.setVisibility(sortViewVisibility);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Receives null when there is no presenter.
            this.sortView.setCustomSortCallback(sortCallbackValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.sortView.setContactType(contactTypeValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.sortView.setSortValue(sortValue);
        }
    }
    // Listener Stub Implementations
    public static class SortCallback implements CustomSort.SortChangeListener {
        /**
         * The presenter that sort changes are forwarded to; it is replaced on each setValue call.
         */
        private SearchContactPresenter value;
        @Override
        public void onSortChanged(Sort sortOrder, boolean b) {
            // Forwards both arguments unchanged to onCompanySelected.
            value.onCompanySelected(sortOrder, b);
        }
        public SortCallback setValue(SearchContactPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the sort view gets no listener in that case.
            return value == null ? null : this;
        }
    }
    // callback impls
    @Override
    public final void onRefreshClick(int sourceId, View view) {
        // localize variables for thread safety
        SearchContactPresenter viewModel = presenter;
        if (viewModel != null) {
            // A click on the search field, delivered through the RefreshCallback, calls the
            // presenter's collapse.
            viewModel.collapse();
        }
    }
    @Override
    public final void onClick(int sourceId, View view) {
        // Source 3 is clearIcon and source 2 is emptyText. Both call the presenter's onClick with
        // the clicked view. Any other id is ignored.
        switch(sourceId) {
            case 3: {
                SearchContactPresenter viewModel = presenter;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                SearchContactPresenter viewModel = presenter;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.showResults
        flag 2 (0x4L): viewModel.expanded
        flag 3 (0x8L): viewModel.searchText
        flag 4 (0x10L): viewModel.contactType
        flag 5 (0x20L): viewModel.selectedCompany
        flag 6 (0x40L): viewModel.loadingMore
        flag 7 (0x80L): viewModel.showEmpty
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): viewModel.expanded is true
        flag 11 (0x800L): viewModel.expanded is false
        flag 12 (0x1000L): viewModel.loading is false
        flag 13 (0x2000L): viewModel.loading is true
        flag 14 (0x4000L): viewModel.loadingMore is false
        flag 15 (0x8000L): viewModel.loadingMore is true
        flag 16 (0x10000L): viewModel.showResults is false
        flag 17 (0x20000L): viewModel.showResults is true
        flag 18 (0x40000L): viewModel.showEmpty is false
        flag 19 (0x80000L): viewModel.showEmpty is true
    flag mapping end*/
}
