/*
 * Shows the directory name held by a DirectorySectionViewHolder in a single TextView and keeps it
 * current by observing the holder's name field. Setting the holder marks 0x2, a name change marks
 * 0x1 and invalidateAll marks 0x4. Any of these makes executeBindings re-read the field, move the
 * slot 0 registration onto it and write the text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.adapter.DirectorySectionAdapter;

public class SingleTextBinding2 extends ItemDownloadClearDirectorySectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    /**
     * The root view at index 0 is the text view itself.
     */
    private final TextView valueText;
    private long dirtyFlags;

    public SingleTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private SingleTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // The 1 is the number of observable slots; the only one is used for the directory name.
        super(bindingComponent, root, 1);
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        valueText = (TextView) bindings[0];
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, a whole-value change, marks 0x1 and asks for a rebind; other ids return
     * false.
     */
    private boolean onTextChanged(androidx.databinding.ObservableField<String> ObservableField0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DirectorySectionAdapter.DirectorySectionViewHolder viewHolder = directoryViewHolder;
        java.lang.String directoryViewHolderGetDirectoryNameGet = null;
        androidx.databinding.ObservableField<String> directoryName = null;

        // 0x7 covers all three bits, so any pending change re-reads the name. A null holder or
        // field unregisters slot 0 and sets the text to null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewHolder != null) {
                directoryName = viewHolder.getDirectoryName();
            } else {
                directoryName = null;
            }
            updateRegistration(0, directoryName);
            directoryViewHolderGetDirectoryNameGet = directoryName != null ? directoryName.get() : null;

        }
        if ((dirtyFlags & 0x7L) != 0) {
            adapters.TextBindingAdapter.setText(valueText, directoryViewHolderGetDirectoryNameGet);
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
            // Bit 0x4 matches the 0x7 mask, so the next pass rewrites the text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDirectoryViewHolder(DirectorySectionAdapter.DirectorySectionViewHolder viewHolder) {
        this.directoryViewHolder = viewHolder;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is accepted and routed to setDirectoryViewHolder; any other id
        // returns false. A value of another type fails the cast with ClassCastException.
        if (1 == variableId) {
            setDirectoryViewHolder((DirectorySectionAdapter.DirectorySectionViewHolder) variable);
            return true;
        }
        return false;
    }
}
