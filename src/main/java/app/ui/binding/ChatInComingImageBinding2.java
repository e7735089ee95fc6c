/*
 * Binds one ChatItemViewModel to an incoming-image chat row: an ItemChatInComingImage, an avatar
 * image and two text views. setContact or setVariable stores the model and sets bit 0x20. Five
 * observable fields of the model are registered under local ids 0 to 4, and onFieldChange turns a
 * change in any of them into its own bit. executeBindings takes and clears the bit set under the
 * object lock, rereads only the values whose masks overlap it, and writes them to the views. Bit
 * 0x40, set by invalidateAll, appears in every mask, so it forces a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import chat.ChatItemViewModel;
import chatview.BaseChatImageView;
import adapters.TextBindingAdapter;
import app.util.ViewBindings;

import com.dalmenex.v2.widget.talk.ItemChatInComingImage;

public class ChatInComingImageBinding2 extends ChatInComingImageBinding {

    /**
     * No included layouts and no id lookup table are handed to mapBindings for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x40; it
     * is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ChatInComingImageBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array, indices 0 to 4, which the private constructor
        // unpacks into the typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatInComingImageBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // This 5 is the count of observable local fields, matching ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (ItemChatInComingImage) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.imageItem.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then queues the first full bind;
        // the views show nothing bound until that pass runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or false, so a null contact, or a null observable on it, writes
        // null or false into the view rather than leaving the old value.
        ChatItemViewModel contactVal = contact;
        java.lang.String contactFooterTextGet = null;
        java.lang.String contactSubtitleGet = null;
        BaseChatImageView.ImageStateUpdate contactClickListenerVal = null;
        boolean contactLoadingGet = false;
        java.lang.String contactNameTextGet = null;
        java.lang.String contactAvatarUrlGet = null;

        // 0x7f is the union of all bits. For example, after setContact the flags are 0x20, which
        // every inner mask holds, so all six values are reread; if only footerText changed, the
        // flags are 0x1 and only the 0x61 branch runs.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> contactFooterText = null;
                if (contactVal != null) {
                    // read contact.footerText
                    contactFooterText = contactVal.footerText;
                }
                // Registers footerText as local id 0, so a later set on it reaches
                // onChangeViewModelName and bit 0x1; running this again after setContact points id
                // 0 at the new model's field.
                updateRegistration(0, contactFooterText);
                if (contactFooterText != null) {
                    contactFooterTextGet = contactFooterText.get();
                }
            }
            // clickListener is a plain field, not an observable, so its mask 0x60 holds only the
            // contact and full-rebind bits; a new listener on the same model shows up only after
            // another setContact or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {
                if (contactVal != null) {
                    // read contact.clickListener
                    contactClickListenerVal = contactVal.clickListener;
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> contactSubtitle = null;
                if (contactVal != null) {
                    // read contact.subtitle
                    contactSubtitle = contactVal.subtitle;
                }
                updateRegistration(1, contactSubtitle);
                if (contactSubtitle != null) {
                    contactSubtitleGet = contactSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableBoolean contactLoading = null;
                if (contactVal != null) {
                    // read contact.loading
                    contactLoading = contactVal.loading;
                }
                updateRegistration(2, contactLoading);
                if (contactLoading != null) {
                    contactLoadingGet = contactLoading.get();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> contactNameText = null;
                if (contactVal != null) {
                    // read contact.nameText
                    contactNameText = contactVal.nameText;
                }
                updateRegistration(3, contactNameText);
                if (contactNameText != null) {
                    contactNameTextGet = contactNameText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> contactAvatarUrl = null;
                if (contactVal != null) {
                    // read contact.avatarUrl
                    contactAvatarUrl = contactVal.avatarUrl;
                }
                updateRegistration(4, contactAvatarUrl);
                if (contactAvatarUrl != null) {
                    contactAvatarUrlGet = contactAvatarUrl.get();
                }
            }
        }
        // The writes reuse the same masks as the reads, so each view is touched only when its
        // value was reread in this pass.
        if ((dirtyFlags & 0x64L) != 0) {
            this.imageItem.setLoading(contactLoadingGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.imageItem.setOnItemImageClick(contactClickListenerVal);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.imageItem.setTime(contactSubtitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindings.loadImageWithPlaceholder(this.avatarImage, contactAvatarUrlGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextBindingAdapter.setText(this.nameText, contactFooterTextGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextBindingAdapter.setText(this.timeText, contactNameTextGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone is enough because every mask includes it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 footerText, 1 subtitle, 2 loading,
        // 3 nameText, 4 avatarUrl. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSender((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other id returns false and leaves the
     * flags untouched. The four handlers below follow the same rule with bits 0x8, 0x10, 0x2 and
     * 0x4.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSender(ObservableField<String> ViewModelSender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setContact(ChatItemViewModel Contact) {
        this.contact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // 83 is the same variable id that setVariable accepts. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, meaning this binding has no such variable; a value for 83
        // that is not a ChatItemViewModel throws ClassCastException.
        if (83 == variableId) {
            setContact((ChatItemViewModel) variable);
            return true;
        }
        return false;
    }
}
