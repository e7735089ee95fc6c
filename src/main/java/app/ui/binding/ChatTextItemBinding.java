/*
 * Binds a single String to the label of a chat text row, with no observable fields. setText stores
 * the string and sets bit 0x1, invalidateAll sets 0x2, and executeBindings writes the label
 * through TextBindingAdapter when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class ChatTextItemBinding extends ItemLabelBinding4  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps one view, located by id rather than by binding tag, to bindings[2], which the
        // constructor passes on as the image view.
        sViewsWithIds.put(2131297056, 2);
    }
    private  long dirtyFlags = -1L;
    public ChatTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the mask with 0x2 is enough to select the single label write.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a setText that arrives mid-pass sets its bit again
            // for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String model = mText;
        // 0x3 covers both setText (0x1) and invalidateAll (0x2); a null mText is passed on
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.label, model);
        }
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable 91 is handled, the same id that setText reports; a non-String value throws
        // ClassCastException.
        if (91 == variableId) {
            setText((String) variable);
            return true;
        }
        return false;
    }
}
