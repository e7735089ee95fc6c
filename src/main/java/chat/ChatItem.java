package chat;

import androidx.databinding.ObservableField;

import chatview.BaseChatTextView;

/**
 * What an incoming text row binds to (IncomingChatItemBinding): the name, footer, avatar and
 * title texts in that order, and the taps on the message text.
 */
public class ChatItem {

    public final ObservableField<String> firstText = new ObservableField<>();
    public final ObservableField<String> secondText = new ObservableField<>();
    public final ObservableField<String> thirdText = new ObservableField<>();
    public final ObservableField<String> fourthText = new ObservableField<>();
    public BaseChatTextView.ItemClickAction itemClickAction;
}
