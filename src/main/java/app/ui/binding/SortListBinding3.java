/*
 * Binds a SortViewModel to a screen with a sort control, a progress bar, a refreshable list and
 * two icons from the base class. Five observables from the view model each own a registration slot
 * and a dirty bit set through onFieldChange, while setViewModel adds bit 32 and invalidateAll bit
 * 64. executeBindings takes and clears the bits, re-reads only the observables whose masks hit and
 * pushes the values into the views. Sort changes, pull-to-refresh and icon clicks travel back to
 * the view model through SortChangeListener, RefreshListener and the click callbacks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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

import app.companylist.SortViewModel;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback5;
import com.dalmenex.v2.data.model.Sort;
import com.dalmenex.v2.widget.CustomSort;

public class SortListBinding3 extends ToolbarListBinding3 implements ClickCallback5.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    /**
     * callback1 and callback2 are made once; their numbers come back to onClick as sourceId.
     */
    private final ClickListenerBase callback1;
    private final ProgressBar mboundView3;
    private final CustomSort sortView;
    private final ClickListenerBase callback2;
    /**
     * Both handlers are created lazily in executeBindings and reused across view models through
     * bind.
     */
    private RefreshListener refreshHandler;
    private SortChangeListener sortHandler;
    /**
     * Bits: 1 refreshing, 2 contact type, 4 sort visibility, 8 sort value, 16 progress visibility,
     * 32 new view model, 64 full rebind. Guarded by synchronized(this); the initial -1 is replaced
     * by invalidateAll's 64 in the constructor.
     */
    private long dirtyFlags = -1;

    public SortListBinding3(DataBindingComponent component, View view) {
        // Eleven slots; 6 to 10 come from sViewsWithIds, the others from the views' binding tags.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    private SortListBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // 5 is the number of observable slots, matching the five cases in onFieldChange.
        super(component, view, 5, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (LinearLayout) bindings[9], (RecyclerView) bindings[10], (SwipeRefreshLayout) bindings[3], (RelativeLayout) bindings[7], (Toolbar) bindings[6], (AppCompatTextView) bindings[8]);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[4];
        this.mboundView3.setTag(null);
        this.sortView = (CustomSort) bindings[5];
        this.sortView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(view);
        // callback1 ends up on iconEnd and callback2 on iconStart when executeBindings attaches
        // them.
        this.callback1 = new ClickCallback5(this, 1);
        this.callback2 = new ClickCallback5(this, 2);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n matches the updateRegistration call for the same observable and sets bit 1 << n;
        // for example slot 3, the Sort field, sets 8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHasMoreToShow((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelList((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelSortVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelSortValue((ObservableField<Sort>) object, fieldId);
            case 4:
                return onChangeViewModelProgressViewShow((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelHasMoreToShow(ObservableBoolean viewModelHasMoreToShow, int fieldId) {
        // Only field id 0, the whole-value change of these observables, counts; other ids return
        // false so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    private boolean onChangeViewModelList(ObservableInt viewModelList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    private boolean onChangeViewModelSortVisible(ObservableBoolean viewModelSortVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
            return true;
        }
    }

    private boolean onChangeViewModelSortValue(ObservableField<Sort> viewModelSortValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
            return true;
        }
    }

    private boolean onChangeViewModelProgressViewShow(ObservableBoolean viewModelProgressViewShow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableBoolean viewModelHasMoreToShow;
        ObservableField<Sort> viewModelSortValue;
        int viewModelListInt = 0;
        boolean viewModelHasMoreToShowBoolean = false;
        Sort viewModelSortValueGet = null;
        RefreshListener viewModelRefreshListener = null;
        ObservableBoolean viewModelSortVisible = null;
        ObservableBoolean viewModelProgressView = null;
        boolean viewModelSortShow = false;
        int viewModelSortVisibility = 0;
        boolean viewModelProgressViewBoolean = false;
        int viewModelProgressVisibility = 0;
        SortChangeListener viewModelCustomSortCallback = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock lets changes arriving mid-pass set bits for the
            // next pass.
            this.dirtyFlags = 0;
        }
        // pendingViewModel is the field setViewModel writes.
        SortViewModel viewModel = this.pendingViewModel;
        // 127 is any bit from 1 to 64. Each inner mask adds 32 and 64, so a new view model or full
        // rebind re-reads all five observables: 97 refreshing, 98 contact type, 100 sort
        // visibility, 104 sort value, 112 progress.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    viewModelHasMoreToShow = viewModel.getRefreshing();
                } else {
                    viewModelHasMoreToShow = null;
                }
                // Slot 0; a missing view model or observable leaves the refreshing value false.
                updateRegistration(0, viewModelHasMoreToShow);
                if (viewModelHasMoreToShow != null) {
                    viewModelHasMoreToShowBoolean = viewModelHasMoreToShow.get();
                }
            }
            if ((dirtyFlags & 98) != 0) {
                ObservableInt viewModelList;
                if (viewModel != null) {
                    viewModelList = viewModel.getContactType();
                } else {
                    viewModelList = null;
                }
                // Slot 1; without a view model the contact type falls back to 0.
                updateRegistration(1, viewModelList);
                if (viewModelList != null) {
                    viewModelListInt = viewModelList.get();
                }
            }
            // Mask 96: callbacks are rewired only for a new view model or a full rebind, not for
            // value changes.
            if ((dirtyFlags & 96) != 0) {
                if (viewModel != null) {
                    if (this.sortHandler == null) {
                        this.sortHandler = new SortChangeListener();
                    }
                    // This branch runs only with a view model, so a null view model leaves both
                    // callbacks null and clears them from the views.
                    viewModelCustomSortCallback = this.sortHandler.bind(viewModel);
                    if (this.refreshHandler == null) {
                        this.refreshHandler = new RefreshListener();
                    }
                    viewModelRefreshListener = this.refreshHandler.bind(viewModel);
                }
            }
            if ((dirtyFlags & 100) != 0) {
                if (viewModel != null) {
                    viewModelSortVisible = viewModel.getSortVisible();
                }
                // viewModelSortVisible starts null, so without a view model slot 2 is registered
                // with null and the control ends up GONE.
                updateRegistration(2, viewModelSortVisible);
                if (viewModelSortVisible != null) {
                    viewModelSortShow = viewModelSortVisible.get();
                }
                if ((dirtyFlags & 100) != 0) {
                    if (viewModelSortShow) {
                        // Branch bits 128/256 here and 512/1024 below are set on the local copy
                        // only and not read afterwards.
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                // 0 is View.VISIBLE and 8 View.GONE; e.g. a true sort-visible flag shows the
                // control.
                if (viewModelSortShow) {
                    viewModelSortVisibility = 0;
                } else {
                    viewModelSortVisibility = 8;
                }
            }
            if ((dirtyFlags & 104) != 0) {
                if (viewModel != null) {
                    viewModelSortValue = viewModel.getSortValue();
                } else {
                    viewModelSortValue = null;
                }
                updateRegistration(3, viewModelSortValue);
                if (viewModelSortValue != null) {
                    // The Sort read here can be null, and setSortValue receives it as is.
                    viewModelSortValueGet = viewModelSortValue.get();
                }
            }
            if ((dirtyFlags & 112) != 0) {
                if (viewModel != null) {
                    viewModelProgressView = viewModel.getProgressVisible();
                }
                updateRegistration(4, viewModelProgressView);
                if (viewModelProgressView != null) {
                    viewModelProgressViewBoolean = viewModelProgressView.get();
                }
                if ((dirtyFlags & 112) != 0) {
                    if (viewModelProgressViewBoolean) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // The progress bar follows its flag the same way: true gives VISIBLE, false GONE.
                if (viewModelProgressViewBoolean) {
                    viewModelProgressVisibility = 0;
                } else {
                    viewModelProgressVisibility = 8;
                }
            }
        }
        // Only on bit 64: the callbacks read pendingViewModel at click time, so a new view model
        // needs no reattachment.
        if ((dirtyFlags & 64) != 0) {
            ViewBindings.setClickListener(this.iconStart, this.callback2);
            ViewBindings.setClickListener(this.iconEnd, this.callback1);
        }
        // Each view update uses the same mask that computed its value, so views whose inputs did
        // not change keep their state.
        if ((dirtyFlags & 112) != 0) {
            this.mboundView3.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 100) != 0) {
            this.sortView.setVisibility(viewModelSortVisibility);
        }
        if ((dirtyFlags & 96) != 0) {
            this.sortView.setCustomSortCallback(viewModelCustomSortCallback);
            // The refresh listener here and the refreshing state below both go through
            // ViewBindings to the recyclerView field.
            ViewBindings.setOnRefreshListener(this.recyclerView, viewModelRefreshListener);
        }
        if ((dirtyFlags & 98) != 0) {
            this.sortView.setContactType(viewModelListInt);
        }
        if ((dirtyFlags & 104) != 0) {
            this.sortView.setSortValue(viewModelSortValueGet);
        }
        if ((dirtyFlags & 97) != 0) {
            ViewBindings.setRefreshing(this.recyclerView, viewModelHasMoreToShowBoolean);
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
            // Bit 64 is in every mask, so a full rebind recomputes everything and also attaches
            // the icon listeners.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SortViewModel viewModel;
        // Both ids forward the clicked view to onViewClick; with no view model the click is
        // dropped.
        switch (sourceId) {
            case 1:
                viewModel = this.pendingViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                viewModel = this.pendingViewModel;
                if (viewModel != null) {
                    viewModel.onViewClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setViewModel(SortViewModel viewModel) {
        // Written before bit 32 is set so the next executeBindings reads the new model; bit 32
        // re-reads all observables but leaves the icon listeners alone.
        this.pendingViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        // 94 is the variable id also checked in setVariable.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    static {
        // View ids for slots 6 to 10.
        sViewsWithIds.put(2131297844, 6);
        sViewsWithIds.put(2131297840, 7);
        sViewsWithIds.put(2131297847, 8);
        sViewsWithIds.put(2131297101, 9);
        sViewsWithIds.put(2131297490, 10);
    }

    /**
     * Adapts CustomSort's callback to the view model; bind stores the model and returns itself, or
     * null when the model is null.
     */
    public static class SortChangeListener implements CustomSort.SortChangeListener {
        private SortViewModel value;

        @Override
        public void onSortChanged(Sort sortOrder, boolean descending) {
            // Passes the chosen Sort and the descending flag straight to the view model.
            this.value.onSortChanged(sortOrder, descending);
        }

        public SortChangeListener bind(SortViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern for pull-to-refresh, forwarding onRefresh to the bound view model.
     */
    public static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private SortViewModel value;

        @Override
        public void onRefresh() {
            this.value.onRefresh();
        }

        public RefreshListener bind(SortViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false without touching the binding.
        if (94 == variableId) {
            setViewModel((SortViewModel) variable);
            return true;
        }
        return false;
    }
}
