/*
 * Adapts one incoming-message holder to several data-binding layouts, picking views by the
 * binding's runtime class. Each getter checks the classes in turn and returns null for a layout
 * without that view. bind runs the base MessageViewHolder's bind first and only then reads
 * nameText and footerText. On the other layouts, bind copies those texts into the views and
 * attaches one base listener to the single content view.
 */
package app.model.message;

import chatview.BaseChatContactView;
import chatview.BaseChatImageView;
import chatview.BaseChatOtherFileView;
import chatview.BaseChatTextView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.callback2.ChatActionListener;
import app.chat.holder.MessageViewHolder;
import app.talk.TalkMessage;
import app.ui.binding.ChatInComingImageBinding;
import app.ui.binding.ChatMessageBinding;
import app.ui.binding.ChatOtherFileBinding;
import binding.ItemMessageIncomingContactBinding;
import binding.ItemMessageIncomingTextBinding;

/**
 * Row of a message from someone else, on one of the item_message_incoming_* layouts: the sender's
 * avatar and name beside the bubble. Each getter returns the view its layout has, else null. The
 * removed-message layout binds this holder itself; on the others the sender's name and the time
 * are put into their views here, and the bubble gets the holder's click listeners.
 */
public class IncomingRowHolder extends MessageViewHolder<ViewDataBinding> {

    public IncomingRowHolder(ViewDataBinding binding, ChatActionListener listener) {
        super(binding, listener, false);
    }

    @Override
    public void bind(TalkMessage previousMessage, TalkMessage currentMessage, TalkMessage nextMessage) {
        // The holder is set as the layout's model only once. Later binds reuse it, and data
        // binding reads the holder's fields itself.
        if (binding instanceof ChatMessageBinding && ((ChatMessageBinding) binding).getChatMessageModel() == null) {
            ((ChatMessageBinding) binding).setChatMessageModel(this);
        }
        super.bind(previousMessage, currentMessage, nextMessage);
        // The ChatMessageBinding layout gets its texts and clicks through the model set above, so
        // the manual copying below is skipped for it.
        if (binding instanceof ChatMessageBinding) {
            return;
        }
        // Each view is null-checked because most layouts lack some of them. ChatOtherFileBinding,
        // for example, has a name and footer view but no link, media or contact view.
        if (getNameView() != null) {
            getNameView().setText(nameText.get());
        }
        if (getFooterView() != null) {
            getFooterView().setText(footerText.get());
        }
        // Each content getter is non-null for exactly one binding class: text, contact, image or
        // file. So at most one of these four blocks runs on a given row.
        if (getLinkView() != null) {
            getLinkView().setOnItemTextClick(avatarClickListener);
        }
        if (getMediaView() != null) {
            getMediaView().setOnItemImageClick(clickListener);
        }
        if (getFileView() != null) {
            getFileView().setOnItemFileClick(messageClickListener);
        }
        if (getContactView() != null) {
            getContactView().setOnItemChatContact(textClickListener);
        }
    }

    @Override
    public ImageView getAvatarView() {
        // Order does not matter: a binding is an instance of only one of these generated classes.
        if (binding instanceof ItemMessageIncomingTextBinding) return ((ItemMessageIncomingTextBinding) binding).avatarImage;
        if (binding instanceof ItemMessageIncomingContactBinding) return ((ItemMessageIncomingContactBinding) binding).avatarImage;
        if (binding instanceof ChatInComingImageBinding) return ((ChatInComingImageBinding) binding).avatarImage;
        // The file layout has no avatar, so its file icon fills the avatar slot.
        if (binding instanceof ChatOtherFileBinding) return ((ChatOtherFileBinding) binding).fileIcon;
        if (binding instanceof ChatMessageBinding) return ((ChatMessageBinding) binding).imageView;
        return null;
    }

    @Override
    public TextView getNameView() {
        if (binding instanceof ItemMessageIncomingTextBinding) return ((ItemMessageIncomingTextBinding) binding).nameText;
        if (binding instanceof ItemMessageIncomingContactBinding) return ((ItemMessageIncomingContactBinding) binding).nameText;
        // ChatInComingImageBinding shows the name in its second text (timeText) and the time in its first
        if (binding instanceof ChatInComingImageBinding) return ((ChatInComingImageBinding) binding).timeText;
        // On the file layout, the file-name text takes the sender's name.
        if (binding instanceof ChatOtherFileBinding) return ((ChatOtherFileBinding) binding).fileNameText;
        if (binding instanceof ChatMessageBinding) return ((ChatMessageBinding) binding).nameText;
        return null;
    }

    @Override
    public TextView getFooterView() {
        if (binding instanceof ItemMessageIncomingTextBinding) return ((ItemMessageIncomingTextBinding) binding).timeText;
        if (binding instanceof ItemMessageIncomingContactBinding) return ((ItemMessageIncomingContactBinding) binding).timeText;
        if (binding instanceof ChatInComingImageBinding) return ((ChatInComingImageBinding) binding).nameText;
        // On the file layout, the file-size text takes the footer text.
        if (binding instanceof ChatOtherFileBinding) return ((ChatOtherFileBinding) binding).fileSizeText;
        // ChatMessageBinding returns null here as well, so it has no footer view.
        return null;
    }

    @Override
    public BaseChatTextView getLinkView() {
        return binding instanceof ItemMessageIncomingTextBinding ? ((ItemMessageIncomingTextBinding) binding).messageView : null;
    }

    @Override
    public BaseChatContactView getContactView() {
        return binding instanceof ItemMessageIncomingContactBinding ? ((ItemMessageIncomingContactBinding) binding).messageView : null;
    }

    @Override
    public BaseChatImageView getMediaView() {
        return binding instanceof ChatInComingImageBinding ? ((ChatInComingImageBinding) binding).imageItem : null;
    }

    @Override
    public BaseChatOtherFileView getFileView() {
        return binding instanceof ChatOtherFileBinding ? ((ChatOtherFileBinding) binding).fileItem : null;
    }

    /** Incoming rows show no read count. */
    @Override
    public TextView getCountView() {
        return null;
    }
}
