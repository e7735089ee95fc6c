/*
 * Binds a radio-list row to a RadioItemViewModel. The model's label text is shown in labelView and
 * also used as the radio's content description, its checked flag drives the radio button, and
 * clicks on the root layout go to the model's onClick. setViewModel, or setVariable with id 83,
 * flags the model as new. executeBindings reads the two observables and registers them in local
 * slots 0 and 1, so later changes come back through onFieldChange, and refreshes only the affected
 * views. One RadioClickListener is created lazily and reused across model changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import app.radio.RadioListViewModel;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;

public class RadioItemBinding6 extends RadioItemBinding5 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    /**
     * Created on the first bind with a non-null model and reused afterwards; only its view model
     * is swapped.
     */
    private RadioClickListener clickListener;
    /**
     * Bit 1 marks the checked flag, 2 the label, 4 a new view model and 8 a full invalidation.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView labelView;

    public RadioItemBinding6(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
    }

    private boolean onChangeViewModelChecked(ObservableBoolean obsChecked, int fieldId) {
        // Only fieldId 0, meaning the whole observable value changed, marks the flag; other ids
        // return false and trigger no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelLabel(ObservableField<String> obsLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(RadioListViewModel.RadioItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RadioListViewModel.RadioItemViewModel viewModel = this.mViewModel;
        boolean checked = false;
        String label = null;
        RadioClickListener boundListener = null;
        // Masks add bits 4 and 8 to a source bit: 13 for checked, 12 for the click listener and 14
        // for the label. For example, toggling obsChecked sets bit 1 only, so just setChecked
        // runs.
        if ((dirty & 15) != 0) {
            if ((dirty & 13) != 0) {
                ObservableBoolean checkedField;
                if (viewModel != null) {
                    checkedField = viewModel.obsChecked;
                } else {
                    checkedField = null;
                }
                updateRegistration(0, checkedField);
                if (checkedField != null) {
                    checked = checkedField.get();
                }
            }
            // With a null model the bound listener is null, so the root's click listener is
            // cleared rather than left pointing at the old model.
            if ((dirty & 12) != 0 && viewModel != null) {
                RadioClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new RadioClickListener();
                    this.clickListener = listener;
                }
                boundListener = listener.withViewModel(viewModel);
            } else {
                boundListener = null;
            }
            if ((dirty & 14) != 0) {
                ObservableField<String> labelField;
                if (viewModel != null) {
                    labelField = viewModel.obsLabel;
                } else {
                    labelField = null;
                }
                // Registering slot 1 keeps the listener on the current model's label field; with a
                // null field the previous registration is dropped.
                updateRegistration(1, labelField);
                if (labelField != null) {
                    label = labelField.get();
                }
            }
        } else {
            label = null;
        }
        if ((dirty & 12) != 0) {
            ViewBindings.setClickListener(this.rootLayout, boundListener);
        }
        if ((dirty & 14) != 0) {
            TextBindingAdapter.setText(this.labelView, label);
            // The same label text serves as the radio's accessibility description, so both update
            // together.
            this.radio.setContentDescription(label);
        }
        if ((dirty & 13) != 0) {
            ViewBindings.setChecked(this.radio, checked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    private RadioItemBinding6(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Two local fields match the two observables. Slot 1 is the radio button passed to the
        // base, slot 0 the root and slot 2 the label.
        super(bindingComponent, view, 2, (RadioButton) objArr[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[2];
        this.labelView = appCompatTextView;
        appCompatTextView.setTag(null);
        this.radio.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static class RadioClickListener extends ClickListenerBase {
        private RadioListViewModel.RadioItemViewModel viewModel;

        @Override
        public void onClick(View view) {
            // Forwards to the model given by the last withViewModel call; the binding installs
            // this listener only after binding a non-null model.
            this.viewModel.onClick(view);
        }

        public RadioClickListener withViewModel(RadioListViewModel.RadioItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null model lets the caller install no click listener at all.
            if (viewModel == null) {
                return null;
            }
            return this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setViewModel((RadioListViewModel.RadioItemViewModel) variable);
            return true;
        }
        return false;
    }
}
