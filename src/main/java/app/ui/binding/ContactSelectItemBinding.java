/*
 * Binds a selectable contact row from a ContactAdapter.CheckableItem: an icon, a checkbox, a root
 * LinearLayout and four text views. setItem and three observable callbacks (visible, enabled and
 * the contact field) set bits in a dirty mask. executeBindings snapshots and clears that mask,
 * re-reads only the parts whose masks overlap it, re-registers each observable under its local id,
 * then writes the matching views. A single ItemClickListener is created on first use and
 * re-pointed at the current item on each relevant pass, so row clicks reach that item's
 * onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.passcode.callbacks.ClickListenerBase;
import adapter.ContactAdapter;
import app.util.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class ContactSelectItemBinding extends CheckableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Null until the first pass with a non-null item; after that the same instance is reused
     * instead of allocating one per bind.
     */
    @Nullable
    private ItemClickListener mClickListener;
    /**
     * The four text views exist only in this class, unlike the icon, checkbox and layout, which
     * come from CheckableItemBinding.
     */
    @NonNull
    private final android.widget.TextView textViewTitle;
    @NonNull
    private final android.widget.TextView textViewSubtitle;
    @NonNull
    private final android.widget.TextView textViewDetail;
    @NonNull
    private final android.widget.TextView textViewNote;
    /**
     * Starts with every bit set. The constructor's invalidateAll call narrows it to invalidate-all 0x10,
     * which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public ContactSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the size of the bindings array; the private constructor reads exactly indexes 0 to
        // 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Array slots map as 0 item layout, 1 checkbox, 2 icon, 3 to 6 the title, subtitle, detail and
     * note text views.
     */
    private ContactSelectItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 matches local field ids 0 to 2, which onFieldChange dispatches and executeBindings passes to updateRegistration.
        super(bindingComponent, view, 3
                , (android.widget.ImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Those tags were only needed by mapBindings to find the views; clearing them frees each
        // view's tag slot.
        this.iconImage.setTag(null);
        this.selectCheckBox.setTag(null);
        this.itemLayout.setTag(null);
        this.textViewTitle = (android.widget.TextView) bindings[3];
        this.textViewTitle.setTag(null);
        this.textViewSubtitle = (android.widget.TextView) bindings[4];
        this.textViewSubtitle.setTag(null);
        this.textViewDetail = (android.widget.TextView) bindings[5];
        this.textViewDetail.setTag(null);
        this.textViewNote = (android.widget.TextView) bindings[6];
        this.textViewNote.setTag(null);
        // Links this binding to its root view so the data binding library can find it from that
        // view.
        setRootTag(view);
        // Must stay last, because the pass it schedules reads every view field assigned above.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x10 alone selects every block in
                // executeBindings.
                mDirtyFlags = 0x10L;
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

    /**
     * Sets 0x8, which is present in every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c), so a new item
     * rebinds every view and the click listener.
     */
    @Override
    public void setItem(@Nullable ContactAdapter.CheckableItem Item) {
        // Stored before the bit is set, so the scheduled pass already reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property listeners on this binding that id 83 changed.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 83 is accepted; any other id returns false so the caller knows this binding
        // lacks that variable.
        if (83 == variableId) {
            setItem((ContactAdapter.CheckableItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 visible, 1 enabled, 2 the
        // contact field; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItem((ObservableField<com.dalmenex.v2.data.model.Contact>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        // Only fieldId 0 marks the field dirty, and returning true makes the base class schedule a
        // rebind; the enabled and item handlers below do the same with 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItem(ObservableField<com.dalmenex.v2.data.model.Contact> ViewModelItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a change arriving during this pass
        // triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelEnabledViewModelViewAlphaFloat = 0f;
        com.dalmenex.v2.data.model.Contact viewModelItemGet = null;
        ObservableBoolean viewModelEnabled = null;
        java.lang.String viewModelItemFullname = null;
        ItemClickListener viewModelClickListenerValue = null;
        boolean viewModelVisibleJavaLangBooleanFalse = false;
        boolean viewModelEnabledJavaLangBooleanFalse = false;
        java.lang.String viewModelItemLabel2 = null;
        java.lang.String viewModelItemLabel3 = null;
        ObservableBoolean viewModelVisible = null;
        boolean viewModelItemLabel1EmptyViewModelItemLabel11ViewVISIBLEViewGONE = false;
        boolean viewModelItemLabel2EmptyViewModelItemLabel21ViewVISIBLEViewGONE = false;
        java.lang.String viewModelItemLabel1 = null;
        boolean viewModelItemLabel3EmptyViewModelItemLabel31ViewVISIBLEViewGONE = false;
        ItemClickListener viewModelClickListener = null;
        // Read once into a local so the whole pass works on one item even if setItem runs
        // meanwhile.
        ContactAdapter.CheckableItem viewModel = mItem;
        java.lang.String viewModelItemImageUrl = null;
        ObservableField<com.dalmenex.v2.data.model.Contact> viewModelItem = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Only a new item or invalidate-all refreshes the listener; observable field
                // changes leave it alone.
                if ((dirtyFlags & 0x18L) != 0) {
                    // With a null item the listener stays null, so setClickListener below receives
                    // null.
                    if (viewModel != null) {
                        // reuse one click listener bound to the current item
                        viewModelClickListener = (((mClickListener == null) ? (mClickListener = new ItemClickListener()) : mClickListener).setValue(viewModel));
                    }
                }
                // Example: setting visible to true sets 0x1, which overlaps 0x19 but not 0x18,
                // 0x1a or 0x1c, so only the checkbox's checked state is rewritten, with true.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.visible
                        viewModelVisible = viewModel.visible;
                    }
                    // Passing null here, when there is no item or no visible field, drops the
                    // listener in slot 0.
                    updateRegistration(0, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read ViewModel.visible.get()
                        viewModelVisibleJavaLangBooleanFalse = viewModelVisible.get();
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.enabled
                        viewModelEnabled = viewModel.enabled;
                    }
                    updateRegistration(1, viewModelEnabled);


                    // With no enabled field the value stays false, so the views below are disabled
                    // and the row drawn at 0.5 alpha.
                    if (viewModelEnabled != null) {
                        // read ViewModel.enabled.get()
                        viewModelEnabledJavaLangBooleanFalse = viewModelEnabled.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelEnabledJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // full alpha when enabled, half when disabled
                    viewModelEnabledViewModelViewAlphaFloat = ((viewModelEnabledJavaLangBooleanFalse) ? (1f) : (0.5f));
                }
                // When the item, the field or the contact it holds is null, every label stays
                // null.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.item
                        viewModelItem = viewModel.item;
                    }
                    updateRegistration(2, viewModelItem);


                    if (viewModelItem != null) {
                        // read ViewModel.item.get()
                        viewModelItemGet = viewModelItem.get();
                    }


                    // All five contact values are read together, so any change to the contact
                    // field rewrites every text, the image and all three visibility flags.
                    if (viewModelItemGet != null) {
                        // read ViewModel.item.get().fullname
                        viewModelItemFullname = viewModelItemGet.getFullname();
                        // read ViewModel.item.get().label2
                        viewModelItemLabel2 = viewModelItemGet.getLabel2();
                        // read ViewModel.item.get().imageUrl
                        viewModelItemImageUrl = viewModelItemGet.getImageUrl();
                        // read ViewModel.item.get().label3
                        viewModelItemLabel3 = viewModelItemGet.getLabel3();
                        // read ViewModel.item.get().label1
                        viewModelItemLabel1 = viewModelItemGet.getLabel1();
                    }
                    // read TextUtils.isEmpty(ViewModel.item.get().label1)
                    viewModelItemLabel1EmptyViewModelItemLabel11ViewVISIBLEViewGONE = android.text.TextUtils.isEmpty(viewModelItemLabel1);
                    // read TextUtils.isEmpty(ViewModel.item.get().label2)
                    viewModelItemLabel2EmptyViewModelItemLabel21ViewVISIBLEViewGONE = android.text.TextUtils.isEmpty(viewModelItemLabel2);
                    // read TextUtils.isEmpty(ViewModel.item.get().label3)
                    viewModelItemLabel3EmptyViewModelItemLabel31ViewVISIBLEViewGONE = android.text.TextUtils.isEmpty(viewModelItemLabel3);

                    // visible when ViewModel.item.get().label1 is not empty
                    viewModelItemLabel1EmptyViewModelItemLabel11ViewVISIBLEViewGONE = !viewModelItemLabel1EmptyViewModelItemLabel11ViewVISIBLEViewGONE;


                    // visible when ViewModel.item.get().label2 is not empty
                    viewModelItemLabel2EmptyViewModelItemLabel21ViewVISIBLEViewGONE = !viewModelItemLabel2EmptyViewModelItemLabel21ViewVISIBLEViewGONE;


                    // visible when ViewModel.item.get().label3 is not empty
                    viewModelItemLabel3EmptyViewModelItemLabel31ViewVISIBLEViewGONE = !viewModelItemLabel3EmptyViewModelItemLabel31ViewVISIBLEViewGONE;
                }
        }
        // Example: label1 is "" and label2 is "Sales"; isEmpty gives true and false, negated to
        // false and true, so the subtitle gets false and the detail view true from
        // setVisibilityFlag.
        if ((dirtyFlags & 0x1cL) != 0) {

            // The image URL is null when no contact is set, and is passed on with fixed arguments
            // false, 0 and false.
            ViewBindings.loadImageWithStatus(this.iconImage, viewModelItemImageUrl, false, 0, false);
            TextBindingAdapter.setText(this.textViewTitle, viewModelItemFullname);
            TextBindingAdapter.setText(this.textViewSubtitle, viewModelItemLabel1);
            ViewBindings.setVisibilityFlag(this.textViewSubtitle, viewModelItemLabel1EmptyViewModelItemLabel11ViewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.textViewDetail, viewModelItemLabel2);
            ViewBindings.setVisibilityFlag(this.textViewDetail, viewModelItemLabel2EmptyViewModelItemLabel21ViewVISIBLEViewGONE);
            TextBindingAdapter.setText(this.textViewNote, viewModelItemLabel3);
            ViewBindings.setVisibilityFlag(this.textViewNote, viewModelItemLabel3EmptyViewModelItemLabel31ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The checkbox's checked state follows the visible field, not the enabled one.
            CheckedBindingAdapter.setChecked(this.selectCheckBox, viewModelVisibleJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The same enabled value drives both the checkbox and the whole row layout.
            ViewBindings.setEnabledState(this.selectCheckBox, viewModelEnabledJavaLangBooleanFalse);
            ViewBindings.setEnabledState(this.itemLayout, viewModelEnabledJavaLangBooleanFalse);

            // View.setAlpha exists only from API 11, so the guard skips it on older builds.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {

                this.itemLayout.setAlpha(viewModelEnabledViewModelViewAlphaFloat);
            }
        }
        // Passing the listener on each new item keeps row clicks aimed at the current item.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindings.setClickListener(this.itemLayout, viewModelClickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel.item
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.enabled.get() is false
        flag 6 (0x40L): viewModel.enabled.get() is true
    flag mapping end*/
    public static class ItemClickListener extends ClickListenerBase {

        /**
         * The item whose onItemClick each click is forwarded to; replaced on every setValue call.
         */
        @Nullable
        private ContactAdapter.CheckableItem value;


        /**
         * Returns null for a null item, so the caller stores and installs no listener instead of
         * this instance.
         */
        public ItemClickListener setValue(@Nullable ContactAdapter.CheckableItem value) {
            this.value = value;
            return ((value == null)  ? null : this);
        }

        /**
         * Forwards the clicked view unchanged to the item's onItemClick.
         */
        @Override
        public void onClick(View arg0) {

            value.onItemClick(arg0);
        }
    }
}
