/*
 * Keeps a contact-detail row in step with an ItemContactDetail. Its dataText fills the value text
 * and hides the whole row when blank, and titleText fills the title. isBlue picks the value text
 * colour, hideDivider toggles the divider, and iconPcSkype loads or hides the icon. Each
 * observable change or new item sets a bit in mDirtyFlags through onFieldChange or
 * setContactDetail, and the data binding runtime then calls executeBindings. That method takes and
 * clears the bits and rewrites only the views whose masks they hit, renewing the registrations on
 * each pass so the listeners follow whichever item is current.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemContactDetail;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;

public class ContactDetailBinding4 extends ContactDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final AppCompatTextView titleView;
    private final AppCompatImageView iconView;
    private final View divider;

    public ContactDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots from the tagged views: slot 0 is the root layout, 1 the
        // title, 2 the icon, 3 the value text handed to the superclass and 4 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private ContactDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one for each updateRegistration index 0 to 4
        // used in executeBindings.
        super(bindingComponent, root, 5
            , (AppCompatTextView) bindings[3]
            );
        // Each view's tag is cleared once mapping has found it; setRootTag below then links the
        // root to this binding.
        this.valueText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        // Starts with every view marked for binding, so the first pass writes all five views even
        // before an item is set.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same monitor every writer uses; any nonzero bit means a pass
        // is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside every view mask used in executeBindings (0x61, 0x62, 0x64, 0x68,
            // 0x70), so one pass rewrites all views; for example 0x40 & 0x70 is nonzero, so the
            // icon is reloaded.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is dataText, 1 titleText, 2
        // isBlue, 3 hideDivider and 4 iconPcSkype. Returning true asks for a rebind, while an
        // unknown slot returns false and leaves the views as they are.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitleField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeStatusField((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeNameField((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFlagField((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubtitleField(ObservableField<String> SubtitleField, int fieldId) {
        switch (fieldId) {
            // Only a fieldId of 0 marks bit 0x1, the dataText bit read by mask 0x61; any other
            // fieldId returns false and schedules nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
        switch (fieldId) {
            // Same pattern for slot 1: bit 0x2 feeds mask 0x62 and so refreshes only the title.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusField(ObservableBoolean StatusField, int fieldId) {
        switch (fieldId) {
            // Slot 2 sets 0x4, which mask 0x64 turns into a new value text colour.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNameField(ObservableBoolean NameField, int fieldId) {
        switch (fieldId) {
            // Slot 3 sets 0x8, which mask 0x68 turns into a new divider visibility.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlagField(ObservableInt FlagField, int fieldId) {
        switch (fieldId) {
            // Slot 4 sets 0x10, which mask 0x70 turns into a reloaded icon and its visibility.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContactDetail(ItemContactDetail ContactDetail) {
        // The field is written before the flag so the next pass sees the new item; 0x20 is in
        // every mask, so all five fields are re-registered against it.
        this.contactDetail = ContactDetail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 83 is the same id that setVariable accepts for this item.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that lands while views
        // are being written sets fresh bits and earns another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on one item even if the setter runs meanwhile.
        ItemContactDetail ContactDetail = contactDetail;
        String titleText;
        int dividerVisibility;
        String dataText;
        int iconVisibility;
        int iconResource;
        int valueTextColor;
        int rootVisibility;

        // 0x7f covers every bit a setter or listener can set (0x1 to 0x40); with none of them set,
        // all values stay at placeholders and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 combines the dataText change bit, the new-item bit and the invalidate bit.
            long dataTextFlags = dirtyFlags & 0x61L;
            if (dataTextFlags != 0) {
                ObservableField<String> dataTextField;
                if (ContactDetail != null) {
                    dataTextField = ContactDetail.dataText;
                } else {
                    dataTextField = null;
                }
                // Moves slot 0's listener to the current item's field, or drops it when there is
                // no item, so a replaced item stops driving this row.
                updateRegistration(0, dataTextField);
                if (dataTextField != null) {
                    dataText = dataTextField.get();
                } else {
                    dataText = null;
                }
                // a blank value hides the whole row
                boolean dataTextEmpty = TextUtils.isEmpty(dataText != null ? dataText.trim() : null);
                if (dataTextFlags != 0) {
                    dirtyFlags |= !dataTextEmpty ? 0x4000L : 0x2000L;
                }
                // Because the value is trimmed first, "  " counts as blank and gives GONE, as do
                // null and "".
                rootVisibility = !dataTextEmpty ? View.VISIBLE : View.GONE;
            } else {
                // Placeholder only: the row visibility and text are written under the same 0x61
                // mask, so these zeros never reach the views.
                rootVisibility = 0;
                dataText = null;
            }
            // Mask 0x62: title field change, new item or invalidate.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> titleTextField;
                if (ContactDetail != null) {
                    titleTextField = ContactDetail.titleText;
                } else {
                    titleTextField = null;
                }
                // Without an item the title slot is unregistered and the title text becomes null.
                updateRegistration(1, titleTextField);
                if (titleTextField != null) {
                    titleText = titleTextField.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // Mask 0x64: isBlue change, new item or invalidate.
            long isBlueFlags = dirtyFlags & 0x64L;
            if (isBlueFlags != 0) {
                ObservableBoolean isBlueField;
                if (ContactDetail != null) {
                    isBlueField = ContactDetail.isBlue;
                } else {
                    isBlueField = null;
                }
                updateRegistration(2, isBlueField);
                boolean isBlue;
                if (isBlueField != null) {
                    isBlue = isBlueField.get();
                } else {
                    // A missing item or field counts as not blue, so the second colour resource is
                    // used.
                    isBlue = false;
                }
                if (isBlueFlags != 0) {
                    dirtyFlags |= isBlue ? 0x400L : 0x200L;
                }
                // The colour is resolved through the value text view and applied only to it, at
                // the 0x64 write below.
                valueTextColor = getColorFromResource(valueText, isBlue ? 2131099680 : 2131099862);
            } else {
                valueTextColor = 0;
            }
            // Mask 0x68; with no item hideDivider is false, so the divider shows.
            long hideDividerFlags = dirtyFlags & 0x68L;
            if (hideDividerFlags != 0) {
                ObservableBoolean hideDividerField;
                if (ContactDetail != null) {
                    hideDividerField = ContactDetail.hideDivider;
                } else {
                    hideDividerField = null;
                }
                updateRegistration(3, hideDividerField);
                boolean hideDivider;
                if (hideDividerField != null) {
                    hideDivider = hideDividerField.get();
                } else {
                    hideDivider = false;
                }
                if (hideDividerFlags != 0) {
                    dirtyFlags |= hideDivider ? 0x1000L : 0x800L;
                }
                dividerVisibility = hideDivider ? View.GONE : View.VISIBLE;
            } else {
                dividerVisibility = 0;
            }
            // Mask 0x70; a missing item or field yields resource 0, which the check below turns
            // into a hidden icon.
            long iconFlags = dirtyFlags & 0x70L;
            if (iconFlags != 0) {
                ObservableInt iconField;
                if (ContactDetail != null) {
                    iconField = ContactDetail.iconPcSkype;
                } else {
                    iconField = null;
                }
                updateRegistration(4, iconField);
                if (iconField != null) {
                    iconResource = iconField.get();
                } else {
                    iconResource = 0;
                }
                // no icon resource hides the icon
                boolean noIcon = iconResource == 0;
                if (iconFlags != 0) {
                    dirtyFlags |= noIcon ? 0x100L : 0x80L;
                }
                iconVisibility = noIcon ? View.GONE : View.VISIBLE;
            } else {
                iconVisibility = 0;
                iconResource = 0;
            }
        } else {
            // Nothing relevant changed; these placeholders are never written, since every write
            // below re-tests its own mask.
            dataText = null;
            titleText = null;
            valueTextColor = 0;
            iconResource = 0;
            rootVisibility = 0;
            iconVisibility = 0;
            dividerVisibility = 0;
        }
        // Text and row visibility share mask 0x61 because both come from dataText.
        if ((dirtyFlags & 0x61L) != 0) {
            TextBindingAdapter.setText(this.valueText, dataText);
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            valueText.setTextColor(valueTextColor);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextBindingAdapter.setText(this.titleView, titleText);
        }
        // The image call still receives resource 0 when there is no icon; the visibility set next
        // hides the view in that case.
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindings.loadResourceImage(this.iconView, iconResource);
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (83 == variableId) {
            setContactDetail((ItemContactDetail) variable);
            return true;
        }
        return false;
    }
}
