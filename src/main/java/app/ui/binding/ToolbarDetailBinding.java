/*
 * Wires a detail toolbar layout. It has no variables and no observable fields, so after
 * construction it has nothing to bind. Its work is mapping twenty views by id plus the root and
 * handing them to ToolbarLayoutBinding in that constructor's parameter order. The dirty flag only
 * records whether the single empty binding pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class ToolbarDetailBinding extends ToolbarLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to a slot from 1 to 20. Slot 0 is left for the root layout, which
     * is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297838, 1);
        sViewsWithIds.put(2131297325, 2);
        sViewsWithIds.put(2131296941, 3);
        sViewsWithIds.put(2131297759, 4);
        sViewsWithIds.put(2131296940, 5);
        sViewsWithIds.put(2131297865, 6);
        sViewsWithIds.put(2131297864, 7);
        sViewsWithIds.put(2131297758, 8);
        sViewsWithIds.put(2131297819, 9);
        sViewsWithIds.put(2131296900, 10);
        sViewsWithIds.put(2131296901, 11);
        sViewsWithIds.put(2131297820, 12);
        sViewsWithIds.put(2131297387, 13);
        sViewsWithIds.put(2131297397, 14);
        sViewsWithIds.put(2131297389, 15);
        sViewsWithIds.put(2131297399, 16);
        sViewsWithIds.put(2131297391, 17);
        sViewsWithIds.put(2131297388, 18);
        sViewsWithIds.put(2131297398, 19);
        sViewsWithIds.put(2131297390, 20);
    }

    public ToolbarDetailBinding(DataBindingComponent component, View view) {
        // There are 21 slots: the tagged root plus the twenty id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, sIncludes, sViewsWithIds));
    }

    @Override // ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            // Bit 1 is the only bit this binding uses; it marks the pending empty pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no change applies.
        return false;
    }

    private ToolbarDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The slots are reordered to match the parameter order of ToolbarLayoutBinding's
        // constructor, which differs from the slot order. For example, nameText comes from slot 10
        // and the toolbar from slot 1. Changing the id map requires updating this call in step.
        super(component, view, 0, (TextView) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[5], (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[13], (TextView) bindings[18], (TextView) bindings[15], (TextView) bindings[20], (TextView) bindings[17], (Space) bindings[14], (Space) bindings[19], (Space) bindings[16], (LinearLayout) bindings[8], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[12], (Toolbar) bindings[1], (TextView) bindings[7], (TextView) bindings[6]);
        // all bits are set while the views are wired, then invalidateAll narrows them to bit 1
        this.mDirtyFlags = -1L;
        // Only the root has a binding tag, so its tag is the only one reset.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
