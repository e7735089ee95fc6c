/*
 * Binds a dialog button bar to a DialogPresenter. Three ObservableBoolean values from the
 * presenter drive the OK button's enabled state, the cancel button's enabled state and the
 * subtitle's visibility, and the presenter also supplies the click listeners. Each observable is
 * registered in its own local slot (0, 1, 2), and onFieldChange turns a change in a slot into a
 * dirty bit (0x1, 0x2, 0x4). setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings
 * reads again and applies only the values whose masks meet the pending bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import dialog.DialogPresenter;

public class ButtonBarBinding extends DialogButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297831, 5);
        sViewsWithIds.put(2131297934, 6);
        sViewsWithIds.put(2131297097, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    // listeners
    @Nullable
    private ButtonClickListener clickListener;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;

    public ButtonBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observable slots this binding fills with
        // updateRegistration.
        super(bindingComponent, root, 3
                , (Button) bindings[4]
                , (TextView) bindings[7]
                , (Toolbar) bindings[5]
                , (Button) bindings[3]
                , (TextView) bindings[6],
                (TextView) bindings[2]
        );
        this.cancelButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.okButton.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Go by slot, not by name: slot 0 holds getOkEnabled, so a change there sets 0x1, which lies
     * in the OK button's mask 0x19. Only fieldId 0, meaning the whole observable changed, is
     * handled; any other id returns false.
     */
    private boolean onChangeViewModelCancelEnabled(ObservableBoolean ViewModelcancelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the subtitle visibility, and bit 0x2 lies in mask 0x1a.
     */
    private boolean onChangeViewModelVisibility(ObservableBoolean ViewModelvisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds getCancelEnabled, and bit 0x4 lies in mask 0x1c, which drives
     * cancelButton.setEnabled.
     */
    private boolean onChangeViewModelNextEnabled(ObservableBoolean ViewModelnextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the pending bits under the lock, so a change that arrives during
        // this pass schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelNextEnabledGet = false;
        ButtonBarBinding.ButtonClickListener viewModelAndroidDatabindingCollectionsDirtyFlagsMediatorBitmask = null;
        int viewModelVisibilityGetViewVISIBLEViewGONE = 0;
        boolean viewModelCancelEnabledGet = false;
        ClickListenerBase viewModelCancelClickListener = null;
        ClickListenerBase viewModelOkClickListener = null;
        DialogPresenter viewModel = mPresenter;

        // 0x1f is the union of every bit that can be pending (0x1 through 0x10); when none is set,
        // nothing is read from the presenter.
        if ((dirtyFlags & 0x1fL) != 0) {

            // For example, after setViewModel the pending value is 0x8. Since 0x8 & 0x19 is
            // nonzero, the OK observable is fetched, registered in slot 0 and read.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelOkEnabled = null;
                if (viewModel != null) {
                    viewModelOkEnabled = viewModel.getOkEnabled();
                }
                // updateRegistration replaces whatever slot 0 watched before, so observation
                // follows the current presenter. A null presenter leaves the slot empty and the OK
                // button disabled.
                updateRegistration(0, viewModelOkEnabled);

                if (viewModelOkEnabled != null) {
                    viewModelNextEnabledGet = viewModelOkEnabled.get();
                }
            }
            // Listeners change only when the presenter changes or on a full rebind. With a null
            // presenter all three stay null and are cleared from the views.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    if (clickListener == null) {
                        clickListener = new ButtonClickListener();
                    }
                    viewModelAndroidDatabindingCollectionsDirtyFlagsMediatorBitmask = clickListener.bind(viewModel);
                    viewModelCancelClickListener = viewModel.getCancelClickListener();
                    viewModelOkClickListener = viewModel.getOkClickListener();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean viewModelSubtitleVisibility = null;
                boolean viewModelSubtitleVisibilityGet = false;
                if (viewModel != null) {
                    viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                }
                updateRegistration(1, viewModelSubtitleVisibility);

                if (viewModelSubtitleVisibility != null) {
                    viewModelSubtitleVisibilityGet = viewModelSubtitleVisibility.get();
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelSubtitleVisibilityGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // A true value shows the subtitle. A false value uses GONE, so the subtitle also
                // takes no space in the layout.
                viewModelVisibilityGetViewVISIBLEViewGONE = (viewModelSubtitleVisibilityGet) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean viewModelCancelEnabled = null;
                if (viewModel != null) {
                    viewModelCancelEnabled = viewModel.getCancelEnabled();
                }
                updateRegistration(2, viewModelCancelEnabled);

                if (viewModelCancelEnabled != null) {
                    viewModelCancelEnabledGet = viewModelCancelEnabled.get();
                }
            }
        }
        // Each view is updated only when its own mask meets the snapshot, so a change in one
        // observable leaves the other views untouched.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.cancelButton.setEnabled(viewModelCancelEnabledGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.cancelButton.setOnClickListener(viewModelCancelClickListener);
            this.contentLayout.setOnClickListener(viewModelAndroidDatabindingCollectionsDirtyFlagsMediatorBitmask);
            this.okButton.setOnClickListener(viewModelOkClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.okButton.setEnabled(viewModelNextEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.subtitleText.setVisibility(viewModelVisibilityGetViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCancelEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelVisibility((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelNextEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 83 is accepted; any other id returns false.
        if (83 == variableId) {
            setViewModel((DialogPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x8, which lies in every value mask, so all three observables are fetched again from
     * the new presenter and registered again.
     */
    public void setViewModel(@Nullable DialogPresenter ViewModel) {
        this.mPresenter = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Forwards taps on the content layout to the presenter's onButtonClick. Because bind returns
     * null for a null presenter, setOnClickListener then clears the listener instead of installing
     * this one.
     */
    public static class ButtonClickListener implements android.view.View.OnClickListener {
        private DialogPresenter value;

        public ButtonClickListener bind(DialogPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onButtonClick(arg0);
        }
    }
}
