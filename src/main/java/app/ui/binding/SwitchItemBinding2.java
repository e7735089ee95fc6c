/*
 * Binds a three-position selector (top, center and bottom) to a PopupPositionDialog. Each radio
 * button's checked state mirrors one of the dialog's observable booleans, and taps on the three
 * row layouts and the label go to the dialog's onClick. setViewModel and changes to any of the
 * three observables set bits in mDirtyFlags. executeBindings takes those bits and refreshes only
 * the affected registrations and views. One click listener instance is kept and re-pointed at each
 * new view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import app.dialog.PopupPositionDialog;
import app.util.ViewBindings;

public class SwitchItemBinding2 extends BaseRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With both tables null, mapBindings uses neither included layouts nor an id lookup for this
     * layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created lazily on the first pass that has a view model and reused on later passes.
     */
    private SwitchItemClickListener mClickListener;

    /**
     * Bit 0x1 is the bottom state, 0x2 the top state, 0x4 the center state, 0x8 a new view model
     * and 0x10 a full invalidation. Starting at -1 keeps all bits set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mRootLayout;

    public SwitchItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped, where index 0 is the root layout kept here and the other seven
        // go to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SwitchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the observable slot count, one for each position state.
        super(bindingComponent, root, 3, (LinearLayout) bindings[5], (LinearLayout) bindings[3],
                (LinearLayout) bindings[1], (RadioButton) bindings[6], (RadioButton) bindings[4],
                (RadioButton) bindings[2], (AppCompatTextView) bindings[7]);
        this.layoutTop.setTag(null);
        this.layoutCenter.setTag(null);
        this.layoutBottom.setTag(null);
        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        this.radioBottom.setTag(null);
        this.radioCenter.setTag(null);
        this.radioTop.setTag(null);
        this.textLabel.setTag(null);
        setRootTag(root);
        // invalidateAll raises the full-invalidation bit, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (0x1f, 0x18, 0x19, 0x1a and 0x1c) includes
            // 0x10, so this single bit refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PopupPositionDialog viewModel) {
        // mViewModel belongs to the base class and is set before 0x8 is raised, so the next pass
        // reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings, with 0 for bottom, 1
        // for top and 2 for center.
        switch (localFieldId) {
            case 0 :
                return onChangeBooleanField1((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBooleanField2((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBooleanField4((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBooleanField1(ObservableBoolean BooleanField, int fieldId) {
        // Only fieldId 0, a change to the value itself, marks bottom bit 0x1 and returns true so a
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanField2(ObservableBoolean BooleanField, int fieldId) {
        // Marks top bit 0x2, which only the 0x1a mask picks up.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanField4(ObservableBoolean BooleanField, int fieldId) {
        // Marks center bit 0x4, which only the 0x1c mask picks up.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock so that changes arriving mid-pass
            // land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PopupPositionDialog viewModel = mViewModel;
        // These defaults apply when the model or its observable is null, which leaves the matching
        // radio button unchecked.
        boolean viewModelBottomStateGet = false;
        boolean viewModelCenterStateGet = false;
        boolean viewModelTopStateGet = false;
        SwitchItemClickListener clickListener = null;

        if ((dirtyFlags & 0x1fL) != 0L) {
            // The listener is rebuilt only for a new model (0x8) or a full invalidation (0x10).
            // With a null model clickListener stays null, and that null is passed to all four
            // click setters below.
            if ((dirtyFlags & 0x18L) != 0L && viewModel != null) {
                if (mClickListener == null) {
                    mClickListener = new SwitchItemClickListener();
                }
                // withViewModel stores the model and returns the same object, so repeated passes
                // share one listener.
                clickListener = mClickListener.withViewModel(viewModel);
            }
            // Mask 0x19 means a bottom change, a new model or a full invalidation. For example, a
            // bottom-state change alone gives dirtyFlags 0x1, which passes here but fails the 0x1a
            // and 0x1c checks, so only the bottom radio is refreshed.
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableBoolean viewModelBottomState = null;
                if (viewModel != null) {
                    viewModelBottomState = viewModel.getBottomState();
                }
                // Points slot 0 at the current bottom observable so its later changes reach
                // onChangeBooleanField1, or clears the slot when it is null.
                updateRegistration(0, viewModelBottomState);
                if (viewModelBottomState != null) {
                    viewModelBottomStateGet = viewModelBottomState.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableBoolean viewModelTopState = null;
                if (viewModel != null) {
                    viewModelTopState = viewModel.getTopState();
                }
                // Slot 1 follows the top observable, so its changes set 0x2.
                updateRegistration(1, viewModelTopState);
                if (viewModelTopState != null) {
                    viewModelTopStateGet = viewModelTopState.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableBoolean viewModelCenterState = null;
                if (viewModel != null) {
                    viewModelCenterState = viewModel.getCenterState();
                }
                // Slot 2 follows the center observable, so its changes set 0x4.
                updateRegistration(2, viewModelCenterState);
                if (viewModelCenterState != null) {
                    viewModelCenterStateGet = viewModelCenterState.get();
                }
            }
        }
        // The same listener goes to all four views, so a tap on any of them reaches the dialog's
        // onClick with the tapped view.
        if ((dirtyFlags & 0x18L) != 0L) {
            ViewBindings.setClickListener(this.layoutTop, clickListener);
            ViewBindings.setClickListener(this.layoutCenter, clickListener);
            ViewBindings.setClickListener(this.layoutBottom, clickListener);
            ViewBindings.setClickListener(this.textLabel, clickListener);
        }
        // Each radio is written only under its own mask, so a change to one position leaves the
        // other two buttons untouched.
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewBindings.setChecked(this.radioBottom, viewModelBottomStateGet);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindings.setChecked(this.radioCenter, viewModelCenterStateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ViewBindings.setChecked(this.radioTop, viewModelTopStateGet);
        }
    }

    /**
     * Forwards clicks to the dialog it last received through withViewModel.
     */
    public static class SwitchItemClickListener extends ClickListenerBase {
        private PopupPositionDialog mViewModel;
        @Override
        public void onClick(View arg0) {
            this.mViewModel.onClick(arg0);
        }
        public SwitchItemClickListener withViewModel(PopupPositionDialog viewModel) {
            this.mViewModel = viewModel;
            // A null model yields no listener at all.
            return (viewModel == null) ? null : this;
        }
    }
}
