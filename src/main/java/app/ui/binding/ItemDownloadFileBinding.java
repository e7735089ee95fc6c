/*
 * Binds layout item_download_file. The constructor collects the root and the two id-mapped views,
 * hands the views to DownloadFileBinding and tags the root, and a bit field of dirty flags tracks
 * whether a rebind is pending. Setting the item marks a bit, announces the change and schedules a
 * rebind. executeBindings then only clears the flags, since nothing is written to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.talk.ItemDownloadFile;

/**
 * Maps layout item_download_file onto DownloadFileBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class ItemDownloadFileBinding extends DownloadFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots in the array built by mapBindings: the root takes slot 0, so btn_download goes to
        // 1 and progress to 2, which the casts in the private constructor rely on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_download, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDownloadFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDownloadFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ProgressBar) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, so an earlier item bit is folded
            // into this one full-refresh bit.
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
        // Only id 60 is handled, and setItem notifies with that same id. Any other id returns
        // false, so the caller learns that the layout has no such variable.
        if (60 == variableId) {
            setItem((ItemDownloadFile) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ItemDownloadFile itemDownloadFile) {
        this.item = itemDownloadFile;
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
