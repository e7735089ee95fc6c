/*
 * Binds a form layout to an EditLinkSheet view model. Three views send their clicks to the sheet's
 * onClick, two text input layouts get fixed counter limits, and dateText's clickability and color
 * follow the sheet's canSubmit ObservableBoolean. setViewModel and onFieldChange set bits in
 * dirtyFlags and ask for a rebind. executeBindings then takes and clears the flags under the lock
 * and reapplies only the groups whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.passcode.callbacks.ClickListenerBase;
import callback.ClickCallback;
import app.history.sheet.EditLinkSheet;
import app.util.ViewBindings;

public class FormBinding extends FormBaseBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        // Maps view ids to bindings slots 6 to 11 for views found by id rather than by binding
        // tag; the private constructor casts those slots to the title view, the edit texts, the
        // Barrier and the Guidelines.
        viewsIdMap.put(2131296723, 6);
        viewsIdMap.put(2131296791, 7);
        viewsIdMap.put(2131296792, 8);
        viewsIdMap.put(2131296696, 9);
        viewsIdMap.put(2131296724, 10);
        viewsIdMap.put(2131296725, 11);
    }

    /**
     * Bit 1 marks a canSubmit change, bit 2 a new view model and bit 4 a full invalidation;
     * starting at -1 sets every bit, so hasPendingBindings reports true before the first pass.
     */
    private long dirtyFlags = -1;
    /**
     * Built in the constructor with ids 3, 1 and 2, matching the cases in onClick.
     */
    private final ClickListenerBase mCallback3;
    private final ClickListenerBase mCallback1;
    private final ClickListenerBase mCallback2;

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array: slots 0 to 5 hold views carrying binding tags and
        // slots 6 to 11 hold the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsIdMap));
    }

    /**
     * Only fieldId 0, a change to the whole boolean value, marks bit 1; any other id returns
     * false, so that change does not trigger a rebind.
     */
    private boolean onChangeViewModel(ObservableBoolean viewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditLinkSheet viewModel = this.viewModel;
        boolean canSubmit = false;
        boolean canSubmitModelGetCanSubmitGet;
        int canSubmitDateTextAndroidColorColorAccentDateTextAndroidColorDisabledSelectorTextColor = 0;
        // Any of bits 1, 2 or 4 recomputes canSubmit: after setViewModel dirtyFlags is 2, and 2 &
        // 7 = 2, so this block runs while the block under mask 4 is skipped.
        if ((dirtyFlags & 7) != 0) {
            ObservableBoolean canSubmitModelGetCanSubmit = null;
            if (viewModel != null) {
                canSubmitModelGetCanSubmit = viewModel.getCanSubmit();
            }
            // Registers the current ObservableBoolean in local field slot 0 so its later changes
            // reach onFieldChange; with no view model it registers null and canSubmit reads as
            // false.
            updateRegistration(0, canSubmitModelGetCanSubmit);
            canSubmitModelGetCanSubmitGet = canSubmitModelGetCanSubmit != null ? canSubmitModelGetCanSubmit.get() : false;
            if ((dirtyFlags & 7) != 0) {
                if (canSubmitModelGetCanSubmitGet) {
                    // Bits 0x10 and 8 record the chosen branch only in the local copy and are
                    // never written back to the field.
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // Resolves one of two color resources through dateText, chosen by canSubmit.
            canSubmitDateTextAndroidColorColorAccentDateTextAndroidColorDisabledSelectorTextColor = ViewDataBinding.getColorFromResource(dateText, canSubmitModelGetCanSubmitGet ? 2131099851 : 2131099850);

            canSubmit = canSubmitModelGetCanSubmitGet;
        }

        // Static bindings, applied only on a full invalidation
        if ((dirtyFlags & 4) != 0) {
            // container, titleText and dateText get callbacks 3, 1 and 2; every one of them ends
            // in the sheet's onClick.
            ViewBindings.setClickListener(this.container, mCallback3);
            ViewBindings.setClickListener(this.titleText, mCallback1);
            ViewBindings.setClickListener(this.dateText, mCallback2);
            int field = 160;
            int field1 = 1024;
            this.nameLayout.setCounterMaxLength(field);
            this.emailLayout.setCounterMaxLength(field1);
        }

        if ((dirtyFlags & 7) != 0) {
            // While canSubmit is false, dateText ignores taps and takes the other color.
            this.dateText.setClickable(canSubmit);
            this.dateText.setTextColor(canSubmitDateTextAndroidColorColorAccentDateTextAndroidColorDisabledSelectorTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including those left from the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping other pending bits; bit 4 alone still passes both
            // the mask-4 and the mask-7 test, so every group is reapplied.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // Each case forwards the view to the current view model's onClick and does nothing while
        // no view model is set; any other id is ignored.
        switch (i) {
            case 1: {
                EditLinkSheet viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                EditLinkSheet viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                EditLinkSheet viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only observed field, the canSubmit ObservableBoolean registered in
                // executeBindings.
                return onChangeViewModel((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(EditLinkSheet viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 alone refreshes canSubmit and its registration, but not the click listeners or
            // the counter limits.
            dirtyFlags |= 0x2;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the single observed canSubmit slot; each bindings slot is
        // cast into the matching view field of the base class.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (Barrier) bindings[9]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the binding tags these views carried for mapBindings.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll because executeBindings reads these callbacks under bit 4.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 25 is accepted; a value that is not an EditLinkSheet throws ClassCastException,
        // and other ids return false.
        if (25 == variableId) {
            setViewModel((EditLinkSheet) variable);
            return true;
        }
        return false;
    }
}
