/*
 * Binds a profile-editing form to a ProfileViewModel: an edit field, a context-menu edit text, a
 * checkbox, an action button, the title, label, value, hint, count and error texts, and several
 * click targets. Seven observable fields of the view model each own a registration slot and a
 * dirty bit; setViewModel owns 0x80 and invalidateAll owns 0x100. executeBindings takes and clears
 * the bits, recomputes each group only when its mask is hit, and then writes the views. Two text
 * watchers carry user edits back into the view model's Value and ContextMenuText fields, and the
 * click and checked listeners forward to view-model methods.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import callback.ClickCallback;
import com.dalmenex.v2.widget.CustomEditTextContextMenu;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;
import app.setting.transfer.ProfileViewModel;

public class ProfileEditBinding extends ViewDataBindingBase implements ClickCallback.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 13 and 14 of the views array, which go to the superclass and are
        // not written here.
        sViewsWithIds.put(2131297623, 13);
        sViewsWithIds.put(2131297640, 14);
    }

    @NonNull
    private final LinearLayout sectionLayout;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final AppCompatCheckBox checkBox;
    @NonNull
    private final AppCompatButton actionButton;
    @NonNull
    private final AppCompatTextView labelText;
    @NonNull
    private final LinearLayout groupLayout;
    @NonNull
    private final AppCompatTextView valueText;
    @NonNull
    private final AppCompatTextView hintText;
    @NonNull
    private final CustomEditTextContextMenu contextMenuEditText;
    @NonNull
    private final AppCompatTextView errorText;
    @NonNull
    private final AppCompatTextView countText;
    @NonNull
    private final AppCompatEditText editField;

    /**
     * Sends the hint icon's clicks to onClick with id 1.
     */
    @Nullable
    private final ClickListenerBase mCallback;
    /**
     * Bit 0x1 is Value, 0x2 Editable, 0x4 Count, 0x8 CanGoNext, 0x10 ContextMenuText, 0x20
     * ErrorText, 0x40 TitleText, 0x80 a new view model and 0x100 a full invalidation. Each
     * observable's bit is 1 shifted left by its slot number; for example, slot 4 sets 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * These listener holders are created on first use and then reused for any later view model;
     * setValue changes which model they call.
     */
    @Nullable
    private CheckedChangeListener checkedListener;
    @Nullable
    private ClickListener clickListener;
    @Nullable
    private SelectListener selectListener;
    @Nullable
    private ContextClickListener contextListener;

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // 7 is the number of observable slots, 0 to 6, matching the cases in onFieldChange.
        super(bindingComponent, root, 7, (ImageView)views[1], (RelativeLayout)views[13], (TextView)views[14]);
        this.sectionLayout = (LinearLayout) views[0];
        this.sectionLayout.setTag(null);

        this.titleText = (AppCompatTextView) views[10];
        this.titleText.setTag(null);

        this.checkBox = (AppCompatCheckBox) views[11];
        this.checkBox.setTag(null);

        this.actionButton = (AppCompatButton) views[12];
        this.actionButton.setTag(null);

        this.labelText = (AppCompatTextView) views[2];
        this.labelText.setTag(null);

        this.groupLayout = (LinearLayout) views[3];
        this.groupLayout.setTag(null);

        this.valueText = (AppCompatTextView) views[4];
        this.valueText.setTag(null);

        this.hintText = (AppCompatTextView) views[5];
        this.hintText.setTag(null);

        this.contextMenuEditText = (CustomEditTextContextMenu) views[6];
        this.contextMenuEditText.setTag(null);

        this.errorText = (AppCompatTextView) views[7];
        this.errorText.setTag(null);

        this.countText = (AppCompatTextView) views[8];
        this.countText.setTag(null);

        this.editField = (AppCompatEditText) views[9];
        this.editField.setTag(null);

        this.hintIcon.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickCallback(this, 1);
        // mCallback is already assigned here, so the first pass (bit 0x100) can attach it to the
        // hint icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x100 is enough, because every mask tested in executeBindings includes
            // that bit.
            this.mDirtyFlags = 0x100L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is Value, 1 Editable, 2 Count, 3
        // CanGoNext, 4 ContextMenuText, 5 ErrorText and 6 TitleText.
        switch (localFieldId) {
            case 0 :
                return setFirstTextFlag((ObservableField<String>) object, fieldId);
            case 1 :
                return setObservableFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onStateChanged((ObservableInt) object, fieldId);
            case 3 :
                return onToggleChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return setSecondTextFlag((ObservableField<String>) object, fieldId);
            case 5 :
                return setThirdTextFlag((ObservableField<String>) object, fieldId);
            case 6 :
                return setFourthTextFlag((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean setObservableFlag(ObservableBoolean ViewDataBindingBase, int fieldId) {
        // Field id 0 is the whole-value change that ObservableBoolean.set reports; returning true
        // asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(ObservableInt ViewDataBindingBase, int fieldId) {
        // A Count change marks only 0x4, so the next pass redoes just the value text string under
        // mask 0x184.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onToggleChanged(ObservableBoolean ViewDataBindingBase, int fieldId) {
        // A CanGoNext change redraws the checkbox, label, hint, and the value text's colour and
        // enabled state under mask 0x188.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean setSecondTextFlag(ObservableField<String> ViewDataBindingBase, int fieldId) {
        // A ContextMenuText change rewrites only the context-menu edit text, under mask 0x190.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean setThirdTextFlag(ObservableField<String> ViewDataBindingBase, int fieldId) {
        // An ErrorText change redoes the error text and its visibility, under mask 0x1a0.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean setFirstTextFlag(ObservableField<String> ViewDataBindingBase, int fieldId) {
        // Value changes, including those written by the edit field's own watcher, rebind the edit
        // field text under 0x181.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean setFourthTextFlag(ObservableField<String> ViewDataBindingBase, int fieldId) {
        // A TitleText change sets 0x40, which both title masks, 0x1c0 and 0x1c2, include.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileViewModel Object) {
        this.viewModel = Object;
        synchronized(this) {
            this.mDirtyFlags |= 0x80L;
        }
        // Observers are told of the new model before the rebind is queued; view updates wait for
        // executeBindings.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets its bit again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel viewModel = this.viewModel;
        int titleTextVisibility;
        String countTextString;
        String editFieldValue;
        String valueTextString;
        int errorTextVisibility;
        ClickListener groupClickListener;
        SelectListener actionClickListener;
        boolean editable;
        String titleTextValue;
        boolean notChecked;
        boolean checked;
        ContextClickListener sectionClickListener;
        int valueTextColor;
        CheckedChangeListener checkBoxListener;
        String hintTextString;
        String errorTextValue;
        String labelTextString;
        String contextMenuTextValue;
        // 0x1ff holds every bit the binding defines, so any pending change enters this compute
        // branch.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Listeners are rebuilt only for a new model or a full invalidation. With a null
            // model, all four stay null, and the views' listeners are cleared below.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                CheckedChangeListener checkedListener = this.checkedListener;
                if (checkedListener == null) {
                    checkedListener = new CheckedChangeListener();
                    this.checkedListener = checkedListener;
                }
                checkBoxListener = checkedListener.setValue(viewModel);
                ClickListener clickListener = this.clickListener;
                if (clickListener == null) {
                    clickListener = new ClickListener();
                    this.clickListener = clickListener;
                }
                groupClickListener = clickListener.setValue(viewModel);
                SelectListener selectListener = this.selectListener;
                if (selectListener == null) {
                    selectListener = new SelectListener();
                    this.selectListener = selectListener;
                }
                actionClickListener = selectListener.setValue(viewModel);
                ContextClickListener contextListener = this.contextListener;
                if (contextListener == null) {
                    contextListener = new ContextClickListener();
                    this.contextListener = contextListener;
                }
                sectionClickListener = contextListener.setValue(viewModel);
            } else {
                checkBoxListener = null;
                groupClickListener = null;
                actionClickListener = null;
                sectionClickListener = null;
            }
            // Each block below reads one observable and re-registers its slot, so the listener
            // follows the current object or is dropped when the model is null. A missing value
            // falls back to null, false or 0.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> viewModelValue;
                if (viewModel != null) {
                    // read viewModel.Value
                    viewModelValue = viewModel.getValue();
                } else {
                    viewModelValue = null;
                }
                updateRegistration(0, viewModelValue);
                if (viewModelValue != null) {
                    editFieldValue = viewModelValue.get();
                } else {
                    editFieldValue = null;
                }
            } else {
                editFieldValue = null;
            }
            if ((dirtyFlags & 0x1c2L) != 0) {
                ObservableBoolean viewModelEditable;
                ObservableField<String> viewModelTitleText;
                if (viewModel != null) {
                    // read viewModel.Editable
                    viewModelEditable = viewModel.getEditable();
                    // read viewModel.TitleText
                    viewModelTitleText = viewModel.getTitleText();
                } else {
                    viewModelEditable = null;
                    viewModelTitleText = null;
                }
                updateRegistration(1, viewModelEditable);
                updateRegistration(6, viewModelTitleText);
                if (viewModelEditable != null) {
                    editable = viewModelEditable.get();
                } else {
                    editable = false;
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    dirtyFlags |= editable ? 0x400000L : 0x200000L;
                }
                if (viewModelTitleText != null) {
                    titleTextValue = viewModelTitleText.get();
                } else {
                    titleTextValue = null;
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    // The count text shows one of two strings, chosen by editable alone.
                    countTextString = this.countText.getResources().getString(editable ? 2131821634 : 2131821633);
                } else {
                    countTextString = null;
                }
                // The non-short-circuit & still yields true only when the title is non-empty and
                // editable is true. For example, title "Name" with editable false gives INVISIBLE,
                // which keeps the title's space in the layout.
                boolean showTitle = !TextUtils.isEmpty(titleTextValue) & editable;
                if ((dirtyFlags & 0x1c2L) != 0) {
                    dirtyFlags |= showTitle ? 0x100000L : 0x80000L;
                }
                titleTextVisibility = showTitle ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These defaults never reach a view, because titleText and editField are written
                // only under masks that also ran this block.
                editable = false;
                titleTextValue = null;
                countTextString = null;
                titleTextVisibility = 0;
            }
            long countDirtyFlags = dirtyFlags & 0x184L;
            if (countDirtyFlags != 0) {
                ObservableInt viewModelCount;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                } else {
                    viewModelCount = null;
                }
                updateRegistration(2, viewModelCount);
                // A null Count counts as 0. For example, count 3 picks the non-zero string, while
                // count 0 or no Count picks the zero string.
                boolean countIsZero = (viewModelCount != null ? viewModelCount.get() : 0) == 0;
                if (countDirtyFlags != 0) {
                    dirtyFlags |= countIsZero ? 0x40000L : 0x20000L;
                }
                valueTextString = this.valueText.getResources().getString(countIsZero ? 2131821625 : 2131821624);
            } else {
                valueTextString = null;
            }
            long checkedDirtyFlags = dirtyFlags & 0x188L;
            if (checkedDirtyFlags != 0) {
                ObservableBoolean viewModelCanGoNext;
                if (viewModel != null) {
                    // read viewModel.CanGoNext
                    viewModelCanGoNext = viewModel.getCanGoNext();
                } else {
                    viewModelCanGoNext = null;
                }
                updateRegistration(3, viewModelCanGoNext);
                if (viewModelCanGoNext != null) {
                    checked = viewModelCanGoNext.get();
                } else {
                    checked = false;
                }
                // notChecked enables the value text and the context-menu edit text, so both are
                // disabled while CanGoNext is true.
                notChecked = !checked;
                if (checkedDirtyFlags != 0) {
                    dirtyFlags |= !checked ? 0x14400L : 0xa200L;
                }
                // The label, hint and value text colour each pick one of two resources by
                // CanGoNext; a null CanGoNext counts as unchecked.
                if (!checked) {
                    labelTextString = this.labelText.getResources().getString(2131821631);
                } else {
                    labelTextString = this.labelText.getResources().getString(2131821632);
                }
                hintTextString = this.hintText.getResources().getString(!checked ? 2131821622 : 2131821623);
                if (!checked) {
                    valueTextColor = ViewDataBinding.getColorFromResource(this.valueText, 2131099686);
                } else {
                    valueTextColor = ViewDataBinding.getColorFromResource(this.valueText, 2131099835);
                }
            } else {
                valueTextColor = 0;
                hintTextString = null;
                checked = false;
                labelTextString = null;
                notChecked = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> viewModelContextMenuText;
                if (viewModel != null) {
                    // read viewModel.ContextMenuText
                    viewModelContextMenuText = viewModel.getContextMenuText();
                } else {
                    viewModelContextMenuText = null;
                }
                updateRegistration(4, viewModelContextMenuText);
                if (viewModelContextMenuText != null) {
                    contextMenuTextValue = viewModelContextMenuText.get();
                } else {
                    contextMenuTextValue = null;
                }
            } else {
                contextMenuTextValue = null;
            }
            long errorDirtyFlags = dirtyFlags & 0x1a0L;
            if (errorDirtyFlags != 0) {
                ObservableField<String> viewModelErrorText;
                if (viewModel != null) {
                    // read viewModel.ErrorText
                    viewModelErrorText = viewModel.getErrorText();
                } else {
                    viewModelErrorText = null;
                }
                updateRegistration(5, viewModelErrorText);
                if (viewModelErrorText != null) {
                    errorTextValue = viewModelErrorText.get();
                } else {
                    errorTextValue = null;
                }
                // Null and empty both count as no error, so the error view becomes INVISIBLE and
                // keeps its space.
                boolean errorEmpty = TextUtils.isEmpty(errorTextValue);
                if (errorDirtyFlags != 0) {
                    dirtyFlags |= !errorEmpty ? 0x1000L : 0x800L;
                }
                errorTextVisibility = !errorEmpty ? View.VISIBLE : View.INVISIBLE;
            } else {
                errorTextVisibility = 0;
                errorTextValue = null;
            }
        } else {
            labelTextString = null;
            valueTextString = null;
            contextMenuTextValue = null;
            hintTextString = null;
            checkBoxListener = null;
            checked = false;
            notChecked = false;
            valueTextColor = 0;
            titleTextValue = null;
            sectionClickListener = null;
            groupClickListener = null;
            titleTextVisibility = 0;
            actionClickListener = null;
            editable = false;
            errorTextVisibility = 0;
            errorTextValue = null;
            countTextString = null;
            editFieldValue = null;
        }

        // The click and checked listeners change only with the model or a full invalidation, so
        // ordinary observable changes leave them alone.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindings.setClickListener(this.sectionLayout, sectionClickListener);
            ViewBindings.setCheckedListener(this.checkBox, checkBoxListener);
            ViewBindings.setClickListener(this.actionButton, actionClickListener);
            ViewBindings.setClickListener(this.groupLayout, groupClickListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The title text uses 0x1c0, while its visibility uses 0x1c2, because an Editable
            // change can alter visibility without changing the text.
            TextBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x1c2L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The checked state, label, hint, colour and enabled flags come from one CanGoNext
            // read, so they are written together.
            CheckedBindingAdapter.setChecked(this.checkBox, checked);
            ViewBindings.bindText(this.labelText, labelTextString);
            this.valueText.setEnabled(notChecked);
            this.valueText.setTextColor(valueTextColor);
            ViewBindings.bindText(this.hintText, hintTextString);
            this.contextMenuEditText.setEnabled(notChecked);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextBindingAdapter.setText(this.valueText, valueTextString);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextBindingAdapter.setText(this.contextMenuEditText, contextMenuTextValue);
        }
        // The watchers and the hint icon's click are attached only on full invalidations, because
        // they read this binding's viewModel field at event time rather than holding a model.
        if ((dirtyFlags & 0x100L) != 0) {
            TextBindingAdapter.setTextWatcher(this.contextMenuEditText, null, null, null, contextMenuTextWatcher);
            TextBindingAdapter.setTextWatcher(this.editField, null, null, null, this.editTextWatcher);
            ViewBindings.setClickListener(this.hintIcon, this.mCallback);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextBindingAdapter.setText(this.errorText, errorTextValue);
            this.errorText.setVisibility(errorTextVisibility);
        }
        // Editable controls both the count text and whether the edit field accepts input.
        if ((dirtyFlags & 0x182L) != 0) {
            ViewBindings.bindText(this.countText, countTextString);
            this.editField.setEnabled(editable);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextBindingAdapter.setText(this.editField, editFieldValue);
        }
    }
    @Override
    public final void onClick(int KEY_ID, View v) {
        ProfileViewModel vm = this.viewModel;
        if (vm != null) {
            vm.onIconClicked();
        }
    }

    /**
     * This runs right after the super constructor returns and before the constructor body, so it
     * exists before invalidateAll queues the first pass.
     */
    private InverseBindingListener contextMenuTextWatcher
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the user's edit into ContextMenuText; when that changes the value, slot 4's
            // listener marks 0x10 for the next pass.
            String contextMenuTextViewString = TextBindingAdapter.getText(contextMenuEditText);

            ProfileViewModel viewModel = ProfileEditBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> ContextMenuText = viewModel.getContextMenuText();
                if (ContextMenuText != null) {
                    ContextMenuText.set(contextMenuTextViewString);
                }
            }
        }
    };
    private InverseBindingListener editTextWatcher
            = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the edit field's text into Value; when that changes the value, slot 0's
            // listener marks 0x1 and the next pass writes the same text back.
            String editFieldValue = TextBindingAdapter.getText(editField);

            ProfileViewModel viewModel = ProfileEditBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> Value = viewModel.getValue();
                if (Value != null) {
                    Value.set(editFieldValue);
                }
            }
        }
    };

    /**
     * Forwards group clicks to onGroupClicked. setValue returns null for a null model, so the
     * binding attaches nothing rather than a listener with no model to call.
     */
    public static class ClickListener extends ClickListenerBase {
        private ProfileViewModel k;

        public ClickListener setValue(ProfileViewModel k) {
            this.k = k;
            return k == null ? null : this;
        }

        @Override
        public void onViewClick(View v) {
            k.onGroupClicked(v);
        }
    }

    /**
     * Forwards checkbox toggles, with the button and its new state, to the model's
     * onCheckedChanged; setValue follows the same null rule.
     */
    public static class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        private ProfileViewModel a;

        public CheckedChangeListener setValue(ProfileViewModel a) {
            this.a = a;
            return a == null ? null : this;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            this.a.onCheckedChanged(buttonView, isChecked);
        }
    }
    /**
     * Forwards action button clicks to onActionButtonClicked; setValue returns null for a null
     * model.
     */
    public static class SelectListener extends ClickListenerBase {
        private ProfileViewModel k;

        public SelectListener setValue(ProfileViewModel k) {
            this.k = k;
            return k == null ? null : this;
        }

        @Override
        public void onViewClick(View v) {
            k.onActionButtonClicked(v);
        }
    }

    /**
     * Forwards section clicks to onSectionClicked; setValue returns null for a null model.
     */
    public static class ContextClickListener extends ClickListenerBase {
        private ProfileViewModel k;

        public ContextClickListener setValue(ProfileViewModel k) {
            this.k = k;
            return k == null ? null : this;
        }

        @Override
        public void onViewClick(View v) {
            k.onSectionClicked(v);
        }
    }
}
