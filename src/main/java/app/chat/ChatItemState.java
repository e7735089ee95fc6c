package app.chat;

import androidx.databinding.ObservableField;

/**
 * What a chat message row binds to: its text, its time and the text shown once it is removed.
 */
public class ChatItemState {

    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> removeText = new ObservableField<>();
}
