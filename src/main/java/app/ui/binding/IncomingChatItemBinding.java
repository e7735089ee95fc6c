/*
 * Binds one incoming chat message row to a ChatItem: four observable string fields and a click
 * action from the item are pushed into a text widget, an avatar image and two text views. Setting
 * the item, a field change callback or invalidateAll each put a bit into dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the instance lock and refreshes
 * only the views whose mask overlaps them. Bits 0x1 to 0x8 belong to the four registered fields,
 * 0x10 to the item itself and 0x20 to a full refresh.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.chat.holder.MessageViewHolder;
import chat.ChatItem;
import chatview.BaseChatTextView;
import com.dalmenex.v2.widget.talk.ItemChatInComingText;

public class IncomingChatItemBinding extends IncomingChatItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = null;
    }

    /**
     * Outer LinearLayout at index 0 of the mapped bindings; it is kept only so its tag can be
     * cleared.
     */
    private final LinearLayout rootLayout;
    /**
     * Pending-change bits, read and written only inside synchronized (this) blocks, because field
     * callbacks and binding passes may run at different times.
     */
    private long dirtyFlags;

    public IncomingChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and collects five views into an array indexed 0 to
        // 4, which the private constructor unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private IncomingChatItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Index 4 becomes the incoming text widget, 3 the avatar image, 1 the footer text and 2
        // the name text. The 4 passed to super is the number of observable field slots this
        // binding registers.
        super(bindingComponent, root, 4,
                bindings[4] != null ? (ItemChatInComingText) bindings[4] : null,
                bindings[3] != null ? (AppCompatImageView) bindings[3] : null,
                bindings[1] != null ? (AppCompatTextView) bindings[1] : null,
                bindings[2] != null ? (AppCompatTextView) bindings[2] : null);
        // The all-ones value is replaced a few lines later by invalidateAll, which also schedules
        // the first bind.
        dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        // Clears the tags that mapBindings used to locate these views.
        incomingText.setTag(null);
        avatarView.setTag(null);
        footerView.setTag(null);
        nameView.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 2, the item's thirdText. Only field id 0, a whole-value change, marks bit 0x4 and
     * returns true so a rebind follows; other ids are ignored.
     */
    private boolean onThirdTextChanged(androidx.databinding.ObservableField<String> ObservableField0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the item's fourthText, marks bit 0x8.
     */
    private boolean onFourthTextChanged(androidx.databinding.ObservableField<String> ObservableField1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the item's secondText, marks bit 0x2.
     */
    private boolean onSecondTextChanged(androidx.databinding.ObservableField<String> ObservableField2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, the item's firstText, marks bit 0x1.
     */
    private boolean onFirstTextChanged(androidx.databinding.ObservableField<String> ObservableField3, int fieldId) {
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
        // Snapshot and clear happen in one locked step, so changes that arrive while views update
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatItem viewModel = this.chatItem;
        java.lang.String secondTextGet = null;
        java.lang.String viewModelAvatarUrlGet = null;
        BaseChatTextView.ItemClickAction avatarClickListener = null;
        androidx.databinding.ObservableField<String> firstText = null;
        java.lang.String viewModelNameTextGet = null;
        androidx.databinding.ObservableField<String> footerText = null;
        java.lang.String viewModelSubtitleGet = null;
        androidx.databinding.ObservableField<String> nameText = null;
        androidx.databinding.ObservableField<String> avatarUrl = null;
        // 0x3F covers every bit this binding uses; with no bits set, no value is read and no view
        // is touched.
        if ((dirtyFlags & 0x3FL) != 0) {


            // Mask 0x31 means the item was replaced, a full refresh, or firstText changed.
            // updateRegistration moves the slot 0 listener onto the current field, or drops it
            // when the item or field is null, so an old item no longer marks this binding.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    firstText = viewModel.firstText;
                } else {
                    firstText = null;
                }
                updateRegistration(0, firstText);
                viewModelNameTextGet = firstText != null ? firstText.get() : null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    footerText = viewModel.secondText;
                } else {
                    footerText = null;
                }
                updateRegistration(1, footerText);
                viewModelSubtitleGet = footerText != null ? footerText.get() : null;
            }
            // The click action is not observable, so it is re-read only when the item is replaced
            // or everything is invalidated; a null item leaves it null, which clears the listener.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    avatarClickListener = viewModel.itemClickAction;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    avatarUrl = viewModel.thirdText;
                } else {
                    avatarUrl = null;
                }
                updateRegistration(2, avatarUrl);
                viewModelAvatarUrlGet = avatarUrl != null ? avatarUrl.get() : null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    nameText = viewModel.fourthText;
                } else {
                    nameText = null;
                }
                updateRegistration(3, nameText);
                secondTextGet = nameText != null ? nameText.get() : null;
            }
        }
        // View updates reuse the masks of the reads above, so each view is written only when its
        // value was just recomputed. Example: a thirdText change sets only 0x4, so only the
        // nameView block under 0x34 runs.
        if ((dirtyFlags & 0x30L) != 0) {
            incomingText.setOnItemTextClick(avatarClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            incomingText.setTime(viewModelSubtitleGet);
        }
        // The image loader receives the fourthText value (slot 3) for avatarView.
        if ((dirtyFlags & 0x38L) != 0) {
            app.util.ViewBindings.loadImageWithPlaceholder(avatarView, secondTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // firstText (slot 0) goes to footerView, and thirdText (slot 2) goes to nameView
            // below.
            adapters.TextBindingAdapter.setText(footerView, viewModelNameTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            adapters.TextBindingAdapter.setText(nameView, viewModelAvatarUrlGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a field change that has not yet been
            // executed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone matches every mask in executeBindings, so the
            // next pass re-reads all fields and rewrites every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from registration slot N to its handler; the slot numbers match the
        // first argument of updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return onFirstTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onSecondTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onThirdTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onFourthTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setChatItem(ChatItem chatItem) {
        this.chatItem = chatItem;
        synchronized (this) {
            // Bit 0x10 makes the next pass re-read every field from the new item and re-register
            // all four listeners.
            dirtyFlags |= 0x10L;
        }
        // Observers of this binding are told the item property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(83);
        super.requestRebind();
    }
}
