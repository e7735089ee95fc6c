/*
 * Binds the incoming contact card: mapBindings fills eleven slots, the root plus ten views found
 * through sViewsWithIds, which the parent constructor receives in slot order. setContact stores
 * the contact and schedules a rebind. executeBindings reads the contact's name and summary
 * observables, registers them in local slots 0 and 1, and writes their values into textName and
 * textMessage. When either observable changes, onFieldChange sets bit 0x4 and returns true, so the
 * binding rebinds and reads both values again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalmenex.pacd.R;
import com.dalmenex.v2.widget.talk.ItemChatInComingContact;

/**
 * Maps layout item_chat_incoming_contact onto IncomingContactBinding: the named views by id and the tagged root. The layout binds no
 * expressions, so a variable set here is only stored and announced.
 */
public class ItemChatIncomingContactBinding extends IncomingContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the bindings array; the casts in the private constructor
        // depend on this order, for example slot 2 must be the ImageView image_avatar.
        sViewsWithIds.put(R.id.text_first, 1);
        sViewsWithIds.put(R.id.image_avatar, 2);
        sViewsWithIds.put(R.id.text_second, 3);
        sViewsWithIds.put(R.id.card_container, 4);
        sViewsWithIds.put(R.id.layout_container, 5);
        sViewsWithIds.put(R.id.text_name, 6);
        sViewsWithIds.put(R.id.text_time, 7);
        sViewsWithIds.put(R.id.text_message, 8);
        sViewsWithIds.put(R.id.text_status, 9);
        sViewsWithIds.put(R.id.text_badge, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatIncomingContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemChatIncomingContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two updateRegistration slots used in
        // executeBindings.
        super(bindingComponent, root, 2, (AppCompatTextView) bindings[1], (ImageView) bindings[2], (AppCompatTextView) bindings[3], (CardView) bindings[4], (LinearLayout) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh; 0x1 is set by setContact and 0x4 by field changes, and
            // executeBindings clears them all together.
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
        if (21 == variableId) {
            setContact((ItemChatInComingContact) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setContact(@Nullable ItemChatInComingContact contact) {
        this.mContact = contact;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /** Slot 0 is the contact's name, slot 1 its division (summary): a change of either rebinds. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local id and field id sets the same bit; returning true tells the base class to
        // schedule a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /** The card shows the contact's name (text_name) and division (text_message). */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the reads, so a change arriving during the pass sets them
            // again and leads to another pass.
            mDirtyFlags = 0;
        }
        ItemChatInComingContact contact = mContact;
        // A null contact yields null observables: updateRegistration with null drops the listener
        // held in that slot, and both texts are set to null, which a TextView shows as empty.
        androidx.databinding.ObservableField<String> name = contact == null ? null : contact.name;
        androidx.databinding.ObservableField<String> summary = contact == null ? null : contact.summary;
        updateRegistration(0, name);
        updateRegistration(1, summary);
        textName.setText(name == null ? null : name.get());
        textMessage.setText(summary == null ? null : summary.get());
    }
}
