/*
 * Builds the toolbar-and-list binding over an inflated fragment_clear_group_contacts tree and
 * wires its click handling. mapBindings fills six slots: the root at 0 and five id-mapped views at
 * 1 to 5, passed to the superclass in slot order. The variable is a ClearContactsFragment:
 * setViewModel stores it and schedules a pass. Each executeBindings pass reads it once to install
 * or remove the two click listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.telnozo.ClearContactsFragment;
import com.dalmenex.pacd.R;

/**
 * Maps layout fragment_clear_group_contacts onto ToolbarListBinding2: the named views by id and the tagged root. Taps on the close
 * icon and the clear text go to the fragment's onViewClick.
 */
public class FragmentClearGroupContactsBinding extends ToolbarListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        // Slot numbers are array indices matched by the casts below, so titleView in slot 1 must
        // be an AppCompatImageView and btnClearContacts in slot 2 an AppCompatTextView.
        sViewsWithIds.put(R.id.btnClearContacts, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentClearGroupContactsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentClearGroupContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[3], (RecyclerView) bindings[4], (Toolbar) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit is set. A fragment already set keeps its listeners,
            // because executeBindings rebuilds them on every pass whatever the bits.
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
        if (94 == variableId) {
            // A null argument is accepted; the next pass then sets both listeners to null.
            setViewModel((ClearContactsFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClearContactsFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // From 0x2 after construction this gives 0x3, and hasPendingBindings reports true
            // until the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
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
        // the close icon and the clear text go to the fragment's onViewClick
        ClearContactsFragment viewModel = mViewModel;
        // The fragment is read once so both views get the same listener. With no fragment, both
        // listeners become null, which replaces any listener from an earlier fragment.
        View.OnClickListener click = viewModel == null ? null : viewModel::onViewClick;
        // This runs on every pass, not only when bit 0x1 is set, so a rebind after invalidateAll
        // creates a fresh method reference and installs it again.
        imageOne.setOnClickListener(click);
        titleText.setOnClickListener(click);
    }
}
