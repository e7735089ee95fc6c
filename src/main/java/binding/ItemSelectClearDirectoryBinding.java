/*
 * Binds a directory row whose text, checked state, enabled state and click handler all come from a
 * SelectClearDirectoryViewHolder. setViewModel stores the holder and requests a rebind.
 * executeBindings reads the holder, registers its three observable values in local fields 0 to 2
 * and pushes them to the radio button and the row. A later change to any of those values reaches
 * onFieldChange, which marks the flags dirty so the next pass repeats the whole update.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapter.SelectClearDirectoryAdapter.SelectClearDirectoryViewHolder;
import app.ui.binding.RadioItemBinding2;
import com.dalmenex.pacd.R;

/**
 * Maps layout item_select_clear_directory onto RadioItemBinding2: the named views by id and the tagged root. The row's radio
 * button shows the holder's directoryName, is checked by selected and enabled by hasItems; a tap on the row (only while enabled) or its radio
 * goes to the holder's onItemClick.
 */
public class ItemSelectClearDirectoryBinding extends RadioItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without a binding tag are found by id: radio_button lands at index 1 and container at
     * index 2, with the tagged root at index 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_button, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSelectClearDirectoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 covers the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemSelectClearDirectoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one each for the directory name, the selected flag and the has-items
        // flag registered in executeBindings.
        super(bindingComponent, root, 3, (RadioButton) bindings[1], (ConstraintLayout) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; 0x1 is set by setViewModel and 0x4 by
            // onFieldChange. executeBindings does not test which bit is set; it clears them all
            // and rebinds everything.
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
        // Only variable id 94 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (94 == variableId) {
            setViewModel((SelectClearDirectoryViewHolder) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SelectClearDirectoryViewHolder selectClearDirectoryViewHolder) {
        // A null holder is allowed; the next pass then shows no text, unchecks and disables the
        // radio button and removes both click listeners.
        this.viewModel = selectClearDirectoryViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Ignores which field changed and returns true, which makes the base class schedule a
            // rebind; the next pass rereads all three values.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the holder is read, so a change that arrives while this
            // pass runs sets them again and triggers another pass.
            mDirtyFlags = 0;
        }
        SelectClearDirectoryViewHolder holder = this.viewModel;
        // Passing null to updateRegistration drops the earlier observer for that slot, so a
        // detached holder stops sending changes.
        updateRegistration(0, holder == null ? null : holder.getDirectoryName());
        updateRegistration(1, holder == null ? null : holder.getSelected());
        updateRegistration(2, holder == null ? null : holder.getHasItems());
        radioButton.setText(holder == null ? null : holder.getDirectoryName().get());
        radioButton.setChecked(holder != null && holder.getSelected().get());
        radioButton.setEnabled(holder != null && holder.getHasItems().get());
        View.OnClickListener click = holder == null ? null : holder::onItemClick;
        // Reads the enabled state that was just set above, so this line must stay after
        // setEnabled. Example: a holder whose hasItems is false leaves the radio button disabled
        // and the row with no listener, so tapping the row does nothing.
        mboundView0.setOnClickListener(radioButton.isEnabled() ? click : null);
        radioButton.setOnClickListener(click);
    }
}
