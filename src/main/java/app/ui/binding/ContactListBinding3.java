/*
 * Binds a SearchPresenter to a contact list screen with header icons, a spinner, a sort view, a
 * filter view, a progress bar and a recycler list. Each of the presenter's eleven observables has
 * a slot in onFieldChange and a bit in dirtyFlags, and setViewModel and invalidateAll set two
 * higher bits. executeBindings takes a snapshot of the bits and clears them, then reads only the
 * observables whose bits are set. It turns the booleans into VISIBLE or GONE and then writes into
 * the views. Clicks and sort changes go back through two cached listener objects that forward to
 * the presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.passcode.callbacks.ClickListenerBase;
import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.Sort;
import com.dalmenex.v2.widget.CustomFilter;
import com.dalmenex.v2.widget.CustomSort;
import contact.search2.SearchPresenter;
import app.util.ViewBindings;

import java.util.ArrayList;

public class ContactListBinding3 extends ListFilterBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 14 come from layout ids. Slots 0 to 11 are views found by their binding tags,
     * and the constructor clears each of those tags.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.scroll_layout, 12);
        viewIdToIndex.put(R.id.progress_bar__main, 13);
        viewIdToIndex.put(R.id.refresh_recycler, 14);
    }


    /**
     * Both listeners are created on the first pass that has a non-null presenter and are reused
     * afterwards; attach only swaps the presenter they point at.
     */
    private ListClickListener listClickListener;
    private SortListener sortListener;
    // views
    private final ProgressBar progressBar2;
    private final ScrollView scrollView;
    /**
     * Bits 0x1 to 0x400 mark the eleven observables in onFieldChange order, 0x800 a new presenter
     * and 0x1000 a full rebind. The value -1 keeps every bit set until invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    public ContactListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the size of the bindings array, slots 0 to 14.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, viewIdToIndex));
    }

    private ContactListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 matches the observable slots 0 to 10 handled in onFieldChange. The casts fix which
        // array slot feeds which view of the superclass, so they must stay in step with the layout
        // and viewIdToIndex.
        super(bindingComponent, root, 11
                , (LinearLayout) bindings[0], (ImageView) bindings[6], (ImageView) bindings[4]
                , (ImageView) bindings[3], (LinearLayout) bindings[13], (ProgressBar) bindings[14]
                , (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[12], (CustomFilter) bindings[11]
                , (CustomSort) bindings[10], (AppCompatSpinner) bindings[2], (TextView) bindings[7]
                , (TextView) bindings[1]);
        this.headerLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.scrollView = (ScrollView) bindings[5];
        this.scrollView.setTag(null);
        this.progressBar2 = (ProgressBar) bindings[9];
        this.progressBar2.setTag(null);
        this.recyclerView.setTag(null);
        this.filterView.setTag(null);
        this.sortView.setTag(null);
        this.spinner.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1000 alone; every mask in executeBindings contains it, so the next pass
            // re-reads and rewrites everything.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 83 is the same id setViewModel announces through notifyPropertyChanged. Other ids leave
        // the binding unchanged and return false.
        if (83 == variableId) {
            setViewModel((SearchPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SearchPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x800 is in every mask that reads the presenter, so every observable is re-read and
            // both listeners are reattached.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 isIncludeVisible, 1 isSortVisible, 2
        // isFilterOpen, 3 getViewMode, 4 getSortBy, 5 getSelectedCategory, 6 isPlaceholderVisible,
        // 7 isSearchable, 8 getCategories, 9 isSortMenuOpen, 10 isSpinnerVisible. Each handler
        // sets bit 1 << slot, so slot 8 sets 0x100 and slot 10 sets 0x400.
        switch (localFieldId) {
            case 0:
                return onChangePrimaryFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSecondaryFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeTertiaryFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeSortValue((ObservableField<Sort>) object, fieldId);
            case 5:
                return onChangeResultCount((androidx.databinding.ObservableInt) object, fieldId);
            case 6:
                return onChangeEmptyFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeSearchFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeItems((ObservableField<ArrayList<String>>) object, fieldId);
            case 9:
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10:
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePrimaryFlag(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        // As in every handler below, only fieldId 0, the whole-value notification, marks the bit
        // and asks for a rebind; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryFlag(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTertiaryFlag(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(androidx.databinding.ObservableInt Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortValue(ObservableField<Sort> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The selected index shares mask 0x1920 with the item list, so a change to it re-runs the same
     * spinner setup.
     */
    private boolean onChangeResultCount(androidx.databinding.ObservableInt Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyFlag(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchFlag(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new item list also re-reads the selected index, because both are read under 0x1920 and
     * handed to setupSpinner together.
     */
    private boolean onChangeItems(ObservableField<ArrayList<String>> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes reported during this pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts at a default of false, 0 or null, and that default is what the views
        // receive when the presenter or its observable is null.
        boolean primaryFlag = false;
        int SET_SEARCH_ICON_VISIBILITY = 0;
        boolean secondaryFlag = false;
        int SET_SORT_VIEW_CONTACT_TYPE = 0;
        boolean tertiaryFlag = false;
        int SET_SORT_ICON_VISIBILITY = 0;
        boolean emptyFlag = false;
        int SET_PROGRESS_BAR2_VISIBILITY = 0;
        int resultCountGet = 0;
        Sort sortValueGet = null;
        ArrayList<String> itemsGet = null;
        int SET_RECYCLER_VIEW_VISIBILITY = 0;
        boolean loadingFlag = false;
        int loadingFlagGetSETPROGRESSBAR2VISIBILITY = 0;
        boolean searchFlag = false;
        boolean visibleFlag = false;
        int visibleFlagGetSETFILTERVIEWVISIBILITY = 0;
        ListClickListener clickListenerAndroidViewViewOnClickListener = null;
        SearchPresenter viewModel = this.mViewModel;
        SortListener SortListener = null;
        int SET_SPINNER_VISIBILITY = 0;

        // 0x1fff covers all eleven observables plus the presenter and full-rebind bits.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each block's mask is its own bit plus 0x1800, so a new presenter or a full rebind
            // re-reads everything, while a single change re-reads one value. For example, a change
            // to isSortMenuOpen sets 0x200: 0x200 & 0x1a00 is nonzero but 0x200 & 0x1801 is zero,
            // so only filterView's visibility is rewritten.
            if ((dirtyFlags & 0x1801L) != 0) {

                    // read viewModel.isIncludeVisible()
                    androidx.databinding.ObservableBoolean primaryFlagGet = null;
                    if (viewModel != null) {
                        primaryFlagGet = viewModel.isIncludeVisible();
                    }
                    // Registration is refreshed on every read so that a replaced presenter's
                    // observable takes over slot 0; the other slots below work the same way.
                    updateRegistration(0, primaryFlagGet);


                    if (primaryFlagGet != null) {
                        // read viewModel.isIncludeVisible().get()
                        primaryFlag = primaryFlagGet.get();
                    }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(primaryFlag) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read primaryFlag ? View.VISIBLE : View.GONE
                    SET_SEARCH_ICON_VISIBILITY = primaryFlag ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    // read viewModel.isSortVisible()
                    androidx.databinding.ObservableBoolean secondaryFlagGet = null;
                    if (viewModel != null) {
                        secondaryFlagGet = viewModel.isSortVisible();
                    }
                    updateRegistration(1, secondaryFlagGet);


                    if (secondaryFlagGet != null) {
                        // read viewModel.isSortVisible().get()
                        secondaryFlag = secondaryFlagGet.get();
                    }
                if((dirtyFlags & 0x1802L) != 0) {
                    if(secondaryFlag) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read secondaryFlag ? View.VISIBLE : View.GONE
                    SET_SPINNER_VISIBILITY = secondaryFlag ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    // read viewModel.isFilterOpen()
                    androidx.databinding.ObservableBoolean tertiaryFlagGet = null;
                    if (viewModel != null) {
                        tertiaryFlagGet = viewModel.isFilterOpen();
                    }
                    updateRegistration(2, tertiaryFlagGet);


                    if (tertiaryFlagGet != null) {
                        // read viewModel.isFilterOpen().get()
                        tertiaryFlag = tertiaryFlagGet.get();
                    }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(tertiaryFlag) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read tertiaryFlag ? View.VISIBLE : View.GONE
                    SET_SORT_VIEW_CONTACT_TYPE = tertiaryFlag ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    // read viewModel.getViewMode()
                    androidx.databinding.ObservableInt countGet = null;
                    if (viewModel != null) {
                        countGet = viewModel.getViewMode();
                    }
                    updateRegistration(3, countGet);


                    // The raw int from getViewMode is kept as is and later passed to
                    // sortView.setContactType; it stays 0 when the presenter or the observable is
                    // null.
                    if (countGet != null) {
                        // read viewModel.getViewMode().get()
                        SET_SORT_ICON_VISIBILITY = countGet.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    // read viewModel.getSortBy()
                    ObservableField<Sort> sortValueGet2 = null;
                    if (viewModel != null) {
                        sortValueGet2 = viewModel.getSortBy();
                    }
                    updateRegistration(4, sortValueGet2);


                    if (sortValueGet2 != null) {
                        // read viewModel.getSortBy().get()
                        sortValueGet = sortValueGet2.get();
                    }
            }


            // Both listeners depend only on the presenter, so they are reattached only for a new
            // presenter or a full rebind. With a null presenter both stay null.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read (ListClickListener) (listClickListener == null ? listClickListener = new ListClickListener() : listClickListener).attach(viewModel)
                        clickListenerAndroidViewViewOnClickListener = (listClickListener == null ? (listClickListener = new ListClickListener()) : listClickListener).attach(viewModel);
                    }
                    if (viewModel != null) {
                        // read (sortListener == null ? sortListener = new SortListener() : sortListener).attach(viewModel)
                        SortListener = (sortListener == null ? (sortListener = new SortListener()) : sortListener).attach(viewModel);
                    }
            }
            // The selected index and the item list are read together because setupSpinner needs
            // both, so a change to either rebinds the spinner with the current pair.
            if ((dirtyFlags & 0x1920L) != 0) {

                    // read viewModel.getSelectedCategory() and viewModel.getCategories()
                    androidx.databinding.ObservableInt resultCountGet2 = null;
                    ObservableField<ArrayList<String>> itemsGet2 = null;
                    if (viewModel != null) {
                        resultCountGet2 = viewModel.getSelectedCategory();
                        itemsGet2 = viewModel.getCategories();
                    }
                    updateRegistration(5, resultCountGet2);
                    updateRegistration(8, itemsGet2);


                    if (resultCountGet2 != null) {
                        // read viewModel.getSelectedCategory().get()
                        resultCountGet = resultCountGet2.get();
                    }
                    if (itemsGet2 != null) {
                        // read viewModel.getCategories().get()
                        itemsGet = itemsGet2.get();
                    }
            }
            // One flag drives two opposite visibilities. When isPlaceholderVisible is true, the
            // 0x1840 writes hide firstIcon, scrollView and firstText and show recyclerView; when
            // it is false, the reverse happens. A missing presenter counts as false.
            if ((dirtyFlags & 0x1840L) != 0) {

                    // read viewModel.isPlaceholderVisible()
                    androidx.databinding.ObservableBoolean emptyFlagGet = null;
                    if (viewModel != null) {
                        emptyFlagGet = viewModel.isPlaceholderVisible();
                    }
                    updateRegistration(6, emptyFlagGet);


                    if (emptyFlagGet != null) {
                        // read viewModel.isPlaceholderVisible().get()
                        emptyFlag = emptyFlagGet.get();
                    }
                if((dirtyFlags & 0x1840L) != 0) {
                    if(emptyFlag) {
                            dirtyFlags |= 0x4040000L;
                    }
                    else {
                            dirtyFlags |= 0x2020000L;
                    }
                }


                    // read emptyFlag ? View.GONE : View.VISIBLE
                    SET_PROGRESS_BAR2_VISIBILITY = emptyFlag ? View.GONE : View.VISIBLE;
                    // read emptyFlag ? View.VISIBLE : View.GONE
                    SET_RECYCLER_VIEW_VISIBILITY = emptyFlag ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    // read viewModel.isSearchable()
                    androidx.databinding.ObservableBoolean searchFlagGet = null;
                    if (viewModel != null) {
                        searchFlagGet = viewModel.isSearchable();
                    }
                    updateRegistration(7, searchFlagGet);


                    if (searchFlagGet != null) {
                        // read viewModel.isSearchable().get()
                        searchFlag = searchFlagGet.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    // read viewModel.isSortMenuOpen()
                    androidx.databinding.ObservableBoolean visibleFlagGet2 = null;
                    if (viewModel != null) {
                        visibleFlagGet2 = viewModel.isSortMenuOpen();
                    }
                    updateRegistration(9, visibleFlagGet2);


                    if (visibleFlagGet2 != null) {
                        // read viewModel.isSortMenuOpen().get()
                        visibleFlag = visibleFlagGet2.get();
                    }
                if((dirtyFlags & 0x1a00L) != 0) {
                    if(visibleFlag) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read visibleFlag ? View.VISIBLE : View.GONE
                    visibleFlagGetSETFILTERVIEWVISIBILITY = visibleFlag ? View.VISIBLE : View.GONE;
            }
            // isSpinnerVisible decides only whether progressBar2 is shown, through the 0x1c00
            // write below.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    // read viewModel.isSpinnerVisible()
                    androidx.databinding.ObservableBoolean loadingFlagGet2 = null;
                    if (viewModel != null) {
                        loadingFlagGet2 = viewModel.isSpinnerVisible();
                    }
                    updateRegistration(10, loadingFlagGet2);


                    if (loadingFlagGet2 != null) {
                        // read viewModel.isSpinnerVisible().get()
                        loadingFlag = loadingFlagGet2.get();
                    }
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(loadingFlag) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read loadingFlag ? View.VISIBLE : View.GONE
                    loadingFlagGetSETPROGRESSBAR2VISIBILITY = loadingFlag ? View.VISIBLE : View.GONE;
            }
        }
        // Writes come after all reads, and each uses the same mask as its read block, so a view is
        // touched only when its input was re-read in this pass.
        if ((dirtyFlags & 0x1840L) != 0) {

            this.firstIcon.setVisibility(SET_PROGRESS_BAR2_VISIBILITY);
            this.scrollView.setVisibility(SET_PROGRESS_BAR2_VISIBILITY);
            this.recyclerView.setVisibility(SET_RECYCLER_VIEW_VISIBILITY);
            this.firstText.setVisibility(SET_PROGRESS_BAR2_VISIBILITY);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Both icons share one listener instance; when there is no presenter, attach returned
            // null and both receive null.
            ViewBindings.setClickListener(this.secondIcon, clickListenerAndroidViewViewOnClickListener);
            ViewBindings.setClickListener(this.thirdIcon, clickListenerAndroidViewViewOnClickListener);
            // sortView gets a null callback when there is no presenter.
            this.sortView.setCustomSortCallback(SortListener);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.thirdIcon.setVisibility(SET_SEARCH_ICON_VISIBILITY);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.progressBar2.setVisibility(loadingFlagGetSETPROGRESSBAR2VISIBILITY);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.filterView.setVisibility(visibleFlagGetSETFILTERVIEWVISIBILITY);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // isFilterOpen controls sortView's visibility, while isSortMenuOpen controls
            // filterView's visibility.
            this.sortView.setVisibility(SET_SORT_VIEW_CONTACT_TYPE);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.sortView.setContactType(SET_SORT_ICON_VISIBILITY);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.sortView.setIsSearchScreen(searchFlag);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.sortView.setSortValue(sortValueGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // isSortVisible shows or hides the spinner and secondText together.
            this.spinner.setVisibility(SET_SPINNER_VISIBILITY);
            this.secondText.setVisibility(SET_SPINNER_VISIBILITY);
        }
        if ((dirtyFlags & 0x1920L) != 0) {

            // When the presenter or its observables are missing, itemsGet is null and
            // resultCountGet is 0, and both are passed on unchanged.
            ViewBindings.setupSpinner(this.spinner, itemsGet, resultCountGet);
        }
    }

    // Listener Stub Implementations
    public static class ListClickListener extends ClickListenerBase {
        /**
         * Read at click time, so reattaching with a new presenter redirects later clicks without a
         * new object.
         */
        private SearchPresenter viewModel;

        public ListClickListener attach(SearchPresenter viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null presenter makes the binding install no listener on either
            // icon.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Clicks on both secondIcon and thirdIcon arrive here; the clicked view is passed on
            // unchanged and is the only argument that differs between them.
            this.viewModel.onViewClicked(arg0);
        }
    }

    public static class SortListener implements CustomSort.SortChangeListener {
        /**
         * Read when the sort changes, so reattaching redirects later sort events to the current
         * presenter.
         */
        private SearchPresenter viewModel;

        public SortListener attach(SearchPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onSortChanged(Sort sortOrder, boolean isDescending) {
            // Forwards the chosen Sort and the direction flag as they are. The sort view's
            // displayed value is refreshed separately, from getSortBy through setSortValue under
            // mask 0x1810.
            this.viewModel.applySort(sortOrder, isDescending);
        }
    }
}
