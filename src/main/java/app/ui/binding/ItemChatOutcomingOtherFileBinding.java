/*
 * Turns an inflated item_chat_outcoming_other_file root into a binding whose six named views are
 * passed to ChatOutgoingFileBinding's constructor: the file name, download view, size, progress
 * bar, status text and action row. The id table assigns each view its slot in the array filled by
 * mapBindings, and the private constructor casts the slots in that order. The file item arrives
 * through setFileItem, or through setVariable with id 47. Either way bit 0x1 is marked, the id is
 * announced and a rebind is requested, and executeBindings then only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.talk.ItemChatOutComingOtherFile;
import com.dalmenex.v2.widget.talk.ItemDownloadFile;

/**
 * Maps layout item_chat_outcoming_other_file onto ChatOutgoingFileBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class ItemChatOutcomingOtherFileBinding extends ChatOutgoingFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must agree with the index cast in the private constructor; slot 0 is
        // reserved for the root.
        sViewsWithIds.put(R.id.file_name_text, 1);
        sViewsWithIds.put(R.id.download_view, 2);
        sViewsWithIds.put(R.id.size_text, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.status_text, 5);
        sViewsWithIds.put(R.id.action_row, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatOutcomingOtherFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemChatOutcomingOtherFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these arguments follows the superclass constructor; the three
        // AppCompatTextView slots (1, 3, 5) are easy to swap without any cast failing.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (ItemDownloadFile) bindings[2], (AppCompatTextView) bindings[3], (ProgressBar) bindings[4], (AppCompatTextView) bindings[5], (LinearLayout) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, separate from the file item's bit 0x1.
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
        // Only id 47 is accepted, and the value is cast to ItemChatOutComingOtherFile, so passing
        // another type under this id throws ClassCastException.
        if (47 == variableId) {
            setFileItem((ItemChatOutComingOtherFile) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFileItem(@Nullable ItemChatOutComingOtherFile FileItem) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear id 47, matching the one setVariable accepts.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view reads the file item, so a pass only clears the dirty bits.
            mDirtyFlags = 0;
        }
    }
}
