/*
 * Two-way binds a radio group to a HoldTimeDialog's selectedHoldTime observable. The stored int
 * selects the checked button, and checkedChangeListener writes the checked button's id back when
 * the user picks one. On a full invalidation it also fills six radio labels and attaches that
 * listener. Whenever the dialog changes, it repoints a click listener on customText to the
 * dialog's onClick. executeBindings takes and clears the dirty bits under the lock before updating
 * only the affected views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.RadioBindingAdapter;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.dialog.HoldTimeDialog;
import app.util.ViewBindings;

public class RadioGroupBinding extends RadioGroupBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    private final ConstraintLayout rootLayout;
    /**
     * Bits are 0x1 selectedHoldTime (slot 0), 0x2 view model and 0x4 full invalidation, all
     * guarded by the lock on this.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // textSeparator has an id but no binding tag, so mapBindings stores it at index 9, and it
        // is not untagged below.
        sViewsWithIds.put(com.dalmenex.v2.R.id.textSeparator, 9);
    }

    public RadioGroupBinding(DataBindingComponent bindingComponent,
             View root) {
        // Maps ten views: indices 0 to 8 come from binding tags and index 9 from the id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RadioGroupBinding(DataBindingComponent bindingComponent, 
             View root, 
             Object[] bindings) {
        // There is one observable slot. bindings[0], the root ConstraintLayout, stays private here
        // as rootLayout.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[9]
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        this.dirtyFlags = -1L;
        this.radioGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radio1.setTag(null);
        this.radio5.setTag(null);
        this.radio10.setTag(null);
        this.radio15.setTag(null);
        this.radio20.setTag(null);
        this.radio25.setTag(null);
        this.customText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes all three masks (0x7, 0x6 and 0x4). The first pass therefore sets
            // the checked button, the labels, the inverse listener and the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the selectedHoldTime observable registered in executeBindings.
                return onCheckedChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableInt CheckedChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(HoldTimeDialog ViewModel) {
        // Bit 0x2 makes the next pass re-read the observable from the new dialog and repoint the
        // click listener.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HoldTimeDialog viewModel = this.viewModel;
        // 0x7 means the value, the dialog or everything changed. For example, a value change alone
        // gives 0x1, so only setCheckedButton runs, because the click-listener branch needs 0x2 or
        // 0x4.
        long selectedHoldTimeFlags = dirtyFlags & 0x7L;
        RadioClickListener viewModelRadioListenerAndroidViewViewOnClickViewAndroidViewView;
        // Stays 0 when there is no dialog or no observable, and 0 is then passed to
        // setCheckedButton.
        int viewModelSelectedHoldTimeGet = 0;

        if (selectedHoldTimeFlags != 0) {
            ObservableInt viewModelSelectedHoldTime;
            if (viewModel != null) {
                // read viewModel.selectedHoldTime
                viewModelSelectedHoldTime = viewModel.getSelectedHoldTime();
            } else {
                viewModelSelectedHoldTime = null;
            }

            // Moves slot 0 onto the current dialog's observable. With no dialog, the slot is
            // unregistered.
            updateRegistration(0, viewModelSelectedHoldTime);

            if (viewModelSelectedHoldTime != null) {
                // read viewModel.selectedHoldTime.get()
                viewModelSelectedHoldTimeGet = viewModelSelectedHoldTime.get();
            }
            // The single cached listener is repointed to the current dialog. With no dialog it
            // stays null, and customText receives null.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                RadioClickListener viewModelRadioListener = this.viewModelRadioListener;
                if (viewModelRadioListener == null) {
                    viewModelRadioListener = new RadioClickListener();
                    this.viewModelRadioListener = viewModelRadioListener;
                }
                viewModelRadioListenerAndroidViewViewOnClickViewAndroidViewView = viewModelRadioListener.setValue(viewModel);
            } else {
                viewModelRadioListenerAndroidViewViewOnClickViewAndroidViewView = null;
            }
        } else {
            viewModelRadioListenerAndroidViewViewOnClickViewAndroidViewView = null;
        }
        if (selectedHoldTimeFlags != 0) {
            RadioBindingAdapter.setCheckedButton(this.radioGroup, viewModelSelectedHoldTimeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, because the listener reads the dialog field
            // each time it fires instead of capturing one dialog.
            RadioBindingAdapter.setListeners(this.radioGroup, null, checkedChangeListener);
            // Each label is its number followed by the n_fun_path string; for example, radio10
            // shows "10" followed by that text. The labels depend on no variable, so they are set
            // only on a full invalidation.
            TextBindingAdapter.setText(this.radio1, "1" + this.radio1.getResources().getString(com.dalmenex.v2.R.string.n_fun_path));
            TextBindingAdapter.setText(this.radio5, "5" + this.radio5.getResources().getString(com.dalmenex.v2.R.string.n_fun_path));
            TextBindingAdapter.setText(this.radio10, "10" + this.radio10.getResources().getString(com.dalmenex.v2.R.string.n_fun_path));
            TextBindingAdapter.setText(this.radio15, "15" + this.radio15.getResources().getString(com.dalmenex.v2.R.string.n_fun_path));
            TextBindingAdapter.setText(this.radio20, "20" + this.radio20.getResources().getString(com.dalmenex.v2.R.string.n_fun_path));
            TextBindingAdapter.setText(this.radio25, "25" + this.radio25.getResources().getString(com.dalmenex.v2.R.string.n_fun_path));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // customText gets its own click listener, separate from the group's check changes.
            ViewBindings.setClickListener(this.customText, viewModelRadioListenerAndroidViewViewOnClickViewAndroidViewView);
        }
    }
    /**
     * Created on the first pass that has a dialog, then reused afterwards.
     */
    private RadioClickListener viewModelRadioListener;
    // Listener Stub Implementations
    public  static class RadioClickListener extends ClickListenerBase {
        private HoldTimeDialog value;

        @Override
        public void onViewClick(View arg0) {
            // value is non-null here, because setValue hands the listener out only for a non-null
            // dialog.
            value.onClick(arg0);
        }

        // returns null when there is no view model, so no listener is set
        public RadioClickListener setValue(HoldTimeDialog value) {
            this.value = value;

            return (value == null) ? null : this;
        }
    }
    /**
     * Assigned as a field initializer, so it exists before the constructor body calls
     * invalidateAll and before any pass attaches it.
     */
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedHoldTime.get()
            //         is viewModel.selectedHoldTime.set((int) callbackArg_0)
            int callbackArg_0 = radioGroup.getCheckedRadioButtonId();
            // The checked id is the button's view id, or -1 when nothing is checked, and it is
            // stored unchanged. With no dialog or no observable, the change is dropped.
            HoldTimeDialog viewModel = RadioGroupBinding.this.viewModel;

            if (viewModel != null) {
                ObservableInt viewModelSelectedHoldTime = viewModel.getSelectedHoldTime();

                if (viewModelSelectedHoldTime != null) {
                    // When the value differs, set notifies slot 0, which sets 0x1 and leads to a
                    // pass that calls setCheckedButton with the same id.
                    viewModelSelectedHoldTime.set(callbackArg_0);
                }
            }
        }
    };
}
