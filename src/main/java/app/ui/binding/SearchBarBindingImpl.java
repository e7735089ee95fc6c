/*
 * Binds a FenneVanTitleDialogFragment to the dialog's views. Clicks on the title and subtitle go
 * to its onClick, and drawable clicks in the search field go to its onStateChanged. setPresenter
 * and invalidateAll only set dirty bits and request a rebind; executeBindings takes and clears the
 * bits under the lock, then installs two listener objects that are created once and reused.
 * Nothing is observed, so the views change only when the presenter is set or the binding is
 * invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.passcode.callbacks.ClickListenerBase;
import app.fennevan.FenneVanTitleDialogFragment;
import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.CustomEditTextClear;
import app.listener.DrawableClickListener;
import app.util.ViewBindings;

public class SearchBarBindingImpl extends SearchBarBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 4 of the mapped array is filled by finding R.id.contentLayout rather than by a binding
     * tag. The constructor reads that slot as hintText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentLayout, 4);
    }
    private ClearClickListener clearClickListener;
    private ItemClickForwarder touchListener;
    // views
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {

        // Five slots: 0 is the root LinearLayout, 1 the search field, 2 and 3 the title and
        // subtitle, and 4 the view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,5, sIncludes,sViewsWithIds));

    }

    private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means this layout registers no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (CustomEditTextClear) bindings[1]
        );
        // Tags are cleared only on views that were mapped by tag; hintText, found by id, is left
        // alone.
        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x2 falls within the 0x3 mask, so the next pass reinstalls listeners even when the
            // presenter did not change.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 83 is the id setPresenter notifies with.
        if (83 == variableId) {
            setPresenter((FenneVanTitleDialogFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(FenneVanTitleDialogFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field presenter
        FenneVanTitleDialogFragment presenter = this.presenter;
        // field presenterOnItemClickViewInt
        ItemClickForwarder presenterOnItemClickViewInt = null;
        // field presenterOnClickView
        ClearClickListener presenterOnClickView = null;

        // Both 0x1 (presenter set) and 0x2 (invalidated) match. With a null presenter both locals
        // stay null, so the views lose their listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::onClick
                    presenterOnClickView = (((this.clearClickListener == null) ? (this.clearClickListener = new ClearClickListener()) : this.clearClickListener).withPresenter(presenter));
                    // read presenter::onStateChanged
                    presenterOnItemClickViewInt = (((this.touchListener == null) ? (this.touchListener = new ItemClickForwarder()) : this.touchListener).withPresenter(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same ClearClickListener instance serves the title and the subtitle, so both
            // route to presenter.onClick.
            ViewBindings.setClickListener(this.titleText, presenterOnClickView);
            ViewBindings.setClickListener(this.subtitleText, presenterOnClickView);
            ViewBindings.setSearchDrawableClickListener(this.searchEdit, presenterOnItemClickViewInt);
        }
    }
    // Listener Stub Implementations
    public static class ClearClickListener extends ClickListenerBase{
        private FenneVanTitleDialogFragment presenter;
        @Override
        public void onClick(android.view.View arg0) {
            this.presenter.onClick(arg0);
        }

        /**
         * Returns null for a null presenter so no listener is installed. Because the instance is
         * reused, a rebind only swaps its presenter.
         */
        public ClearClickListener withPresenter(FenneVanTitleDialogFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
    }
    public static class ItemClickForwarder implements DrawableClickListener{
        private FenneVanTitleDialogFragment presenter;
        @Override
        public void onItemClick(android.view.View arg0, int arg1) {
            // Passes the view and the int from the drawable click straight to onStateChanged.
            this.presenter.onStateChanged(arg0, arg1);
        }

        public ItemClickForwarder withPresenter(FenneVanTitleDialogFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }
    }
}
