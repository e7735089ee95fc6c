/*
 * Binds a selectable row to a DownloadDirectoryViewHolder. Its selected flag checks the radio
 * button, its enabled flag enables and dims the row, and its name fills the label and the radio's
 * content description. Its onClick handles taps on both the row and the radio. Listener callbacks
 * set bits 0x1 to 0x4, setViewModel sets 0x8 and invalidateAll 0x10; executeBindings takes and
 * clears these bits and refreshes only the views whose mask they hit. The click listener is
 * created once and reused, and only its target view model changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapter.SelectDownloadDirectoryAdapter.DownloadDirectoryViewHolder;
import app.passcode.callbacks.ClickListenerBase;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;

public class RadioItemBinding4 extends ChoiceItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    private final TextView label;
    private ClickListener mClickListener;

    public RadioItemBinding4(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the row layout and 1 the radio button, both passed to the superclass,
        // and 2 is the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds));
    }
    private RadioItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching updateRegistration indexes 0 to 2.
        super(bindingComponent, root, 3
            , (RadioButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.radioButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // 0x10 falls inside every mask used (0x19, 0x1a, 0x1c, 0x18), so the next pass
            // rewrites everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the selected flag, 1 enabled and 2 name, as registered in executeBindings;
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCheckedField((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEnabledField((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTextField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckedField(ObservableBoolean CheckedField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Only fieldId 0 counts; bit 0x1 refreshes the checked state through mask
                    // 0x19.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabledField(ObservableBoolean EnabledField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 reaches mask 0x1a: alpha and enabled state.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTextField(ObservableField<String> TextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x4 reaches mask 0x1c: label text and content description.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DownloadDirectoryViewHolder ViewModel) {
        // 0x8 is in every mask, so a new view model re-registers all three slots and retargets the
        // click listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 1 matches the id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read keeps the pass on a single view model.
        DownloadDirectoryViewHolder ViewModel = viewModel;
        ClickListener ViewModelOnClick = null;
        float enabledAlpha = 0.0f;
        boolean ViewModelCheckedGet;
        boolean ViewModelEnabledGet;
        String ViewModelTextGet;

        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x19: selection change, new view model or invalidate; without a model the radio
            // is unchecked.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean checkedField;
                if (ViewModel != null) {
                    checkedField = ViewModel.getSelected();
                } else {
                    checkedField = null;
                }
                updateRegistration(0, checkedField);
                if (checkedField != null) {
                    ViewModelCheckedGet = checkedField.get();
                } else {
                    ViewModelCheckedGet = false;
                }
            } else {
                ViewModelCheckedGet = false;
            }
            long enabledFlags = dirtyFlags & 0x1aL;
            // Mask 0x1a; without a model the row counts as disabled and gets the 0.38 alpha.
            if (enabledFlags != 0) {
                ObservableBoolean enabledField;
                if (ViewModel != null) {
                    enabledField = ViewModel.getEnabled();
                } else {
                    enabledField = null;
                }
                updateRegistration(1, enabledField);
                if (enabledField != null) {
                    ViewModelEnabledGet = enabledField.get();
                } else {
                    ViewModelEnabledGet = false;
                }
                if (enabledFlags != 0) {
                    dirtyFlags |= ViewModelEnabledGet ? 0x140L : 0xa0L;
                }
                // disabled items are dimmed
                enabledAlpha = ViewModelEnabledGet ? 1.0f : 0.38f;
            } else {
                // enabledAlpha keeps its 0.0f placeholder here, but it is only written under the
                // same 0x1a mask, so the views never get it.
                ViewModelEnabledGet = false;
            }
            // Mask 0x1c; without a model the label and description become null.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> textField;
                if (ViewModel != null) {
                    textField = ViewModel.getName();
                } else {
                    textField = null;
                }
                updateRegistration(2, textField);
                if (textField != null) {
                    ViewModelTextGet = textField.get();
                } else {
                    ViewModelTextGet = null;
                }
            } else {
                ViewModelTextGet = null;
            }
            // The click target only changes with the view model (0x8) or invalidate (0x10); with
            // no model the listener stays null and the views get no click handler.
            if ((dirtyFlags & 0x18L) != 0 && ViewModel != null) {
                // Created lazily once and then retargeted, so repeated binds don't allocate new
                // listeners.
                if (mClickListener == null) {
                    mClickListener = new ClickListener();
                }
                ViewModelOnClick = mClickListener.setListener(ViewModel);
            }
        } else {
            ViewModelOnClick = null;
            ViewModelTextGet = null;
            enabledAlpha = 0.0f;
            ViewModelCheckedGet = false;
            ViewModelEnabledGet = false;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // View.setAlpha exists only from API 11, so older devices skip the dimming but still
            // get the enabled state below.
            if(getBuildSdkInt() >= 11) {
                // Child alpha multiplies with the row's, so the children stay opaque and the row
                // alone carries the dimming.
                this.label.setAlpha(1.0f);
                this.radioButton.setAlpha(1.0f);
                this.rootLayout.setAlpha(enabledAlpha);
            }
            // A disabled view does not run its click listener, so both row and radio stop reacting
            // to taps while dimmed.
            this.rootLayout.setEnabled(ViewModelEnabledGet);
            this.radioButton.setEnabled(ViewModelEnabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextBindingAdapter.setText(this.label, ViewModelTextGet);
            // the row's radio says the row's name
            this.radioButton.setContentDescription(ViewModelTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Checked state is rewritten only under mask 0x19: selection change, new model or
            // invalidate.
            ViewBindings.setChecked(this.radioButton, ViewModelCheckedGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setClickListener(this.rootLayout, ViewModelOnClick);
            // the full-width radio takes the tap itself: it selects the row as the row does
            ViewBindings.setClickListener(this.radioButton, ViewModelOnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Forwards each click to the view model's onClick with the tapped view; one instance is reused
     * per binding.
     */
    public static class ClickListener extends ClickListenerBase {
        private DownloadDirectoryViewHolder viewModel;
        @Override
        public void onClick(View v) {
            viewModel.onClick(v);
        }

        // returns null without a view model, so no listener gets attached
        public ClickListener setListener(DownloadDirectoryViewHolder viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false.
        if (1 == variableId) {
            setViewModel((DownloadDirectoryViewHolder) variable);
            return true;
        }
        return false;
    }
}
