/*
 * Binds a search-and-sort screen's views to a FolderContactListFragment view model held in
 * mViewModel. The constructor unpacks 32 view slots from the inflated root, then invalidateAll
 * schedules a first full pass. Each of the 21 observables read from the view model is registered
 * under a local id from 0 to 20. A change to one reaches onFieldChange, whose helper sets the
 * matching bit in mDirtyFlags; the next executeBindings takes those bits, re-reads only the
 * affected values and pushes them onto the views. Clicks and sort changes go back to the view
 * model through three small holder objects that are reused across passes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.ColorBindingAdapters;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;
import app.playlist.FolderContactListFragment;
import app.passcode.callbacks.ClickListenerBase;
import callback.ClickCallback;

import com.dalmenex.v2.R;
import com.dalmenex.v2.data.model.Sort;
import com.dalmenex.v2.widget.CustomEditTextSearch;
import com.dalmenex.v2.widget.CustomSort;

import java.util.ArrayList;

/**
 * Inherited view fields such as backButton, spinner and titleLabel come from SearchScreenBinding.
 * This class holds eight more views itself, plus the dirty-bit state and listener holders. As a
 * ClickCallback.Listener it also receives the back-button click.
 */
@SuppressWarnings("ALL")
public class SearchSortBinding extends SearchScreenBinding implements ClickCallback.Listener {

    /**
     * With no included layouts, mapBindings has no nested bindings to build for this root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Maps the ids of views that carry no binding expression to fixed slots 23–31 of the array
     * built by mapBindings. The lower slots are filled from the views' binding tags.
     */
    static
    {
        // The constructor reads slots by these same numbers, so a layout change must keep this
        // table and the constructor's indices in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 23);
        sViewsWithIds.put(R.id.appBar, 24);
        sViewsWithIds.put(R.id.headerLayout, 25);
        sViewsWithIds.put(R.id.emptyStateLayout, 26);
        sViewsWithIds.put(R.id.contentLayout, 27);
        sViewsWithIds.put(R.id.progressBar, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.swipeRefresh, 30);
        sViewsWithIds.put(R.id.recyclerView, 31);
    }

    // views
    @NonNull
    private final ImageView filterIcon;
    /**
     * Each view in this group is cast from its slot in the private constructor, and its tag is
     * cleared there.
     */
    @NonNull
    private final RelativeLayout emptyStateLayout;
    @NonNull
    private final Space spaceSortOne;
    @NonNull
    private final Space spaceSortTwo;
    @NonNull
    private final Space spaceSortThree;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final CustomSort sortView;
    @NonNull
    private final Space spaceSortFour;
    // listeners
    private final ClickListenerBase viewClickHandler;
    /**
     * Created lazily in the first pass that has a view model, then reused; each pass re-points it
     * with setValue.
     */
    private SortCallback sortCallback;
    // values
    private long mDirtyFlags = -1L;
    /**
     * Same lazy, reused pattern as sortCallback; this holder serves the click listener for most
     * bound views.
     */
    private AccessibilityHandler accessibilityHandler;
    // listener classes
    private ClickListener clickListener;

