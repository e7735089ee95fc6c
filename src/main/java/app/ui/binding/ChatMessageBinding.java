/*
 * Binds a MessageViewHolder to a chat row by observing four of its ObservableField strings:
 * footerText, subtitle, nameText and avatarUrl. Each field has its own registration slot and dirty
 * bit, so a change to one field rebinds only its view. A new model or a full invalidation sets a
 * shared bit that every mask includes. executeBindings reads and registers each field, then writes
 * the remove item's time, the image and the two text views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.chat.holder.MessageViewHolder;
import app.util.ViewBindings;
import com.dalmenex.v2.widget.talk.ItemChatInComingRemove;

public class ChatMessageBinding extends ChatIncomingRemoveBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id map, mapBindings finds all five views by their tags.
        final SparseIntArray viewsWithIds = null;
        sViewsWithIds = viewsWithIds;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bits 0-3: the four observed texts, bit 4: chatMessageModel, bit 5: invalidate all
    private long mDirtyFlags = -1L;

    public ChatMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are registered. Slot 4 is the remove item, slot 3 the image, slots
        // 1 and 2 the text views, and slot 0 the root.
        super(bindingComponent, root, 4
            , (ItemChatInComingRemove) bindings[4]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
        );
        this.removeItem.setTag(null);
        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.contentText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Called for slot 0, which executeBindings registers with footerText, so bit 0x1 drives the
     * nameText view.
     */
    private boolean onChangeFirstText(ObservableField<String> FirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds subtitle; bit 0x2 drives the remove item's time.
     */
    private boolean onChangeTimeText(ObservableField<String> TimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds nameText; bit 0x4 drives the contentText view.
     */
    private boolean onChangeSecondText(ObservableField<String> SecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds avatarUrl; bit 0x8 drives the image.
     */
    private boolean onChangeThirdText(ObservableField<String> ThirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 5 alone. Every mask in executeBindings includes 0x20, so a full
            // invalidation rereads all four fields.
            this.mDirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTimeText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeThirdText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setChatMessageModel(@Nullable MessageViewHolder ChatMessageModel) {
        //noinspection SuspiciousNameCombination
        this.chatMessageModel = ChatMessageModel;
        synchronized (this) {
            // Bit 4 is also in all four masks, so any new model, even null, rereads and
            // reregisters every field.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageViewHolder viewModel = chatMessageModel;
        ObservableField<String> TimeTextAndroidXDatabindingObservableFieldString = null;
        // read viewModel.getSecondText().get()
        java.lang.String secondTextGet = null;
        // read viewModel.getTimeText().get()
        java.lang.String timeTextGet = null;
        // read viewModel.getThirdText().get()
        java.lang.String thirdTextGet = null;
        // read viewModel.getFirstText()
        ObservableField<String> firstText = null;
        // read viewModel.getThirdText()
        ObservableField<String> thirdText = null;
        // read viewModel.getFooterText()
        ObservableField<String> footerText3 = null;
        // read viewModel.getFirstText().get()
        java.lang.String firstTextGet = null;

        // 0x3F is the union of all six bits, so this block runs whenever any work is pending.
        if ((dirtyFlags & 0x0000003FL) != 0) {


            // 0x31 is bit 0 plus the model and full bits. For example, a footerText change gives
            // flags 0x1, which passes only this check and the matching setText below, leaving the
            // other three views untouched.
            if ((dirtyFlags & 0x00000031L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFooterText()
                    footerText3 = viewModel.footerText;
                }

                // The slot follows the model: a new model's footerText replaces the old
                // observation, and a null model leaves slot 0 unobserved and the text null.
                updateRegistration(0, footerText3);


                if (footerText3 != null) {
                    // read viewModel.getFooterText().get()
                    secondTextGet = footerText3.get();
                }
            }
            if ((dirtyFlags & 0x00000032L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTimeText()
                    TimeTextAndroidXDatabindingObservableFieldString = viewModel.subtitle;
                }

                updateRegistration(1, TimeTextAndroidXDatabindingObservableFieldString);


                if (TimeTextAndroidXDatabindingObservableFieldString != null) {
                    // read viewModel.getTimeText().get()
                    timeTextGet = TimeTextAndroidXDatabindingObservableFieldString.get();
                }
            }
            if ((dirtyFlags & 0x00000034L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFirstText()
                    firstText = viewModel.nameText;
                }

                updateRegistration(2, firstText);


                if (firstText != null) {
                    // read viewModel.getFirstText().get()
                    firstTextGet = firstText.get();
                }
            }
            if ((dirtyFlags & 0x00000038L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getThirdText()
                    thirdText = viewModel.avatarUrl;
                }

                updateRegistration(3, thirdText);


                if (thirdText != null) {
                    // read viewModel.getThirdText().get()
                    thirdTextGet = thirdText.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x00000032L) != 0) {

            this.removeItem.setTime(timeTextGet);
        }
        if ((dirtyFlags & 0x00000038L) != 0) {

            // The image is loaded from the avatarUrl string; a null model or a null field passes
            // null to the loader.
            ViewBindings.loadImageWithPlaceholder(this.imageView, thirdTextGet);
        }
        if ((dirtyFlags & 0x00000031L) != 0) {

            TextBindingAdapter.setText(this.nameText, secondTextGet);
        }
        if ((dirtyFlags & 0x00000034L) != 0) {

            TextBindingAdapter.setText(this.contentText, firstTextGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 83 selects the message model; any other id returns false.
        if (83 == variableId) {
            setChatMessageModel((MessageViewHolder) variable);
            return true;
        }
        return false;
    }
}
