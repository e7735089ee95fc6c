/*
 * Binds an incoming contact chat row to a MessageViewHolder model using one 64-bit dirty mask.
 * Each of the four ObservableField<String> fields on the model is watched as a local field with
 * its own bit: footerText 0x1, subtitle 0x2, nameText 0x4 and avatarUrl 0x8. setModel sets 0x10
 * and invalidateAll sets 0x20. Field callbacks and setters only set bits and request a rebind.
 * executeBindings then takes a copy of the mask, clears it, re-reads only the fields whose own bit
 * or a 0x30 bit is set, and writes those values into the views. If bindings execute while the
 * model is null, every view is given null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import chatview.BaseChatContactView;
import app.chat.holder.MessageViewHolder;
import app.util.ViewBindings;

import com.dalmenex.v2.widget.talk.ItemChatInComingContact;

public class ChatInComingContactBinding extends ItemChatInComingContactBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x20, which
     * every mask in executeBindings includes, so the first pass fills all views.
     */
    private  long dirtyFlags = -1L;
    public ChatInComingContactBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers five views into bindings[0..4], which the private constructor then
        // hands on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatInComingContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the local field count: one slot for each watched ObservableField, ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ItemChatInComingContact) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.contactItem.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        // bindings[0] is kept as the root LinearLayout; no write in executeBindings targets it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole row dirty and schedules the first executeBindings pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // The lock on this guards dirtyFlags, which setters, field callbacks and executeBindings
        // all touch. Any set bit means a pass is still owed.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 alone already selects every block in
            // executeBindings.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    /**
     * Each onXChanged sets its own bit only for field id 0, which marks a change to the whole
     * observable. Any other id returns false, so no rebind is requested.
     */
    private boolean onNameChanged(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default :
                return false;
        }
    }
    private boolean onTimeChanged(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            default :
                return false;
        }
    }
    private boolean onStatusChanged(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            default :
                return false;
        }
    }
    private boolean onMessageChanged(ObservableField<String> ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            default :
                return false;
        }
    }
    /**
     * Routes by the slot that updateRegistration used: 0 footerText, 1 subtitle, 2 nameText, 3
     * avatarUrl. Unknown slots return false. Example: subtitle.set("x") arrives as (1, subtitle,
     * 0) and sets 0x2; in the next pass only 0x32 matches, so only contactItem.setTime runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onTimeChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onMessageChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a change that lands while views are being written sets
        // fresh bits and earns another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageGet0 = null;
        java.lang.String timeGet1 = null;
        java.lang.String statusGet2 = null;
        java.lang.String nameGet3 = null;
        MessageViewHolder model = mModel;
        BaseChatContactView.OnContactClickListener modelTextClickListener = null;
        // 0x3f covers all six bits. Each inner block tests its own bit plus 0x30, so a new model
        // or invalidateAll re-reads everything.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> modelFooterText = null;
                if (model != null) {
                    modelFooterText = model.footerText;
                }
                // Points slot 0's listener at the current model's footerText and releases any
                // earlier one. With a null model the slot is cleared and the value stays null.
                updateRegistration(0, modelFooterText);
                if (modelFooterText != null) {
                    messageGet0 = modelFooterText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> modelSubtitle = null;
                if (model != null) {
                    modelSubtitle = model.subtitle;
                }
                updateRegistration(1, modelSubtitle);
                if (modelSubtitle != null) {
                    timeGet1 = modelSubtitle.get();
                }
            }
            // The click listener is a plain field, not an observable, so it is re-read only on a
            // model change or invalidateAll.
            if (((dirtyFlags & 0x30L) != 0)) {
                if (model != null) {
                    modelTextClickListener = model.textClickListener;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> modelNameText = null;
                if (model != null) {
                    modelNameText = model.nameText;
                }
                updateRegistration(2, modelNameText);
                if (modelNameText != null) {
                    nameGet3 = modelNameText.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> modelAvatarUrl = null;
                if (model != null) {
                    modelAvatarUrl = model.avatarUrl;
                }
                updateRegistration(3, modelAvatarUrl);
                if (modelAvatarUrl != null) {
                    statusGet2 = modelAvatarUrl.get();
                }
            }
        }
        // Writes run after all reads, and each uses the same mask as its read, so a view is
        // touched only when its source was just re-read.
        if ((dirtyFlags & 0x30L) != 0) {
            this.contactItem.setOnItemChatContact(modelTextClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.contactItem.setTime(timeGet1);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The avatar image gets the avatarUrl value held in statusGet2 (bit 0x8).
            ViewBindings.loadImageWithPlaceholder(this.avatarImage, statusGet2);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // nameText receives model.footerText through messageGet0 (bit 0x1). Below it, timeText
            // receives model.nameText through nameGet3 (bit 0x4).
            TextBindingAdapter.setText(this.nameText, messageGet0);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextBindingAdapter.setText(this.timeText, nameGet3);
        }
    }
    @Override
    public void setModel(MessageViewHolder Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model is stored before bit 0x10 is set, so any pass that sees the bit also sees
            // the new model.
            dirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 83 changed; setVariable accepts the
        // same id.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 83 is accepted, and a value that isn't a MessageViewHolder throws
        // ClassCastException. Returning false for any other id tells the caller that this binding
        // has no such variable.
        if (83 == variableId) {
            setModel((MessageViewHolder) variable);
            return true;
        }
        return false;
    }
}
