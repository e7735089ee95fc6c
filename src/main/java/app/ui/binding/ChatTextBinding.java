/*
 * Binds one String message to the label of a text chat row whose root is a ConstraintLayout.
 * setMessage or setVariable stores the text and sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings writes the label through TextBindingAdapter whenever either bit is present. No
 * observable fields are registered, so the label changes only when a new message is set or all
 * bindings are invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.R;

import adapters.TextBindingAdapter;

public class ChatTextBinding extends ChatTextLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only messageIconImage is located by its id, at slot 2; the root and the label come from
     * slots 0 and 1, and only those two have their tags cleared below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.messageIconImage, 2);
    }
    private long mDirtyFlags = -1;

    public ChatTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChatTextBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields: nothing is registered with updateRegistration, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the label receives mMessage, possibly null, even if setMessage
        // is never called.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textVal = mMessage;
        // 0x3 covers both sources, 0x1 after setMessage and 0x2 after invalidateAll. A null
        // message is passed to setText as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.label, textVal);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;   }


    @Override
    public void setMessage(java.lang.String Text) {
        this.mMessage = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 91 is the same id that setVariable matches. A value for it that is not a String throws
        // ClassCastException there.
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (91 == variableId) {
            setMessage((java.lang.String) variable);
            return true;
        }
        return false;
    }
}
