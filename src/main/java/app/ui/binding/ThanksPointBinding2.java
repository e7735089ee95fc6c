/*
 * Binds an ItemThanksPoint to two text views. The point observable goes to textPoint and the gift
 * point observable goes to textDate. setThanksPoint or setVariable with id 99 stores the item,
 * marks bit 4 and requests a rebind. executeBindings then re-reads and re-registers the fields its
 * dirty bits call for. Changes to either registered field return through onFieldChange as bit 1 or
 * 2, and each bit refreshes only its own text view. Dirty-flag access is synchronized on the
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.ItemThanksPoint;

import adapters.TextBindingAdapter;
import androidx.databinding.DataBindingComponent;

/**
 * dirty bits: 1 = point field changed, 2 = gift point field changed, 4 = thanks point replaced, 8
 * = full rebind requested by invalidateAll
 */
public class ThanksPointBinding2 extends ThanksPointBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 and 4 are found by view id. The views in those slots carry no binding tag, which is
     * why the constructor resets tags only on the other three.
     */
    private static final SparseIntArray sViewsWithIds;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296857, 3);
        sViewsWithIds.put(2131296863, 4);
    }

    public ThanksPointBinding2(DataBindingComponent component, View view) {
        // mapBindings fills five slots: the root, two tagged text views and the two id-mapped
        // views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 0, the point field. Only fieldId 0 marks bit 1.
     */
    private boolean onChangePoint(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // ViewDataBinding
    protected void executeBindings() {
        String pointText;
        long dirtyFlags;
        // Reading and clearing the flags together keeps a change that arrives during binding for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemThanksPoint itemThanksPoint = this.mThanksPoint;
        String giftText = null;
        // Masks 13 and 14 select what affects the point text and the gift text. Example: after
        // setThanksPoint the flags are 4, which matches both masks, so both fields are re-read and
        // re-registered.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                // A null item gives a null field, which clears the slot 0 registration and shows
                // null text.
                ObservableField<String> pointField = itemThanksPoint != null ? itemThanksPoint.getGetPoint() : null;
                // local field 0 is the point field; its changes return through onFieldChange as bit 1
                updateRegistration(0, pointField);
                pointText = pointField != null ? pointField.get() : null;
            } else {
                pointText = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> giftField = itemThanksPoint != null ? itemThanksPoint.getGiftPoint() : null;
                // local field 1 is the gift point field; its changes return through onFieldChange as bit 2
                updateRegistration(1, giftField);
                if (giftField != null) {
                    giftText = giftField.get();
                }
            }
        } else {
            pointText = null;
        }
        // Under flags 2, when only the gift point changed, 13 & 2 is 0, so the point text is left
        // as it is.
        if ((dirtyFlags & 13) != 0) {
            TextBindingAdapter.setText(this.textPoint, pointText);
        }
        if ((dirtyFlags & 14) != 0) {
            // The gift point value is shown in the view named textDate.
            TextBindingAdapter.setText(this.textDate, giftText);
        }
    }

    @Override // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // these ids must match the updateRegistration calls in executeBindings: 0 is the point field, 1 is the gift point field
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeGiftPoint((ObservableField) object, fieldId);
        }
        return onChangePoint((ObservableField) object, fieldId);
    }

    @Override // app.ui.binding.ThanksPointBinding
    public void setThanksPoint(ItemThanksPoint itemThanksPoint) {
        this.mThanksPoint = itemThanksPoint;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // The item is announced under property id 99, the same id setVariable accepts, before the
        // rebind is scheduled.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * Handles local field 1, the gift point field. Only fieldId 0 marks bit 2.
     */
    private boolean onChangeGiftPoint(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private ThanksPointBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The 2 is the number of observable fields registered in executeBindings. Slots 3 and 4
        // come from the id map.
        super(component, view, 2, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0], (View) bindings[4]);
        // all bits are set while the views are wired, then invalidateAll narrows them to the full-rebind bit
        // 8
        this.mDirtyFlags = -1L;
        // Only the views found by tag have their binding tags reset.
        this.textPoint.setTag(null);
        this.textDate.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 99 is the only variable accepted, and any other id returns false.
        if (99 == variableId) {
            setThanksPoint((ItemThanksPoint) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
