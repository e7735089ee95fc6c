/*
 * Binds an ItemContactDetailMultiData to a row made of a title text, two value texts (label and
 * value), a divider view and a root LinearLayout. Five observable slots own bits 0x1 to 0x10,
 * setData sets 0x20 and invalidateAll sets 0x40. Observer callbacks and setData only mark bits and
 * request a rebind, while executeBindings takes the bits under the lock and writes only the
 * affected views. Each text is hidden when it is empty or only whitespace, and the whole row is
 * hidden on the combined result, so a change to the first string can force the second one to be
 * read again.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.dalmenex.v2.widget.ItemContactDetailMultiData;

import adapters.TextBindingAdapter;

public class ContactDetailItemBinding2 extends ContactDetailItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id, so all five come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root layout; its visibility hides or shows the whole row.
     */
    private final android.widget.LinearLayout mboundView0;
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * The divider view, hidden when isHideDivider is true.
     */
    private final android.view.View mboundView4;

    public ContactDetailItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-entry array, and its entries 2 and 3 become the inherited label
        // and value views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactDetailItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 matches the slots 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.label.setTag(null);
        this.value.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70, 0x71)
                // includes 0x40, so this one bit recomputes every view.
                mDirtyFlags = 0x40L;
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
        // The slot numbers match those given to updateRegistration in executeBindings; slot 0 is
        // getObsData and slot 4 is getObsSecondData.
        switch (localFieldId) {
            case 0 :
                return onChangeObsData((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeObsTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeObsIsBlue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeObsIsHideDivider((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeObsSecondData((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObsData(androidx.databinding.ObservableField<String> ObsData, int fieldId) {
        // Only fieldId 0 counts as a value change. The method then sets this slot's bit and
        // returns true to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsTitle(androidx.databinding.ObservableField<String> ObsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsIsBlue(androidx.databinding.ObservableBoolean ObsIsBlue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsIsHideDivider(androidx.databinding.ObservableBoolean ObsIsHideDivider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObsSecondData(androidx.databinding.ObservableField<String> ObsSecondData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setData(ItemContactDetailMultiData Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so updates arriving during the pass queue
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemContactDetailMultiData data = this.data;
        String secondDataTrimmed = null;
        androidx.databinding.ObservableField<String> ObsSecondData = null;
        String dataText;
        boolean dataEmpty;
        int dataVisibility;
        int dataTextColor;
        int secondDataTextColor;
        int dividerVisibility;
        String secondDataText;
        boolean secondDataEmpty;
        int secondDataVisibility;
        String titleText;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x71L) != 0) {
                androidx.databinding.ObservableField<String> ObsData = null;
                if (data != null) {
                    ObsData = data.getObsData();
                }
                updateRegistration(0, ObsData);
                dataText = ObsData != null ? ObsData.get() : null;
                // The text is trimmed before the empty test, so "  " counts as empty and the label
                // becomes GONE (8) while the row check below still runs.
                dataEmpty = TextUtils.isEmpty(dataText != null ? dataText.trim() : null);
                if ((dirtyFlags & 0x71L) != 0) {
                    if (dataEmpty) {
                            // 0x1000 records that the first text is empty, and the row-visibility
                            // step then needs the second text's empty state.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Label text and visibility depend only on slot 0 and the whole-binding bits
                // (0x61), not on slot 4.
                if ((dirtyFlags & 0x61L) != 0) {
                    if ((dirtyFlags & 0x61L) != 0) {
                        dirtyFlags |= !dataEmpty ? 0x100000L : 0x80000L;
                    }
                    dataVisibility = dataEmpty ? 8 : 0;
                }
                else {
                    dataVisibility = 0;
                }
            }
            else {
                dataVisibility = 0;
                dataEmpty = false;
                dataText = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField<String> ObsTitle = null;
                if (data != null) {
                    ObsTitle = data.getObsTitle();
                }
                updateRegistration(1, ObsTitle);
                titleText = ObsTitle != null ? ObsTitle.get() : null;
            }
            else {
                titleText = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableBoolean ObsIsBlue = null;
                if (data != null) {
                    ObsIsBlue = data.getObsIsBlue();
                }
                updateRegistration(2, ObsIsBlue);
                // A missing observable reads as false, giving the second colour resource for both
                // texts.
                boolean isBlue = ObsIsBlue != null ? ObsIsBlue.get() : false;
                if ((dirtyFlags & 0x64L) != 0) {
                    dirtyFlags |= isBlue ? 0x10400L : 0x8200L;
                }
                dataTextColor = isBlue ? androidx.databinding.ViewDataBinding.getColorFromResource(this.label, 2131099680) : androidx.databinding.ViewDataBinding.getColorFromResource(this.label, 2131099862);
                secondDataTextColor = isBlue ? androidx.databinding.ViewDataBinding.getColorFromResource(this.value, 2131099680) : androidx.databinding.ViewDataBinding.getColorFromResource(this.value, 2131099862);
            }
            else {
                secondDataTextColor = 0;
                dataTextColor = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableBoolean ObsIsHideDivider = null;
                if (data != null) {
                    ObsIsHideDivider = data.getObsIsHideDivider();
                }
                updateRegistration(3, ObsIsHideDivider);
                boolean isHideDivider = ObsIsHideDivider != null ? ObsIsHideDivider.get() : false;
                if ((dirtyFlags & 0x68L) != 0) {
                    dirtyFlags |= isHideDivider ? 0x4000L : 0x2000L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE.
                dividerVisibility = isHideDivider ? 8 : 0;
            }
            else {
                dividerVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // Assigned to the outer variable so the row check below can fall back to it.
                if (data != null) {
                    ObsSecondData = data.getObsSecondData();
                }
                else {
                    ObsSecondData = null;
                }
                updateRegistration(4, ObsSecondData);
                secondDataText = ObsSecondData != null ? ObsSecondData.get() : null;
                if (secondDataText != null) {
                    secondDataTrimmed = secondDataText.trim();
                }
                secondDataEmpty = TextUtils.isEmpty(secondDataTrimmed);
                if ((dirtyFlags & 0x70L) != 0) {
                    dirtyFlags |= !secondDataEmpty ? 0x40000L : 0x20000L;
                }
                // The value view is VISIBLE only when the trimmed second text is non-empty.
                secondDataVisibility = !secondDataEmpty ? 0 : 8;
            }
            else {
                secondDataTrimmed = null;
                secondDataText = null;
                secondDataVisibility = 0;
                secondDataEmpty = false;
            }
        }
        else {
            secondDataTrimmed = null;
            dataText = null;
            titleText = null;
            secondDataText = null;
            dataVisibility = 0;
            dataEmpty = false;
            dividerVisibility = 0;
            secondDataVisibility = 0;
            secondDataTextColor = 0;
            dataTextColor = 0;
            secondDataEmpty = false;
        }
        // the whole row is hidden only when both the data and the second data are empty
        if ((dirtyFlags & 0x1000L) != 0) {
            // This can run when slot 4's bits are clear, for example when only slot 0 changed to
            // "", in which case the second string was not read in this pass. Re-reading it keeps
            // slot 4 registered and gives a fresh empty test; with a second text of "x" the result
            // is false and the row stays VISIBLE.
            androidx.databinding.ObservableField<String> secondData = data != null ? data.getObsSecondData() : ObsSecondData;
            updateRegistration(4, secondData);
            if (secondData != null) {
                secondDataText = secondData.get();
            }
            secondDataEmpty = TextUtils.isEmpty(secondDataText != null ? secondDataText.trim() : secondDataTrimmed);
        }
        int layoutVisibility;
        if ((dirtyFlags & 0x71L) != 0) {
            // A non-empty first text forces the row visible whatever the second text holds.
            if (!dataEmpty) {
                secondDataEmpty = false;
            }
            if ((dirtyFlags & 0x71L) != 0) {
                if(secondDataEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            layoutVisibility = !secondDataEmpty ? 0 : 8;
        }
        else {
            layoutVisibility = 0;
        }
        // The views are written only under their own masks, using the values computed above.
        if ((dirtyFlags & 0x61L) != 0) {
            TextBindingAdapter.setText(this.label, dataText);
            this.label.setVisibility(dataVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.label.setTextColor(dataTextColor);
            this.value.setTextColor(secondDataTextColor);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextBindingAdapter.setText(this.value, secondDataText);
            this.value.setVisibility(secondDataVisibility);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            // The root layout is shown or hidden whenever slot 0, slot 4 or a whole-binding bit is
            // dirty.
            this.mboundView0.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextBindingAdapter.setText(this.mboundView1, titleText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.mboundView4.setVisibility(dividerVisibility);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only variable id 83, the same id setData reports through notifyPropertyChanged,
        // and returns false for any other.
        if (83 == variableId) {
            setData((ItemContactDetailMultiData) variable);
            return true;
        }
        return false;
    }
}
