/*
 * Switches a search screen between loading, results and empty states from a SearchViewModel.
 * executeBindings reads getLoading and getHasResults and registers them in slots 0 and 1, so their
 * changes set bits 1 and 2 through onFieldChange. It then shows either the results list or the
 * icon, scroll view and empty view. Bit 4 marks a new model and bit 8 a full invalidation, and the
 * flags are read and changed only under the object lock. A click on the clear view goes through
 * onClick to the model's onIconClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickCallback;
import app.passcode.callbacks.ClickListenerBase;
import app.playlist.SearchViewModel;
import app.util.ViewBindings;

import com.dalmenex.v2.widget.CustomEditTextSearch;

public class SearchListBinding3 extends SearchListBinding2 implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Shown together with searchIcon and searchEmpty when there are no results.
     */
    private final ScrollView listScrollView;
    /**
     * Callback with source id 1, attached to searchClear on a full rebind.
     */
    private final ClickListenerBase refreshListener;
    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297844, 7);
        sViewsWithIds.put(2131297517, 8);
        sViewsWithIds.put(2131297509, 9);
        sViewsWithIds.put(2131297408, 10);
    }

    public SearchListBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot view array from the root, taking slots 7 to 10 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SearchListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, matching localFieldId 0 and 1.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[3], (ProgressBar) bindings[10], (ProgressBar) bindings[6], (RecyclerView) bindings[5], (SwipeRefreshLayout) bindings[9], (CustomEditTextSearch) bindings[8], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[4], (Toolbar) bindings[7]);
        this.searchIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listScrollView = (ScrollView) bindings[2];
        this.listScrollView.setTag(null);
        this.searchLoading.setTag(null);
        this.searchResults.setTag(null);
        this.searchClear.setTag(null);
        this.searchEmpty.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the full rebind it requests can attach it.
        this.refreshListener = new ClickCallback(this, 1);
        invalidateAll();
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
            // Bit 8 is in every mask, so the next pass applies every view and the click listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is getLoading and slot 1 is getHasResults, as registered in
                // executeBindings.
                return onFlag0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return onFlag1Changed((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onFlag0Changed(ObservableBoolean flag, int fieldId) {
        // Only fieldId 0 marks a change; slot 1 follows the same rule with bit 2.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onFlag1Changed(ObservableBoolean flag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        int progressVisibilityViewGone;
        int searchResultsVISIBLESearchEmptyVISIBLEVISIBLE;
        int searchEmptyVISIBLEVISIBLEVISIBLE;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during the pass schedule
            // another one.
            this.dirtyFlags = 0;
        }
        SearchViewModel mod = this.mViewModel;
        boolean loading = false;
        boolean hasResults = false;
        // All three start at 0 (VISIBLE). They stay 0 only when their block is skipped, and in
        // that case the matching views are not updated either.
        searchResultsVISIBLESearchEmptyVISIBLEVISIBLE = 0;
        searchEmptyVISIBLEVISIBLEVISIBLE = 0;
        progressVisibilityViewGone = 0;
        if ((15 & dirtyFlags) != 0) {
            // 13 is 8 + 4 + 1: a full invalidation, a new model, or a loading change.
            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean loadingFlag = null;
                if (mod != null) {
                    loadingFlag = mod.getLoading();
                }
                updateRegistration(0, loadingFlag);
                if (loadingFlag != null) {
                    loading = loadingFlag.get();
                }
                if ((dirtyFlags & 13) != 0) {
                    if (loading) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // Example: loading true gives 0 and shows searchLoading; false or no model gives
                // 8.
                progressVisibilityViewGone = loading ? 0 : 8;
            }
            // 14 is 8 + 4 + 2: a full invalidation, a new model, or a hasResults change.
            if ((dirtyFlags & 14) != 0) {
                ObservableBoolean hasResultsFlag = null;
                if (mod != null) {
                    hasResultsFlag = mod.getHasResults();
                }
                updateRegistration(1, hasResultsFlag);
                if (hasResultsFlag != null) {
                    hasResults = hasResultsFlag.get();
                }
                if ((dirtyFlags & 14) != 0) {
                    if (hasResults) {
                        dirtyFlags |= 128;
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                    }
                }
                // Example: hasResults true gives the results list 0 and the other three views 8.
                // False or no model gives the reverse, showing the empty state.
                searchResultsVISIBLESearchEmptyVISIBLEVISIBLE = hasResults ? 0 : 8;
                searchEmptyVISIBLEVISIBLEVISIBLE = hasResults ? 8 : 0;
            }
        }
        if ((14 & dirtyFlags) != 0) {
            this.searchIcon.setVisibility(searchEmptyVISIBLEVISIBLEVISIBLE);
            this.listScrollView.setVisibility(searchEmptyVISIBLEVISIBLEVISIBLE);
            this.searchResults.setVisibility(searchResultsVISIBLESearchEmptyVISIBLEVISIBLE);
            this.searchEmpty.setVisibility(searchEmptyVISIBLEVISIBLEVISIBLE);
        }
        if ((13 & dirtyFlags) != 0) {
            this.searchLoading.setVisibility(progressVisibilityViewGone);
        }
        if ((8 & dirtyFlags) != 0) {
            // Runs only on a full invalidation. A new model needs no new listener, because onClick
            // reads mViewModel at click time.
            ViewBindings.setClickListener(this.searchClear, this.refreshListener);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, since refreshListener with id 1 is the only callback. With no
        // model bound, the click does nothing.
        SearchViewModel mod = this.mViewModel;
        if (mod != null) {
            mod.onIconClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 94 is accepted; any other id returns false.
        if (94 == variableId) {
            setViewModel((SearchViewModel) variable);
            return true;
        }
        return false;
    }
}
