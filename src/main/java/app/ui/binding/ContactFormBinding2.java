/*
 * Binds a LoginPresenter to a form made of four ItemContactEdit fields, an action text whose
 * label, icon and color follow the presenter's autoLogin flag, and three clickable views. Six
 * presenter observables are registered in slots 0 to 5, and a change to any of them sets its own
 * bit in mDirtyFlags, from 0x1 to 0x20. Two more bits round this out: 0x40 for a new view model
 * and 0x80 for a full invalidation. executeBindings reads an observable only when its own bit,
 * 0x40 or 0x80 is set, then writes just the affected views. Edits flow back through four
 * InverseBindingListeners into the matching presenter fields, and clicks reach onClick(int, View)
 * through ClickCallback source ids.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextAdapters;
import adapters.TextDrawableAdapters;
import app.passcode.callbacks.ClickListenerBase;
import callback.ClickCallback;
import clicks.ClickAdapters;
import com.dalmenex.v2.widget.ItemContactEdit;
import login2.LoginPresenter;
import res.DrawableResources;

public class ContactFormBinding2 extends ContactEntryBinding implements ClickCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views that have no binding tag are found by resource id and placed at indices 9 and 10
     * of the bindings array; they are the last two arguments to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297839, 9);
        sViewsWithIds.put(2131297847, 10);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Bound views that the superclass does not expose, taken from bindings indices 2, 3 and 5,
     * with actionText at index 6.
     */
    private final ItemContactEdit secondEdit;
    private final ItemContactEdit thirdEdit;
    private final ItemContactEdit fourthEdit;
    private final AppCompatTextView actionText;
    // listeners
    private final ClickListenerBase mCallback1;
    private final ClickListenerBase mCallback2;
    private final ClickListenerBase mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener mFirstEditCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginId.get()
            //         is viewModel.loginId.set(textValue)
            String textValue = ItemContactEdit.getTextValue(ContactFormBinding2.this.inputEdit);
            // localize variables for thread safety
            // viewModel.loginId != null
            boolean viewModelLoginIdJavaLangObjectNull = false;
            // viewModel.loginId
            ObservableField<String> viewModelLoginId = null;
            // viewModel
            LoginPresenter viewModel = ContactFormBinding2.this.mEntry;

            viewModelLoginIdJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLoginIdJavaLangObjectNull) {

                viewModelLoginId = viewModel.loginId;

                viewModelLoginIdJavaLangObjectNull = (viewModelLoginId) != (null);
                if (viewModelLoginIdJavaLangObjectNull) {
                    viewModelLoginId.set(textValue);
                }
            }
        }
    };
    /**
     * Same pattern for secondEdit: its text goes into deviceId, and it is skipped when the view
     * model or deviceId is null.
     */
    private InverseBindingListener mSecondEditCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceId.get()
            //         is viewModel.deviceId.set(textValue)
            String textValue = ItemContactEdit.getTextValue(ContactFormBinding2.this.secondEdit);
            // localize variables for thread safety
            // viewModel
            LoginPresenter viewModel = ContactFormBinding2.this.mEntry;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.deviceId
            ObservableField<String> viewModelDeviceId = null;
            // viewModel.deviceId != null
            boolean viewModelDeviceIdJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDeviceId = viewModel.deviceId;

                viewModelDeviceIdJavaLangObjectNull = (viewModelDeviceId) != (null);
                if (viewModelDeviceIdJavaLangObjectNull) {
                    viewModelDeviceId.set(textValue);
                }
            }
        }
    };
    /**
     * Same pattern for thirdEdit, writing into userId; this field is bound non-editable, so only
     * programmatic text changes reach it.
     */
    private InverseBindingListener mThirdEditCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userId.get()
            //         is viewModel.userId.set(textValue)
            String textValue = ItemContactEdit.getTextValue(ContactFormBinding2.this.thirdEdit);
            // localize variables for thread safety
            // viewModel.userId != null
            boolean viewModelUserIdJavaLangObjectNull = false;
            // viewModel.userId
            ObservableField<String> viewModelUserId = null;
            // viewModel
            LoginPresenter viewModel = ContactFormBinding2.this.mEntry;

            viewModelUserIdJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUserIdJavaLangObjectNull) {

                viewModelUserId = viewModel.userId;

                viewModelUserIdJavaLangObjectNull = (viewModelUserId) != (null);
                if (viewModelUserIdJavaLangObjectNull) {
                    viewModelUserId.set(textValue);
                }
            }
        }
    };
    /**
     * Same pattern for fourthEdit, writing into server; this field is also bound non-editable.
     */
    private InverseBindingListener mFourthEditCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.server.get()
            //         is viewModel.server.set(textValue)
            String textValue = ItemContactEdit.getTextValue(ContactFormBinding2.this.fourthEdit);
            // localize variables for thread safety
            // viewModel.server != null
            boolean viewModelServerJavaLangObjectNull = false;
            // viewModel.server
            ObservableField<String> viewModelServer = null;
            // viewModel
            LoginPresenter viewModel = ContactFormBinding2.this.mEntry;

            viewModelServerJavaLangObjectNull = (viewModel) != (null);
            if (viewModelServerJavaLangObjectNull) {

                viewModelServer = viewModel.server;

                viewModelServerJavaLangObjectNull = (viewModelServer) != (null);
                if (viewModelServerJavaLangObjectNull) {
                    viewModelServer.set(textValue);
                }
            }
        }
    };
    /**
     * Starts fully set until the invalidateAll call in the constructor replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ContactFormBinding2(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: indices 0 to 8 are found by binding tags, and 9 and 10 by the ids in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ContactFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the six updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 6
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (ItemContactEdit) bindings[4]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            );
        this.badgeIcon.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.inputEdit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondEdit = (ItemContactEdit) bindings[2];
        this.secondEdit.setTag(null);
        this.thirdEdit = (ItemContactEdit) bindings[3];
        this.thirdEdit.setTag(null);
        this.fourthEdit = (ItemContactEdit) bindings[5];
        this.fourthEdit.setTag(null);
        this.actionText = (AppCompatTextView) bindings[6];
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the only bit that applies the static field setup and click listeners, and
            // every other guard mask includes it, so one invalidation rebinds everything.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 83 is handled; a value that is not a LoginPresenter fails the cast.
        if (83 == variableId) {
            setViewModel((LoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(LoginPresenter ViewModel) {
        // Bit 0x40 is in every field guard mask, so a new view model causes all six observables to
        // be re-read and re-registered.
        this.mEntry = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registration order in executeBindings: 0 userId, 1 loginHint, 2
        // server, 3 autoLogin, 4 deviceId, 5 loginId.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstModelText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSecondModelText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeThirdModelText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeToggleState((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFourthModelText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeFifthModelText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstModelText(ObservableField<String> FirstModelText, int fieldId) {
        // Only notification id 0 sets bit 0x1 (userId); other ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondModelText(ObservableField<String> SecondModelText, int fieldId) {
        // Bit 0x2 tracks loginHint, slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdModelText(ObservableField<String> ThirdModelText, int fieldId) {
        // Bit 0x4 tracks server, slot 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleState(ObservableBoolean ToggleState, int fieldId) {
        // Bit 0x8 tracks autoLogin, slot 3, which drives all three action-text properties.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthModelText(ObservableField<String> FourthModelText, int fieldId) {
        // Bit 0x10 tracks deviceId, slot 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFifthModelText(ObservableField<String> FifthModelText, int fieldId) {
        // Bit 0x20 tracks loginId, slot 5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change made during binding schedules
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginPresenter viewModel = this.mEntry;
        String userId;
        String actionLabel;
        Drawable actionDrawable;
        int actionTextColor;
        String deviceId;
        String loginId;
        String loginHint;
        String server;
        // 0xff covers all eight bits; with none set every value stays null or 0, and no write
        // guard below passes.
        if ((0xffL & dirtyFlags) != 0L) {
            // 0xc1 is the userId bit 0x1 plus 0x40 and 0x80. A deviceId-only change (0x10) skips
            // this block and leaves userId null, and the thirdEdit write below uses the same mask,
            // so that null is never written.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<String> viewModelUserId;
                if (viewModel != null) {
                    viewModelUserId = viewModel.userId;
                } else {
                    viewModelUserId = null;
                }
                // Re-registering slot 0 moves the change listener onto the current view model's
                // userId, or removes it when that is null.
                updateRegistration(0, viewModelUserId);
                if (viewModelUserId != null) {
                    userId = viewModelUserId.get();
                } else {
                    userId = null;
                }
            } else {
                userId = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<String> viewModelLoginHint;
                if (viewModel != null) {
                    viewModelLoginHint = viewModel.loginHint;
                } else {
                    viewModelLoginHint = null;
                }
                updateRegistration(1, viewModelLoginHint);
                if (viewModelLoginHint != null) {
                    loginHint = viewModelLoginHint.get();
                } else {
                    loginHint = null;
                }
            } else {
                loginHint = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableField<String> viewModelServer;
                if (viewModel != null) {
                    viewModelServer = viewModel.server;
                } else {
                    viewModelServer = null;
                }
                updateRegistration(2, viewModelServer);
                if (viewModelServer != null) {
                    server = viewModelServer.get();
                } else {
                    server = null;
                }
            } else {
                server = null;
            }
            // 0xc8 selects the autoLogin bit 0x8 together with the view-model and invalidation
            // bits.
            long toggleStateDirtyFlags = dirtyFlags & 0xc8L;
            if (toggleStateDirtyFlags != 0L) {
                ObservableBoolean viewModelToggleState;
                if (viewModel != null) {
                    viewModelToggleState = viewModel.autoLogin;
                } else {
                    viewModelToggleState = null;
                }
                updateRegistration(3, viewModelToggleState);
                boolean toggleState;
                if (viewModelToggleState != null) {
                    toggleState = viewModelToggleState.get();
                } else {
                    // A null view model or field counts as false, which selects the off-state
                    // label, drawable and color.
                    toggleState = false;
                }
                if (toggleStateDirtyFlags != 0L) {
                    dirtyFlags |= toggleState ? 10752L : 5376L;
                }
                // Label, compound drawable and text color each choose between two resources
                // according to the toggle state.
                actionLabel = this.actionText.getResources().getString(toggleState ? 2131820617 : 2131820616);
                actionDrawable = toggleState ? DrawableResources.getDrawable(this.actionText.getContext(), 2131230877) : DrawableResources.getDrawable(this.actionText.getContext(), 2131230876);
                AppCompatTextView colorView;
                int colorRes;
                if (toggleState) {
                    colorView = this.actionText;
                    colorRes = 2131100730;
                } else {
                    colorView = this.actionText;
                    colorRes = 2131099686;
                }
                // Resolves the chosen color resource through the view's context to an actual color
                // value.
                actionTextColor = ViewDataBinding.getColorFromResource(colorView, colorRes);
            } else {
                actionDrawable = null;
                actionTextColor = 0;
                actionLabel = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<String> viewModelDeviceId;
                if (viewModel != null) {
                    viewModelDeviceId = viewModel.deviceId;
                } else {
                    viewModelDeviceId = null;
                }
                updateRegistration(4, viewModelDeviceId);
                if (viewModelDeviceId != null) {
                    deviceId = viewModelDeviceId.get();
                } else {
                    deviceId = null;
                }
            } else {
                deviceId = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableField<String> viewModelLoginId;
                if (viewModel != null) {
                    viewModelLoginId = viewModel.loginId;
                } else {
                    viewModelLoginId = null;
                }
                updateRegistration(5, viewModelLoginId);
                if (viewModelLoginId != null) {
                    loginId = viewModelLoginId.get();
                } else {
                    loginId = null;
                }
            } else {
                loginId = null;
            }
        } else {
            loginId = null;
            userId = null;
            server = null;
            loginHint = null;
            deviceId = null;
            actionDrawable = null;
            actionTextColor = 0;
            actionLabel = null;
        }
        // Static setup that ignores the view model: click listeners for source ids 1, 3 and 2,
        // titles, hints, maximum lengths of 50 and 254, type codes 2 and 3, and editing turned off
        // for secondEdit, thirdEdit and fourthEdit.
        if ((dirtyFlags & 0x80L) != 0) {
            ClickAdapters.setOnClick(this.badgeIcon, this.mCallback1);
            ClickAdapters.setOnClick(this.leftContainer, this.mCallback3);
            ClickAdapters.setOnClick(this.rightContainer, this.mCallback2);
            this.inputEdit.setTextHint(this.inputEdit.getResources().getString(2131820619));
            this.inputEdit.setMaxLength(50);
            this.inputEdit.setTextTitle(this.inputEdit.getResources().getString(2131820618));
            this.inputEdit.setType(2);
            this.secondEdit.setEnableEditText(false);
            this.secondEdit.setTextTitle(this.secondEdit.getResources().getString(2131820613));
            this.thirdEdit.setEnableEditText(false);
            this.thirdEdit.setTextHint(this.thirdEdit.getResources().getString(2131820615));
            this.thirdEdit.setMaxLength(254);
            this.thirdEdit.setTextTitle(this.thirdEdit.getResources().getString(2131820614));
            this.fourthEdit.setEnableEditText(false);
            this.fourthEdit.setTextHint(this.fourthEdit.getResources().getString(2131820621));
            this.fourthEdit.setTextTitle(this.fourthEdit.getResources().getString(2131820620));
            this.fourthEdit.setType(3);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // loginHint is shown as inputEdit's error text, not as its hint; a null value is
            // passed through unchanged.
            this.inputEdit.setTextError(loginHint);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Each field gets its value along with the inverse listener that writes its edits back
            // to the same presenter field; inputEdit shows loginId and writes back to loginId.
            ItemContactEdit.setTextWithCallback(this.inputEdit, loginId, mFirstEditCallback);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ItemContactEdit.setTextWithCallback(this.secondEdit, deviceId, mSecondEditCallback);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ItemContactEdit.setTextWithCallback(this.thirdEdit, userId, mThirdEditCallback);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ItemContactEdit.setTextWithCallback(this.fourthEdit, server, mFourthEditCallback);
        }
        // The drawable, label and color are written together under one mask, so the action text
        // never shows a mix of toggle states.
        if ((dirtyFlags & 0xc8L) != 0) {
            TextDrawableAdapters.setDrawable(this.actionText, actionDrawable);
            TextAdapters.setText(this.actionText, actionLabel);
            this.actionText.setTextColor(actionTextColor);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        LoginPresenter viewModel = this.mEntry;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source 1 (badgeIcon) calls onForgotPasswordClick, while 2 (rightContainer) and 3
        // (leftContainer) both call the presenter's onClick with the clicked view.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click arriving while no view model is set is ignored, as is any source id
                // other than 1, 2 or 3.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onForgotPasswordClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
