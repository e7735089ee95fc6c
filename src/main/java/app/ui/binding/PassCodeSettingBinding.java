/*
 * Binds a SettingPassCodeActivity to the passcode screen. Four observables on the activity drive
 * the view: dotsDisplay fills pinInput, allowBack shows or hides the back link and back button,
 * mismatchFlag toggles errorText, and confirmingFlag picks the prompt text. Edits in pinInput flow
 * back into dotsDisplay through an inverse listener, so that field is two-way, and every digit,
 * delete, cancel and back click goes to activity.onClick. Changes set bits in mDirtyFlags
 * (dotsDisplay 0x1, allowBack 0x2, mismatchFlag 0x4, confirmingFlag 0x8, activity 0x10, full
 * invalidate 0x20), and executeBindings refreshes only the views whose masks match.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

import com.dalmenex.v2.screen.passcode.SettingPassCodeActivity;

public class PassCodeSettingBinding extends SettingPassCodeBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViews;
    static {
        sIncludes = null;
        // views without bindings: view id -> index in the bindings array
        sViews = new android.util.SparseIntArray();
        // toolbar (index 17) and backButton (index 18) are found by id rather than by binding tag,
        // which is why the constructor clears no tag on either of them.
        sViews.put(2131297845, 17);
        sViews.put(2131297079, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the prompt text view; executeBindings gives it one of two string resources depending
     * on confirmingFlag.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * The listener is attached to pinInput only on a full invalidate (bit 0x20), which the
     * constructor triggers. On each text change it copies the current text into
     * activity.dotsDisplay and does nothing when the activity or that field is null.
     */
    private InverseBindingListener pinInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the entered text back into activity.dotsDisplay
            java.lang.String callbackArg0 = TextBindingAdapter.getTextString(pinInput);
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            SettingPassCodeActivity activity = mActivity;
            // activity.dotsDisplay != null
            boolean activityDotsDisplayJavaLangObjectNull = false;
            // activity.dotsDisplay
            androidx.databinding.ObservableField<java.lang.String> activityDotsDisplay = null;

            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {

                activityDotsDisplay = activity.dotsDisplay;

                activityDotsDisplayJavaLangObjectNull = (activityDotsDisplay) != (null);
                if (activityDotsDisplayJavaLangObjectNull) {

                    activityDotsDisplay.set((java.lang.String) (callbackArg0));
                }
            }
        }
    };
    /**
     * Used for backLinkText, cancelButton and backButton through ViewBindings.setClickListener. Both listener
     * classes call activity.onClick, so the activity tells the buttons apart by the View it
     * receives.
     */
    public static class PassCodeClickListener extends ClickListenerBase {
        /**
         * Returns null when given null, so the result can go directly to a click setter to clear
         * it; executeBindings itself calls this only with a non-null activity.
         */
        public PassCodeClickListener setActivity(SettingPassCodeActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }

        private SettingPassCodeActivity activity;

        @Override
        public void onViewClick(View arg0) {
            // This relies on setActivity having stored a non-null activity, which holds for every
            // instance executeBindings attaches.
            activity.onClick(arg0);
        }
    }
    /**
     * Routes clicks the same way as PassCodeClickListener, but as a plain View.OnClickListener,
     * for views that take setOnClickListener directly.
     */
    public static class PassCodeOnClickListener implements android.view.View.OnClickListener{
        private SettingPassCodeActivity value;
        public PassCodeOnClickListener setActivity(SettingPassCodeActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0);
        }
    }

    /**
     * Both listeners are created lazily on the first bind with a non-null activity and reused
     * afterwards; each later bind only re-points them at the current activity.
     */
    private PassCodeClickListener clickListener;
    private PassCodeOnClickListener onClickListener;

    public PassCodeSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 19 is the size of the bindings array (indices 0 to 18), and the constructor below
        // assigns each slot to a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViews));
    }
    private PassCodeSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable local fields. Views are passed by position, so each
        // index must match the parameter order of SettingPassCodeBinding; for example,
        // bindings[14] becomes digit1Button and bindings[13] becomes digit0Button.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.backLinkText.setTag(null);
        this.cancelButton.setTag(null);
        this.digit0Button.setTag(null);
        this.digit1Button.setTag(null);
        this.digit2Button.setTag(null);
        this.digit3Button.setTag(null);
        this.digit4Button.setTag(null);
        this.digit5Button.setTag(null);
        this.digit6Button.setTag(null);
        this.digit7Button.setTag(null);
        this.digit8Button.setTag(null);
        this.digit9Button.setTag(null);
        this.errorText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pinInput.setTag(null);
        setRootTag(root);
        // This sets only bit 0x20, which replaces the all-ones field initializer. Every mask in
        // executeBindings contains 0x20, so the first pass reads all four fields, builds the
        // listeners and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit remains, including bits set after the last executeBindings
        // snapshot.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable SettingPassCodeActivity Activity) {
        // Bit 0x10 is in every per-field mask, so a new activity re-reads and re-registers all
        // four observables and rebuilds the click listeners. It does not reattach the text
        // watcher, which needs 0x20. notifyPropertyChanged uses the id that setVariable accepts.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used by updateRegistration (0 dotsDisplay, 1 allowBack, 2
        // mismatchFlag, 3 confirmingFlag); any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityDotsDisplay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActivityAllowBack((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeActivityMismatchFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeActivityConfirmingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityDotsDisplay(androidx.databinding.ObservableField<java.lang.String> ActivityDotsDisplay, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set and ObservableBoolean.set
        // report; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityAllowBack(androidx.databinding.ObservableBoolean ActivityAllowBack, int fieldId) {
        // Follows the same pattern for allowBack, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityMismatchFlag(androidx.databinding.ObservableBoolean ActivityMismatchFlag, int fieldId) {
        // Follows the same pattern for mismatchFlag, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityConfirmingFlag(androidx.databinding.ObservableBoolean ActivityConfirmingFlag, int fieldId) {
        // Follows the same pattern for confirmingFlag, setting bit 0x8.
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
        // The flags are snapshotted and cleared under the lock, so changes that arrive while views
        // update set new bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> activityDotsDisplay = null;
        int activityAllowBackViewVISIBLEViewGONE = 0;
        java.lang.String boundViewStringIdConfirmPassCodeStringIdEnterPassCode = null;
        java.lang.String activityDotsDisplayGet = null;
        SettingPassCodeActivity activity = mActivity;
        boolean activityMismatchFlagGet = false;
        androidx.databinding.ObservableBoolean activityMismatchFlag = null;
        PassCodeOnClickListener activityOnClickAndroidViewViewAndroidOnClickListener = null;
        boolean activityConfirmingFlagGet = false;
        PassCodeClickListener activityOnClickAndroidViewViewAndroidOnClickListenerAndroidViewViewAndroidOnClickListener = null;
        androidx.databinding.ObservableBoolean activityConfirmingFlag = null;
        boolean activityAllowBackGet = false;
        int activityMismatchFlagViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean activityAllowBack = null;

        // 0x3f covers every source bit. For example, a mismatchFlag change alone gives 0x04, which
        // matches only the 0x34 mask, so only errorText visibility is recomputed and applied.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (activity != null) {
                    // read activity.dotsDisplay
                    activityDotsDisplay = activity.dotsDisplay;
                }
                // Registration runs even for a null observable and replaces whatever slot 0 held,
                // so after a new activity is set, the old activity's dotsDisplay no longer
                // triggers rebinds.
                updateRegistration(0, activityDotsDisplay);
                if (activityDotsDisplay != null) {
                    // read activity.dotsDisplay.get()
                    activityDotsDisplayGet = activityDotsDisplay.get();
                }
            }
            // Listeners are built only for a non-null activity; with a null activity both stay
            // null and every button's click handler is cleared below.
            if ((dirtyFlags & 0x30L) != 0 && activity != null) {
                // read (activity)::onClick
                activityOnClickAndroidViewViewAndroidOnClickListenerAndroidViewViewAndroidOnClickListener = (!(clickListener == null) ? clickListener : (clickListener = new PassCodeClickListener())).setActivity(activity);
                activityOnClickAndroidViewViewAndroidOnClickListener = (!(onClickListener == null) ? onClickListener : (onClickListener = new PassCodeOnClickListener())).setActivity(activity);
            }
            // allowBack false, or a missing activity or field, yields GONE, which removes the back
            // controls from the layout entirely.
            if ((dirtyFlags & 0x32L) != 0) {
                if (activity != null) {
                    // read activity.allowBack
                    activityAllowBack = activity.allowBack;
                }
                updateRegistration(1, activityAllowBack);
                if (activityAllowBack != null) {
                    // read activity.allowBack.get()
                    activityAllowBackGet = activityAllowBack.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(activityAllowBackGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read activity.allowBack.get() ? View.VISIBLE : View.GONE
                    activityAllowBackViewVISIBLEViewGONE = ((activityAllowBackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (activity != null) {
                    // read activity.mismatchFlag
                    activityMismatchFlag = activity.mismatchFlag;
                }
                updateRegistration(2, activityMismatchFlag);
                if (activityMismatchFlag != null) {
                    // read activity.mismatchFlag.get()
                    activityMismatchFlagGet = activityMismatchFlag.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(activityMismatchFlagGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read activity.mismatchFlag.get() ? View.VISIBLE : View.INVISIBLE
                    activityMismatchFlagViewVISIBLEViewINVISIBLE = ((activityMismatchFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // confirmingFlag false, or a missing activity or field, selects the string used for
            // the unconfirmed state.
            if ((dirtyFlags & 0x38L) != 0) {
                if (activity != null) {
                    // read activity.confirmingFlag
                    activityConfirmingFlag = activity.confirmingFlag;
                }
                updateRegistration(3, activityConfirmingFlag);
                if (activityConfirmingFlag != null) {
                    // read activity.confirmingFlag.get()
                    activityConfirmingFlagGet = activityConfirmingFlag.get();
                }
                if((dirtyFlags & 0x38L) != 0) {
                    if(activityConfirmingFlagGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // prompt string resource chosen by activity.confirmingFlag.get()
                    boundViewStringIdConfirmPassCodeStringIdEnterPassCode = ((activityConfirmingFlagGet) ? (mboundView2.getResources().getString(2131821404)) : (mboundView2.getResources().getString(2131821403)));
            }
        }
        // Views are written only after every value is computed, and each write uses the same mask
        // that computed its value.
        if ((dirtyFlags & 0x34L) != 0) {
            // A false flag gives INVISIBLE rather than GONE, so errorText keeps its space and the
            // layout does not shift when the error appears.
            this.errorText.setVisibility(activityMismatchFlagViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // With no activity or no dotsDisplay field, null text is passed to pinInput.
            TextBindingAdapter.setText(this.pinInput, activityDotsDisplayGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // This runs only on a full invalidate, so the watcher is attached once per
            // invalidateAll rather than on every activity change.
            TextBindingAdapter.setTextWatcher(this.pinInput, null, null, null, pinInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The digit and delete buttons take the plain OnClickListener. The back link,
            // cancel and back buttons go through ViewBindings with the ClickListenerBase variant.
            this.deleteButton.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            this.digit0Button.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            this.digit1Button.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            this.digit2Button.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            this.digit3Button.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            this.digit4Button.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            this.digit5Button.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            this.digit6Button.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            this.digit7Button.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            this.digit8Button.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            this.digit9Button.setOnClickListener(activityOnClickAndroidViewViewAndroidOnClickListener);
            ViewBindings.setClickListener(this.backLinkText, activityOnClickAndroidViewViewAndroidOnClickListenerAndroidViewViewAndroidOnClickListener);
            ViewBindings.setClickListener(this.cancelButton, activityOnClickAndroidViewViewAndroidOnClickListenerAndroidViewViewAndroidOnClickListener);
            ViewBindings.setClickListener(this.backButton, activityOnClickAndroidViewViewAndroidOnClickListenerAndroidViewViewAndroidOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextBindingAdapter.setText(this.mboundView2, boundViewStringIdConfirmPassCodeStringIdEnterPassCode);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The back link and back button share one visibility value computed from allowBack.
            this.backLinkText.setVisibility(activityAllowBackViewVISIBLEViewGONE);
            this.backButton.setVisibility(activityAllowBackViewVISIBLEViewGONE); // back, shown only where back is allowed
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this id is accepted; any other id returns false so the caller learns the layout has
        // no such variable.
        if (83 == variableId) {
            setActivity((SettingPassCodeActivity) variable);
            return true;
        }
        return false;
    }
}
