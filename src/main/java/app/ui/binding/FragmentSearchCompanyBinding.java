/*
 * Keeps a company search screen in step with a CompanySearchViewModel. Each observable the view
 * model exposes is registered in one of eight slots, and a change in slot n sets bit 1<<n in
 * mDirtyFlags. A new view model sets 0x100 and invalidateAll sets 0x200. executeBindings takes and
 * clears those bits under the lock, re-reads and re-registers only the observables whose groups
 * match, and pushes the values into the views. Input flows back the other way: typed text goes to
 * searchText through searchTextCallback, the keyboard action goes to search(), taps on the filter
 * icon and the title go to selectItem, and SortCallback, set on sortView, passes sort changes to
 * sort().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import callback.SearchClickCallback;
import com.dalmenex.v2.BR;
import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.Sort;
import com.dalmenex.v2.widget.CustomEditTextSearch;
import com.dalmenex.v2.widget.CustomSort;
import app.passcode.callbacks.ClickListenerBase;
import search.CompanySearchViewModel;
import app.util.ViewBindings;

public class FragmentSearchCompanyBinding extends SearchListBinding4 implements ClickCallback.Listener, SearchClickCallback.SearchClickListener {

    // writes the typed search text back into the view model
    private InverseBindingListener searchTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // This is attached to searchInput as the text watcher's change listener during a full
            // rebind. It does nothing while no view model is set or the view model has no
            // searchText field, so text typed before setViewModel is not stored anywhere.
            String searchTextValue = TextBindingAdapter.getTextString(searchInput);
            CompanySearchViewModel viewModelValue = viewModel;
            if (viewModelValue != null) {
                ObservableField<String> viewModelSearchText
                        = viewModelValue.getSearchText();
                if (viewModelSearchText != null) {
                    // Once slot 0 is registered to this field, a set that changes its value comes
                    // back through onFieldChange as bit 0x1, and the next pass writes that text to
                    // searchInput.
                    viewModelSearchText.set(searchTextValue);
                }
            }
        }
    };
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // refresh_Layout has no binding tag, so it is found by its id and stored at index 11, the
        // last of the 12 entries passed to mapBindings; indices 0 to 10 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.refresh_Layout, 11);
    }

    // views
    private SortCallback sortCallback;
    private final LinearLayout contentLayout;
    private final ScrollView scrollView;
    private final ProgressBar loadingProgress;
    private final ProgressBar secondaryProgress;
    /**
     * Built with index 3 and attached to filterIcon, so taps there reach case 3 of onClick.
     */
    private final ClickListenerBase headerClickListener;
    /**
     * Built with index 1 and set as searchInput's editor action listener; onSearchClick ignores
     * the index.
     */
    private final SearchClickCallback clickHandler;
    /**
     * Built with index 2 and attached to titleText, so taps there reach case 2 of onClick.
     */
    private final ClickListenerBase footerClickListener;
    // one bit per observed field, 0x100 for the view model, 0x200 for a full rebind
    private long mDirtyFlags = -1L;
    public FragmentSearchCompanyBinding(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    private FragmentSearchCompanyBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // 8 is the number of observable slots, covering slot ids 0 to 7 used by updateRegistration
        // and onFieldChange. The casts assume the layout puts these view types at these indices;
        // any mismatch throws ClassCastException here.
        super(bindingComponent, root, 8
                , (CustomEditTextSearch) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[11]
                , (CustomSort) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[2]
        );
        // mapBindings finds each view by its binding tag; once the views are mapped, the tags are
        // cleared, and setRootTag ties the root view to this binding.
        this.searchInput.setTag(null);
        this.clearIcon.setTag(null);
        this.filterIcon.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[8];
        this.loadingProgress.setTag(null);
        this.secondaryProgress = (android.widget.ProgressBar) bindings[9];
        this.secondaryProgress.setTag(null);
        this.recyclerView.setTag(null);
        this.sortView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        headerClickListener = new ClickCallback(this, 3);
        clickHandler = new SearchClickCallback(this, 1);
        footerClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x200 alone makes every branch of executeBindings
                // run, because each mask there includes 0x200, so earlier partial bits add
                // nothing.
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending pass, including a lone 0x100 left by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 searchText,
        // 1 contentVisible, 2 contactType, 3 secondaryVisible, 4 listVisible, 5 sortValue, 6
        // sortVisible, 7 loading. Each helper below sets only the bit for its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelContactType((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIsEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSortValue((androidx.databinding.ObservableField<com.dalmenex.v2.data.model.Sort>) object, fieldId);
            case 6 :
                return onChangeViewModelSortEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelSecondary((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks the bit;
        // other field ids return false and request nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableBoolean ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 1 holds contentVisible, so bit 0x2 refreshes clearIcon, scrollView and
                    // subtitleText.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContactType(androidx.databinding.ObservableInt ViewModelContactType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 2 holds contactType; bit 0x4 only re-sends the contact type to
                    // sortView.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.databinding.ObservableBoolean ViewModelIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 3 holds secondaryVisible; bit 0x8 drives secondaryProgress.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 4 holds listVisible; bit 0x10 drives recyclerView's visibility.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortValue(androidx.databinding.ObservableField<com.dalmenex.v2.data.model.Sort> ViewModelSortValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 5 holds sortValue; bit 0x20 re-sends the sort value to sortView.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortEnabled(androidx.databinding.ObservableBoolean ViewModelSortEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 6 holds sortVisible; bit 0x40 drives sortView's visibility.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondary(androidx.databinding.ObservableBoolean ViewModelSecondary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 7 holds loading; bit 0x80 drives loadingProgress.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every branch of this pass binds against the same object
        // even if setViewModel runs meanwhile.
        CompanySearchViewModel viewModel = this.viewModel;
        java.lang.String viewModelSearchTextGet = null;
        boolean viewModelContentVisibleGet = false;
        SortCallback sortCallbackWithViewModel = null;
        int viewModelListVisibleViewVISIBLEViewGONE = 0;
        int viewModelContentVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelListVisibleGet = false;
        boolean viewModelLoadingGet = false;
        int viewModelSecondaryVisibleViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        androidx.databinding.ObservableField<com.dalmenex.v2.data.model.Sort> viewModelSortValue = null;
        boolean viewModelSortVisibleGet = false;
        int viewModelSortVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelSecondaryVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelContentVisible = null;
        com.dalmenex.v2.data.model.Sort viewModelSortValueGet = null;
        androidx.databinding.ObservableBoolean viewModelSecondaryVisible = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableInt viewModelContactType = null;
        androidx.databinding.ObservableBoolean viewModelSortVisible = null;
        androidx.databinding.ObservableBoolean viewModelListVisible = null;
        int viewModelContactTypeGet = 0;

        // 0x3ff covers the eight slot bits plus 0x100 and 0x200; when none of them is set, nothing
        // is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // Each group's mask is its slot bit plus 0x100 and 0x200. For example, after
                // setViewModel dirtyFlags is 0x100, and 0x100 & 0x301 is non-zero, so searchText
                // is re-read. A lone slot 3 change (0x8) skips this group because 0x8 & 0x301 is
                // 0.
                if ((dirtyFlags & 0x301L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchText
                            viewModelSearchText = viewModel.getSearchText();
                        }
                        // This is called even with null: registering null in slot 0 drops the
                        // listener on the previous view model's field, so a replaced or cleared
                        // view model no longer triggers rebinds.
                        updateRegistration(0, viewModelSearchText);


                        if (viewModelSearchText != null) {
                            // read viewModel.searchText.get()
                            viewModelSearchTextGet = viewModelSearchText.get();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.contentVisible
                            viewModelContentVisible = viewModel.getContentVisible();
                        }
                        updateRegistration(1, viewModelContentVisible);


                        if (viewModelContentVisible != null) {
                            // read viewModel.contentVisible.get()
                            viewModelContentVisibleGet = viewModelContentVisible.get();
                        }
                    if((dirtyFlags & 0x302L) != 0) {
                        if(viewModelContentVisibleGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // read viewModel.contentVisible.get() ? View.VISIBLE : View.GONE
                        viewModelContentVisibleViewVISIBLEViewGONE = ((viewModelContentVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x304L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.contactType
                            viewModelContactType = viewModel.getContactType();
                        }
                        updateRegistration(2, viewModelContactType);


                        // With no view model or field, 0 is what sortView.setContactType receives.
                        if (viewModelContactType != null) {
                            // read viewModel.contactType.get()
                            viewModelContactTypeGet = viewModelContactType.get();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.secondaryVisible
                            viewModelSecondaryVisible = viewModel.getSecondaryVisible();
                        }
                        updateRegistration(3, viewModelSecondaryVisible);


                        if (viewModelSecondaryVisible != null) {
                            // read viewModel.secondaryVisible.get()
                            viewModelSecondaryVisibleGet = viewModelSecondaryVisible.get();
                        }
                    if((dirtyFlags & 0x308L) != 0) {
                        if(viewModelSecondaryVisibleGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        // read viewModel.secondaryVisible.get() ? View.VISIBLE : View.GONE
                        viewModelSecondaryVisibleViewVISIBLEViewGONE = ((viewModelSecondaryVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Mask 0x300 has no slot bit because the callback depends only on which view model
                // is set; it is refreshed on setViewModel or a full rebind.
                if ((dirtyFlags & 0x300L) != 0) {

                        // With no view model the callback stays null and sortView receives null.
                        // Otherwise the single SortCallback is retargeted at the current view
                        // model.
                        if (viewModel != null) {
                            // read sortCallback::withViewModel
                            sortCallbackWithViewModel = (((sortCallback == null) ? (sortCallback = new SortCallback()) : sortCallback)).withViewModel(viewModel);
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.listVisible
                            viewModelListVisible = viewModel.getListVisible();
                        }
                        updateRegistration(4, viewModelListVisible);


                        if (viewModelListVisible != null) {
                            // read viewModel.listVisible.get()
                            viewModelListVisibleGet = viewModelListVisible.get();
                        }
                    if((dirtyFlags & 0x310L) != 0) {
                        if(viewModelListVisibleGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        // read viewModel.listVisible.get() ? View.VISIBLE : View.GONE
                        viewModelListVisibleViewVISIBLEViewGONE = ((viewModelListVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x320L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.sortValue
                            viewModelSortValue = viewModel.getSortValue();
                        }
                        updateRegistration(5, viewModelSortValue);


                        if (viewModelSortValue != null) {
                            // read viewModel.sortValue.get()
                            viewModelSortValueGet = viewModelSortValue.get();
                        }
                }
                if ((dirtyFlags & 0x340L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.sortVisible
                            viewModelSortVisible = viewModel.getSortVisible();
                        }
                        updateRegistration(6, viewModelSortVisible);


                        if (viewModelSortVisible != null) {
                            // read viewModel.sortVisible.get()
                            viewModelSortVisibleGet = viewModelSortVisible.get();
                        }
                    if((dirtyFlags & 0x340L) != 0) {
                        if(viewModelSortVisibleGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                        // read viewModel.sortVisible.get() ? View.VISIBLE : View.GONE
                        viewModelSortVisibleViewVISIBLEViewGONE = ((viewModelSortVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // With no view model, loading reads as false and loadingProgress becomes GONE.
                if ((dirtyFlags & 0x380L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateRegistration(7, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                    if((dirtyFlags & 0x380L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                        viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
                // These bindings run only on a full rebind (0x200), once after construction or
                // after invalidateAll, because none of them depends on an observed value. The
                // editor action leads through clickHandler to onSearchClick, and the text watcher
                // reports changes to searchTextCallback.
                this.searchInput.setOnEditorActionListener(this.clickHandler);
                TextBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextCallback);
                // filterIcon uses index 3 and titleText uses index 2; both end in selectItem with
                // the tapped view.
                ViewBindings.setClickListener(this.filterIcon, this.headerClickListener);
                ViewBindings.setClickListener(this.titleText, this.footerClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                TextBindingAdapter.setText(this.searchInput, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                // One computed value drives all three views, so they always share the same
                // visibility.
                this.clearIcon.setVisibility(viewModelContentVisibleViewVISIBLEViewGONE);
                this.scrollView.setVisibility(viewModelContentVisibleViewVISIBLEViewGONE);
                this.subtitleText.setVisibility(viewModelContentVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                this.loadingProgress.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {
                this.secondaryProgress.setVisibility(viewModelSecondaryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {
                this.recyclerView.setVisibility(viewModelListVisibleViewVISIBLEViewGONE);
        }
        // sortView's visibility, callback, contact type and sort value have separate masks, so
        // each is pushed only when its own source, the view model or a full rebind requires it.
        if ((dirtyFlags & 0x340L) != 0) {
                this.sortView.setVisibility(viewModelSortVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
                this.sortView.setCustomSortCallback(sortCallbackWithViewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                this.sortView.setContactType(viewModelContactTypeGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                this.sortView.setSortValue(viewModelSortValueGet);
        }
    }

    @Override
    public final void onClick(int index, View view) {
        // Indices 2 and 3 come from footerClickListener and headerClickListener. Both forward the
        // tapped view to selectItem, and nothing happens while no view model is set.
        switch (index) {
            case 2: {
                final CompanySearchViewModel viewModel = this.viewModel;

                if (viewModel != null) {

                    viewModel.selectItem(view);
                }
                break;
            }
            case 3: {
                final CompanySearchViewModel viewModel = this.viewModel;

                if (viewModel != null) {

                    viewModel.selectItem(view);
                }
                break;
            }
        }
    }
    @Override
    public final void onSearchClick(int index, View view) {
        // Index and view are ignored: any search action calls search() on the current view model,
        // if there is one.
        final CompanySearchViewModel viewModel = this.viewModel;

        if (viewModel != null) {

            viewModel.search();
        }
    }
    @Override
    public void setViewModel(@Nullable CompanySearchViewModel ViewModel) {
        // Only bit 0x100 is added, yet every group mask includes it. The next pass therefore
        // re-reads every field of the new view model and re-registers all eight slots.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // 94 is the same variable id that setVariable accepts.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Connects sortView's change events to the view model's sort method. withViewModel returns
     * null for a null view model, so callers get no listener rather than one without a target.
     */
    public static class SortCallback implements CustomSort.SortChangeListener {
        private CompanySearchViewModel viewModel;

        public SortCallback withViewModel(CompanySearchViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onSortChanged(Sort sortOrder, boolean flag) {
            // Passes the sort order and the flag unchanged to the view model last set by
            // withViewModel.
            this.viewModel.sort(sortOrder, flag);
        }
    }
 

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 94 is handled, and a value that is not a CompanySearchViewModel fails the cast.
        // False tells the caller that any other id is not a variable of this layout.
        if (94 == variableId) {
            setViewModel((CompanySearchViewModel) variable);
            return true;
        }
        return false;
    }
}
