/*
 * Binds the delay selection view to a DelayDialog presenter in both directions. executeBindings
 * reads the presenter's selected delay, an ObservableInt, and checks the matching radio button.
 * The inverse listener writes the checked button id back into that same ObservableInt when the
 * user picks an option. Setting a presenter marks bit 2, and a change of the selected delay
 * returns through onFieldChange as bit 1. Option labels and the group listener are set only on the
 * full-rebind pass, bit 4. The footer label's click goes to a cached RadioClickHandler that
 * forwards to the presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.RadioBindingAdapter;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.dialog.DelayDialog;
import app.util.ViewBindings;
import androidx.databinding.DataBindingComponent;

/**
 * dirty bits: 1 = selected delay value changed, 2 = presenter replaced, 4 = full rebind requested
 * by invalidateAll
 */
public class RadioSelectItemBinding extends RadioSelectBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * This handler is created once, on the first pass with a presenter, and then reused; each pass
     * only swaps the presenter it forwards to.
     */
    private RadioClickHandler mFooterLabelAndroidViewViewOnClickListener;
    // writes the checked radio button back into the presenter's selected delay
    private InverseBindingListener radioGroupandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the checked button id and stores that id itself, not an option index, in the
            // presenter's selected delay. Nothing is written while there is no presenter or its
            // selected delay is null.
            int checkedRadioButtonId = RadioSelectItemBinding.this.radioGroup.getCheckedRadioButtonId();
            DelayDialog delayDialog = RadioSelectItemBinding.this.presenter;
            if (delayDialog != null) {
                ObservableInt selectedDelay = delayDialog.getSelectedDelay();
                if (selectedDelay != null) {
                    selectedDelay.set(checkedRadioButtonId);
                }
            }
        }
    };
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 9 is found by view id rather than by tag. That is the view passed as the label,
        // which is why the constructor does not reset its tag.
        sparseIntArray.put(2131296605, 9);
    }

    public RadioSelectItemBinding(DataBindingComponent component, View view) {
        // The ten slots cover the root, the radio group, six options, the footer label and the
        // id-mapped label.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0, the selected delay. Only fieldId 0 marks bit 1; any other property id
     * is reported as not handled.
     */
    private boolean onChangeViewState(ObservableInt selectedDelay, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int checkedId;
        RadioClickHandler radioClickHandler;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DelayDialog delayDialog = this.presenter;
        // Mask 7 covers delay-changed, presenter-replaced and full-rebind. Any of these requires
        // the checked button to be recomputed.
        long presenterOrDelayDirty = 7 & dirtyFlags;
        if (presenterOrDelayDirty != 0) {
            // The click handler is rebuilt only for bit 2 or 4. Example: if only the delay
            // changes, the flags are 1. Then 6 & 1 is 0, so the handler stays null and the footer
            // listener is left untouched below.
            if ((dirtyFlags & 6) != 0 && delayDialog != null) {
                RadioClickHandler cachedHandler = this.mFooterLabelAndroidViewViewOnClickListener;
                if (cachedHandler == null) {
                    cachedHandler = new RadioClickHandler();
                    this.mFooterLabelAndroidViewViewOnClickListener = cachedHandler;
                }
                radioClickHandler = cachedHandler.withPresenter(delayDialog);
            } else {
                radioClickHandler = null;
            }
            ObservableInt selectedDelay;
            if (delayDialog != null) {
                selectedDelay = delayDialog.getSelectedDelay();
            } else {
                selectedDelay = null;
            }
            // registers the presenter's current selected delay so that its changes return through
            // onFieldChange as bit 1
            updateRegistration(0, selectedDelay);
            // With no presenter or no selected delay, 0 is pushed as the checked id.
            checkedId = selectedDelay != null ? selectedDelay.get() : 0;
        } else {
            checkedId = 0;
            radioClickHandler = null;
        }
        if (presenterOrDelayDirty != 0) {
            // This runs on every pass that matches mask 7, including the one caused by the inverse
            // listener writing the value back.
            RadioBindingAdapter.setCheckedButton(this.radioGroup, checkedId);
        }
        if ((dirtyFlags & 4) != 0) {
            // The inverse listener is attached once, on the full-rebind pass, so user selections
            // flow back into the presenter from then on.
            RadioBindingAdapter.setListeners(this.radioGroup, null, this.radioGroupandroidCheckedButtonAttrChanged);
            // Each label is its digit followed by one shared string resource. These texts never
            // depend on the presenter, so they are set only under bit 4.
            TextBindingAdapter.setText(this.option5, "5" + this.option5.getResources().getString(2131820832));
            TextBindingAdapter.setText(this.option4, "4" + this.option4.getResources().getString(2131820832));
            TextBindingAdapter.setText(this.option1, "1" + this.option1.getResources().getString(2131820832));
            TextBindingAdapter.setText(this.option3, "3" + this.option3.getResources().getString(2131820832));
            TextBindingAdapter.setText(this.option2, "2" + this.option2.getResources().getString(2131820832));
            TextBindingAdapter.setText(this.option0, "0" + this.option0.getResources().getString(2131820832));
        }
        // Mask 6 matches exactly when the handler above was recomputed, so a null presenter also
        // clears the click listener.
        if ((dirtyFlags & 6) != 0) {
            ViewBindings.setClickListener(this.footerLabel, radioClickHandler);
        }
    }

    @Override // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewState((ObservableInt) object, fieldId);
    }

    @Override // app.ui.binding.RadioSelectBinding
    public void setPresenter(DelayDialog delayDialog) {
        this.presenter = delayDialog;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // The presenter is announced under property id 83, the same id setVariable accepts.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private RadioSelectItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The options arrive from slots 7, 6, 3, 5, 4 and 2 in the parent's order 5, 4, 1, 3, 2,
        // 0. The label comes from the id-mapped slot 9, and the 1 is the single registered
        // observable field.
        super(component, view, 1, (RadioGroup) bindings[1], (AppCompatTextView) bindings[9], (RadioButton) bindings[7], (RadioButton) bindings[6], (RadioButton) bindings[3], (RadioButton) bindings[5], (RadioButton) bindings[4], (RadioButton) bindings[2], (AppCompatTextView) bindings[8]);
        // all bits are set while the views are wired, then invalidateAll narrows them to the full-rebind bit
        // 4
        this.mDirtyFlags = -1L;
        this.radioGroup.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.option5.setTag(null);
        this.option4.setTag(null);
        this.option1.setTag(null);
        this.option3.setTag(null);
        this.option2.setTag(null);
        this.option0.setTag(null);
        this.footerLabel.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Forwards the footer label's click to the presenter's onClick. The presenter must therefore
     * be set before a click arrives.
     */
    public static class RadioClickHandler extends ClickListenerBase {
        private DelayDialog presenter;

        @Override // app.passcode.callbacks.ClickListenerBase
        public void onClick(View view) {
            this.presenter.onClick(view);
        }

        public RadioClickHandler withPresenter(DelayDialog delayDialog) {
            this.presenter = delayDialog;
            // A null presenter is stored and null is returned, so the caller sets no click
            // listener rather than one that would call onClick on null.
            if (delayDialog == null) {
                return null;
            }
            return this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 83 is the only variable this binding accepts, and any other id returns false.
        if (83 == variableId) {
            setPresenter((DelayDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
