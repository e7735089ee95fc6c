/*
 * Binds a selectable card row to a CardViewModel held in mViewModel. Setting the view model, or a
 * change in its selected ObservableBoolean, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots those bits and updates only the views whose inputs changed.
 * Selection drives the visibility of the badge icon and bottom divider and the divider's
 * background color, while the button and icon forward clicks to the view model. The constructor
 * must map views and create the icon callback before its final invalidateAll, because that call
 * schedules the first full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.card.CardViewModel;
import app.passcode.callbacks.ClickListenerBase;
import callback.ClickCallback;
import app.util.ViewBindings;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

public class CardSelectBinding extends ActionItemBinding3 implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Cached click handler reused across passes; withViewModel only swaps the view model it
     * forwards to, so a rebind does not allocate a new listener.
     */
    private ViewModelClickHandler mViewModelOnClickEventKotlinJvmFunctionsFunction0;

    /**
     * Fixed icon listener that reads mViewModel at click time, so it needs no rebinding when the
     * view model changes.
     */
    private final ClickListenerBase mClickCallback1;
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 means the selected observable changed, 0x2 means the view model was replaced, and
     * 0x4 means a full rebind was requested. Starting at -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 9 of the array built by mapBindings, so views that have ids
        // but no binding expressions are still found and handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297619, 6);
        sViewsWithIds.put(2131297618, 7);
        sViewsWithIds.put(2131297616, 8);
        sViewsWithIds.put(2131297615, 9);
    }

    public CardSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The 10 slots hold the root at 0, bound views at 1 to 5 and id-only views at 6 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[3]
                , (View) bindings[4]
                , (Button) bindings[5]
                , (TextView) bindings[9]
                , (AppCompatTextView) bindings[8]
                , (View) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (View) bindings[6]
                , (ImageView) bindings[1]);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);

        this.badgeIcon.setTag(null);

        this.bottomDivider.setTag(null);

        this.button.setTag(null);

        this.divider.setTag(null);

        this.icon.setTag(null);

        setRootTag(root);

        // Id 1 is what onClick receives as sourceId for the icon.
        this.mClickCallback1 = new ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because every mask tested in executeBindings
            // (0x7, 0x6, 0x4) includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setViewModel(CardViewModel listCard) {
        this.mViewModel = listCard;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 94 is the same variable id that setVariable accepts, so both paths notify the same
        // property.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the one executeBindings registers for the selected observable.
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        switch (fieldId) {
            // An ObservableBoolean reports its own change with field id 0; any other id is ignored
            // and returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectedGetViewBOX = 0;
        int viewModelSelectedVisibility = 0;
        ViewModelClickHandler viewModelOnSelectClick = null;
        CardViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean viewModelSelected = null;
            if (viewModel != null) {
                viewModelSelected = viewModel.getSelected();
            }
            // Re-registering slot 0 moves the change listener to the current observable, or drops
            // it when the view model or its observable is null.
            updateRegistration(0, viewModelSelected);

            boolean viewModelSelectedGetFlag = false;
            // A null view model or observable counts as not selected.
            if (viewModelSelected != null) {
                viewModelSelectedGetFlag = viewModelSelected.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelSelectedGetFlag) {
                    dirtyFlags |= 0x50L;
                } else {
                    dirtyFlags |= 0x28L;
                }
            }
            // Selected picks the first color resource and unselected the second; the divider
            // receives it below as a color drawable.
            viewModelSelectedGetViewBOX = getColorFromResource(divider, viewModelSelectedGetFlag ? 2131100729 : 2131100728);
            // When selected, visibility stays 0, which is View.VISIBLE.
            if (!viewModelSelectedGetFlag) {
                viewModelSelectedVisibility = View.GONE;
            }

            // Only a view model change or a full rebind (mask 0x6) touches the button listener;
            // with no view model the handler stays null and the button gets null. Example: after
            // setViewModel from a clean state the flags are 0x2, so this block runs but the icon
            // block guarded by 0x4 does not.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                ViewModelClickHandler handler = this.mViewModelOnClickEventKotlinJvmFunctionsFunction0;
                if (handler == null) {
                    handler = new ViewModelClickHandler();
                    this.mViewModelOnClickEventKotlinJvmFunctionsFunction0 = handler;
                }
                viewModelOnSelectClick = handler.withViewModel(viewModel);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.badgeIcon.setVisibility(viewModelSelectedVisibility);
            this.bottomDivider.setVisibility(viewModelSelectedVisibility);
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(viewModelSelectedGetViewBOX));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setClickListener(this.button, viewModelOnSelectClick);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, because mClickCallback1 never changes.
            ViewBindings.setClickListener(this.icon, mClickCallback1);

            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(null);
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, since the icon's callback is the only one created.
        CardViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onIconClick();
        }
    }

    /**
     * Listener that forwards button clicks to the view model's onSelectClick.
     */
    public static class ViewModelClickHandler extends ClickListenerBase
    {
        private CardViewModel viewModel;
        @Override
        public void onClick(View view)
        {
            viewModel.onSelectClick(view);
        }

        public ViewModelClickHandler withViewModel(CardViewModel cardViewModel)
        {
            viewModel = cardViewModel;
            // Returns null for a null view model, so callers bind no listener rather than one with
            // nothing to forward to.
            return (cardViewModel == null) ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is reported as not handled.
        if (94 == variableId) {
            setViewModel((CardViewModel) variable);
            return true;
        }
        return false;
    }
}
