package chat;

import androidx.databinding.ObservableField;

import chatview.BaseChatMessageView;

/**
 * What an incoming file row binds to (ChatIncomingFileBinding): the file's title, time, subtitle
 * and icon, and the taps on the file.
 */
public class ChatFileViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> image = new ObservableField<>();
    public BaseChatMessageView.FileClickListener messageClickListener;
}
