/*
 * Binds a participant row. The constructor finds six views by id and passes them to
 * ProfileItemBinding2. setHandler stores the handler, marks bit 0x1 and schedules a pass.
 * executeBindings only resets the flags, so the handler reaches no view or listener from this
 * class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;
import profilelist.ProfileList.ProfileHandler;

/**
 * Maps layout item_participant_list onto ProfileItemBinding2: the named views by id and the tagged root. The layout binds no
 * expressions, so the handler set here is only stored (BR has no id for it to announce).
 */
public class ItemParticipantListBinding extends ProfileItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot that the view with this id takes in the bindings array. Slot 0 is
        // the root, which makes seven slots in all.
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.badge_image, 3);
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.info_text, 5);
        sViewsWithIds.put(R.id.date_text, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemParticipantListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemParticipantListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 are passed in the order the superclass constructor takes them. If an id is
        // moved or a view's type in the layout changes, this cast list has to change with it, or a
        // ClassCastException follows.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (ImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatTextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 the handler bit. Construction leaves 0x2, a
            // setHandler call raises it to 0x3, and the next pass sets it to 0.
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
        // Every id returns false, including any meant for the handler, so a generic setVariable
        // caller cannot set it. Only setHandler can.
        return false;
    }

    @Override
    public void setHandler(@Nullable ProfileHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to reset the flags.
            // Because no property is notified, observers of this binding hear nothing of the
            // change.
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
            mDirtyFlags = 0;
        }
    }
}
