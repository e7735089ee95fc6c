/*
 * Binds a contact edit form to a ContactEditPresenter and keeps the two in step; the form has
 * three ItemContactEdit fields, a title view and an avatar image. Seven presenter observables are
 * watched in numbered slots. When one changes, onFieldChange turns its slot into a bit in
 * mDirtyFlags, and executeBindings later re-reads only the observables whose bits are set and
 * pushes their values into the views. Three InverseBindingListeners carry typed text from the
 * fields back into the presenter, so text binding runs both ways. The constructor calls
 * invalidateAll, so the first pass applies every binding, including setup that only the 0x100 bit
 * triggers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapter;
import adapters.ColorBindingAdapters;
import callback.ClickCallback;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.ItemContactEdit;
import settings.password.ContactEditPresenter;

/**
 * Clicks reach the presenter by two routes: the avatar goes through a ClickCallback with id 1 to
 * onClick and onNextAction, while the title goes through an ItemClickListener to onItemClick.
 */
public class ContactEditBinding3 extends ContactEditFormBinding2 implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the array that mapBindings returns, for views found by id rather
     * than by binding tag; the static block fills it with indexes 6 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private ItemClickListener mClickHandler;

    // callback 1 
    @NonNull
    private final ClickListenerBase mClickListener;

    /**
     * Constructor
     *
     * @param component binding component
     * @param view      inflated view to be bound
     */
    public ContactEditBinding3(DataBindingComponent component, @NonNull View view) {
        // mapBindings collects 13 views into an array indexed 0 to 12, which the private
        // constructor hands out by index, so 13 must cover the highest index used there, 12.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Reads firstEdit's current text and stores it in the presenter's getFirstValue field, which
     * slot 4 observes; if the presenter or that field is null nothing is stored, so edits made
     * before setPresenter are not kept in the presenter.
     */
    private InverseBindingListener mNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameHint = ItemContactEdit.getTextValue(firstEdit);
            final ContactEditPresenter presenter = contactPresenter;
            if (presenter != null) {
                ObservableField<String> textObservable = presenter.getFirstValue();
                if (textObservable != null) {
                    textObservable.set(nameHint);
                }
            }
        }
    };
    /**
     * Same pattern for secondEdit, writing into getSecondValue, the field that slot 3 observes.
     */
    private InverseBindingListener mEmailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailHint = ItemContactEdit.getTextValue(secondEdit);
            final ContactEditPresenter presenter = contactPresenter;
            if (presenter != null) {
                ObservableField<String> textObservable = presenter.getSecondValue();
                if (textObservable != null) {
                    textObservable.set(emailHint);
                }
            }
        }
    };
    /**
     * Same pattern for thirdEdit, writing into getThirdValue, the field that slot 1 observes and
     * that executeBindings sets on thirdEdit together with this watcher.
     */
    private InverseBindingListener mPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneHint = ItemContactEdit.getTextValue(ContactEditBinding3.this.thirdEdit);
            final ContactEditPresenter presenter = contactPresenter;
            if (presenter != null) {
                ObservableField<String> textObservable = presenter.getThirdValue();
                if (textObservable != null) {
                    textObservable.set(phoneHint);
                }
            }
        }
    };

    // one bit per observable field, 0x80 for the presenter, 0x100 for the initial bind
    private long mDirtyFlags = -1L;

    static {
        // Only the views listed here are looked up by id; the others come from binding tags. Each
        // index must match a cast in the private constructor, for example R.id.edit_panel maps to
        // index 11, which is cast to LinearLayout.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.info_panel, 6);
        sViewsWithIds.put(R.id.phone_edit, 7);
        sViewsWithIds.put(R.id.top_bar, 8);
        sViewsWithIds.put(R.id.top_spacer, 9);
        sViewsWithIds.put(R.id.name_email_panel, 10);
        sViewsWithIds.put(R.id.edit_panel, 11);
        sViewsWithIds.put(R.id.bottom_panel, 12);
    }

    /**
     * Casts each mapped view by index and passes the views to the superclass in a fixed order. The
     * 7 is the number of observable slots and matches cases 0 to 6 in onFieldChange.
     */
    private ContactEditBinding3(DataBindingComponent component, View view, Object[] ui) {
        super(component, view, 7
                , (View) ui[12]
                , (ItemContactEdit) ui[3]
                , (ItemContactEdit) ui[4]
                , (ItemContactEdit) ui[2]
                , (LinearLayout) ui[10]
                , (LinearLayout) ui[11]
                , (LinearLayout) ui[9]
                , (AppCompatTextView) ui[5]
                , (ImageView) ui[1]
                , (RelativeLayout) ui[6]
                , (TextView) ui[7]
                , (LinearLayout) ui[8]
        );

        // Clears the binding tags that mapBindings used to find these views, now that the views
        // are held in fields.
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        this.rootLayout = (LinearLayout) ui[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        // Ties this binding to the root view so it can later be found from that view.
        setRootTag(view);

        // listeners
        mClickListener = new ClickCallback(this, 1);
        // Sets only the 0x100 bit and requests a rebind; because every mask in executeBindings
        // includes 0x100, the first pass runs every branch.
        invalidateAll();
    }

    /**
     * Receives changes from registered observables, where localFieldId is the slot given to
     * updateRegistration. Slots map to getters and bits as follows: 0 getSecondError 0x1, 1
     * getThirdValue 0x2, 2 getThirdError 0x4, 3 getSecondValue 0x8, 4 getFirstValue 0x10, 5
     * getEnabledState 0x20, 6 getFirstError 0x40. Returning true schedules a rebind; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelEmail((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelError((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelNameError((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelPhoneError((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Check bindings.
     *
     * @return true if there are unprocessed bindings, false otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        // Any set bit means work is pending, including the presenter bit 0x80 and the initial bit
        // 0x100; the flags are read under the same lock the setters use.
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 256 is 0x100, and since every mask below contains it, all
            // views are refreshed and the one-time setup is applied again.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * Handles the avatar click routed through mClickListener, the only ClickCallback this binding
     * creates, so callbackId is not checked. The presenter is read once into a local so it cannot
     * turn null between the check and the call.
     */
    @Override
    public final void onClick(int callbackId, @NonNull View view) {
        // localize variables for thread safety
        final ContactEditPresenter contactEditPresenter = contactPresenter;
        // listener bound expression != null
        if (contactEditPresenter != null) {
            contactEditPresenter.onNextAction();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies the dirty bits and clears them under the lock, so a change that arrives while
        // this method runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // bindings
        final ContactEditPresenter contactEditPresenter = contactPresenter;
        @Nullable String nameEval = null;
        @Nullable String thirdError = null;
        @Nullable String eValue = null;
        @Nullable String nValue = null;
        @Nullable String pError = null;
        @Nullable String nameHint = null;
        boolean enable = false;
        int enableTitleColor = 0;

        @Nullable final ItemClickListener contactEditListener;
        @Nullable final ObservableField<String> eError;
        @Nullable final ObservableField<String> pValue;
        @Nullable final ObservableField<String> pError2;
        @Nullable final ObservableField<String> eText;
        @Nullable final ObservableField<String> nameError;
        @Nullable final ObservableField<String> nError;
        // 0x1ff covers the seven field bits plus 0x80 and 0x100, and each inner mask is one field
        // bit plus 0x180. For example, a change in getThirdError sets 0x4, and 0x4 & 0x184 is
        // nonzero, so only that field is re-read; a new presenter (0x80) makes all seven re-read.
        if ((dirtyFlags &  0x1ffL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // presenter null check
                eError = contactEditPresenter != null ? contactEditPresenter.getSecondError() : null;
                // updateRegistration moves slot 0's listener onto this observable, or removes it
                // when the observable is null, so later changes to the current presenter's
                // getSecondError reach onFieldChange.
                updateRegistration(0, eError);

                // input nulls check
                if (eError != null) {
                    eValue = eError.get();
                }
            } else {
                eError = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // presenter null check
                pValue = contactEditPresenter != null ? contactEditPresenter.getThirdValue() : null;
                updateRegistration(1, pValue);

                // input nulls check
                if (pValue != null) {
                    // Values read in these blocks are applied to the views further down, in blocks
                    // guarded by the same masks; this one ends up as thirdEdit's text.
                    nameHint = pValue.get();
                }
            } else {
                pValue = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // presenter null check
                pError2 = contactEditPresenter != null ? contactEditPresenter.getThirdError() : null;
                updateRegistration(2, pError2);

                // input nulls check
                if (pError2 != null) {
                    thirdError = pError2.get();
                }
            } else {
                pError2 = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // presenter null check
                eText = contactEditPresenter != null ? contactEditPresenter.getSecondValue() : null;
                updateRegistration(3, eText);

                // input nulls check
                if (eText != null) {
                    nValue = eText.get();
                }
            } else {
                eText = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // presenter null check
                nameError = contactEditPresenter != null ? contactEditPresenter.getFirstValue() : null;
                updateRegistration(4, nameError);

                // input nulls check
                if (nameError != null) {
                    nameEval = nameError.get();
                }
            } else {
                nameError = null;
            }
            @Nullable final ObservableBoolean enabledStatus;
            if ((dirtyFlags & 0x1a0L) != 0) {
                // presenter null check
                enabledStatus = contactEditPresenter != null ? contactEditPresenter.getEnabledState() : null;
                updateRegistration(5, enabledStatus);

                // input nulls check
                if (enabledStatus != null) {
                    enable = enabledStatus.get();
                }

                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (enable) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

            } else {
                enabledStatus = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                // Picks one of two color resources by enable. With no presenter or no enabled
                // field, enable stays false and the second resource is used.
                enableTitleColor = getColorFromResource(titleText, enable ? 2131099693 : 2131099866);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // presenter null check
                nError = contactEditPresenter != null ? contactEditPresenter.getFirstError() : null;
                updateRegistration(6, nError);

                // input nulls check
                if (nError != null) {
                    pError = nError.get();
                }
            } else {
                nError = null;
            }
            // The title's click listener is rebuilt only on a presenter change or on the first
            // pass. The ItemClickListener is created once and then re-pointed at the current
            // presenter, and a null presenter gives null here, which clears the title's listener
            // below.
            if ((dirtyFlags & 0x180L) != 0
                    && contactEditPresenter != null) {
                if (mClickHandler == null) {
                    mClickHandler = new ItemClickListener();
                }
                contactEditListener = mClickHandler.setClickHandler(contactEditPresenter);
            } else {
                contactEditListener = null;
            }
        } else {
            contactEditListener = null;
        }
        // Errors and texts are written only for fields whose bit is set, so fields that did not
        // change keep their current view state.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.firstEdit.setTextError(pError);
        }
        // One-time setup, run on the first pass or after invalidateAll: each field gets a
        // 50-character limit, a title string and type 2, and the avatar gets its click callback.
        if ((dirtyFlags & 0x100L) != 0) {
            // bindings
            this.firstEdit.setMaxLength(50);
            this.firstEdit.setTextTitle(this.firstEdit.getResources().getString(2131821590));
            this.firstEdit.setType(2);
            this.secondEdit.setMaxLength(50);
            this.secondEdit.setTextTitle(this.secondEdit.getResources().getString(2131821591));
            this.secondEdit.setType(2);
            this.thirdEdit.setMaxLength(50);
            this.thirdEdit.setTextTitle(this.thirdEdit.getResources().getString(2131821592));
            this.thirdEdit.setType(2);

            // bindings
            ViewBindings.setClickListener(avatarImage, mClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Passes mNameWatcher along with the text so that the user's edits in firstEdit flow
            // back into getFirstValue.
            ItemContactEdit.setTextWithCallback(this.firstEdit, nameEval, mNameWatcher);
        }

        if ((dirtyFlags & 0x181L) != 0) {
            this.secondEdit.setTextError(eValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ItemContactEdit.setTextWithCallback(this.secondEdit, nValue, mEmailWatcher);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.thirdEdit.setTextError(thirdError);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ItemContactEdit.setTextWithCallback(this.thirdEdit, nameHint, mPhoneWatcher);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Both the background color and the enabled state of the title follow getEnabledState,
            // using the color chosen above.
            BackgroundBindingAdapter.setBackground(this.titleText, ColorBindingAdapters.getColorDrawable(enableTitleColor));
            this.titleText.setEnabled(enable);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // contactEditListener is non-null only while a presenter is set, so clearing the
            // presenter also removes the title's click handling.
            ViewBindings.setClickListener(this.titleText, contactEditListener);
        }
    }

    /**
     * Each of these handlers reacts only to fieldId 0, the whole-value change that an
     * ObservableField or ObservableBoolean reports from set. It ORs its bit in under the lock and
     * returns true so a rebind is scheduled; any other fieldId is ignored.
     */
    private boolean onChangeViewModelName(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(ObservableField<String> viewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(ObservableField<String> viewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameError(ObservableField<String> viewModelNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 belongs to slot 5, the enabled flag that drives the title's color and enabled
     * state.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhoneError(ObservableField<String> viewModelPhoneError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the presenter and sets bit 0x80, so every presenter-backed block in executeBindings
     * re-reads its observable and re-registers its slot. It then notifies property 94, the same id
     * that setVariable accepts, and requests a rebind.
     */
    @Override
    public void setPresenter(@Nullable ContactEditPresenter viewModel) {
        this.contactPresenter = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * A reusable click listener that forwards to the presenter's onItemClick. onClick has no null
     * check; it is attached only when setClickHandler returned it, which happens only for a
     * non-null presenter.
     */
    public static class ItemClickListener extends ClickListenerBase {

        private ContactEditPresenter clickHandler;

        @Override
        public void onClick(View view) {
            clickHandler.onItemClick(view);
        }

        public ItemClickListener setClickHandler(ContactEditPresenter value) {
            clickHandler = value;
            // Returning null for a null presenter lets the caller pass the result straight to the
            // view, so no listener is attached without a presenter.
            return value == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 94 is accepted; any other id returns false to tell the caller this
        // binding has no such variable.
        if (94 == variableId) {
            setPresenter((ContactEditPresenter) variable);
            return true;
        }
        return false;
    }
}
