/*
 * Binds a two-field contact editor row to a LoginSsoPresenter. Four presenter observables feed it:
 * the remember-me flag controls the title's visibility, the device-id flag picks the status text,
 * colour and background, and the user-id and server strings fill the two ItemContactEdit widgets.
 * Edits flow back through two InverseBindingListeners that write the widgets' text into the same
 * user-id and server fields, and three ClickCallbacks send taps to the presenter. Dirty bits 0x1
 * to 0x8 stand for the four observables, 0x10 for a new presenter and 0x20 for a full rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.login.sso.LoginSsoPresenter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import callback.ClickCallback;
import com.dalmenex.v2.widget.ItemContactEdit;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ContactEditItemBinding extends ListItemBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297839, 7);
        sViewsWithIds.put(2131297847, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatTextView statusText;
    @NonNull
    private final ItemContactEdit contactEdit;
    @NonNull
    private final ItemContactEdit nameEdit;
    // listeners
    private final ClickListenerBase nameClickListener;
    private final ClickListenerBase phoneClickListener;
    private final ClickListenerBase rootClickListener;

    /**
     * Runs when nameEdit reports an edit and writes the widget's text into getUserIdField, so the
     * presenter holds what was typed. The edit is dropped while the presenter or that field is
     * null.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back to the view model
            String textValue = ItemContactEdit.getTextValue(nameEdit);

            LoginSsoPresenter viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> widgetData = viewModel.getUserIdField();
                if (widgetData != null) {
                    widgetData.set(textValue);
                }
            }
        }
    };
    /**
     * Does for contactEdit what nameWatcher does for nameEdit: the typed text goes into
     * getServerField, and a null presenter or field drops the edit.
     */
    private InverseBindingListener contactWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back to the view model
            String textValue = ItemContactEdit.getTextValue(contactEdit);

            LoginSsoPresenter viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> widgetData = viewModel.getServerField();
                if (widgetData != null) {
                    widgetData.set(textValue);
                }
            }
        }
    };
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long dirtyFlags = -1L;

    public ContactEditItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private ContactEditItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching registrations 0 through 3 in executeBindings.
        super(bindingComponent, root, 4
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[6]
                , (AppCompatTextView) bindings[5],
                (RelativeLayout) bindings[7]
                , (TextView) bindings[8]
        );
        this.iconImage.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These are the two ItemContactEdit widgets that the watchers read their text from.
        this.nameEdit = (ItemContactEdit) bindings[2];
        this.nameEdit.setTag(null);
        this.contactEdit = (ItemContactEdit) bindings[3];
        this.contactEdit.setTag(null);
        this.statusText = (AppCompatTextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        this.nameClickListener = new ClickCallback(this, 2);
        this.phoneClickListener = new ClickCallback(this, 3);
        this.rootClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    /**
     * Go by slot: this handles slot 0, the remember-me flag, and sets 0x1, which lies in mask 0x31
     * for the title visibility. Only fieldId 0 is handled.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModeldisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the device-id flag, and 0x2 lies in mask 0x32, which redraws the status text.
     */
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModeldisplayName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the user-id field, and 0x4 lies in mask 0x34, which refreshes nameEdit.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is the server field, and 0x8 lies in mask 0x38, which refreshes contactEdit.
     */
    private boolean onChangeViewModelHint(ObservableField<String> ViewModelhint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x10, which lies in every value mask (0x31, 0x32, 0x34, 0x38) but not alone in 0x20. A
     * new presenter therefore reads all four observables again without repeating the one-time
     * widget setup.
     */
    public void setViewModel(@Nullable LoginSsoPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the pending bits under the lock, so an observable change during
        // this pass schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userIdFieldGet = null;
        int titleTextVisibility = 0;
        int statusTextTextColor = 0;
        java.lang.String viewModelServerFieldGet = null;
        Drawable statusTextBackground = null;
        java.lang.String statusTextText = null;
        LoginSsoPresenter viewModel = mViewModel;

        // 0x3f covers every bit from 0x1 to 0x20; when none is pending, nothing is read from the
        // presenter.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, invalidateAll sets 0x20, and 0x20 & 0x31 = 0x20, so this block runs
            // along with the three that follow, because 0x20 is part of every mask.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelRememberMeField = null;
                boolean rememberMeFieldGet = false;
                if (viewModel != null) {
                    viewModelRememberMeField = viewModel.getRememberMeField();
                }
                // Registering again in slot 0 moves observation to the current presenter's flag. A
                // null presenter leaves the slot empty and the flag reads false, which hides the
                // title.
                updateRegistration(0, viewModelRememberMeField);

                if (viewModelRememberMeField != null) {
                    rememberMeFieldGet = viewModelRememberMeField.get();
                }

                if ((dirtyFlags & 0x31L) != 0) {
                    if (rememberMeFieldGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // GONE rather than INVISIBLE, so the title takes no room when hidden.
                titleTextVisibility = rememberMeFieldGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelDeviceIdField = null;
                boolean deviceIdFieldGet = false;
                if (viewModel != null) {
                    viewModelDeviceIdField = viewModel.getDeviceIdField();
                }
                updateRegistration(1, viewModelDeviceIdField);

                if (viewModelDeviceIdField != null) {
                    deviceIdFieldGet = viewModelDeviceIdField.get();
                }

                if ((dirtyFlags & 0x32L) != 0) {
                    if (deviceIdFieldGet) {
                        dirtyFlags |= 0x2280L;
                    } else {
                        dirtyFlags |= 0x1140L;
                    }
                }

                // Colour, string and background are all chosen by the same device-id flag, so they
                // always change together. A false flag, which includes a null presenter or field,
                // picks the second value of each pair.
                statusTextTextColor = (deviceIdFieldGet) ? getColorFromResource(statusText, 2131100730) : getColorFromResource(statusText, 2131099686);
                statusTextText = (deviceIdFieldGet) ? statusText.getResources().getString(2131820617) : statusText.getResources().getString(2131820616);
                statusTextBackground = AppCompatResources.getDrawable(statusText.getContext(), (deviceIdFieldGet) ? 2131230877 : 2131230876);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<java.lang.String> viewModelUserIdField = null;
                if (viewModel != null) {
                    viewModelUserIdField = viewModel.getUserIdField();
                }
                // A null presenter or field leaves userIdFieldGet null, and that null is what
                // nameEdit receives.
                updateRegistration(2, viewModelUserIdField);

                if (viewModelUserIdField != null) {
                    userIdFieldGet = viewModelUserIdField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<java.lang.String> viewModelServerField = null;
                if (viewModel != null) {
                    viewModelServerField = viewModel.getServerField();
                }
                updateRegistration(3, viewModelServerField);

                if (viewModelServerField != null) {
                    viewModelServerFieldGet = viewModelServerField.get();
                }
            }
        }
        // Only a full rebind (0x20) does this setup: it attaches the three listeners, makes both
        // widgets non-editable, sets their titles and contactEdit's hint, and sets contactEdit's
        // type to 3. A presenter swap (0x10) does not repeat it.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewBindings.setClickListener(this.iconImage, this.rootClickListener);
            ViewBindings.setClickListener(this.itemLayout, this.phoneClickListener);
            ViewBindings.setClickListener(this.titleText, this.nameClickListener);
            this.nameEdit.setEnableEditText(false);
            this.nameEdit.setTextTitle(this.nameEdit.getResources().getString(2131820613));
            this.contactEdit.setEnableEditText(false);
            this.contactEdit.setTextHint(this.contactEdit.getResources().getString(2131820621));
            this.contactEdit.setTextTitle(this.contactEdit.getResources().getString(2131820620));
            this.contactEdit.setType(3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Hands nameEdit the bound text together with nameWatcher, the listener that writes
            // edits back to getUserIdField.
            ItemContactEdit.setTextWithCallback(this.nameEdit, userIdFieldGet, nameWatcher);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Same pairing for contactEdit: the server text goes in with contactWatcher, which
            // writes edits back to getServerField.
            ItemContactEdit.setTextWithCallback(this.contactEdit, viewModelServerFieldGet, contactWatcher);
        }
        // Background, text and colour are applied together because the same flag computed all
        // three.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setBackground(this.statusText, statusTextBackground);
            TextViewBindingAdapter.setText(this.statusText, statusTextText);
            this.statusText.setTextColor(statusTextTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel at tap time and skips the call when it is null. Case 1 comes
        // from iconImage, case 2 from titleText and case 3 from itemLayout.
        switch (sourceId) {
            case 1: {
                LoginSsoPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                LoginSsoPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                LoginSsoPresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts follow slot order: slots 0 and 1 are ObservableBoolean, slots 2 and 3 are
        // ObservableField<String>, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 83 is accepted; any other id returns false, so the caller knows it was
        // not applied.
        if (83 == variableId) {
            setViewModel((LoginSsoPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
