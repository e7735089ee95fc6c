/*
 * Binds a contact-edit row to a ContactEditViewModel. Four observables (checked, text, error and
 * editable) each set their own dirty bit when they change. setModel and invalidateAll set wider
 * bits, and executeBindings takes those bits and pushes only the affected values into the views.
 * The edited text flows back into model.text through an inverse listener. Clicks go to the model
 * either through reusable listener wrappers or through a numbered callback that looks up the
 * current model at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.ItemContactEdit;

import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback;
import contactedit.ContactEditModels.ContactEditViewModel;

public class ContactEditBinding extends ItemSwitchSettingBinding implements ClickCallback.Listener {

    /**
     * Dirty bits: 0x1 checked, 0x2 text, 0x4 error, 0x8 editable, 0x10 new model, 0x20 full
     * rebind. Each mask in executeBindings pairs one observable bit with 0x10 and 0x20.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private CheckedChangeListener checkedChangeListener;
    private ContactClickListener clickListener;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout3;
    private final ItemContactEdit contactEdit;

    private final ClickListenerBase callback;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id and land at indices 5 and 6 of the bindings array. The
        // other five indices come from view tags.
        sViewsWithIds.put(R.id.contact_image, 5);
        sViewsWithIds.put(R.id.label, 6);
    }

    public ContactEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ContactEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange and the
        // slots passed to updateRegistration.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[1]
                , (SwitchCompat) bindings[3]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[6]
        );
        // The tags used to locate these views are cleared once they are mapped.
        this.rootLayout.setTag(null);
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.contactEdit = (ItemContactEdit) bindings[2];
        this.contactEdit.setTag(null);
        this.iconImage.setTag(null);
        this.switchToggle.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back as sourceId to onClick, which ignores it.
        callback = new ClickCallback(this, 1);
        // Replaces the all-bits initial value with the full-rebind bit 0x20, which meets every
        // mask in executeBindings, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so slot 0 is checked, 1
        // text, 2 error and 3 editable.
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeErrorText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeEditable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChecked(ObservableBoolean ModelCheckedObservable, int fieldId) {
        // Only fieldId 0 marks the bit dirty; other property ids are reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> ModelTextObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorText(ObservableField<String> ModelErrorObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditable(ObservableBoolean ModelEnabledObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change that arrives during
            // binding sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelCheckedModelCheckedObservableGet = false;
        String modelTextModelTextObservableGet = null;
        String modelErrorModelErrorObservableGet = null;
        boolean modelEditableModelEnabledObservableGet = false;
        CheckedChangeListener modelOnCheckedChangeObject = null;
        ContactClickListener modelOnContactClickAndroidViewViewOnClickListener = null;
        ContactEditViewModel model = this.mModel;

        // Matches 0x1, 0x10 or 0x20: the checked value changed, the model was replaced, or a full
        // rebind was asked for.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableBoolean modelCheckedObservable = null;
            if (model != null) {
                // read model.checked
                modelCheckedObservable = model.getCheckedObservable();
            }
            // Registers this binding on the current observable in slot 0, so a later change
            // arrives as localFieldId 0. A null model passes null here and leaves the value false.
            updateRegistration(0, modelCheckedObservable);

            if (modelCheckedObservable != null) {
                modelCheckedModelCheckedObservableGet = modelCheckedObservable.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> modelTextObservable = null;
            if (model != null) {
                // read model.text
                modelTextObservable = model.getTextObservable();
            }
            updateRegistration(1, modelTextObservable);

            if (modelTextObservable != null) {
                modelTextModelTextObservableGet = modelTextObservable.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> modelErrorObservable = null;
            if (model != null) {
                // read model.error
                modelErrorObservable = model.getErrorObservable();
            }
            updateRegistration(2, modelErrorObservable);

            if (modelErrorObservable != null) {
                modelErrorModelErrorObservableGet = modelErrorObservable.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableBoolean modelEnabledObservable = null;
            if (model != null) {
                // read model.editable
                modelEnabledObservable = model.getEnabledObservable();
            }
            updateRegistration(3, modelEnabledObservable);

            if (modelEnabledObservable != null) {
                modelEditableModelEnabledObservableGet = modelEnabledObservable.get();
            }
        }
        // Both listener wrappers are created once and reused. setListener returns null for a null
        // model, so the views then get a null listener.
        if ((dirtyFlags & 0x30L) != 0) {
                if (model != null) {
                    // read model::onCheckedChange
                    modelOnCheckedChangeObject = (((checkedChangeListener == null) ? (checkedChangeListener = new CheckedChangeListener()) : checkedChangeListener).setListener(model));
                }

                if (model != null) {
                    // read model::onContactClick
                    modelOnContactClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new ContactClickListener()) : clickListener).setListener(model));
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindings.setClickListener(this.rootLayout, modelOnContactClickAndroidViewViewOnClickListener);
            ViewBindings.setCheckedListener(this.switchToggle, modelOnCheckedChangeObject);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.contactEdit.setEnableEditText(modelEditableModelEnabledObservableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.contactEdit.setTextError(modelErrorModelErrorObservableGet);
        }
        // Only a full rebind sets the title, the type and the icon's click callback, because none
        // of these depend on the model.
        if ((dirtyFlags & 0x20L) != 0) {
            this.contactEdit.setTextTitle(this.contactEdit.getResources().getString(2131821581));
            this.contactEdit.setType(1);
            ViewBindings.setClickListener(this.iconImage, this.callback);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes the inverse listener so that edits in the view flow back into model.text.
            ItemContactEdit.setTextWithCallback(this.contactEdit, modelTextModelTextObservableGet, this.contactTextListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindings.setChecked(this.switchToggle, modelCheckedModelCheckedObservableGet);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read when the click happens, so a model set after binding is still used,
        // and a null model makes the click do nothing.
        ContactEditViewModel model = this.mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onEditClick();
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing is enough here, because 0x20 already triggers every
                // update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one left by an observable change, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(ContactEditViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Only bit 0x10 is set, which meets every mask but 0x20, so all model-driven values
            // are read again.
            mDirtyFlags |= 0x10L;
        }
        // 94 is the same variable id that setVariable accepts.
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public static class ContactClickListener extends ClickListenerBase {
        private ContactEditViewModel listener;
        @Override
        public void onClick(View arg0) {
            listener.onContactClick(arg0);
        }

        public ContactClickListener setListener(ContactEditViewModel listener) {
            this.listener = listener;
            // Returns null for a null model so the caller can install no listener at all.
            return listener == null ? null : this;
        }
    }
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private ContactEditViewModel listener;
        public CheckedChangeListener setListener(ContactEditViewModel listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
            listener.onCheckedChange(cb, isChecked);
        }
    }

    // Writes the edited text back into model.text
    private InverseBindingListener contactTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text from the view and stores it only when both the model and its
            // text observable are present.
            String contactEditTextValue = ItemContactEdit.getTextValue(contactEdit);
            ObservableField<String> modelTextObservable = null;
            ContactEditViewModel model = ContactEditBinding.this.mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelTextObservable = model.getTextObservable();

                // model.text != null
                boolean modelTextJavaLangObjectNull = false;

                modelTextJavaLangObjectNull = (modelTextObservable) != (null);
                if (modelTextJavaLangObjectNull) {
                    modelTextObservable.set(contactEditTextValue);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (94 == variableId) {
            setModel((ContactEditViewModel) variable);
            return true;
        }
        return false;
    }
}
