/*
 * Shared state for the file bubbles. The setters store the click listener and the message for
 * subclass code to use. setTime pushes the time into an observable field, so a bound layout
 * updates when it changes.
 */
package chatview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ObservableField;

import app.talk.MessageState;

/** Base of the file bubbles: holds the file message's state and the click listener. */
public abstract class BaseChatOtherFileView extends BaseChatMessageView {

    /**
     * Only stored here; nothing in this class attaches it to a view.
     */
    protected BaseChatMessageView.FileClickListener fileClickListener;

    protected MessageState fileMessage;

    /** The time beside the bubble. */
    public final ObservableField<String> time = new ObservableField<>();

    public void setTime(String time) {
        this.time.set(time);
    }

    /**
     * inflateBinding runs inside super(), before the time field is initialised, so a subclass's
     * inflateBinding must not read time.
     */
    public BaseChatOtherFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemFileClick(BaseChatMessageView.FileClickListener listener) {
        this.fileClickListener = listener;
    }

    public MessageState getFileMessage() {
        return fileMessage;
    }

    /**
     * Only keeps the reference; unlike setTime, no bound field changes.
     */
    public void setFileMessage(MessageState fileMessage) {
        this.fileMessage = fileMessage;
    }
}
