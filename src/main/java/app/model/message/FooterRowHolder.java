/*
 * Adapts the outgoing text layout binding to the generic chat message holder. MessageViewHolder
 * binds the row from the first, last and current TalkMessage and asks this class which views fill
 * each role. Only the link, footer and count roles are backed by views; every other role getter
 * returns null.
 */
package app.model.message;

import chatview.BaseChatContactView;
import chatview.BaseChatImageView;
import chatview.BaseChatOtherFileView;
import chatview.BaseChatTextView;

import android.widget.ImageView;
import android.widget.TextView;

import app.callback2.ChatActionListener;
import app.chat.holder.MessageViewHolder;
import app.talk.TalkMessage;
import app.ui.binding.ChatTextOutComingBinding;

public class FooterRowHolder extends MessageViewHolder<ChatTextOutComingBinding> {

    public FooterRowHolder(ChatTextOutComingBinding binding, ChatActionListener listener, boolean isGroup) {
        super(binding, listener, isGroup);
    }


    @Override
    public void bind(TalkMessage firstMessage, TalkMessage lastMessage, TalkMessage currentMessage) {
        // The holder becomes the binding's item once, on the first bind, and stays there for later
        // binds. It is set before super.bind, so it is in place while the base class fills the
        // row.
        if (binding.getItem() == null) {
            binding.setItem(this);
        }
        super.bind(firstMessage, lastMessage, currentMessage);
    }


    @Override
    public ImageView getAvatarView() {
        return null;
    }

    @Override
    public BaseChatContactView getContactView() {
        return null;
    }

    @Override
    public BaseChatImageView getMediaView() {
        return null;
    }

    @Override
    public BaseChatOtherFileView getFileView() {
        return null;
    }

    @Override
    public BaseChatTextView getLinkView() {
        // The message body view is exposed through the link role.
        return binding.messageView;
    }

    @Override
    public TextView getFooterView() {
        // The footer role maps to timeText and the count role below to statusText.
        return binding.timeText;
    }

    @Override
    public TextView getNameView() {
        return null;
    }

    @Override
    public TextView getCountView() {
        return binding.statusText;
    }
}
