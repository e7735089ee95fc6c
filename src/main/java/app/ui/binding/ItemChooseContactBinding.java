/*
 * Turns an inflated item_choose_contact root into a binding over the title text, container and
 * contact list, and keeps the title text in step with the chooser's two observables. setContact
 * stores the chooser in model and marks it dirty. Changes inside textButton or hasSelection arrive
 * through the two observable slots reserved in the superclass constructor. executeBindings
 * snapshots and clears the flags under the lock, re-registers both slots against the current
 * chooser, then updates only the properties whose bits were dirty. The click listener is installed
 * on a full invalidation, and taps come back through onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.util.ViewBindings;
import callback.ClickCallback;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.talk.ItemChooseContact;

/**
 * Maps layout item_choose_contact onto ContactChooserBinding: the named views by id and the tagged root. titleText is the
 * strip's confirm button: its text is the chooser's textButton, it is enabled while hasSelection holds, and a tap calls
 * confirmSelection. Dirty bits: 0x1 textButton, 0x2 hasSelection, 0x4 the chooser, 0x8 full invalidation.
 */
public class ItemChooseContactBinding extends ContactChooserBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.contact_list, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * The ClickCallback passes source id 1 to onClick as sourceId; onClick handles every tap the
     * same way.
     */
    private final ClickCallback mClickCallback1 = new ClickCallback(this, 1);

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChooseContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemChooseContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields reserve observable slots 0 and 1 for textButton and hasSelection.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (21 == variableId) {
            setContact((ItemChooseContact) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setContact(@Nullable ItemChooseContact itemChooseContact) {
        this.model = itemChooseContact;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is textButton, slot 1 hasSelection; only a change of the whole value counts.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Slot 0 sets 0x1, and any other slot sets 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemChooseContact contact = this.model;
        ObservableField<String> textButton = contact == null ? null : contact.textButton;
        ObservableBoolean hasSelection = contact == null ? null : contact.hasSelection;
        // Registering on every pass moves the listeners to the current chooser's observables; a
        // null chooser passes null and leaves the slot with nothing to observe.
        updateRegistration(0, textButton);
        updateRegistration(1, hasSelection);
        // 0xd is 0x1, 0x4 and 0x8 together. If only hasSelection toggled, dirtyFlags is 0x2, 0x2 &
        // 0xd is 0, and the text is left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, textButton == null ? null : textButton.get());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xe covers 0x2, 0x4 and 0x8; a missing chooser or observable disables the button.
            ViewBindings.setEnabledState(this.titleText, hasSelection != null && hasSelection.get());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callback field never changes, so the listener is set only when everything is
            // invalidated.
            ViewBindings.setClickListener(this.titleText, this.mClickCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A click that arrives with no chooser is dropped.
        ItemChooseContact contact = this.model;
        if (contact != null) {
            // model is read at tap time, so the chooser current at the tap receives it.
            contact.confirmSelection(callbackArg_0);
        }
    }
}
