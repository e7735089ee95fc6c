/*
 * Binds a ContactPickerDialog to the conversation settings views, tracking pending work in the bit
 * mask dirtyFlags. Bit 0x1 is the selectAllChecked ObservableBoolean, 0x2 is countVisible, 0x4 is
 * the viewModel variable and 0x8 is a full invalidate. Observable callbacks and setViewModel only
 * set bits and request a rebind. executeBindings later takes and clears the mask under the lock,
 * re-reads the model, re-registers the two observables and writes only the views whose bits are
 * set. Two reusable listener stubs forward switch and click events to whichever model was bound
 * last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.passcode.callbacks.ClickListenerBase;
import app.ui.dialog.ContactPickerDialog;
import app.util.ViewBindings;

public class ConversationSettingsBindingImpl extends ConversationBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views with no binding expression to placeholder slots 7 to 11, so
     * mapBindings can still pass them to the base constructor as toolbar, dividers and texts.
     */
    @Nullable
    private static final SparseIntArray sViews;
    static {
        // view id -> binding index
        sViews = new SparseIntArray();
        sViews.put(2131297846, 7);
        sViews.put(2131297346, 8);
        sViews.put(2131296987, 9);
        sViews.put(2131296986, 10);
        sViews.put(2131297348, 11);
    }

    /**
     * Both stubs are created lazily on the first bind with a model and then reused; each later
     * bind only retargets them to the current model.
     */
    private ConversationClickListener clickListener;
    private SwitchCheckedListener checkedListener;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView thumbnail;

    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports true before the first bind.
     * The constructor then narrows it to 0x8 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 12-slot array, indexes 0 to 11, from binding
     * tags and the sViews id table.
     */
    public ConversationSettingsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViews));
    }
    /**
     * Slot 0 is the root layout, slot 1 the thumbnail, slots 2 to 6 the tagged views and slots 7
     * to 11 the views found by id. The 2 passed up is the number of observed fields, local ids 0
     * and 1 in onFieldChange. After capture, the mapped views' tags are set to null, setRootTag
     * links the root to this binding, and invalidateAll schedules the first full bind.
     */
    private ConversationSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingPlaceholders) {
        super(bindingComponent, root, 2
            , (RecyclerView) bindingPlaceholders[5]
            , (Group) bindingPlaceholders[6]
            , (AppCompatTextView) bindingPlaceholders[10]
            , (AppCompatTextView) bindingPlaceholders[9]
            , (SwitchCompat) bindingPlaceholders[2]
            , (View) bindingPlaceholders[4]
            , (View) bindingPlaceholders[8]
            , (AppCompatTextView) bindingPlaceholders[3]
            , (View) bindingPlaceholders[11]
            , (Toolbar) bindingPlaceholders[7]
            );
        this.list.setTag(null);
        this.emptyGroup.setTag(null);
        this.enabledSwitch.setTag(null);
        this.divider1.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingPlaceholders[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (ImageView) bindingPlaceholders[1];
        this.thumbnail.setTag(null);
        this.actionText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero bit is a change not yet pushed to the views. The mask is read under the same
     * lock its writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the mask with 0x8 instead of OR-ing. That is enough because 0x8 lies inside every
     * mask executeBindings tests (0xf, 0xd, 0xe and 0xc), so each view group is rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Routes notifications from the registered observables: local id 0 is selectAllChecked and 1
     * is countVisible. Returning true tells the base class a rebind is needed, and any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMuteChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onNotifyChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit, meaning the value as a whole changed; other field ids are
     * ignored and return false.
     */
    private boolean onMuteChanged(ObservableBoolean R, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotifyChanged(ObservableBoolean R, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model and sets bit 0x4. It then notifies property 83, the same id setVariable
     * accepts, and requests a rebind; views change only when executeBindings runs.
     */
    @Override
    public void setViewModel(@Nullable ContactPickerDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means bits set by another thread during this
            // pass are kept for the next one rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactPickerDialog viewModel = this.viewModel;
        // 0xf covers the four input bits. When none is set, only the default values in the else
        // branch are used and no view is written.
        long anyFlags = dirtyFlags & 0xfL;
        ObservableBoolean mute = null;
        boolean dividerVisible = false;
        ConversationClickListener viewModelOnCloseClicked;
        SwitchCheckedListener viewModelOnCheckedChanged;
        boolean countVisibleGET;
        int countVisibleViewVISIBLEViewGONE;
        boolean muteGET;
        boolean muteGET1;

        if (anyFlags != 0) {
            // Listeners depend only on the model or a full invalidate (0xc = 0x4 | 0x8). With a
            // null model both stay null, and the switch and thumbnail get null listeners.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel::onCloseClicked
                ConversationClickListener clickListener1 = this.clickListener;
                if (clickListener1 == null) {
                    clickListener1 = new ConversationClickListener();
                    this.clickListener = clickListener1;
                }
                viewModelOnCloseClicked = clickListener1.withViewModel(viewModel);
                // read viewModel::onCheckedChanged
                SwitchCheckedListener checkedListener1 = this.checkedListener;
                if (checkedListener1 == null) {
                    checkedListener1 = new SwitchCheckedListener();
                    this.checkedListener = checkedListener1;
                }
                viewModelOnCheckedChanged = checkedListener1.withViewModel(viewModel);
            } else {
                viewModelOnCloseClicked = null;
                viewModelOnCheckedChanged = null;
            }
            // 0xd = 0x1 | 0x4 | 0x8, so this runs when selectAllChecked, the model or everything
            // changed. updateRegistration(0, ...) moves the observer to the current boolean, or
            // drops it for null. For example, selectAllChecked true gives muteGET true and
            // muteGET1 false.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectAllChecked
                    mute = viewModel.selectAllChecked;
                } else {
                    mute = null;
                }
                updateRegistration(0, mute);
                if (mute != null) {
                    muteGET = mute.get();
                } else {
                    muteGET = false;
                }
                // read !viewModel.selectAllChecked.get()
                muteGET1 = !muteGET;
            } else {
                muteGET = false;
                muteGET1 = false;
                mute = null;
            }
            // countVisible is read and registered as local field 1 whenever any input bit is set.
            // A null model therefore unregisters it, and the value counts as false.
            ObservableBoolean countVisible;
            if (viewModel != null) {
                // read viewModel.countVisible
                countVisible = viewModel.countVisible;
            } else {
                countVisible = null;
            }
            updateRegistration(1, countVisible);
            if (countVisible != null) {
                countVisibleGET = countVisible.get();
            } else {
                countVisibleGET = false;
            }
            // Bits 0x10 and 0x20 lie above 0xf and record which branch countVisible took. 0x20,
            // meaning true, later triggers the re-read of selectAllChecked.
            if (anyFlags != 0) {
                if (countVisibleGET) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // 0x40 and 0x80 record the emptyGroup branch in the same way, and only when a
                // countVisible-related bit (0xe) is set.
                dirtyFlags |= countVisibleGET ? 0x80L : 0x40L;
            }
            // read !viewModel.countVisible.get() ? View.GONE : View.VISIBLE
            countVisibleViewVISIBLEViewGONE = (dirtyFlags & 0xeL) != 0 && !countVisibleGET ? View.GONE : View.VISIBLE;
        } else {
            countVisibleViewVISIBLEViewGONE = View.VISIBLE;
            countVisibleGET = false;
            muteGET = false;
            muteGET1 = false;
            viewModelOnCloseClicked = null;
            viewModelOnCheckedChanged = null;
        }
        // When countVisible is true, selectAllChecked is fetched again even if its own bits were
        // not set. muteGET1 then holds its current negation for the divider state.
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                mute = viewModel.selectAllChecked;
            }
            updateRegistration(0, mute);
            if (mute != null) {
                muteGET = mute.get();
            }
            muteGET1 = !muteGET;
        }
        // Same 0xf test as before; the branch bits added above it do not affect the result.
        long anyFlagsAfter = dirtyFlags & 0xfL;
        // dividerVisible is true only when countVisible is true and selectAllChecked is false.
        // With countVisible true and selectAllChecked true, both views get false.
        if (anyFlagsAfter != 0 && countVisibleGET) {
            dividerVisible = muteGET1;
        }
        // The list takes the negated value and the switch takes the raw value, so exactly one of
        // them reflects a true selectAllChecked.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.setVisibilityFlag(this.list, muteGET1);
            ViewBindings.setChecked(this.enabledSwitch, muteGET);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Unlike the other views, emptyGroup is set directly with the View constant computed
            // above.
            this.emptyGroup.setVisibility(countVisibleViewVISIBLEViewGONE);
        }
        // Listener writes are skipped on pure observable changes (0x1 or 0x2), because the stubs
        // already point at the current model.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.setCheckedListener(this.enabledSwitch, viewModelOnCheckedChanged);
            ViewBindings.setClickListener(this.thumbnail, viewModelOnCloseClicked);
        }
        // divider1 and actionText share one flag, so they always show the same state.
        if (anyFlagsAfter != 0) {
            ViewBindings.setVisibilityFlag(this.divider1, dividerVisible);
            ViewBindings.setVisibilityFlag(this.actionText, dividerVisible);
        }
    }
    // Listener Stub Implementations
    public static class ConversationClickListener extends ClickListenerBase{
        private ContactPickerDialog value;
        /**
         * Retargets this shared stub and returns it, or returns null for a null model so the view
         * ends up with no listener.
         */
        public ConversationClickListener withViewModel(ContactPickerDialog viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to onCloseClicked. value is non-null here because withViewModel hands
         * out the stub only for a non-null model.
         */
        @Override
        public void onViewClick(View arg0) {
            this.value.onCloseClicked(arg0); 
        }
    }
    /**
     * Reusable stub that forwards a switch state change, with the button and the new checked
     * state, to the model's onCheckedChanged.
     */
    public static class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener{
        private ContactPickerDialog value;
        /**
         * Same contract as the click stub: it returns null for a null model, so the switch gets no
         * listener.
         */
        public SwitchCheckedListener withViewModel(ContactPickerDialog viewModel) {
            this.value = viewModel;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChanged(arg0, arg1); 
        }
    }

    /**
     * Only variable id 83 is accepted; a value of another type fails the cast with a
     * ClassCastException. Other ids return false so the caller knows this binding does not hold
     * that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setViewModel((ContactPickerDialog) variable);
            return true;
        }
        return false;
    }
}
