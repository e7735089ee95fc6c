/*
 * Builds the list binding over an inflated dialog_schedule tree. mapBindings fills eight slots:
 * the root at 0 and seven id-mapped views at 1 to 7, which the private constructor casts and
 * passes to the superclass in slot order. Bit 0x1 records a new ListViewModel and 0x2 a full
 * invalidation, and executeBindings only clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import list.ListViewModel;
import com.dalmenex.pacd.R;

/**
 * Maps layout dialog_schedule onto ChatListBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class DialogScheduleBinding extends ChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are bindings-array indices and must line up with the casts in the private
        // constructor, where slot 3 must be a RecyclerView and slot 7 a Button.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.left_icon, 4);
        sViewsWithIds.put(R.id.right_icon, 5);
        sViewsWithIds.put(R.id.footer, 6);
        sViewsWithIds.put(R.id.action_button, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogScheduleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the root plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three slots are plain ImageViews (icon, left_icon, right_icon), and argument order
        // decides which superclass field gets each. Renumbering the ids above without changing
        // these casts would swap them without any error.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[2], (RecyclerView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6], (Button) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit remains, so hasPendingBindings stays true until the
            // scheduled pass runs.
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
        // This is the same id setViewModel announces. A non-null object that is not a
        // ListViewModel throws ClassCastException.
        if (94 == variableId) {
            setViewModel((ListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // For example, from 0x2 after construction the flags become 0x3, and from 0 after a
            // pass they become 0x1; either way hasPendingBindings returns true.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        // Schedules the pass that resets the flags; nothing in executeBindings reads the model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
