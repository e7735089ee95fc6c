/*
 * Binds a LoginAuthenticatePresenter to three ItemContactEdit rows, a status text and the
 * inherited container and toggle views. Nine presenter observables each get a local slot (0 to 8)
 * and a dirty bit (0x1 to 0x100). Bit 0x200 marks a new presenter and 0x400 a full invalidate. A
 * change in an observable sets its bit through onFieldChange, and the base class schedules
 * executeBindings, which takes and clears mDirtyFlags under the lock and refreshes only the views
 * tied to the set bits. User edits flow back through the three inverse listeners into presenter
 * string fields. Container clicks reach onClick through ClickCallback id 1, and toggle changes
 * reach the presenter through CheckedChangeListener.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalmenex.v2.widget.ItemContactEdit;

import app.BR;
import app.passcode.callbacks.ClickListenerBase;
import callback.ClickCallback;
import app.util.ViewBindings;
import login.ui.LoginAuthenticatePresenter;

/**
 * Implements ClickCallback.Listener so the ClickCallback built in the constructor can route
 * container clicks back into onClick.
 */
public class ContactEditBinding10 extends ToggleRowBinding2 implements ClickCallback.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives one view that has no binding expressions a fixed slot, 7, in the bindings array; the
     * constructor passes that slot up to the parent as a TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297847, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ItemContactEdit nameEdit;
    @NonNull
    private final ItemContactEdit emailEdit;
    @NonNull
    private final ItemContactEdit phoneEdit;
    @NonNull
    private final AppCompatTextView statusText;
    // listeners
    private CheckedChangeListener mCheckedListener;
    /**
     * Built once in the constructor with source id 1 and attached to container only in the setup
     * block guarded by bit 0x400.
     */
    private final ClickListenerBase toggleListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userIdField.get()
            //         is viewModel.userIdField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ItemContactEdit.getTextValue(nameEdit);
            // localize variables for thread safety
            // viewModelUserIdField
            ObservableField<java.lang.String> viewModelUserIdField = null;
            // viewModel.userIdField
            ObservableField<java.lang.String> viewModelUserIdField1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginAuthenticatePresenter viewModel = ContactEditBinding10.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserIdField1 = viewModel.getUserIdField();

                viewModelUserIdField = viewModelUserIdField1;
            }
            if (viewModelUserIdField != null) {
                viewModelUserIdField.set(callbackArg_0);
            }
        }
    };
    /**
     * Copies emailEdit's text into the presenter's baseUrlField, which executeBindings reads under
     * bits 0x601 to fill emailEdit. The edit is dropped when there is no presenter or no field.
     */
    private InverseBindingListener emailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.baseUrlField.get()
            //         is viewModel.baseUrlField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ItemContactEdit.getTextValue(emailEdit);
            // localize variables for thread safety
            // viewModel.baseUrlField
            ObservableField<java.lang.String> viewModelBaseUrlField = null;
            // viewModelBaseUrlField
            ObservableField<java.lang.String> viewModelBaseUrlField1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LoginAuthenticatePresenter viewModel = ContactEditBinding10.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelBaseUrlField1 = viewModel.getBaseUrlField();

                viewModelBaseUrlField = viewModelBaseUrlField1;
            }
            if (viewModelBaseUrlField != null) {
                viewModelBaseUrlField.set(callbackArg_0);
            }
        }
    };
    /**
     * Copies phoneEdit's text into the presenter's userNameField, which executeBindings reads
     * under bits 0x604 to fill phoneEdit. The edit is dropped when there is no presenter or no
     * field.
     */
    private InverseBindingListener phoneInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userNameField.get()
            //         is viewModel.userNameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = ItemContactEdit.getTextValue(phoneEdit);
            // localize variables for thread safety
            // viewModel.userNameField
            ObservableField<java.lang.String> viewModelUserNameField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelUserNameField
            ObservableField<java.lang.String> viewModelUserNameField1 = null;
            // viewModel
            LoginAuthenticatePresenter viewModel = ContactEditBinding10.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserNameField1 = viewModel.getUserNameField();

                viewModelUserNameField = viewModelUserNameField1;
            }
            if (viewModelUserNameField != null) {
                viewModelUserNameField.set(callbackArg_0);
            }
        }
    };
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 8-entry array: tagged views land in slots 0 to 6, and
     * the view listed in sViewsWithIds lands in slot 7.
     */
    public ContactEditBinding10(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContactEditBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding tracks, matching cases 0 to 8 in
        // onFieldChange. Slots 6, 4 and 7 become the parent's container, toggle and third view.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (ItemContactEdit) bindings[1];
        this.nameEdit.setTag(null);
        this.emailEdit = (ItemContactEdit) bindings[2];
        this.emailEdit.setTag(null);
        this.phoneEdit = (ItemContactEdit) bindings[3];
        this.phoneEdit.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.statusText.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        toggleListener = new ClickCallback(this, 1);
        // Forces a first full pass so every view is filled before anything is shown.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed. 0x400 alone is enough because every mask tested in
            // executeBindings contains it: for example, 0x400 & 0x601 = 0x400. All observables are
            // therefore re-read and the one-time setup block runs as well.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock that executeBindings and the change handlers use, so
        // a bit set concurrently is either seen here or still pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 83 is the id this binding accepts for the presenter. Any other id returns false, telling
        // the caller the variable was not taken.
        if (83 == variableId) {
            setViewModel((login.ui.LoginAuthenticatePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the presenter before setting bit 0x200. Every observable mask (0x601, 0x602 and so
     * on) contains 0x200, so the next pass re-reads each observable from the new presenter and
     * moves the registrations onto it. notifyPropertyChanged(83) informs observers of this
     * binding.
     */
    public void setViewModel(@Nullable login.ui.LoginAuthenticatePresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so it
        // follows registration order rather than the handler names. Slot 0 is baseUrlField, 1
        // passwordValue, 2 userNameField, 3 loginEnabled, 4 baseUrlEmpty, 5 userNameValue, 6
        // submitEnabled, 7 passwordField and 8 userIdField. A true result makes the base class
        // request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNameField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEmailField((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePhoneField((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeErrorFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeStatusField((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeActiveFlag((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeHintField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 (baseUrlField). ObservableField and ObservableBoolean report every change with
     * BR._all, which sets bit 0x1; that bit drives the 0x601 block that fills emailEdit. Any other
     * property id is ignored.
     */
    private boolean onChangeNameField(ObservableField<java.lang.String> NameField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 (passwordValue): sets bit 0x2, which feeds the 0x602 block that sets phoneEdit's
     * error text.
     */
    private boolean onChangeEmailField(ObservableField<java.lang.String> EmailField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 (userNameField): sets bit 0x4, which refreshes phoneEdit's text through the 0x604
     * block.
     */
    private boolean onChangePhoneField(ObservableField<java.lang.String> PhoneField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 (loginEnabled): sets bit 0x8, which re-applies whether emailEdit can be edited (mask
     * 0x608).
     */
    private boolean onChangeErrorFlag(ObservableBoolean ErrorFlag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 (baseUrlEmpty): sets bit 0x10, which re-applies whether phoneEdit can be edited (mask
     * 0x610).
     */
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 (userNameValue): sets bit 0x20, which updates emailEdit's error text (mask 0x620).
     */
    private boolean onChangeStatusField(ObservableField<java.lang.String> StatusField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 (submitEnabled): sets bit 0x40, which swaps the visibility of statusText and toggle
     * (mask 0x640).
     */
    private boolean onChangeVisibleFlag(ObservableBoolean VisibleFlag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 (passwordField): sets bit 0x80, which restyles statusText and sets the toggle's
     * checked state (mask 0x680).
     */
    private boolean onChangeActiveFlag(ObservableBoolean ActiveFlag, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 (userIdField): sets bit 0x100, which refreshes nameEdit's text (mask 0x700).
     */
    private boolean onChangeHintField(ObservableField<java.lang.String> HintField, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only one ClickCallback, id 1, is created here, so sourceId is not inspected. The clicked
     * view is passed to onSubmitClicked, and the click does nothing while no presenter is set.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onSubmitClicked(view)

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        login.ui.LoginAuthenticatePresenter viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSubmitClicked(callbackArg_0);
        }
    }
    @Override
    protected void executeBindings() {
        // Takes a copy of the pending bits and clears them in one locked step. A change that
        // arrives while the views are being updated sets a fresh bit and causes another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        LoginAuthenticatePresenter viewModel = this.viewModel;
        // field viewModelOnCheckedChanged
        CheckedChangeListener viewModelOnCheckedChanged = null;
        // field viewModelStatusFieldColorColorsRefreshColor
        int viewModelStatusFieldColorColorsRefreshColor = 0;
        // field viewModelHintField
        java.lang.String viewModelHintField = null;
        // field viewModelNameField
        java.lang.String viewModelNameField = null;
        // field viewModelPhoneField
        java.lang.String viewModelPhoneField = null;
        // field viewModelErrorFlagToolbarOnlineText
        boolean viewModelErrorFlagToolbarOnlineText = false;
        // field viewModelStatusFieldMToolbarOnlineText
        boolean viewModelStatusFieldMToolbarOnlineText = false;
        // field viewModelUserNameValueText
        java.lang.String viewModelUserNameValueText = null;
        // field viewModelStatusFieldColorColorsRefreshStatus
        Drawable viewModelStatusFieldColorColorsRefreshStatus = null;
        // field viewModelPasswordFieldText
        java.lang.String viewModelPasswordFieldText = null;
        // field viewModelVisibleFlagVISIBLEGone
        int viewModelVisibleFlagVISIBLEGone = 0;
        // field viewModelVisibleFlagToolbarSubTitle
        int viewModelVisibleFlagToolbarSubTitle = 0;
        // field viewModelVisibleFlagVisiblityVISIBLE
        boolean viewModelVisibleFlagVisiblityVISIBLE = false;
        // field viewModelErrorFlag
        boolean viewModelErrorFlag = false;
        // field viewModelEmailField
        java.lang.String viewModelEmailField = null;

        // 0x7ff covers bits 0x1 through 0x400. With none of them set, nothing is read, and the
        // view updates below also find no bits.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each read block tests its own bit together with 0x600 (new presenter or full
            // invalidate). It fetches the observable and calls updateRegistration so this binding
            // listens to the current instance in that slot and drops any earlier one. It then
            // reads the value; with a null presenter or field, the value stays null or false.
            if ((dirtyFlags & 0x601L) != 0) {
                    // read viewModel.baseUrlField
                    ObservableField<java.lang.String> viewModelBaseUrlField = null;
                    if (viewModel != null) {
                        viewModelBaseUrlField = viewModel.getBaseUrlField();
                    }
                    updateRegistration(0, viewModelBaseUrlField);


                    if (viewModelBaseUrlField != null) {
                        // read viewModel.baseUrlField.get()
                        viewModelEmailField = viewModelBaseUrlField.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    // read viewModel.passwordValue
                    ObservableField<java.lang.String> viewModelPasswordValue = null;
                    if (viewModel != null) {
                        viewModelPasswordValue = viewModel.getPasswordValue();
                    }
                    updateRegistration(1, viewModelPasswordValue);


                    if (viewModelPasswordValue != null) {
                        // read viewModel.passwordValue.get()
                        viewModelHintField = viewModelPasswordValue.get();
                    }
            }
            // The checked-change listener depends only on the presenter, so it is rebuilt only for
            // 0x600. One CheckedChangeListener instance is reused and re-pointed. The local stays
            // null when there is no presenter, because withViewModel returns null then.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel != null) {
                    // read (viewModel::onCheckedChanged)
                    viewModelOnCheckedChanged = ((mCheckedListener == null) ? (mCheckedListener = new CheckedChangeListener()) : mCheckedListener).withViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    // read viewModel.userNameField
                    ObservableField<java.lang.String> viewModelUserNameField = null;
                    if (viewModel != null) {
                        viewModelUserNameField = viewModel.getUserNameField();
                    }
                    updateRegistration(2, viewModelUserNameField);


                    if (viewModelUserNameField != null) {
                        // read viewModel.userNameField.get()
                        viewModelPhoneField = viewModelUserNameField.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    // read viewModel.loginEnabled
                    ObservableBoolean viewModelLoginEnabled = null;
                    if (viewModel != null) {
                        viewModelLoginEnabled = viewModel.getLoginEnabled();
                    }
                    updateRegistration(3, viewModelLoginEnabled);


                    if (viewModelLoginEnabled != null) {
                        // read viewModel.loginEnabled.get()
                        viewModelErrorFlagToolbarOnlineText = viewModelLoginEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    // read viewModel.baseUrlEmpty
                    ObservableBoolean viewModelBaseUrlEmpty = null;
                    if (viewModel != null) {
                        viewModelBaseUrlEmpty = viewModel.getBaseUrlEmpty();
                    }
                    updateRegistration(4, viewModelBaseUrlEmpty);


                    if (viewModelBaseUrlEmpty != null) {
                        // read viewModel.baseUrlEmpty.get()
                        viewModelStatusFieldMToolbarOnlineText = viewModelBaseUrlEmpty.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    // read viewModel.userNameValue
                    ObservableField<java.lang.String> viewModelUserNameValue = null;
                    if (viewModel != null) {
                        viewModelUserNameValue = viewModel.getUserNameValue();
                    }
                    updateRegistration(5, viewModelUserNameValue);


                    if (viewModelUserNameValue != null) {
                        // read viewModel.userNameValue.get()
                        viewModelUserNameValueText = viewModelUserNameValue.get();
                    }
            }
            // submitEnabled decides which of two views is shown. When true, statusText becomes
            // GONE and the toggle VISIBLE; when false, the reverse. A missing observable counts as
            // false.
            if ((dirtyFlags & 0x640L) != 0) {
                    // read viewModel.submitEnabled
                    ObservableBoolean viewModelSubmitEnabled = null;
                    if (viewModel != null) {
                        viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    }
                    updateRegistration(6, viewModelSubmitEnabled);


                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        viewModelVisibleFlagVisiblityVISIBLE = viewModelSubmitEnabled.get();
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelVisibleFlagVisiblityVISIBLE) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.submitEnabled.get() ? GONE : VISIBLE
                    viewModelVisibleFlagVISIBLEGone = (viewModelVisibleFlagVisiblityVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read viewModel.submitEnabled.get() ? VISIBLE : GONE
                    viewModelVisibleFlagToolbarSubTitle = (viewModelVisibleFlagVisiblityVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // passwordField picks one of two values for each of statusText's text color,
            // background drawable and label string, and the same boolean also becomes the toggle's
            // checked state. True takes the first resource of each pair; false or a missing
            // observable takes the second.
            if ((dirtyFlags & 0x680L) != 0) {
                    // read viewModel.passwordField
                    ObservableBoolean viewModelPasswordField = null;
                    if (viewModel != null) {
                        viewModelPasswordField = viewModel.getPasswordField();
                    }
                    updateRegistration(7, viewModelPasswordField);


                    if (viewModelPasswordField != null) {
                        // read viewModel.passwordField.get()
                        viewModelErrorFlag = viewModelPasswordField.get();
                    }
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelErrorFlag) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read the statusText color for viewModel.passwordField.get()
                    viewModelStatusFieldColorColorsRefreshColor = (viewModelErrorFlag) ? (ViewDataBinding.getColorFromResource(statusText, 2131100730)) : (ViewDataBinding.getColorFromResource(statusText, 2131099686));
                    // read the statusText background for viewModel.passwordField.get()
                    viewModelStatusFieldColorColorsRefreshStatus = (viewModelErrorFlag) ? (AppCompatResources.getDrawable(statusText.getContext(), 2131230877)) : (AppCompatResources.getDrawable(statusText.getContext(), 2131230876));
                    // read the statusText label for viewModel.passwordField.get()
                    viewModelPasswordFieldText = (viewModelErrorFlag) ? statusText.getResources().getString(2131820617) : statusText.getResources().getString(2131820616);
            }
            // userIdField supplies nameEdit's text. The same field receives nameEdit edits through
            // nameInverseListener.
            if ((dirtyFlags & 0x700L) != 0) {
                    // read viewModel.userIdField
                    ObservableField<java.lang.String> viewModelUserIdField = null;
                    if (viewModel != null) {
                        viewModelUserIdField = viewModel.getUserIdField();
                    }
                    updateRegistration(8, viewModelUserIdField);


                    if (viewModelUserIdField != null) {
                        // read viewModel.userIdField.get()
                        viewModelNameField = viewModelUserIdField.get();
                    }
            }
        }
        // Runs on the first pass and after every invalidateAll. It attaches the click callback to
        // container and applies fixed settings: nameEdit is read-only, titles and hints come from
        // string resources, emailEdit is limited to 254 characters, phoneEdit to 300, and
        // phoneEdit gets type 4.
        if ((dirtyFlags & 0x400L) != 0) {
            ViewBindings.setClickListener(container, toggleListener);
            this.nameEdit.setEnableEditText(false);
            this.nameEdit.setTextTitle(this.nameEdit.getResources().getString(2131820613));
            this.emailEdit.setTextHint(this.emailEdit.getResources().getString(2131820615));
            this.emailEdit.setMaxLength(254);
            this.emailEdit.setTextTitle(this.emailEdit.getResources().getString(2131820614));
            this.phoneEdit.setTextHint(this.phoneEdit.getResources().getString(2131820621));
            this.phoneEdit.setMaxLength(300);
            this.phoneEdit.setTextTitle(this.phoneEdit.getResources().getString(2131820620));
            this.phoneEdit.setType(4);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Passing the inverse listener along with the value lets ItemContactEdit report user
            // edits back into userIdField.
            ItemContactEdit.setTextWithCallback(this.nameEdit, viewModelNameField, nameInverseListener);
        }
        // loginEnabled controls whether emailEdit accepts input.
        if ((dirtyFlags & 0x608L) != 0) {
            this.emailEdit.setEnableEditText(viewModelErrorFlagToolbarOnlineText);
        }
        // userNameValue is shown as emailEdit's error text; a null value is passed through as is.
        if ((dirtyFlags & 0x620L) != 0) {
            this.emailEdit.setTextError(viewModelUserNameValueText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ItemContactEdit.setTextWithCallback(this.emailEdit, viewModelEmailField, emailInverseListener);
        }
        // baseUrlEmpty controls whether phoneEdit accepts input.
        if ((dirtyFlags & 0x610L) != 0) {
            this.phoneEdit.setEnableEditText(viewModelStatusFieldMToolbarOnlineText);
        }
        // passwordValue is shown as phoneEdit's error text.
        if ((dirtyFlags & 0x602L) != 0) {
            this.phoneEdit.setTextError(viewModelHintField);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ItemContactEdit.setTextWithCallback(this.phoneEdit, viewModelPhoneField, phoneInverseListener);
        }
        // All four statusText and toggle updates use values computed together in the 0x680 block,
        // so they always agree on the same passwordField state.
        if ((dirtyFlags & 0x680L) != 0) {
            ViewBindingAdapter.setBackground(this.statusText, viewModelStatusFieldColorColorsRefreshStatus);
            TextViewBindingAdapter.setText(this.statusText, viewModelPasswordFieldText);
            this.statusText.setTextColor(viewModelStatusFieldColorColorsRefreshColor);
            ViewBindings.setChecked(toggle, viewModelErrorFlag);
        }
        // The two visibilities come from one boolean, so exactly one of statusText and toggle is
        // VISIBLE after each update.
        if ((dirtyFlags & 0x640L) != 0) {
            this.statusText.setVisibility(viewModelVisibleFlagVISIBLEGone);
            this.toggle.setVisibility(viewModelVisibleFlagToolbarSubTitle);
        }
        // Runs only when the presenter changes or everything is invalidated. With no presenter, a
        // null listener is passed.
        if ((dirtyFlags & 0x600L) != 0) {
            ViewBindings.setCheckedListener(this.toggle, viewModelOnCheckedChanged);
        }
    }
    // Listener Stub Implementations
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        /**
         * Holds the presenter the toggle forwards to; it is replaced on each rebuild rather than
         * creating a new listener.
         */
        private login.ui.LoginAuthenticatePresenter viewModel;
        /**
         * Returns null for a null presenter, so the caller installs no listener, and otherwise
         * returns this same instance for reuse.
         */
        public CheckedChangeListener withViewModel(login.ui.LoginAuthenticatePresenter value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the toggle and its new checked state straight to the presenter's
            // onCheckedChanged.
            this.viewModel.onCheckedChanged(arg0, arg1);
        }
    }
}