    /**
     * mapBindings walks the root and fills a 32-entry array (indices 0–31), one entry per bound or
     * id-bearing view, which the private constructor then unpacks.
     */
    public SearchSortBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * The 21 passed up is the count of local observable ids, matching cases 0–20 in onFieldChange.
     * Each cast must match the view type at that slot in the layout, or construction fails with
     * ClassCastException.
     */
    private SearchSortBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 21, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[8],
                (ImageView) bindings[12], (CustomEditTextSearch) bindings[2], (TextView) bindings[10], (ImageView) bindings[14],
                (LinearLayout) bindings[16], (LinearLayout) bindings[5], (LinearLayout) bindings[25], (LinearLayout) bindings[29],
                (LinearLayout) bindings[0], (LinearLayout) bindings[27], (RecyclerView) bindings[31], (SwipeRefreshLayout) bindings[30],
                (LinearLayout) bindings[28], (AppCompatSpinner) bindings[7], (RelativeLayout) bindings[26], (RelativeLayout) bindings[24],
                (Toolbar) bindings[23], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[19]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the tags no longer carry them after lookup.
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.searchIcon.setTag(null);
        this.searchInput.setTag(null);
        this.emptyText.setTag(null);
        this.clearIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        // Fields owned by this class are taken from slots 11, 13, 15, 17, 18, 22, 6 and 9.
        this.spaceSortOne = (Space) bindings[11];
        this.spaceSortOne.setTag(null);
        this.spaceSortTwo = (Space) bindings[13];
        this.spaceSortTwo.setTag(null);
        this.spaceSortThree = (Space) bindings[15];
        this.spaceSortThree.setTag(null);
        this.progressBar = (ProgressBar) bindings[17];
        this.progressBar.setTag(null);
        this.emptyStateLayout = (RelativeLayout) bindings[18];
        this.emptyStateLayout.setTag(null);
        this.sortView = (CustomSort) bindings[22];
        this.sortView.setTag(null);
        this.filterIcon = (ImageView) bindings[6];
        this.filterIcon.setTag(null);
        this.spaceSortFour = (Space) bindings[9];
        this.spaceSortFour.setTag(null);
        this.spinner.setTag(null);
        this.titleLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.actionLabel.setTag(null);
        // Links the root view back to this binding object, so the binding can later be looked up
        // from the view.
        setRootTag(root);
        // listeners
        viewClickHandler = new ClickCallback(this, 1);
        // Runs last, after every view field is set, because it schedules a pass that touches them
        // all. The ClickCallback built just above reports back-button clicks to onClick with
        // source id 1.
        invalidateAll();
    }

    // generated methods
    private boolean onChangedFlag6(ObservableBoolean observable, int fieldId) {
        // Observable fields announce a change with field id 0. Only that id marks bit 0x40
        // (iconSearchVisible), which later drives searchIcon and spaceSortTwo. Any other id
        // returns false and schedules nothing.
        switch (fieldId) {
            case 0: {
                // Locks the same monitor that executeBindings uses when it copies and clears
                // mDirtyFlags, so a bit set here is never lost between the copy and the clear.
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x1000 (emptyVisible); the 0x601000 blocks then set the visibility of emptyText
     * and spaceSortOne.
     */
    private boolean onChangedFlag12(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x20 (iconClearVisible); the 0x600020 blocks then show or hide clearIcon and
     * spaceSortThree together.
     */
    private boolean onChangedFlag5(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x4 (contactTypeSearchSort), which ends in sortView.setContactType.
     */
    private boolean onChangedFlag2(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x40000 (emptyTextEnabled), which sets the alpha and enabled state of emptyText.
     */
    private boolean onChangedFlag18(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2000 (errorViews), which picks the text colour of titleLabel.
     */
    private boolean onChangedFlag13(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x200 (errorSearch), which picks the text colour of subtitleLabel.
     */
    private boolean onChangedFlag9(ObservableBoolean observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x4000 (menuVisible), which sets the visibility of backButton.
     */
    private boolean onChangedFlag14(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x2 (titleVisible), whose one visibility value is applied to both titleText and
     * emptyStateLayout.
     */
    private boolean onChangedFlag1(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x20000 (subtitleTextVisible), which sets the visibility of subtitleText.
     */
    private boolean onChangedFlag17(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x800 (hintVisible), which sets the visibility of hintText and spaceSortFour.
     */
    private boolean onChangedFlag11(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x80000 (progressVisible), which sets the visibility of progressBar.
     */
    private boolean onChangedFlag19(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x80 (subtitleLabelVisible), which sets the visibility of subtitleLabel.
     */
    private boolean onChangedFlag7(ObservableBoolean observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10000 (actionText), which chooses which string resource actionLabel shows.
     */
    private boolean onChangedFlag16(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x10 (spinnerSelectedItemPos). It shares the 0x700010 block with spinnerData, so
     * either change re-runs setupSpinner with both values.
     */
    private boolean onChangedFlag4(ObservableInt observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x100 (sortValue), which is passed to sortView.setSortValue.
     */
    private boolean onChangedFlag8(ObservableField<Sort> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x8 (sortVisible), which sets the visibility of sortView.
     */
    private boolean onChangedFlag3(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x100000 (spinnerData). It is the only observable outside the 0x600000 range,
     * which is why its block mask is 0x700010 rather than 0x6xxxxx.
     */
    private boolean onChangedFlag20(ObservableField<ArrayList<String>> observable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x8000 (headerVisible), which sets the visibility of headerLayout.
     */
    private boolean onChangedFlag15(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x400 (spinnerEnabled). One bit drives contentLayout visibility and the spinner's
     * enabled state, alpha and background tint.
     */
    private boolean onChangedFlag10(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x1 (resultsSearchEnabled), which sets the alpha and enabled state of searchInput.
     */
    private boolean onChangedFlag0(ObservableBoolean observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each dirty group it reads the observable, re-registers it and
     * computes a local value. Then it applies those values to views under the same masks. Every
     * mask includes bits 21 (new view model) and 22 (initial pass), so either one recomputes
     * everything. For example, if only titleVisible changed, dirtyFlags is 0x2: just the 0x600002
     * block runs, and titleText and emptyStateLayout get 0 or 8.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh bits
        // and triggers another pass rather than being cleared by this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on one instance even if setViewModel runs meanwhile.
        FolderContactListFragment viewModel = mViewModel;

        // variables
        int spinnerTintColor = 0;
        // These defaults are written to views only when their group's bits are dirty, because the
        // apply phase repeats the compute masks; skipped groups leave their views untouched.
        int subtitleLabelVisibility = 0;
        int titleVisibility = 0;
        int contactType = 0;
        int sortViewVisibility = 0;
        int spinnerSelectedItemPosition = 0;
        ArrayList<String> viewmodelSpinnerData = null;
        SortCallback sortCallbackValue = null;
        ClickListener clickListenerValue = null;
        float emptyTextAlpha = 0;
        int searchIconVisibility = 0;
        int subtitleLabelTextColor = 0;
        int progressVisibility = 0;
        int titleLabelTextColor = 0;
        int menuVisibility = 0;
        Sort viewmodelSortOrderGet = null;
        float searchInputEnabledAlpha = 0;
        int contentLayoutVisibility = 0;
        float spinnerAlpha = 0;
        boolean spinnerEnabled = false;
        int headerVisibility = 0;
        String actionLabelText = null;
        int subtitleTextVisibility = 0;
        boolean emptyTextEnabled = false;
        boolean searchInputEnabled = false;
        AccessibilityHandler accessibilityHandlerValue = null;
        int hintVisibility = 0;
        int emptyStateVisibility = 0;
        int clearIconVisibility = 0;

        // 0x7fffff covers bits 0–22, every bit listed in the flag mapping below.
        if ((dirtyFlags & 0x7fffffL) != 0) {

            // Runs when the observable changed (bit 0) or the whole binding is refreshed (bits 21
            // or 22).
            if ((dirtyFlags & 0x600001L) != 0) {
                // read viewModel.resultsSearchEnabled
                ObservableBoolean resultsSearchEnabled = viewModel != null ? viewModel.getResultsSearchEnabled() : null;
                // Points local id 0 at the current view model's observable, so later set() calls
                // on it reach onFieldChange case 0. After a view model swap, this keeps changes
                // coming from the new instance.
                updateRegistration(0, resultsSearchEnabled);

                searchInputEnabled = resultsSearchEnabled != null && resultsSearchEnabled.get();
                if ((dirtyFlags & 0x600001L) != 0) {
                    dirtyFlags |= searchInputEnabled ? 1125899906842624L : 562949953421312L;
                }
                // Disabled controls are dimmed to 0.38 alpha rather than hidden; the same rule is
                // used for emptyText and the spinner.
                searchInputEnabledAlpha = searchInputEnabled ? 1.0f : 0.38f;
            }
            if ((dirtyFlags & 0x600002L) != 0) {
                // read viewModel.titleVisible
                ObservableBoolean titleVisible = viewModel != null ? viewModel.getTitleVisible() : null;
                updateRegistration(1, titleVisible);

                boolean visible = titleVisible != null && titleVisible.get();
                if ((dirtyFlags & 0x600002L) != 0) {
                    dirtyFlags |= visible ? 274877906944L : 137438953472L;
                }
                // 0x0 and 0x8 are View.VISIBLE and View.GONE, so a hidden title takes no layout
                // space. A null view model or null observable counts as false and hides it.
                titleVisibility = visible ? 0x0 : 0x8;
            }
            if ((dirtyFlags & 0x600004L) != 0) {
                // read viewModel.contactTypeSearchSort
                ObservableInt contactTypeSearchSort = viewModel != null ? viewModel.getContactTypeSearchSort() : null;
                updateRegistration(2, contactTypeSearchSort);

                // With no view model or observable, sortView receives contact type 0.
                contactType = contactTypeSearchSort != null ? contactTypeSearchSort.get() : 0;
            }
            if ((dirtyFlags & 0x600008L) != 0) {
                // read viewModel.sortVisible
                ObservableBoolean sortVisible = viewModel != null ? viewModel.getSortVisible() : null;
                updateRegistration(3, sortVisible);

                boolean visible = sortVisible != null && sortVisible.get();
                if ((dirtyFlags & 0x600008L) != 0) {
                    dirtyFlags |= visible ? 17592186044416L : 8796093022208L;
                }
                sortViewVisibility = visible ? 0x0 : 0x8;
            }
            // Both spinner inputs are read together, so setupSpinner always gets a matching list
            // and position even when only one of them changed.
            if ((dirtyFlags & 0x700010L) != 0) {
                // read viewModel.spinnerSelectedItemPos
                // read viewModel.spinnerData
                ObservableInt viewmodelSelectedItemPos = viewModel != null ? viewModel.getSpinnerSelectedItemPos() : null;
                ObservableField<ArrayList<String>> spinnerDataField = viewModel != null ? viewModel.getSpinnerData() : null;
                updateRegistration(4, viewmodelSelectedItemPos);
                updateRegistration(20, spinnerDataField);

                spinnerSelectedItemPosition = viewmodelSelectedItemPos != null ? viewmodelSelectedItemPos.get() : 0;
                viewmodelSpinnerData = spinnerDataField != null ? spinnerDataField.get() : null;
            }
            if ((dirtyFlags & 0x600020L) != 0) {
                // read viewModel.iconClearVisible
                ObservableBoolean iconClearVisible = viewModel != null ? viewModel.getIconClearVisible() : null;
                updateRegistration(5, iconClearVisible);

                boolean visible = iconClearVisible != null && iconClearVisible.get();
                if ((dirtyFlags & 0x600020L) != 0) {
                    dirtyFlags |= visible ? 72057594037927936L : 36028797018963968L;
                }
                clearIconVisibility = visible ? 0x0 : 0x8;
            }
            if ((dirtyFlags & 0x600040L) != 0) {
                // read viewModel.iconSearchVisible
                ObservableBoolean iconSearchVisible = viewModel != null ? viewModel.getIconSearchVisible() : null;
                updateRegistration(6, iconSearchVisible);

                boolean visible = iconSearchVisible != null && iconSearchVisible.get();
                if ((dirtyFlags & 0x600040L) != 0) {
                    dirtyFlags |= visible ? 268435456L : 134217728L;
                }
                searchIconVisibility = visible ? 0x0 : 0x8;
            }
            if ((dirtyFlags & 0x600080L) != 0) {
                // read viewModel.subtitleLabelVisible
                ObservableBoolean subtitleLabelVisible = viewModel != null ? viewModel.getSubtitleLabelVisible() : null;
                updateRegistration(7, subtitleLabelVisible);

                boolean visible = subtitleLabelVisible != null && subtitleLabelVisible.get();
                if ((dirtyFlags & 0x600080L) != 0) {
                    dirtyFlags |= visible ? 4294967296L : 2147483648L;
                }
                subtitleLabelVisibility = visible ? 0x0 : 0x8;
            }
            // Listener holders depend only on the view model itself, so they are rebuilt only on
            // bits 21 or 22. When viewModel is null the values stay null, and the apply step then
            // clears the listeners.
            if ((dirtyFlags & 0x600000L) != 0 && viewModel != null) {
                // read this::onSortChange
                if (sortCallback == null) {
                    sortCallback = new SortCallback();
                }
                // setValue re-points the one reused holder and returns it, or returns null when
                // given null.
                sortCallbackValue = sortCallback.setValue(viewModel);

                // read this::onClick
                if (clickListener == null) {
                    clickListener = new ClickListener();
                }
                clickListenerValue = clickListener.setValue(viewModel);

                if (accessibilityHandler == null) {
                    accessibilityHandler = new AccessibilityHandler();
                }
                accessibilityHandlerValue = accessibilityHandler.setValue(viewModel);
            }
            if ((dirtyFlags & 0x600100L) != 0) {
                // read viewModel.sortValue
                ObservableField<Sort> viewmodelSortOrder = viewModel != null ? viewModel.getSortValue() : null;
                updateRegistration(8, viewmodelSortOrder);

                // A null sort value is passed through to sortView as null.
                viewmodelSortOrderGet = viewmodelSortOrder != null ? viewmodelSortOrder.get() : null;
            }
            if ((dirtyFlags & 0x600200L) != 0) {
                // read viewModel.errorSearch
                ObservableBoolean errorSearch = viewModel != null ? viewModel.getErrorSearch() : null;
                updateRegistration(9, errorSearch);

                boolean error = errorSearch != null && errorSearch.get();
                if ((dirtyFlags & 0x600200L) != 0) {
                    dirtyFlags |= error ? 68719476736L : 34359738368L;
                }
                // When errorSearch is true the subtitle label is red; otherwise it uses
                // dark_blue_grey_5, resolved through the label's context.
                subtitleLabelTextColor = getColorFromResource(this.subtitleLabel, error ? R.color.error_red : R.color.dark_blue_grey_5);
            }
            if ((dirtyFlags & 0x600400L) != 0) {
                // read viewModel.spinnerEnabled
                ObservableBoolean spinnerEnabledField = viewModel != null ? viewModel.getSpinnerEnabled() : null;
                updateRegistration(10, spinnerEnabledField);

                spinnerEnabled = spinnerEnabledField != null && spinnerEnabledField.get();
                if ((dirtyFlags & 0x600400L) != 0) {
                    dirtyFlags |= spinnerEnabled ? 288231476737081344L : 144115738368540672L;
                }
                // A single spinnerEnabled flag drives four outputs: contentLayout visibility, plus
                // the spinner's enabled state, tint and alpha.
                contentLayoutVisibility = spinnerEnabled ? 0x0 : 0x8;
                // The tint is error_red while enabled and default_lbl while disabled.
                spinnerTintColor = getColorFromResource(this.spinner, spinnerEnabled ? R.color.error_red : R.color.default_lbl);
                spinnerAlpha = spinnerEnabled ? 1.0f : 0.38f;
            }
            if ((dirtyFlags & 0x600800L) != 0) {
                // read viewModel.hintVisible
                ObservableBoolean hintVisible = viewModel != null ? viewModel.getHintVisible() : null;
                updateRegistration(11, hintVisible);

                boolean visible = hintVisible != null && hintVisible.get();
                if ((dirtyFlags & 0x600800L) != 0) {
                    dirtyFlags |= visible ? 4503599627370496L : 2251799813685248L;
                }
                hintVisibility = visible ? 0x0 : 0x8;
            }
            if ((dirtyFlags & 0x601000L) != 0) {
                // read viewModel.emptyVisible
                ObservableBoolean emptyVisible = viewModel != null ? viewModel.getEmptyVisible() : null;
                updateRegistration(12, emptyVisible);

                boolean visible = emptyVisible != null && emptyVisible.get();
                if ((dirtyFlags & 0x601000L) != 0) {
                    dirtyFlags |= visible ? 67108864L : 33554432L;
                }
                emptyStateVisibility = visible ? 0x0 : 0x8;
            }
            if ((dirtyFlags & 0x602000L) != 0) {
                // read viewModel.errorViews
                ObservableBoolean errorViews = viewModel != null ? viewModel.getErrorViews() : null;
                updateRegistration(13, errorViews);

                boolean error = errorViews != null && errorViews.get();
                if ((dirtyFlags & 0x602000L) != 0) {
                    dirtyFlags |= error ? 16777216L : 8388608L;
                }
                titleLabelTextColor = getColorFromResource(this.titleLabel, error ? R.color.error_red : R.color.dark_blue_grey_5);
            }
            if ((dirtyFlags & 0x604000L) != 0) {
                // read viewModel.menuVisible
                ObservableBoolean menuVisible = viewModel != null ? viewModel.getMenuVisible() : null;
                updateRegistration(14, menuVisible);

                boolean visible = menuVisible != null && menuVisible.get();
                if ((dirtyFlags & 0x604000L) != 0) {
                    dirtyFlags |= visible ? 4398046511104L : 2199023255552L;
                }
                menuVisibility = visible ? 0x0 : 0x8;
            }
            if ((dirtyFlags & 0x608000L) != 0) {
                // read viewModel.headerVisible
                ObservableBoolean headerVisible = viewModel != null ? viewModel.getHeaderVisible() : null;
                updateRegistration(15, headerVisible);

                boolean visible = headerVisible != null && headerVisible.get();
                if ((dirtyFlags & 0x608000L) != 0) {
                    dirtyFlags |= visible ? 281474976710656L : 140737488355328L;
                }
                headerVisibility = visible ? 0x0 : 0x8;
            }
            if ((dirtyFlags & 0x610000L) != 0) {
                // read viewModel.actionText
                ObservableBoolean actionText = viewModel != null ? viewModel.getActionText() : null;
                updateRegistration(16, actionText);

                boolean back = actionText != null && actionText.get();
                if ((dirtyFlags & 0x610000L) != 0) {
                    dirtyFlags |= back ? 18014398509481984L : 9007199254740992L;
                }
                // true shows the back string and false shows as_results_title, both read from the
                // label's resources on each recompute.
                actionLabelText = (back) ? (this.actionLabel.getResources().getString(R.string.back)) : (this.actionLabel.getResources().getString(R.string.as_results_title));
            }
            if ((dirtyFlags & 0x620000L) != 0) {
                // read viewModel.subtitleTextVisible
                ObservableBoolean subtitleTextVisible = viewModel != null ? viewModel.getSubtitleTextVisible() : null;
                updateRegistration(17, subtitleTextVisible);

                boolean visible = subtitleTextVisible != null && subtitleTextVisible.get();
                if ((dirtyFlags & 0x620000L) != 0) {
                    dirtyFlags |= visible ? 17179869184L : 8589934592L;
                }
                subtitleTextVisibility = visible ? 0x0 : 0x8;
            }
            if ((dirtyFlags & 0x640000L) != 0) {
                // read viewModel.emptyTextEnabled
                ObservableBoolean emptyTextEnabledField = viewModel != null ? viewModel.getEmptyTextEnabled() : null;
                updateRegistration(18, emptyTextEnabledField);

                emptyTextEnabled = emptyTextEnabledField != null && emptyTextEnabledField.get();
                if ((dirtyFlags & 0x640000L) != 0) {
                    dirtyFlags |= emptyTextEnabled ? 70368744177664L : 35184372088832L;
                }
                emptyTextAlpha = emptyTextEnabled ? 1.0f : 0.38f;
            }
            if ((dirtyFlags & 0x680000L) != 0) {
                // read viewModel.progressVisible
                ObservableBoolean progressVisible = viewModel != null ? viewModel.getProgressVisible() : null;
                updateRegistration(19, progressVisible);

                boolean visible = progressVisible != null && progressVisible.get();
                if ((dirtyFlags & 0x680000L) != 0) {
                    dirtyFlags |= visible ? 1152921504606846976L : 576460752303423488L;
                }
                progressVisibility = visible ? 0x0 : 0x8;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x604000L) != 0) {
            // Apply phase starts here; each block below repeats the mask of the compute block
            // whose value it writes.
            this.backButton.setVisibility(menuVisibility);
        }
        // Bit 22 is set only by invalidateAll, so the back-button click wiring and the cleared
        // content descriptions are applied on the first pass and after any later invalidateAll,
        // never on a plain view-model swap.
        if ((dirtyFlags & 0x400000L) != 0) {
            ViewBindings.setClickListener(this.backButton, this.viewClickHandler);
            // Platform-level guard kept around setContentDescription; the alpha and tint calls
            // below use the same pattern.
            if (getBuildSdkInt() >= 4) {
                this.searchIcon.setContentDescription(null);
                this.clearIcon.setContentDescription(null);
                this.filterIcon.setContentDescription(null);
            }
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.titleText.setVisibility(titleVisibility);
            // emptyStateLayout follows titleVisible, not emptyVisible.
            this.emptyStateLayout.setVisibility(titleVisibility);
        }
        // All click targets are rewired at once. With a null view model each receives null, so no
        // stale holder keeps a reference to an old model.
        if ((dirtyFlags & 0x600000L) != 0) {
            ViewBindings.setClickListener(this.titleText, accessibilityHandlerValue);
            ViewBindings.setClickListener(this.subtitleText, accessibilityHandlerValue);
            ViewBindings.setClickListener(this.hintText, accessibilityHandlerValue);
            ViewBindings.setClickListener(this.searchIcon, accessibilityHandlerValue);
            // searchInput is the only view given the plain View.OnClickListener holder; the others
            // go through ViewBindings with AccessibilityHandler.
            this.searchInput.setOnClickListener(clickListenerValue);
            ViewBindings.setClickListener(this.emptyText, accessibilityHandlerValue);
            ViewBindings.setClickListener(this.clearIcon, accessibilityHandlerValue);
            ViewBindings.setClickListener(this.headerLayout, accessibilityHandlerValue);
            // Gives sortView the SortCallback holder, or null when there is no view model.
            this.sortView.setCustomSortCallback(sortCallbackValue);
            ViewBindings.setClickListener(this.titleLabel, accessibilityHandlerValue);
            ViewBindings.setClickListener(this.subtitleLabel, accessibilityHandlerValue);
            ViewBindings.setClickListener(this.actionLabel, accessibilityHandlerValue);
        }
        if ((dirtyFlags & 0x620000L) != 0) {
            this.subtitleText.setVisibility(subtitleTextVisibility);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            this.hintText.setVisibility(hintVisibility);
            // hintText and its spacer share one visibility value so the row spacing follows the
            // hint.
            this.spaceSortFour.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            this.searchIcon.setVisibility(searchIconVisibility);
            this.spaceSortTwo.setVisibility(searchIconVisibility);
        }
        if ((dirtyFlags & 0x600001L) != 0) {
            // setAlpha is skipped on platform levels below 11, but enabled state is still applied.
            if (getBuildSdkInt() >= 11) {
                this.searchInput.setAlpha(searchInputEnabledAlpha);
            }
            this.searchInput.setEnabled(searchInputEnabled);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.emptyText.setAlpha(emptyTextAlpha);
            }
            this.emptyText.setEnabled(emptyTextEnabled);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            // emptyText and spaceSortOne share the emptyVisible value.
            this.emptyText.setVisibility(emptyStateVisibility);
            this.spaceSortOne.setVisibility(emptyStateVisibility);
        }
        if ((dirtyFlags & 0x600020L) != 0) {
            this.clearIcon.setVisibility(clearIconVisibility);
            this.spaceSortThree.setVisibility(clearIconVisibility);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            this.headerLayout.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            // contentLayout is shown only while the spinner is enabled.
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.spinner.setEnabled(spinnerEnabled);

            if (getBuildSdkInt() >= 11) {
                this.spinner.setAlpha(spinnerAlpha);
            }

            // setBackgroundTintList needs platform level 21, so older levels keep the default
            // spinner background.
            if (getBuildSdkInt() >= 21) {
                this.spinner.setBackgroundTintList(ColorBindingAdapters.toColorStateList(spinnerTintColor));
            }
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            this.sortView.setVisibility(sortViewVisibility);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            // Contact type and sort value are pushed in separate blocks, so a change to one does
            // not resend the other.
            this.sortView.setContactType(contactType);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            this.sortView.setSortValue(viewmodelSortOrderGet);
        }
        if ((dirtyFlags & 0x700010L) != 0) {
            // Takes the list and position read together in the 0x700010 block; a null list is
            // passed as is.
            ViewBindings.setupSpinner(this.spinner, viewmodelSpinnerData, spinnerSelectedItemPosition);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            this.titleLabel.setTextColor(titleLabelTextColor);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            this.subtitleLabel.setTextColor(subtitleLabelTextColor);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            this.subtitleLabel.setVisibility(subtitleLabelVisibility);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            // Goes through TextBindingAdapter rather than setText directly.
            TextBindingAdapter.setText(this.actionLabel, actionLabelText);
        }
    }

    /**
     * True while any dirty bit remains, including the 0x400000 set at construction before the
     * first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigning rather than OR-ing is enough: every block mask contains 0x400000, so any bits
     * pending before are recomputed in this pass anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400000L;
        }
        // Asks the base class to schedule executeBindings; it does not run the pass inline.
        requestRebind();
    }

    /**
     * Dispatches on the local id given to updateRegistration. Each cast matches the observable
     * type registered under that id, and a true result tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {

                return onChangedFlag0((ObservableBoolean) object, fieldId);
            }
            case 1: {

                return onChangedFlag1((ObservableBoolean) object, fieldId);
            }
            case 2: {

                return onChangedFlag2((ObservableInt) object, fieldId);
            }
            case 3: {

                return onChangedFlag3((ObservableBoolean) object, fieldId);
            }
            case 4: {

                return onChangedFlag4((ObservableInt) object, fieldId);
            }
            case 5: {

                return onChangedFlag5((ObservableBoolean) object, fieldId);
            }
            case 6: {

                return onChangedFlag6((ObservableBoolean) object, fieldId);
            }
            case 7: {

                return onChangedFlag7((ObservableBoolean) object, fieldId);
            }
            case 8: {

                return onChangedFlag8((ObservableField<Sort>) object, fieldId);
            }
            case 9: {

                return onChangedFlag9((ObservableBoolean) object, fieldId);
            }
            case 10: {

                return onChangedFlag10((ObservableBoolean) object, fieldId);
            }
            case 11: {

                return onChangedFlag11((ObservableBoolean) object, fieldId);
            }
            case 12: {

                return onChangedFlag12((ObservableBoolean) object, fieldId);
            }
            case 13: {

                return onChangedFlag13((ObservableBoolean) object, fieldId);
            }
            case 14: {

                return onChangedFlag14((ObservableBoolean) object, fieldId);
            }
            case 15: {

                return onChangedFlag15((ObservableBoolean) object, fieldId);
            }
            case 16: {

                return onChangedFlag16((ObservableBoolean) object, fieldId);
            }
            case 17: {

                return onChangedFlag17((ObservableBoolean) object, fieldId);
            }
            case 18: {

                return onChangedFlag18((ObservableBoolean) object, fieldId);
            }
            case 19: {

                return onChangedFlag19((ObservableBoolean) object, fieldId);
            }
            case 20: {

                return onChangedFlag20((ObservableField<ArrayList<String>>) object, fieldId);
            }
        }
        // Unknown local ids return false and cause no rebind.
        return false;
    }

    /**
     * Any new model, including null, sets bit 21, which every compute mask includes. All
     * observables are then re-read and re-registered against the new instance, and all listener
     * holders are re-pointed.
     */
    @Override
    public void setViewModel(@Nullable FolderContactListFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        // Id 94 is the same id setVariable accepts for this view model, so observers of this
        // binding hear about the change.
        notifyPropertyChanged(94);
        super.requestRebind();
    }



    /**
     * Forwards sort changes from sortView to the view model. One instance is reused across passes;
     * only its target changes through setValue.
     */
    public static class SortCallback implements CustomSort.SortChangeListener {
        private FolderContactListFragment presenter;

        // value setter
        public SortCallback setValue(FolderContactListFragment value) {
            presenter = value;
            // Returning null for a null value makes executeBindings hand sortView a null callback
            // rather than a holder with no target.
            return value == null ? null : this;
        }

        @Override
        public void onSortChanged(Sort sortOrder, boolean ascending) {
            // Calls whichever view model the last setValue stored.
            presenter.onSortChange(sortOrder, ascending);
        }

    }

    /**
     * Click holder used only by searchInput. It forwards to the same presenter.onClick that
     * AccessibilityHandler uses.
     */
    public static class ClickListener implements View.OnClickListener {
        private FolderContactListFragment presenter;

        public ClickListener setValue(FolderContactListFragment value) {
            presenter = value;
            // Returns null for a null value, so the view's click listener is removed rather than
            // pointing at nothing.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view0) {
            presenter.onClick(view0);
        }
    }

    /**
     * Click holder for most bound views. Clicks arrive through ClickListenerBase.onViewClick and
     * are forwarded to presenter.onClick, the same target as ClickListener.
     */
    public static class AccessibilityHandler extends ClickListenerBase {

        private FolderContactListFragment presenter;

        // value setter
        public AccessibilityHandler setValue(FolderContactListFragment Value) {
            this.presenter = Value;
            // Null in gives null out, matching the other two holders, so the apply step clears
            // these views' listeners when there is no view model.
            return Value == null ? null : this;
        }

        @Override
        public void onViewClick(android.view.View view0) {
            presenter.onClick(view0);
        }
    }

    /**
     * Only one ClickCallback exists, with id 1, and it is wired only to backButton, so sourceId is
     * not consulted.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mViewModel at click time rather than at bind time, so after setViewModel(null) a
        // back click does nothing.
        final FolderContactListFragment viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onBackClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.resultsSearchEnabled
        flag 1 (0x2L): viewModel.titleVisible
        flag 2 (0x4L): viewModel.contactTypeSearchSort
        flag 3 (0x8L): viewModel.sortVisible
        flag 4 (0x10L): viewModel.spinnerSelectedItemPos
        flag 5 (0x20L): viewModel.iconClearVisible
        flag 6 (0x40L): viewModel.iconSearchVisible
        flag 7 (0x80L): viewModel.subtitleLabelVisible
        flag 8 (0x100L): viewModel.sortValue
        flag 9 (0x200L): viewModel.errorSearch
        flag 10 (0x400L): viewModel.spinnerEnabled
        flag 11 (0x800L): viewModel.hintVisible
        flag 12 (0x1000L): viewModel.emptyVisible
        flag 13 (0x2000L): viewModel.errorViews
        flag 14 (0x4000L): viewModel.menuVisible
        flag 15 (0x8000L): viewModel.headerVisible
        flag 16 (0x10000L): viewModel.actionText
        flag 17 (0x20000L): viewModel.subtitleTextVisible
        flag 18 (0x40000L): viewModel.emptyTextEnabled
        flag 19 (0x80000L): viewModel.progressVisible
        flag 20 (0x100000L): viewModel.spinnerData
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): initial binding
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 94 is the only variable id this binding accepts. The cast throws ClassCastException for
        // another type, and any other id returns false.
        if (94 == variableId) {
            setViewModel((FolderContactListFragment) variable);
            return true;
        }
        return false;
    }
}
