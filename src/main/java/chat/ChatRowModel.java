package chat;

import androidx.databinding.ObservableField;

/**
 * What a chat row binds to: its footer text and its subtitle (the time).
 */
public class ChatRowModel {

    public final ObservableField<String> footerText = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
}
