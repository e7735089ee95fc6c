package chat;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import chatview.BaseChatImageView;

/**
 * What an image chat row binds to: the sender's name and avatar, the subtitle and footer texts,
 * whether the image is loading, and the tap on the image.
 */
public class ChatItemViewModel {

    public final ObservableField<String> nameText = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> footerText = new ObservableField<>();
    public final ObservableBoolean loading = new ObservableBoolean();
    public BaseChatImageView.ImageStateUpdate clickListener;
}
