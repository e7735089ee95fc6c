/*
 * Binds a row with two ItemContactEdit inputs, a label and a switch to a ContactEditViewModel.
 * Eight observables of the view model each get a registration slot and a dirty bit; setViewModel
 * adds 0x100 and invalidateAll sets 0x200. executeBindings reads only the fields whose own bit or
 * one of those two bits is set, then writes to the matching views. Text flows both ways: two
 * inverse listeners copy edited text back into firstText and secondText. Clear events and switch
 * changes reach the view model through two small listener objects that are rebound whenever the
 * view model changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import contactedit.ContactEditModels.ContactEditViewModel;
import app.util.ViewBindings;

import com.dalmenex.v2.widget.ItemContactEdit;

public class ItemContactEditBinding extends ContactEditBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull

    private final LinearLayout contentLayout;

    @NonNull

    private final AppCompatTextView labelView;

    @NonNull

    private final SwitchCompat switchView;

    /**
     * Created on first need and kept; each rebind for a new view model re-aims it through bindTo
     * instead of allocating again.
     */
    private EditFocusChangeListener mFocusListener;

    private EditCheckedChangeListener mCheckedListener;

    /**
     * Called when the user edits firstEdit: copies the widget text into viewModel.firstText, doing
     * nothing if the view model or the field is null. Setting the field fires slot 4, which sets
     * 0x10 and schedules a rebind that hands the value back to firstEdit.
     */
    @NonNull
    private InverseBindingListener firstEdittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textValue = ItemContactEdit.getTextValue(ItemContactEditBinding.this.firstEdit);
            final ContactEditViewModel mViewModel = ItemContactEditBinding.this.mViewModel;
            if (mViewModel != null) {
                final ObservableField<String> firstText = mViewModel.firstText;
                if (firstText != null) {
                    firstText.set(textValue);
                }
            }
        }
    };

    /**
     * Works like the first-input listener, but for secondEdit and viewModel.secondText, which
     * reports through slot 3 and bit 0x8.
     */
    @NonNull
    private InverseBindingListener secondEdittextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textValue = ItemContactEdit.getTextValue(ItemContactEditBinding.this.secondEdit);
            final ContactEditViewModel mViewModel = ItemContactEditBinding.this.mViewModel;
            if (mViewModel != null) {
                final ObservableField<String> secondText = mViewModel.secondText;
                if (secondText != null) {
                    secondText.set(textValue);
                }
            }
        }
    };

    /**
     * Bits: 0x1 secondError, 0x2 labelText, 0x4 clickable, 0x8 secondText, 0x10 firstText, 0x20
     * editable, 0x40 checked, 0x80 firstError, 0x100 a new view model, 0x200 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemContactEditBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        // Fills five view slots as the private constructor unpacks them: 0 the layout, 1 the
        // label, 2 and 3 the two inputs, and 4 the switch.
        this(component, root, mapBindings(component, root, 5, ItemContactEditBinding.sBindingComponent, ItemContactEditBinding.sViewsWithIds));
    }

    private ItemContactEditBinding(@NonNull final DataBindingComponent component, @NonNull final View view, final Object[] array) {
        // 8 is the number of observable slots, one for each local field id from 0 to 7 that
        // onFieldChange handles.
        super(component, view, 8, (ItemContactEdit) array[2], (ItemContactEdit) array[3]);
        this.firstEdit.setTag((Object) null);
        this.secondEdit.setTag((Object) null);
        (this.contentLayout = (LinearLayout) array[0]).setTag((Object) null);
        (this.labelView = (AppCompatTextView) array[1]).setTag((Object) null);
        (this.switchView = (SwitchCompat) array[4]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Like the other onChange helpers, this reacts only to fieldId 0, a whole-value change. It
     * sets its field's bit and returns true so the base class schedules a rebind; any other
     * fieldId is ignored.
     */
    private boolean onChangeChecked(final ObservableBoolean observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeClickable(final ObservableBoolean observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeEditable(final ObservableBoolean observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFirstError(final ObservableField<String> observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFirstText(final ObservableField<String> observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLabelText(final ObservableField<String> observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondError(final ObservableField<String> observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondText(final ObservableField<String> observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long a;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next pass.
            a = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ContactEditViewModel mViewModel = this.mViewModel;
        String firstError = null;
        String secondError = null;
        boolean clickable = false;
        String secondText = null;
        String firstText = null;
        EditFocusChangeListener focusListener = null;
        EditCheckedChangeListener checkedListener = null;
        boolean checked = false;
        String labelText = null;
        boolean editable = false;
        // 0x3FF covers all ten bits. Each read block tests its own bit plus 0x300, so a new view
        // model or a full refresh rereads every field. For example, a lone change to clickable
        // gives a = 0x4, which passes only the 0x304 test and leaves every other view untouched.
        if ((0x3FFL & a) != 0x0L) {
            if ((a & 0x301L) != 0x0L) {
                ObservableField<String> secondErrorField = null;
                if (mViewModel != null) {
                    secondErrorField = mViewModel.secondError;
                }
                // updateRegistration moves slot 0 onto the current view model's secondError, or
                // clears it when the view model is null, so fields of a replaced view model stop
                // marking this binding dirty.
                this.updateRegistration(0, secondErrorField);
                if (secondErrorField != null) {
                    secondError = secondErrorField.get();
                }
            }
            if ((a & 0x302L) != 0x0L) {
                ObservableField<String> labelTextField = null;
                if (mViewModel != null) {
                    labelTextField = mViewModel.labelText;
                }
                this.updateRegistration(1, labelTextField);
                if (labelTextField != null) {
                    labelText = labelTextField.get();
                }
            }
            if ((a & 0x304L) != 0x0L) {
                ObservableBoolean clickableField = null;
                if (mViewModel != null) {
                    clickableField = mViewModel.clickable;
                }
                this.updateRegistration(2, clickableField);
                if (clickableField != null) {
                    clickable = clickableField.get();
                }
            }
            if ((a & 0x308L) != 0x0L) {
                ObservableField<String> secondTextField = null;
                if (mViewModel != null) {
                    secondTextField = mViewModel.secondText;
                }
                this.updateRegistration(3, secondTextField);
                if (secondTextField != null) {
                    secondText = secondTextField.get();
                }
            }
            if ((a & 0x310L) != 0x0L) {
                ObservableField<String> firstTextField = null;
                if (mViewModel != null) {
                    firstTextField = mViewModel.firstText;
                }
                this.updateRegistration(4, firstTextField);
                if (firstTextField != null) {
                    firstText = firstTextField.get();
                }
            }
            if ((a & 0x320L) != 0x0L) {
                ObservableBoolean editableField = null;
                if (mViewModel != null) {
                    editableField = mViewModel.editable;
                }
                this.updateRegistration(5, editableField);
                if (editableField != null) {
                    editable = editableField.get();
                }
            }
            // The listeners depend only on which view model is bound, so they are rebound only on
            // 0x100 or 0x200. With a null view model both locals stay null and the setters below
            // receive null.
            if ((a & 0x300L) != 0x0L && mViewModel != null) {
                EditFocusChangeListener mFocusListener = this.mFocusListener;
                if (mFocusListener == null) {
                    mFocusListener = new EditFocusChangeListener();
                    this.mFocusListener = mFocusListener;
                }
                focusListener = mFocusListener.bindTo(mViewModel);
                EditCheckedChangeListener mCheckedListener = this.mCheckedListener;
                if (mCheckedListener == null) {
                    mCheckedListener = new EditCheckedChangeListener();
                    this.mCheckedListener = mCheckedListener;
                }
                checkedListener = mCheckedListener.bindTo(mViewModel);
            }
            if ((a & 0x340L) != 0x0L) {
                ObservableBoolean checkedField = null;
                if (mViewModel != null) {
                    checkedField = mViewModel.checked;
                }
                this.updateRegistration(6, checkedField);
                if (checkedField != null) {
                    checked = checkedField.get();
                }
            }
            if ((a & 0x380L) != 0x0L) {
                ObservableField<String> firstErrorField = null;
                if (mViewModel != null) {
                    firstErrorField = mViewModel.firstError;
                }
                this.updateRegistration(7, firstErrorField);
                if (firstErrorField != null) {
                    firstError = firstErrorField.get();
                }
            }
        }
        if ((a & 0x300L) != 0x0L) {
            // One focus listener serves both inputs and forwards their clear events to
            // viewModel.onClear.
            ItemContactEdit.setClearListener(this.firstEdit, focusListener);
            ItemContactEdit.setClearListener(this.secondEdit, focusListener);
            ViewBindings.setCheckedListener(this.switchView, checkedListener);
        }
        if ((a & 0x320L) != 0x0L) {
            this.firstEdit.setEnableView(editable);
            this.secondEdit.setEnableView(editable);
        }
        if ((a & 0x380L) != 0x0L) {
            this.firstEdit.setTextError(firstError);
        }
        // These fixed sizes, titles and the input type of secondEdit depend on no observable, so
        // only the full-refresh bit from invalidateAll applies them; setViewModel alone does not.
        if ((a & 0x200L) != 0x0L) {
            this.firstEdit.setSizeInput(14);
            this.firstEdit.setSizeTitle(14);
            this.firstEdit.setTextTitle(this.firstEdit.getResources().getString(2131821463));
            this.secondEdit.setSizeInput(14);
            this.secondEdit.setSizeTitle(14);
            this.secondEdit.setTextTitle(this.secondEdit.getResources().getString(2131821464));
            this.secondEdit.setType(1);
        }
        if ((a & 0x310L) != 0x0L) {
            // The inverse listener goes with the text so that edits made in the widget flow back
            // into firstText.
            ItemContactEdit.setTextWithCallback(this.firstEdit, firstText, this.firstEdittextandroidTextAttrChanged);
        }
        if ((a & 0x301L) != 0x0L) {
            this.secondEdit.setTextError(secondError);
        }
        if ((a & 0x308L) != 0x0L) {
            ItemContactEdit.setTextWithCallback(this.secondEdit, secondText, this.secondEdittextandroidTextAttrChanged);
        }
        if ((a & 0x302L) != 0x0L) {
            TextBindingAdapter.setText(this.labelView, labelText);
        }
        if ((a & 0x304L) != 0x0L) {
            this.switchView.setClickable(clickable);
        }
        if ((a & 0x340L) != 0x0L) {
            // checked stays false when there is no view model or no checked field, so the switch
            // is then set to unchecked.
            ViewBindings.setChecked(this.switchView, checked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x200 replaces any pending bits, and nothing is lost because every read
            // and write block also tests 0x200.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field ids match the slots passed to updateRegistration: 0 secondError, 1
        // labelText, 2 clickable, 3 secondText, 4 firstText, 5 editable, 6 checked, 7 firstError.
        switch (n) {
            default: {
                return false;
            }
            case 7: {
                return this.onChangeFirstError((ObservableField) o, n2);
            }
            case 6: {
                return this.onChangeChecked((ObservableBoolean) o, n2);
            }
            case 5: {
                return this.onChangeEditable((ObservableBoolean) o, n2);
            }
            case 4: {
                return this.onChangeFirstText((ObservableField) o, n2);
            }
            case 3: {
                return this.onChangeSecondText((ObservableField) o, n2);
            }
            case 2: {
                return this.onChangeClickable((ObservableBoolean) o, n2);
            }
            case 1: {
                return this.onChangeLabelText((ObservableField) o, n2);
            }
            case 0: {
                return this.onChangeSecondError((ObservableField) o, n2);
            }
        }
    }

    @Override
    public void setViewModel(@Nullable final ContactEditViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // 0x100 rereads all eight fields and rebinds both listeners but, unlike 0x200, does
            // not reapply the fixed sizes and titles.
            this.mDirtyFlags |= 0x100L;
        }
        // 83 is the id that setVariable routes here.
        this.notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Forwards switch changes to viewModel.onSwitchChanged. bindTo returns null for a null view
     * model, so an instance reaches the switch only while it holds a view model, which
     * onCheckedChanged reads without a check.
     */
    public static class EditCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
    {
        private ContactEditViewModel viewModel;

        public EditCheckedChangeListener bindTo(final ContactEditViewModel viewModel) {
            this.viewModel = viewModel;
            EditCheckedChangeListener editCheckedChangeListener;
            if (viewModel == null) {
                editCheckedChangeListener = null;
            } else {
                editCheckedChangeListener = this;
            }
            return editCheckedChangeListener;
        }

        public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
            this.viewModel.onSwitchChanged(compoundButton, b);
        }
    }
    /**
     * Forwards clear events from either input to viewModel.onClear; it is bound and handed out
     * under the same rule as the checked-change listener.
     */
    public static class EditFocusChangeListener implements ItemContactEdit.ClearListener
    {
        private ContactEditViewModel viewModel;

        public EditFocusChangeListener bindTo(final ContactEditViewModel viewModel) {
            this.viewModel = viewModel;
            EditFocusChangeListener editFocusChangeListener;
            if (viewModel == null) {
                editFocusChangeListener = null;
            } else {
                editFocusChangeListener = this;
            }
            return editFocusChangeListener;
        }

        public void onClear(final View view, final boolean b) {
            this.viewModel.onClear(view, b);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 83 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (83 == variableId) {
            setViewModel((ContactEditViewModel) variable);
            return true;
        }
        return false;
    }
}
