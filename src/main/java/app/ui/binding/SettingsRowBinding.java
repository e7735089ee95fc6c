/*
 * Binds a settings row's title visibility, action area, switch state and icon click to a
 * SettingsViewModel. Observable changes and setPresenter only OR bits into mDirtyFlags and request
 * a rebind. executeBindings snapshots and clears those bits, rereads the observables they name,
 * re-registers for changes and writes the matching views. The switch and action button get
 * handlers bound to the presenter seen at bind time, while the icon uses a ClickCallback that
 * reads presenter on each click.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import app.passcode.callbacks.ClickListenerBase;
import callback.ClickCallback;

/**
 * Binds a settings row to a SettingsViewModel held in presenter. Dirty bits: 0x1 titleVisible,
 * 0x2 actionsVisible, 0x4 checked, 0x8 switchEnabled, 0x10 presenter replaced, 0x20 full rebind.
 * Masks combine a field bit with 0x10 and 0x20, so for example 0x34 = 0x4 | 0x10 | 0x20.
 */
public class SettingsRowBinding extends SettingsBinding implements ClickCallback.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 10 of the bindings array are found by view id, and the remaining slots come from
     * the layout's tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_row_title, 7);
        sViewsWithIds.put(R.id.settings_row_container, 8);
        sViewsWithIds.put(R.id.settings_row_divider, 9);
        sViewsWithIds.put(R.id.settings_row_subtitle, 10);
    }

    private CheckedChangeHandler mCheckedChangeHandler;
    private ClickHandler mClickHandler;
    /**
     * Guarded by this object's lock. The constructor's invalidateAll resets it to 0x20 before any
     * bind happens.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.Button mActionButton;
    @NonNull
    private final android.view.View mDividerView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    @Nullable
    private final ClickListenerBase mClickCallback;

    public SettingsRowBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // Eleven slots, one for each index from 0 to 10 used below.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 11, sIncludes, sViewsWithIds));
    }

    private SettingsRowBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] bindings) {
        // The 4 reserves local field ids 0 to 3 for the observables registered in executeBindings.
        // Argument order fixes which slot becomes which superclass view; for example, slot 3 is
        // the switch and slot 1 the icon.
        super(component, view, 4
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[10]
        );
        this.container.setTag(null);
        this.switchView.setTag(null);
        this.titleView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mDividerView = (android.view.View) bindings[5];
        this.mDividerView.setTag(null);
        this.mActionButton = (android.widget.Button) bindings[6];
        this.mActionButton.setTag(null);
        this.iconView.setTag(null);
        setRootTag(view);
        // Created after the views are captured and before invalidateAll, so the first
        // executeBindings, which tests 0x20, can attach it to the icon.
        mClickCallback = new ClickCallback(this, 1);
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
            // Only 0x20 remains. Every mask below includes it, and it is the only bit that
            // reattaches the icon callback.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch by local id: 0 is titleVisible, 1 actionsVisible, 2 checked and 3
        // switchEnabled, as registered in executeBindings. A true result makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean sends on set. Other ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        // Local id 1 holds actionsVisible, so bit 0x2 covers the container, divider and action
        // button visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableBoolean ViewModelSubtitle, int fieldId) {
        // Local id 2 holds checked, so bit 0x4 pushes the checked state into the switch.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        // Local id 3 holds switchEnabled, so bit 0x8 toggles the switch's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable settings.SettingsViewModel Presenter) {
        // Bit 0x10 matches every mask except the icon-only 0x20 test. A new or null presenter
        // therefore rereads all four observables and rebinds the switch and button handlers, and
        // notifyPropertyChanged(94) then informs listeners of this binding.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive during this pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        settings.SettingsViewModel ViewModel = this.presenter;
        boolean viewModelChecked = false;

        boolean viewModelEnabledGet = false;
        int integerVisibility = 0;
        int integerVisibilityViewModelEnabled = 0;
        CheckedChangeHandler checkedChangeHandler = null;
        ClickHandler clickHandler = null;

        androidx.databinding.ObservableBoolean viewModelEnabled = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // titleVisible gives VISIBLE when true, and GONE when false, when the presenter is
            // null or when it returns no observable. Re-registering under id 0 follows a swapped
            // presenter.
            if (((dirtyFlags & 0x31L) != 0)) {
                if (ViewModel != null) {
                    // read ViewModel.titleVisible
                    viewModelEnabled = ViewModel.getTitleVisible();
                }
                updateRegistration(0, viewModelEnabled);
                boolean viewModelTitleVisible = false;
                if (viewModelEnabled != null) {
                    viewModelTitleVisible = viewModelEnabled.get();
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelTitleVisible) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // read ViewModel.titleVisible.get() ? VISIBLE : GONE
                integerVisibility = ((viewModelTitleVisible) ? (0+android.view.View.VISIBLE) : (0+android.view.View.GONE));
            }
            // actionsVisible drives three views at once at the write step: the container, the
            // divider and the action button.
            if (((dirtyFlags & 0x32L) != 0)) {
                androidx.databinding.ObservableBoolean viewModelActionsVisible = null;
                if (ViewModel != null) {
                    // read ViewModel.actionsVisible
                    viewModelActionsVisible = ViewModel.getActionsVisible();
                }
                updateRegistration(1, viewModelActionsVisible);
                boolean viewModelActionsVisibleGet = false;
                if (viewModelActionsVisible != null) {
                    viewModelActionsVisibleGet = viewModelActionsVisible.get();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelActionsVisibleGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read ViewModel.actionsVisible.get() ? VISIBLE : GONE
                integerVisibilityViewModelEnabled = ((viewModelActionsVisibleGet) ? (0+android.view.View.VISIBLE) : (0+android.view.View.GONE));
            }
            // checked defaults to false, so a null presenter unchecks the switch.
            if (((dirtyFlags & 0x34L) != 0)) {
                androidx.databinding.ObservableBoolean viewModelCheckedObservable = null;
                if (ViewModel != null) {
                    // read ViewModel.checked
                    viewModelCheckedObservable = ViewModel.getChecked();
                }
                updateRegistration(2, viewModelCheckedObservable);
                if (viewModelCheckedObservable != null) {
                    viewModelChecked = viewModelCheckedObservable.get();
                }
            }
            // Handlers depend only on the presenter, so they change only on 0x10 or 0x20. With a
            // null presenter both stay null, and null is passed as each listener.
            if ((dirtyFlags & 0x30L) != 0 && ViewModel != null) {
                // handlers are created once and rebound to the current ViewModel
                CheckedChangeHandler checkedHandler = this.mCheckedChangeHandler;
                if (checkedHandler == null) {
                    checkedHandler = new CheckedChangeHandler();
                    this.mCheckedChangeHandler = checkedHandler;
                }
                checkedChangeHandler = checkedHandler.withViewModel(ViewModel);
                ClickHandler actionHandler = this.mClickHandler;
                if (actionHandler == null) {
                    actionHandler = new ClickHandler();
                    this.mClickHandler = actionHandler;
                }
                clickHandler = actionHandler.withViewModel(ViewModel);
            }
            // switchEnabled defaults to false, so without a presenter the switch is disabled.
            if (((dirtyFlags & 0x38L) != 0)) {
                androidx.databinding.ObservableBoolean viewModelSwitchEnabled = null;
                if (ViewModel != null) {
                    // read ViewModel.switchEnabled
                    viewModelSwitchEnabled = ViewModel.getSwitchEnabled();
                }
                updateRegistration(3, viewModelSwitchEnabled);
                if (viewModelSwitchEnabled != null) {
                    viewModelEnabledGet = viewModelSwitchEnabled.get();
                }
            }
        }
        // Each write uses the same mask as its read. For example, a checked change alone gives
        // dirtyFlags 0x4, which passes only the 0x34 test, so only setChecked runs.
        if ((dirtyFlags & 0x32L) != 0) {
            this.container.setVisibility(integerVisibilityViewModelEnabled);
            this.mDividerView.setVisibility(integerVisibilityViewModelEnabled);
            this.mActionButton.setVisibility(integerVisibilityViewModelEnabled);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.switchView.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            app.util.ViewBindings.setClickListener(this.mActionButton, (clickHandler));
            app.util.ViewBindings.setCheckedListener(this.switchView, (checkedChangeHandler));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            app.util.ViewBindings.setChecked(this.switchView, viewModelChecked);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.titleView.setVisibility(integerVisibility);
        }
        // Only a full rebind reattaches the icon callback. A presenter swap doesn't need to,
        // because onClick reads presenter when the click happens.
        if ((dirtyFlags & 0x20L) != 0) {
            app.util.ViewBindings.setClickListener(this.iconView, (mClickCallback));
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg0) {
        // Reads the current presenter and ignores the click when it is null. sourceId is not
        // consulted, since the one ClickCallback here uses id 1.
        settings.SettingsViewModel ViewModel = this.presenter;
        if (ViewModel != null) {
            ViewModel.onIconClick();
        }
    }
    /**
     * Action button listener, created once and re-pointed at each new presenter. It returns null
     * for a null presenter, so no handler holding a null presenter is passed on.
     */
    public static class ClickHandler extends app.passcode.callbacks.ClickListenerBase {
        private settings.SettingsViewModel mViewModel;

        public ClickHandler withViewModel(settings.SettingsViewModel ViewModel) {
            this.mViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }

        @Override
        public void onViewClick(android.view.View arg0) {
            this.mViewModel.onActionClick(arg0);
        }
    }

    public static class CheckedChangeHandler implements android.widget.CompoundButton.OnCheckedChangeListener {
        private settings.SettingsViewModel mViewModel;

        /**
         * Same create-once, re-point pattern as ClickHandler. onCheckedChanged forwards both the
         * switch and its new state to the presenter captured at bind time.
         */
        public CheckedChangeHandler withViewModel(settings.SettingsViewModel ViewModel) {
            this.mViewModel = ViewModel;
            return (ViewModel == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.mViewModel.onSwitchChanged(arg0, arg1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 94 belongs to this layout, and other ids return false.
        if (94 == variableId) {
            setPresenter((settings.SettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
