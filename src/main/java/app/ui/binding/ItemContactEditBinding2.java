/*
 * Binds one contact-edit row to an ItemContactEdit: eight view-model observables set the edit
 * field's hint, text and start margin, the label's text, leadingIcon's drawable, errorText's text
 * and the visibility of four views, and textAttrChanged copies typed text back into
 * viewModel.text. Each observable has listener slot 0 to 7, whose change sets bit 1<<slot;
 * setViewModel adds 0x100 and invalidateAll sets 0x200. executeBindings reads a field only when
 * its bit or one of those two is set and applies the result under that same mask, so one change
 * updates only its own views. Click handlers on leadingIcon and clearButton are rebuilt only for
 * 0x100 or 0x200.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.BackgroundBindingAdapter;
import adapters.ImageBindingAdapter;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

import com.dalmenex.v2.widget.CustomEditTextContextMenu;
import com.dalmenex.v2.widget.ItemContactEdit;
import androidx.appcompat.content.res.AppCompatResources;

public class ItemContactEditBinding2 extends ContactEditBinding9 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no id map: all seven views are found by layout tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // variables
    private ContactEditActionListener actionListener;
    /**
     * Both listener objects are created on the first bind that has a view model and then reused;
     * each rebind only repoints them at the current one.
     */
    private ContactEditFocusListener focusListener;
    // Inverse Binding Event Handlers
    // writes the edited text back to viewModel.text
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Does nothing without a view model or a text observable; otherwise, when the stored
            // value changes, slot 5's listener marks 0x20 and the next pass runs the text branch
            // again.
            String callbackArg_0 = TextBindingAdapter.getText(ItemContactEditBinding2.this.menu);
            ItemContactEdit item = ItemContactEditBinding2.this.viewModel;
            if (item != null) {
                ObservableField<String> itemText = item.text;
                if (itemText != null) {
                    itemText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Every bit starts set; the constructor's invalidateAll narrows this to 0x200, which still
     * passes every 0x3xx mask in executeBindings and is the only bit that installs the text
     * watcher.
     */
    private long dirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    private final AppCompatTextView labelText;
    private final AppCompatImageView leadingIcon;
    private final AppCompatImageView clearButton;
    private final AppCompatTextView errorText;

    public ItemContactEditBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven views, indices 0 to 6, are collected from root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets a change that lands mid-pass set new
        // bits for a following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemContactEdit viewModel = this.viewModel;
        int viewModelPasswordModeVisibleGone;
        String viewModelHintTextGet;
        ContactEditActionListener actionListenerViewModel;
        ContactEditFocusListener focusListenerViewModel;
        Drawable viewModelPasswordVisibleDrawable;
        String viewModelTitleTextGet;
        int viewModelRequiredFlagVisibleGone;
        String viewModelTextGet;
        String viewModelErrorTextGet;
        int viewModelErrorTextVisibleGone;
        float viewModelEnabledFlagDimen;
        int viewModelEnabledFlagVisibleGone;
        // 0x3ff covers the eight slot bits plus 0x100 and 0x200; every setter below is guarded by
        // a mask inside it, so when this test fails the defaults in the else branch are never
        // applied.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // 0x301 is slot 0's change bit together with the new-view-model and invalidate bits;
            // each field below follows the same pattern with its own low bit, such as 0x302 for
            // slot 1.
            long passwordModeDirty = dirtyFlags & 0x301L;
            if (passwordModeDirty != 0) {
                ObservableBoolean viewModelPasswordMode;
                if (viewModel != null) {
                    // read viewModel.passwordMode
                    viewModelPasswordMode = viewModel.passwordMode;
                } else {
                    viewModelPasswordMode = null;
                }
                // Points slot 0's listener at the current passwordMode, so a later set on it
                // returns through onFieldChange as localFieldId 0.
                updateRegistration(0, viewModelPasswordMode);

                boolean viewModelPasswordModeGet;
                if (viewModelPasswordMode != null) {
                    viewModelPasswordModeGet = viewModelPasswordMode.get();
                } else {
                    // A missing view model or observable reads as false, leaving leadingIcon GONE.
                    viewModelPasswordModeGet = false;
                }
                if (passwordModeDirty != 0) {
                    dirtyFlags |= viewModelPasswordModeGet ? 0x20000L : 0x10000L;
                }
                // read viewModel.passwordMode.get() ? View.VISIBLE : View.GONE
                viewModelPasswordModeVisibleGone = viewModelPasswordModeGet ? View.VISIBLE : View.GONE;
            } else {
                // This default is only reached when 0x301 is clear, and then the visibility setter
                // guarded by the same mask is skipped.
                viewModelPasswordModeVisibleGone = 0;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> viewModelHintText;
                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.hintText;
                } else {
                    viewModelHintText = null;
                }
                // Slot 1 watches hintText; a change there sets only 0x2, so just the hint is
                // re-read and set.
                updateRegistration(1, viewModelHintText);

                if (viewModelHintText != null) {
                    // read viewModel.hintText.get()
                    viewModelHintTextGet = viewModelHintText.get();
                } else {
                    viewModelHintTextGet = null;
                }
            } else {
                viewModelHintTextGet = null;
            }
            // The mask has no slot bits, so click handlers are rebuilt only for a new view model
            // or a full invalidate; without a view model both stay null and null is what the icons
            // receive below.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                if (actionListener == null) {
                    actionListener = new ContactEditActionListener();
                }
                // Returns the same reused listener, now pointing at viewModel.
                actionListenerViewModel = actionListener.bind(viewModel);

                if (focusListener == null) {
                    focusListener = new ContactEditFocusListener();
                }
                focusListenerViewModel = focusListener.bind(viewModel);
            } else {
                actionListenerViewModel = null;
                focusListenerViewModel = null;
            }
            long passwordVisibleDirty = dirtyFlags & 0x304L;
            if (passwordVisibleDirty != 0) {
                ObservableBoolean viewModelPasswordVisible;
                if (viewModel != null) {
                    // read viewModel.passwordVisible
                    viewModelPasswordVisible = viewModel.passwordVisible;
                } else {
                    viewModelPasswordVisible = null;
                }
                // Slot 2 watches passwordVisible, which only selects leadingIcon's drawable below.
                updateRegistration(2, viewModelPasswordVisible);

                boolean viewModelPasswordVisibleGet;
                if (viewModelPasswordVisible != null) {
                    // read viewModel.passwordVisible.get()
                    viewModelPasswordVisibleGet = viewModelPasswordVisible.get();
                } else {
                    viewModelPasswordVisibleGet = false;
                }
                if (passwordVisibleDirty != 0) {
                    dirtyFlags |= viewModelPasswordVisibleGet ? 0x2000L : 0x1000L;
                }
                // One of two drawable resources is chosen by passwordVisible; with no view model
                // or observable the flag is false and the second one is used.
                viewModelPasswordVisibleDrawable = AppCompatResources.getDrawable(this.leadingIcon.getContext(),
                        viewModelPasswordVisibleGet ? 2131230910 : 2131230911);
            } else {
                viewModelPasswordVisibleDrawable = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> viewModelTitleText;
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.titleText;
                } else {
                    viewModelTitleText = null;
                }
                // Slot 3 watches titleText, which ends up as the label's text.
                updateRegistration(3, viewModelTitleText);

                if (viewModelTitleText != null) {
                    // read viewModel.titleText.get()
                    viewModelTitleTextGet = viewModelTitleText.get();
                } else {
                    viewModelTitleTextGet = null;
                }
            } else {
                viewModelTitleTextGet = null;
            }
            long requiredFlagDirty = dirtyFlags & 0x310L;
            if (requiredFlagDirty != 0) {
                ObservableBoolean viewModelRequiredFlag;
                if (viewModel != null) {
                    // read viewModel.requiredFlag
                    viewModelRequiredFlag = viewModel.requiredFlag;
                } else {
                    viewModelRequiredFlag = null;
                }
                // Slot 4 watches requiredFlag, which only shows or hides labelText.
                updateRegistration(4, viewModelRequiredFlag);

                boolean viewModelRequiredFlagGet;
                if (viewModelRequiredFlag != null) {
                    viewModelRequiredFlagGet = viewModelRequiredFlag.get();
                } else {
                    viewModelRequiredFlagGet = false;
                }
                if (requiredFlagDirty != 0) {
                    dirtyFlags |= viewModelRequiredFlagGet ? 0x8000L : 0x4000L;
                }
                // read viewModel.requiredFlag.get() ? View.VISIBLE : View.GONE
                viewModelRequiredFlagVisibleGone = viewModelRequiredFlagGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelRequiredFlagVisibleGone = 0;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> viewModelText;
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                } else {
                    viewModelText = null;
                }
                // Slot 5 watches text; writes from the inverse listener into the same observable
                // also arrive here as 0x20.
                updateRegistration(5, viewModelText);

                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                } else {
                    viewModelTextGet = null;
                }
            } else {
                viewModelTextGet = null;
            }
            long errorTextDirty = dirtyFlags & 0x340L;
            if (errorTextDirty != 0) {
                ObservableField<String> viewModelErrorText;
                if (viewModel != null) {
                    // read viewModel.errorText
                    viewModelErrorText = viewModel.errorText;
                } else {
                    viewModelErrorText = null;
                }
                // Slot 6 watches errorText; its text and its visibility come from this single read
                // and are applied together, so the two agree.
                updateRegistration(6, viewModelErrorText);

                if (viewModelErrorText != null) {
                    // read viewModel.errorText.get()
                    viewModelErrorTextGet = viewModelErrorText.get();
                } else {
                    viewModelErrorTextGet = null;
                }

                // read TextUtils.isEmpty(viewModel.errorText.get())
                boolean viewModelErrorTextIsEmpty = TextUtils.isEmpty(viewModelErrorTextGet);
                if (errorTextDirty != 0) {
                    dirtyFlags |= !viewModelErrorTextIsEmpty ? 0x800L : 0x400L;
                }
                // read TextUtils.isEmpty(viewModel.errorText.get()) ? View.GONE : View.VISIBLE
                viewModelErrorTextVisibleGone = viewModelErrorTextIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                viewModelErrorTextGet = null;
                viewModelErrorTextVisibleGone = 0;
            }
            long enabledFlagDirty = dirtyFlags & 0x380L;
            if (enabledFlagDirty != 0) {
                ObservableBoolean viewModelEnabledFlag;
                if (viewModel != null) {
                    // read viewModel.enabledFlag
                    viewModelEnabledFlag = viewModel.enabledFlag;
                } else {
                    viewModelEnabledFlag = null;
                }
                // Slot 7 watches enabledFlag, which drives both the edit field's start margin and
                // clearButton's visibility.
                updateRegistration(7, viewModelEnabledFlag);

                boolean viewModelEnabledFlagGet;
                if (viewModelEnabledFlag != null) {
                    viewModelEnabledFlagGet = viewModelEnabledFlag.get();
                } else {
                    viewModelEnabledFlagGet = false;
                }
                if (enabledFlagDirty != 0) {
                    dirtyFlags |= viewModelEnabledFlagGet ? 0x280000L : 0x140000L;
                }
                // The flag picks one of two dimension resources, returned in pixels; with no view
                // model it is false and the second one applies.
                viewModelEnabledFlagDimen = this.menu.getResources().getDimension(
                        viewModelEnabledFlagGet ? 2131165414 : 2131165363);
                // read viewModel.enabledFlag.get() ? View.VISIBLE : View.GONE
                viewModelEnabledFlagVisibleGone = viewModelEnabledFlagGet ? View.VISIBLE : View.GONE;
            } else {
                viewModelEnabledFlagDimen = 0.0F;
                viewModelEnabledFlagVisibleGone = 0;
            }
        } else {
            viewModelEnabledFlagDimen = 0.0F;
            viewModelEnabledFlagVisibleGone = 0;
            viewModelErrorTextGet = null;
            viewModelErrorTextVisibleGone = 0;
            viewModelPasswordModeVisibleGone = 0;
            viewModelHintTextGet = null;
            actionListenerViewModel = null;
            focusListenerViewModel = null;
            viewModelPasswordVisibleDrawable = null;
            viewModelTitleTextGet = null;
            viewModelRequiredFlagVisibleGone = 0;
            viewModelTextGet = null;
        }
        // batch finished
        if ((dirtyFlags & 0x302L) != 0) {
            this.menu.setHint(viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // Example: enabledFlag.set(false) marks 0x80, so under 0x380 the start margin switches
            // to the second dimension and clearButton becomes GONE, while the hint, text and other
            // views are left alone.
            BackgroundBindingAdapter.setStartMargin(this.menu, viewModelEnabledFlagDimen);
            this.clearButton.setVisibility(viewModelEnabledFlagVisibleGone);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextBindingAdapter.setText(this.menu, viewModelTextGet);
        }
        // Only 0x200, set by invalidateAll as after construction, attaches the text watcher; a new
        // view model (0x100) keeps the existing one, whose callback reads this.viewModel at change
        // time.
        if ((dirtyFlags & 0x200L) != 0) {
            TextBindingAdapter.setTextWatcher(this.menu, null, null, null, textAttrChanged);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextBindingAdapter.setText(this.label, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.labelText.setVisibility(viewModelRequiredFlagVisibleGone);
        }
        if ((dirtyFlags & 0x300L) != 0) {
                // A tap on leadingIcon toggles password visibility and a tap on clearButton clears
                // the text, each through the listener bound above.
                ViewBindings.setClickListener(this.leadingIcon, focusListenerViewModel);
                ViewBindings.setClickListener(this.clearButton, actionListenerViewModel);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ImageBindingAdapter.setImageDrawable(this.leadingIcon, viewModelPasswordVisibleDrawable);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // leadingIcon's image comes from slot 2 and its visibility from slot 0, so each is
            // refreshed on its own.
            this.leadingIcon.setVisibility(viewModelPasswordModeVisibleGone);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextBindingAdapter.setText(this.errorText, viewModelErrorTextGet);
            // Example: errorText set to null or a zero-length string marks 0x40; isEmpty is true,
            // so that value is passed as the text and errorText becomes GONE.
            this.errorText.setVisibility(viewModelErrorTextVisibleGone);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards other pending bits, which loses nothing
                // because 0x200 alone passes every mask.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot each observable was registered in: 0 passwordMode, 1 hintText, 2
        // passwordVisible, 3 titleText, 4 requiredFlag, 5 text, 6 errorText, 7 enabledFlag; the
        // handler for slot n marks bit 1<<n.
        switch (localFieldId) {
            case 0 :
                return onChangeEditEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEditText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeErrorVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeLeadingState((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeCaption((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeTrailingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reached for passwordMode (slot 0). In this and every handler below, fieldId 0 is what the
     * observable reports when its value is set; any other id returns false and marks nothing.
     */
    private boolean onChangeEditEnabled(ObservableBoolean ViewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for hintText (slot 1).
     */
    private boolean onChangeEditText(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for passwordVisible (slot 2).
     */
    private boolean onChangeErrorVisible(ObservableBoolean ViewModelPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for titleText (slot 3).
     */
    private boolean onChangeHintText(ObservableField<String> ViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for requiredFlag (slot 4).
     */
    private boolean onChangeLeadingState(ObservableBoolean ViewModelRequiredFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for text (slot 5), including writes made by the inverse listener.
     */
    private boolean onChangeTitleText(ObservableField<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for errorText (slot 6).
     */
    private boolean onChangeCaption(ObservableField<String> ViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for enabledFlag (slot 7).
     */
    private boolean onChangeTrailingState(ObservableBoolean ViewModelPasswordModePasswordVisibleErrorTextEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ItemContactEdit viewModel) {
        // 0x100 passes every field's mask and the listener mask, so the next pass re-reads all
        // eight observables and moves every slot's listener to the new object; 83 is the id
        // setVariable accepts.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private ItemContactEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight listener slots, one per observable; indices 4 and 1 are handed to the superclass,
        // and the remaining views are kept in this class's own fields.
        super(bindingComponent, root, 8
            , (CustomEditTextContextMenu) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // Tags are cleared once every view has been located.
        this.menu.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText = (AppCompatTextView) bindings[2];
        this.labelText.setTag(null);
        this.leadingIcon = (AppCompatImageView) bindings[3];
        this.leadingIcon.setTag(null);
        this.clearButton = (AppCompatImageView) bindings[5];
        this.clearButton.setTag(null);
        this.errorText = (AppCompatTextView) bindings[6];
        this.errorText.setTag(null);

        setRootTag(root);
        // Forces the first pass to set every view and attach the text watcher.
        invalidateAll();
    }
    /**
     * Reused across rebinds: bind repoints it at a view model and returns null instead of itself
     * when that view model is null. A click calls clearText on whichever view model was bound
     * last.
     */
    public static class ContactEditActionListener extends ClickListenerBase{
        private ItemContactEdit viewModel;
        @Override
        public void onViewClick(View arg0) {
            viewModel.clearText(arg0);
        }

        public ContactEditActionListener bind(ItemContactEdit viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }
    /**
     * Same reuse rule as the clear handler; attached to leadingIcon, where a click calls
     * togglePasswordVisibility on the bound view model.
     */
    public static class ContactEditFocusListener extends ClickListenerBase{
        private ItemContactEdit viewModel;
        @Override
        public void onViewClick(View arg0) {
            viewModel.togglePasswordVisibility(arg0);
        }

        public ContactEditFocusListener bind(ItemContactEdit viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for other ids tells the caller the variable does not belong to this
        // layout.
        if (83 == variableId) {
            setViewModel((ItemContactEdit) variable);
            return true;
        }
        return false;
    }
}
