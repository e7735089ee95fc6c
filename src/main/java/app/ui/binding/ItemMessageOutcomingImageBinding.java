/*
 * Binds an outgoing-image row. The constructor finds three views by id and passes them to
 * ChatOutImageBinding as its view fields. An item set through setItem or through variable id 60
 * marks bit 0x1, announces id 60 and schedules a pass. executeBindings then only resets the flags,
 * so no view takes a value from the item here.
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
import app.model.message.SummaryCardHolder;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.talk.ItemChatOutComingImage;

/**
 * Maps layout item_message_outcoming_image onto ChatOutImageBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class ItemMessageOutcomingImageBinding extends ChatOutImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings returns; the view with that id is put
        // in that slot. Slot 0 is the root, so four slots are needed in all.
        sViewsWithIds.put(R.id.image_item, 1);
        sViewsWithIds.put(R.id.time_text, 2);
        sViewsWithIds.put(R.id.read_text, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMessageOutcomingImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMessageOutcomingImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 become the superclass's view fields, in the order it takes them. If the
        // layout holds a view of another type at one of these ids, the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (ItemChatOutComingImage) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind and bit 0x1 a changed item. After construction the flags
            // are 0x2, after setItem they are 0x3, and a pass brings them back to 0.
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
        // Only id 60, the id setItem announces, is accepted. Any other id returns false so the
        // caller knows this layout has no such variable. A value of another type throws on the
        // cast; null is passed through.
        if (60 == variableId) {
            setItem((SummaryCardHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable SummaryCardHolder summaryCardHolder) {
        this.item = summaryCardHolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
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
