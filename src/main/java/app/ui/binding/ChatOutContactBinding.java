/*
 * Binds an outgoing contact message row. It reads a click listener and two observable strings,
 * footerText and subtitle, from the held item. The listener and the subtitle go to the contact
 * view, and footerText goes to the name text. setItem or setVariable stores the item, marks bit 4
 * and requests a rebind. executeBindings then works from the dirty bits it takes under the lock.
 * It registers both observable fields, so their later changes come back through onFieldChange as
 * bits 1 and 2 and refresh only the matching view. All access to the dirty flags is synchronized
 * on the binding itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.message.DetailCardHolder;
import app.chat.holder.MessageViewHolder;
import chatview.BaseChatContactView;

import com.dalmenex.v2.widget.talk.ItemChatOutComingContact;
import androidx.databinding.DataBindingComponent;

/**
 * dirty bits: 1 = footerText field changed, 2 = subtitle field changed, 4 = item replaced, 8 =
 * full rebind requested by invalidateAll
 */
public class ChatOutContactBinding extends OutgoingContactBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps one view id to slot 3 of the bindings array. A view found by id carries no binding tag,
     * so the constructor does not reset the tag of the view in that slot.
     */
    private static final SparseIntArray sViewsWithIds;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297043, 3);
    }

    public ChatOutContactBinding(DataBindingComponent component, View view) {
        // mapBindings fills a four-slot array from the view tree, using the tagged views plus the
        // one id-mapped view. The private constructor then unpacks that array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 1, the subtitle. Only fieldId 0, a change of the whole value, marks bit
     * 2; any other property id is reported as not handled.
     */
    private boolean onChangeTime(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Applies the same rule to local field 0, footerText, marking bit 1.
     */
    private boolean onChangeTitle(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // ViewDataBinding
    protected void executeBindings() {
        String nameText;
        long dirtyFlags;
        BaseChatContactView.OnContactClickListener onContactClickListener;
        // The flags are read and cleared in one locked step. A change that arrives while the
        // bindings run therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MessageViewHolder messageViewHolder = this.mItem;
        String timeText = null;
        // 15 covers every bit, while masks 13, 14 and 12 select the bits that affect the name, the
        // time and the listener. Example: if only the subtitle changes, the flags are 2. Mask 14
        // matches but 13 and 12 do not, so only setTime runs.
        if ((15 & dirtyFlags) != 0) {
            // The listener is read only when the item was replaced or a full rebind was requested.
            // A null item then yields a null listener, and that null is still applied to the view.
            onContactClickListener = ((dirtyFlags & 12) == 0 || messageViewHolder == null) ? null : messageViewHolder.textClickListener;
            if ((13 & dirtyFlags) != 0) {
                ObservableField<String> nameField = messageViewHolder != null ? messageViewHolder.footerText : null;
                // registers the current field as local field 0, so its later changes come back
                // through onFieldChange as bit 1
                updateRegistration(0, nameField);
                nameText = nameField != null ? nameField.get() : null;
            } else {
                nameText = null;
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> timeField = messageViewHolder != null ? messageViewHolder.subtitle : null;
                // A null field leaves slot 1 with nothing registered, so a replaced or cleared
                // item stops sending subtitle changes.
                updateRegistration(1, timeField);
                if (timeField != null) {
                    timeText = timeField.get();
                }
            }
        } else {
            nameText = null;
            onContactClickListener = null;
        }
        // The listener is applied only under bits 4 and 8, because observable changes never alter
        // it.
        if ((12 & dirtyFlags) != 0) {
            this.contactView.setOnItemChatContact(onContactClickListener);
        }
        if ((14 & dirtyFlags) != 0) {
            this.contactView.setTime(timeText);
        }
        if ((dirtyFlags & 13) != 0) {
            TextBindingAdapter.setText(this.textName, nameText);
        }
    }

    /**
     * Binding work is pending while any dirty bit is set, for example bit 4 after setItem until
     * executeBindings clears it.
     */
    @Override // ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 8 forces every binding in executeBindings to be evaluated on the next pass
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // these ids must match the updateRegistration calls in executeBindings: 0 is footerText, 1 is subtitle
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeTime((ObservableField) object, fieldId);
        }
        return onChangeTitle((ObservableField) object, fieldId);
    }

    @Override // ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The item is registered under variable id 83, the same id setItem passes to
        // notifyPropertyChanged. Any other id is refused with false.
        if (83 != variableId) {
            return false;
        }
        setItem((DetailCardHolder) variable);
        return true;
    }

    @Override // app.ui.binding.OutgoingContactBinding
    public void setItem(DetailCardHolder detailCardHolder) {
        this.mItem = detailCardHolder;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Property listeners are notified first, and then a rebind is scheduled so the new item
        // reaches the views on the next pass.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    private ChatOutContactBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 2 and 1 are the tagged contact view and name text, and slot 3 is the id-mapped
        // view. The 2 is the number of observable fields this binding registers.
        super(component, view, 2, (ItemChatOutComingContact) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        // all bits are set while the views are wired, then invalidateAll replaces them with the full-rebind
        // bit 8
        this.mDirtyFlags = -1L;
        // The binding tags are no longer needed once mapBindings has run, so they are reset.
        // setRootTag then attaches this binding to the root view.
        this.contactView.setTag(null);
        this.textName.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
