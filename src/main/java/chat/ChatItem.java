package chat;

import androidx.databinding.ObservableField;

/**
 * What a chat row binds to: its text.
 */
public class ChatItem {

    public final ObservableField<String> text = new ObservableField<>();
}
