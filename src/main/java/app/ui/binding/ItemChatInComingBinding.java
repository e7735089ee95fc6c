/*
 * Binds an incoming chat row whose LinearLayout root holds eight child views: contact, image,
 * file, removed and text message items, plus the avatar, time and name views. Five observable
 * slots are tracked through dirty bits, but no variable is accepted, so every bind pass writes
 * null or false into the views and drops each slot's registration. The constructor maps the views,
 * clears their tags and calls invalidateAll. That call sets bit 0x40 and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and runs each step whose mask
 * overlaps them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings(value={"RedundantCast", "unchecked"})
public class ItemChatInComingBinding extends ChatInComingBinding {

    // Both tables are null, so mapBindings gets neither an include table nor an id-to-slot table
    // for this layout.
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;
    // Starts with every bit set, so the binding reports pending work even before the constructor's
    // invalidateAll narrows the flags to 0x40.
    private long mDirtyFlags = -1L;

    public ItemChatInComingBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns nine slots, and the private constructor reads
        // indices 0 to 8 from them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private ItemChatInComingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count and matches the five slots (0 to 4) handled in
        // onFieldChange. The casts fix which slot feeds which view: for example, bindings[4] is
        // the text item, bindings[3] the avatar and bindings[0] the root.
        super(bindingComponent, root, 5
            , (com.dalmenex.v2.widget.talk.ItemChatInComingContact) bindings[6]
            , (com.dalmenex.v2.widget.talk.ItemChatInComingImage) bindings[5]
            , (com.dalmenex.v2.widget.talk.ItemChatInComingOtherFile) bindings[7]
            , (com.dalmenex.v2.widget.talk.ItemChatInComingRemove) bindings[8]
            , (com.dalmenex.v2.widget.talk.ItemChatInComingText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags that let mapBindings find each view are cleared once mapping is done, which
        // leaves the views' tags free.
        this.contactItem.setTag(null);
        this.imageItem.setTag(null);
        this.fileItem.setTag(null);
        this.removeItem.setTag(null);
        this.textItem.setTag(null);
        this.avatarView.setTag(null);
        this.timeView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be recovered
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing: 0x40 lies in every mask tested in executeBindings, so the
            // next pass runs all steps.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets mDirtyFlags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Each change handler marks its own bit only when bindingSlot is 0 and returns whether it did.
    // The bits are 0x1 for title, 0x2 for checked, 0x4 for time, 0x8 for file and 0x10 for
    // contact.
    private boolean onChangeCheckedObservable(androidx.databinding.ObservableBoolean CheckedObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleObservable(androidx.databinding.ObservableField<String> TitleObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeObservable(androidx.databinding.ObservableField<String> TimeObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactObservable(androidx.databinding.ObservableField<String> ContactObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFileObservable(androidx.databinding.ObservableField<String> FileObservable, int bindingSlot) {
        if (bindingSlot == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used in updateRegistration. For example, a change
        // on slot 3 is cast to ObservableField<String> and sets bit 0x8. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeCheckedObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeTimeObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFileObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeContactObservable((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being written sets fresh bits, and a later pass picks it up instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // no observable is bound, so the registrations are cleared
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                updateRegistration(2, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                updateRegistration(3, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                updateRegistration(4, (androidx.databinding.Observable) null);
            }
        }
        // None of the five change handlers sets a bit in 0x60, so the click listeners are reset
        // after invalidateAll.
        if ((dirtyFlags & 0x60L) != 0) {

            this.contactItem.setOnItemChatContact(null);
            this.imageItem.setOnItemImageClick(null);
            this.fileItem.setOnItemFileClick(null);
            this.textItem.setOnItemTextClick(null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.contactItem.setTime(null);
            this.imageItem.setTime(null);
            this.fileItem.setTime(null);
            this.removeItem.setTime(null);
            this.textItem.setTime(null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs after invalidation or a checked-slot change (bit 0x2) and leaves the image item
            // in its not-loading state.
            this.imageItem.setLoading(false);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            app.util.ViewBindings.loadImageWithPlaceholder(this.avatarView, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            adapters.TextBindingAdapter.setText(this.timeView, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            adapters.TextBindingAdapter.setText(this.nameView, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
