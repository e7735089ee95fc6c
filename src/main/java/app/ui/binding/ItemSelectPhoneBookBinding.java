/*
 * Binds one selectable row to a SelectableListAdapter.ItemViewHolder: the holder's observable
 * label sets the text and the content descriptions of the radio button and dividerView, its
 * observable checked flag sets the radio button, and a tap on dividerView calls the holder's
 * onClick. Bits are 0x1 for a label change, 0x2 for a checked change, 0x4 for a new holder and 0x8
 * for invalidateAll. Label work runs under 0xd, the checked state under 0xe and the tap handler
 * under 0xc, so changing one observable leaves the other's views alone.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapter.SelectableListAdapter;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import app.util.ViewBindings;

public class ItemSelectPhoneBookBinding extends RadioItemBinding7 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, all four views are found by layout tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final View dividerView;
    private final ConstraintLayout rootLayout;
    // variables
    private RadioClickListener clickListener;
    /**
     * All bits start set until the constructor's invalidateAll leaves only 0x8.
     */
    private long dirtyFlags = -1L;

    public ItemSelectPhoneBookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectableListAdapter.ItemViewHolder viewModel = this.viewModel;
        // These defaults apply when a mask is clear or the holder or an observable is missing:
        // unchecked, null label, no click handler.
        boolean viewModelCheckedGetChecked = false;
        String viewModelLabelJavaLangObjectNullViewModelLabelNGetText = null;
        RadioClickListener clickListenerViewModel = null;
        ObservableField<String> viewModelLabel = null;
        ObservableBoolean viewModelChecked = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is the label bit with the new-holder and invalidate bits; a checked change (0x2)
            // alone skips it.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.label;
                }
                // Slot 0 follows the current holder's label observable, or none when there is no
                // holder.
                updateRegistration(0, viewModelLabel);


                if (viewModelLabel != null) {
                    // read viewModel.label.get()
                    viewModelLabelJavaLangObjectNullViewModelLabelNGetText = viewModelLabel.get();
                }
            }
            // 0xc holds no slot bits, so the tap handler is rebound only for a new holder or a
            // full invalidate.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {

                    if(clickListener == null) {
                            clickListener = new RadioClickListener();
                    }
                    clickListenerViewModel = clickListener.bind(viewModel);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.checked;
                    }
                    updateRegistration(1, viewModelChecked);


                    if (viewModelChecked != null) {
                        // read viewModel.checked.get()
                        viewModelCheckedGetChecked = viewModelChecked.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // dividerView receives the tap handler; a tap there calls onClick on the bound holder.
            ViewBindings.setClickListener(this.dividerView, clickListenerViewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: checked.set(true) on the bound holder marks 0x2, which passes 0xe but not
            // 0xd or 0xc, so only the radio button is updated.
            ViewBindings.setChecked(this.radioButton, viewModelCheckedGetChecked);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextBindingAdapter.setText(this.label, viewModelLabelJavaLangObjectNullViewModelLabelNGetText);
            // the radio and the row's tap area say the phone book's name
            this.radioButton.setContentDescription(viewModelLabelJavaLangObjectNullViewModelLabelNGetText);
            this.dividerView.setContentDescription(viewModelLabelJavaLangObjectNullViewModelLabelNGetText);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes all three masks, so overwriting other pending bits loses
                // nothing.
                dirtyFlags = 0x8L;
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
        // Slot 0 is the label and slot 1 the checked flag, matching the registrations in
        // executeBindings; in both handlers fieldId 0 is the value-set notification and anything
        // else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SelectableListAdapter.ItemViewHolder viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // 83 is the id setVariable accepts; the 0x4 bit passes every mask, so label, checked state
        // and handler are all redone for the new holder.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private ItemSelectPhoneBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two listener slots, for label and checked; indices 1 and 2 are handed to the superclass.
        super(bindingComponent, root, 2
            , (RadioButton) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Index 3 is kept here as dividerView because this class attaches the tap handler and a
        // content description to it.
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.radioButton.setTag(null);
        this.label.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * Reused across rebinds; bind repoints it and returns null for a null holder. A tap calls
     * onClick on whichever holder was bound last.
     */
    public static class RadioClickListener extends ClickListenerBase{
        private SelectableListAdapter.ItemViewHolder viewModel;
        @Override
        public void onViewClick(View arg0) {
            viewModel.onClick(arg0);
        }

        public RadioClickListener bind(SelectableListAdapter.ItemViewHolder viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (83 == variableId) {
            setViewModel((SelectableListAdapter.ItemViewHolder) variable);
            return true;
        }
        return false;
    }
}
