/*
 * Keeps the history bottom sheet's views in step with an InfoBottomSheetFragment and its eight
 * observables. setViewModel and invalidateAll only set dirty bits and request a rebind, and
 * onFieldChange does the same when a registered observable fires. executeBindings then snapshots
 * and clears the mask under the lock, updates just the views whose bits are set, and re-registers
 * each observable it reads. The five ClickCallback5 instances built in the constructor route every
 * click back to onClick, and all access to the mask goes through synchronized (this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.history.sheet.InfoBottomSheetFragment;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback5;
import com.dalmenex.pacd.R;

/**
 * Binds an InfoBottomSheetFragment to layout fragment_history_bottom_sheet_content: the sheet title,
 * the save button's enabled state and, per link row, its title (value) and URL (extra text). Dirty
 * bits 1 to 128 are the eight observables in local field order (title, saveEnabled, dataTitle1,
 * dataUrl1, dataTitle2, dataUrl2, dataTitle3, dataUrl3), 256 is the view model and 512 a full
 * rebind. Clicks on close, save and the three rows go to the fragment's onClick.
 */
public class ContentBindingImpl extends ContentBinding implements ClickCallback5.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CoordinatorLayout mboundView0;
    private final AppCompatImageView mboundView1;
    private final AppCompatTextView mboundView3;
    /**
     * One callback per clickable view: the close icon, the save text and the three link rows, in
     * that order.
     */
    private final ClickListenerBase callback1;
    private final ClickListenerBase callback2;
    private final ClickListenerBase callback3;
    private final ClickListenerBase callback4;
    private final ClickListenerBase callback5;
    /** Guarded by this. */
    private long mDirtyFlags;

    public ContentBindingImpl(DataBindingComponent component, View view) {
        // 22 is the size of the bindings array: 13 tagged views (0 to 12) and 9 views with ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, sIncludes, sViewsWithIds));
    }

    private ContentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Declares 8 local field slots, one per observable, and hands the base class its views by
        // bindings index. Slots 13 to 21 come from sViewsWithIds and the lower ones from tagged
        // views.
        super(component, view, 8, (Barrier) bindings[13], (AppCompatTextView) bindings[14], (AppCompatImageView) bindings[15], (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17], (AppCompatImageView) bindings[18], (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[20], (AppCompatImageView) bindings[21], (AppCompatTextView) bindings[11], (ConstraintLayout) bindings[10], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[2]);
        // Sets every bit until invalidateAll at the end of the constructor narrows the mask to
        // 512.
        this.mDirtyFlags = -1;
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.topText.setTag(null);
        this.firstLayout.setTag(null);
        this.firstValue.setTag(null);
        this.extraTextOne.setTag(null);
        this.secondLayout.setTag(null);
        this.secondValue.setTag(null);
        this.extraTextTwo.setTag(null);
        this.thirdLayout.setTag(null);
        this.thirdValue.setTag(null);
        this.extraTextThree.setTag(null);
        setRootTag(view);
        // The source ids 1 to 5 reach onClick but are not read there, so the callbacks differ only
        // in the view each is attached to.
        this.callback1 = new ClickCallback5(this, 1);
        this.callback2 = new ClickCallback5(this, 2);
        this.callback3 = new ClickCallback5(this, 3);
        this.callback4 = new ClickCallback5(this, 4);
        this.callback5 = new ClickCallback5(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 alone is enough. Every block in executeBindings tests it, so a full rebind
            // refreshes all eight views and also reattaches the listeners.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An object that is not an InfoBottomSheetFragment under this id fails the cast; other ids
        // return false.
        if (app.BR.viewModel == variableId) {
            setViewModel((InfoBottomSheetFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(InfoBottomSheetFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 256 makes every view block re-read its observable from the new model. The click
            // listeners are not touched, because they need 512.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) marks the observable's bit dirty.
        if (localFieldId < 0 || localFieldId > 7 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, dataUrl2 is slot 5, so its change ORs in 1 << 5 = 32 and the next pass
            // rebinds only extraTextTwo.
            this.mDirtyFlags |= 1L << localFieldId;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InfoBottomSheetFragment viewModel = this.mViewModel;
        // 768 is 256 | 512, so each block also runs when the model changes or on a full rebind.
        // With a null model, null text is passed.
        if ((dirtyFlags & (1 | 768)) != 0) {
            TextBindingAdapter.setText(this.topText, readText(0, viewModel == null ? null : viewModel.getTitle()));
        }
        if ((dirtyFlags & (2 | 768)) != 0) {
            ObservableBoolean saveEnabled = viewModel == null ? null : viewModel.getSaveEnabled();
            // Registering the flag in slot 1 makes its later changes reach onFieldChange as bit 2.
            // A null observable releases the slot and the save view is set disabled.
            updateRegistration(1, saveEnabled);
            ViewBindings.setEnabledState(this.mboundView3, saveEnabled != null && saveEnabled.get());
        }
        if ((dirtyFlags & (4 | 768)) != 0) {
            // Slot numbers follow the local field order: dataTitle1 is slot 2, hence bit 4.
            TextBindingAdapter.setText(this.firstValue, readText(2, viewModel == null ? null : viewModel.getDataTitle1()));
        }
        if ((dirtyFlags & (8 | 768)) != 0) {
            TextBindingAdapter.setText(this.extraTextOne, readText(3, viewModel == null ? null : viewModel.getDataUrl1()));
        }
        if ((dirtyFlags & (16 | 768)) != 0) {
            TextBindingAdapter.setText(this.secondValue, readText(4, viewModel == null ? null : viewModel.getDataTitle2()));
        }
        if ((dirtyFlags & (32 | 768)) != 0) {
            TextBindingAdapter.setText(this.extraTextTwo, readText(5, viewModel == null ? null : viewModel.getDataUrl2()));
        }
        if ((dirtyFlags & (64 | 768)) != 0) {
            TextBindingAdapter.setText(this.thirdValue, readText(6, viewModel == null ? null : viewModel.getDataTitle3()));
        }
        if ((dirtyFlags & (128 | 768)) != 0) {
            TextBindingAdapter.setText(this.extraTextThree, readText(7, viewModel == null ? null : viewModel.getDataUrl3()));
        }
        // Listeners are attached only on a full rebind; onClick reads mViewModel at click time.
        if ((dirtyFlags & 512) != 0) {
            // Reattaching each listener on every full rebind is harmless, because each callback is
            // a fixed instance created once in the constructor.
            ViewBindings.setClickListener(this.mboundView1, this.callback1);
            ViewBindings.setClickListener(this.mboundView3, this.callback2);
            ViewBindings.setClickListener(this.firstLayout, this.callback3);
            ViewBindings.setClickListener(this.secondLayout, this.callback4);
            ViewBindings.setClickListener(this.thirdLayout, this.callback5);
        }
    }

    /** Points listener slot localFieldId at the observable and returns its value. */
    private String readText(int localFieldId, ObservableField<String> field) {
        // Called before reading, so the slot always points at the observable currently in use.
        // Passing null releases the old one, so a replaced model stops sending changes into this
        // binding.
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read at click time, so after setViewModel clicks reach the new fragment
        // without any listener being reattached. With no model, the click is dropped.
        InfoBottomSheetFragment viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onClick(callbackArg_0);
        }
    }

    static {
        // These views have ids but no expressions, so they map straight to bindings slots 13 to 21.
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.first_label, 14);
        sViewsWithIds.put(R.id.first_icon, 15);
        sViewsWithIds.put(R.id.second_label, 16);
        sViewsWithIds.put(R.id.second_sub_value, 17);
        sViewsWithIds.put(R.id.second_icon, 18);
        sViewsWithIds.put(R.id.third_label, 19);
        sViewsWithIds.put(R.id.third_sub_value, 20);
        sViewsWithIds.put(R.id.third_icon, 21);
    }
}
