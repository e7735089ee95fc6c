/*
 * Binds a profile-editing screen to a ProfileViewModel. Eight ItemEditMyProfileView rows show the
 * model's gender, address, phone, name, nickname, birthday, email and occupation strings, and the
 * avatar image forwards taps to the model. Each observable string is registered under its own
 * slot. A change to one sets a single bit in mDirtyFlags, while setViewModel sets the model bit
 * and invalidateAll sets the full-refresh bit. executeBindings takes and clears those bits,
 * rereads only the values whose bits are set, and pushes them into the matching rows. Row titles
 * and the avatar click handler are bound only on a full refresh, and the shared edit listener is
 * bound on a full refresh or a new model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.ItemEditMyProfileView;
import app.passcode.callbacks.ClickListenerBase;
import profile.ProfileViewModel;
import app.util.ViewBindings;

/**
 * Implements ClickCallback.Listener so the avatar's ClickCallback can route taps back into
 * onClick. The row fields and the viewModel field used throughout are inherited rather than
 * declared here.
 */
public class EditMyProfileBinding extends ProfileEditBinding2 implements ClickCallback.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at the given
        // slot of the bindings array: content_layout goes to slot 10 (cast to ScrollView below)
        // and confirm_layout to slot 11 (cast to LinearLayoutCompat).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.confirm_layout, 11);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final ClickListenerBase clickListener;

    public EditMyProfileBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array (indexes 0 to 11) that the private constructor
        // unpacks. Slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EditMyProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the number of observable slots this binding tracks, matching cases 0
        // to 7 in onFieldChange. Each array slot is cast to the view type the superclass expects,
        // so the layout must hold exactly those types at those indexes or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 8, (ItemEditMyProfileView) bindings[8], (ItemEditMyProfileView) bindings[7],
                (ItemEditMyProfileView) bindings[3], (LinearLayoutCompat) bindings[11],
                (ItemEditMyProfileView) bindings[2], (ItemEditMyProfileView) bindings[6],
                (ScrollView) bindings[10], (ItemEditMyProfileView) bindings[4], (ItemEditMyProfileView) bindings[5],
                (ItemEditMyProfileView) bindings[9], (AppCompatImageView) bindings[1]);
        // Clears the tags that mapBindings used to locate these views.
        this.nameField.setTag(null);
        this.emailField.setTag(null);
        this.phoneField.setTag(null);
        this.addressField.setTag(null);
        this.birthdayField.setTag(null);
        this.genderField.setTag(null);
        this.occupationField.setTag(null);
        this.nicknameField.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Source id 1 is handed back to onClick. It is the only click callback in this binding, so
        // onClick never checks it.
        clickListener = new ClickCallback(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-refresh bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x200 alone reaches every block in executeBindings,
            // because each mask there includes it (0x301, 0x300, 0x200 and so on), so any earlier
            // bits would add nothing.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the model bit or the full-refresh bit.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        // The field is assigned before the bit is set, so the pass requested below reads the new
        // model.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is in every mask except the title block's 0x200. A new model therefore
            // rereads all eight values and rebinds the edit listener, but leaves the titles and
            // the avatar click handler as they are.
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id, 94, that setVariable accepts, so property-change callbacks registered
        // on this binding are told about the new model.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under in executeBindings: 0
        // gender, 1 address, 2 phone, 3 name, 4 nickname, 5 birthday, 6 email, 7 occupation. An
        // unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeField1((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeField2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeField3((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeField4((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeField5((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeField6((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeField7((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField7(ObservableField<String> Field7, int fieldId) {
        // A whole-value change of an ObservableField arrives with field id 0. Any other id is
        // ignored and reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Slot 7 (occupation) maps to bit 0x80, which executeBindings tests with mask 0x380.
            // Returning true lets the base class schedule a rebind.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeField4(ObservableField<String> Field4, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Slot 4 (nickname) maps to bit 0x10, tested with mask 0x310.
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeField3(ObservableField<String> Field3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeField6(ObservableField<String> Field6, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeField2(ObservableField<String> Field2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeField1(ObservableField<String> Field1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeField0(ObservableField<String> Field0, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Slot 0 (gender) maps to bit 0x1, tested with mask 0x301.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeField5(ObservableField<String> Field5, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that lands during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String field4Get = null;
        String field1Get = null;
        String field7Get = null;
        String field6Get = null;
        ObservableField<String> field0 = null;
        ObservableField<String> field3 = null;
        ObservableField<String> field2 = null;
        String field0Get = null;
        ItemEditMyProfileView.EditItemListener viewModelPEditItemListener = null;
        String field2Get = null;
        String field3Get = null;
        ObservableField<String> field4 = null;
        String field5Get = null;
        ObservableField<String> field1 = null;
        ObservableField<String> field5 = null;
        ObservableField<String> field6 = null;
        ObservableField<String> field7 = null;
        // Read once into a local, so every section of this pass sees the same model even if
        // setViewModel runs meanwhile.
        ProfileViewModel viewModel = this.viewModel;

        // 0x3ff covers bits 0 to 9, so any set bit means at least one value must be reread.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Example: a gender change sets 0x1. Since 0x1 & 0x301 is nonzero, only this section
            // runs, and later only genderField's data is pushed; the 0x200-only title block is
            // skipped.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getGender()
                    field0 = viewModel.getGender();
                }
                // Ties slot 0 to the current gender observable, or to nothing when there is no
                // model, so later changes to it come back through onChangeField0.
                updateRegistration(0, field0);

                // With no model or no observable, field0Get stays null and the row is given null
                // data.
                if (field0 != null) {
                    field0Get = field0.get();
                }
            }
            // The edit listener is not observable, so it is reread only on a full refresh or a new
            // model.
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEditItemListener()
                    viewModelPEditItemListener = viewModel.getEditItemListener();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getAddress()
                    field1 = viewModel.getAddress();
                }
                updateRegistration(1, field1);

                if (field1 != null) {
                    field1Get = field1.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPhone()
                    field2 = viewModel.getPhone();
                }
                updateRegistration(2, field2);

                if (field2 != null) {
                    field2Get = field2.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getName()
                    field3 = viewModel.getName();
                }
                updateRegistration(3, field3);

                if (field3 != null) {
                    field3Get = field3.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getNickname()
                    field4 = viewModel.getNickname();
                }
                updateRegistration(4, field4);

                if (field4 != null) {
                    field4Get = field4.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getBirthday()
                    field5 = viewModel.getBirthday();
                }
                updateRegistration(5, field5);

                if (field5 != null) {
                    field5Get = field5.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getEmail()
                    field6 = viewModel.getEmail();
                }
                updateRegistration(6, field6);

                if (field6 != null) {
                    field6Get = field6.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOccupation()
                    field7 = viewModel.getOccupation();
                }
                updateRegistration(7, field7);

                if (field7 != null) {
                    field7Get = field7.get();
                }
            }
        }

        // Each value is pushed under the same mask it was read under, so a row is touched only
        // when its value was actually reread in this pass.
        if ((dirtyFlags & 0x308L) != 0) {
            this.nameField.setColumnData(field3Get);
        }
        // One listener from the model is shared by all eight rows. It is null when no model is
        // set.
        if ((dirtyFlags & 0x300L) != 0) {
            this.nameField.setOnEditItemListener(viewModelPEditItemListener);
            this.emailField.setOnEditItemListener(viewModelPEditItemListener);
            this.phoneField.setOnEditItemListener(viewModelPEditItemListener);
            this.addressField.setOnEditItemListener(viewModelPEditItemListener);
            this.birthdayField.setOnEditItemListener(viewModelPEditItemListener);
            this.genderField.setOnEditItemListener(viewModelPEditItemListener);
            this.occupationField.setOnEditItemListener(viewModelPEditItemListener);
            this.nicknameField.setOnEditItemListener(viewModelPEditItemListener);
        }
        // Titles come from string resources and do not depend on the model, so they are set only
        // on a full refresh, together with the avatar click handler.
        if ((dirtyFlags & 0x200L) != 0) {
            this.nameField.setColumnTitle(this.nameField.getResources().getString(2131820606));
            this.emailField.setColumnTitle(this.emailField.getResources().getString(2131820657));
            this.phoneField.setColumnTitle(this.phoneField.getResources().getString(2131821063));
            this.addressField.setColumnTitle(this.addressField.getResources().getString(2131821393));
            this.birthdayField.setColumnTitle(this.birthdayField.getResources().getString(2131821478));
            this.genderField.setColumnTitle(this.genderField.getResources().getString(2131821652));
            this.occupationField.setColumnTitle(this.occupationField.getResources().getString(2131821832));
            this.nicknameField.setColumnTitle(this.nicknameField.getResources().getString(2131820963));
            // Attaching clickListener here sends avatar taps to onClick below.
            ViewBindings.setClickListener(this.avatarView, this.clickListener);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.emailField.setColumnData(field6Get);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.phoneField.setColumnData(field2Get);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.addressField.setColumnData(field1Get);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.birthdayField.setColumnData(field5Get);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.genderField.setColumnData(field0Get);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.occupationField.setColumnData(field7Get);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.nicknameField.setColumnData(field4Get);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View view) {
        // localize variables for thread safety
        ProfileViewModel viewModel = this.viewModel;
        // Taps that arrive while no model is set are dropped.
        if (viewModel != null) {
            viewModel.onAvatarClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getGender()
        flag 1 (0x2L): viewModel.getAddress()
        flag 2 (0x4L): viewModel.getPhone()
        flag 3 (0x8L): viewModel.getName()
        flag 4 (0x10L): viewModel.getNickname()
        flag 5 (0x20L): viewModel.getBirthday()
        flag 6 (0x40L): viewModel.getEmail()
        flag 7 (0x80L): viewModel.getOccupation()
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 94 is accepted, and the value is cast to ProfileViewModel, so a non-null value
        // of another type throws ClassCastException. Any other id returns false to report that
        // nothing was set.
        if (94 == variableId) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
    }
}
