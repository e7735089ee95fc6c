package chatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.talk.MessageState;

/** Base of the image bubbles: holds the image message's state and the click listener. */
public abstract class BaseChatImageView extends BaseChatMessageView {

    protected ImageStateUpdate fileClickListener;

    protected MessageState fileMessage;

    /** Whether the picture is still loading, and the time beside the bubble. */
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableField<String> time = new ObservableField<>();

    public BaseChatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view that shows the picture. */
    public abstract AppCompatImageView getImage();

    public void setLoading(boolean loading) {
        this.loading.set(loading);
    }

    public void setTime(String time) {
        this.time.set(time);
    }

    public void setOnItemImageClick(ImageStateUpdate listener) {
        this.fileClickListener = listener;
    }

    public MessageState getFileMessage() {
        return fileMessage;
    }

    public void setFileMessage(MessageState fileMessage) {
        this.fileMessage = fileMessage;
    }

    /** Taps on the picture or its action, and long presses. */
    public interface ImageStateUpdate {
        void onActionClick(View view);

        void onItemClick(View view);

        void onLongClick(View view);
    }
}
