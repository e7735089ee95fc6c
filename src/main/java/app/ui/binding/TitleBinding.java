/*
 * Puts a plain title string into the title text view of a small header layout. The string is not
 * observable, so the view changes only through setTitle or invalidateAll. setTitle marks bit 0x1,
 * invalidateAll marks 0x2, and executeBindings writes the text when either bit is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class TitleBinding extends TitleBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // This ID has no bound expression; mapBindings places its view at index 2, which becomes
        // iconView.
        viewsWithIds.put(2131297056, 2);
    }

    private long dirtyFlags;

    public TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Zero observable slots, so no field listeners are ever registered.
        super(bindingComponent, root, 0,
                bindings[2] != null ? (AppCompatImageView) bindings[2] : null,
                bindings[0] != null ? (ConstraintLayout) bindings[0] : null,
                bindings[1] != null ? (TextView) bindings[1] : null);
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        iconView.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title is read into a local before the flag check; a null title is passed on to
        // setText as is.
        String title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.TextBindingAdapter.setText(titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is reported as not handled.
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }


}
