/*
 * Wires the fragment_download_clear_status layout into the view fields inherited from
 * DetailTextsBinding. A static table gives each named view id a slot, mapBindings fills twelve
 * slots from the tree, and the private constructor passes slots 1 to 11 to the parent in a fixed
 * order. setModel and invalidateAll each set their own dirty bit and request a rebind, and that
 * pass only clears the bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;
import details.ItemModel;

/**
 * Maps layout fragment_download_clear_status onto DetailTextsBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so the model set here is only stored (BR has no id for it to announce).
 */
public class FragmentDownloadClearStatusBinding extends DetailTextsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index cast in the private constructor; for example,
        // label_three is put at 10, and bindings[10] is the tenth view passed up, cast to
        // AppCompatTextView.
        sViewsWithIds.put(R.id.group_one, 1);
        sViewsWithIds.put(R.id.label_one, 2);
        sViewsWithIds.put(R.id.label_two, 3);
        sViewsWithIds.put(R.id.group_two, 4);
        sViewsWithIds.put(R.id.value_one, 5);
        sViewsWithIds.put(R.id.value_two, 6);
        sViewsWithIds.put(R.id.value_three, 7);
        sViewsWithIds.put(R.id.value_four, 8);
        sViewsWithIds.put(R.id.group_three, 9);
        sViewsWithIds.put(R.id.label_three, 10);
        sViewsWithIds.put(R.id.label_four, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDownloadClearStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 for the tagged root, plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentDownloadClearStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view type differs from its cast throws ClassCastException while the binding
        // is being built.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (LinearLayout) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (LinearLayout) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation, kept apart from bit 0x1, which setModel uses.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the model can only be set through setModel.
        return false;
    }

    @Override
    public void setModel(@Nullable ItemModel itemModel) {
        this.model = itemModel;
        synchronized (this) {
            // OR keeps any pending 0x2 bit, so a model change cannot cancel a full rebind that is
            // still queued.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Both bits drop to zero without touching any view; the stored model is not read here.
            mDirtyFlags = 0;
        }
    }
}
