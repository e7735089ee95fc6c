package app.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ObservableField;

import chatview.BaseChatMessageView;

/** Base of the bubbles that stand for a removed message. */
public abstract class BaseChatRemoveView extends BaseChatMessageView {

    public BaseChatRemoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The removed-message notice and the time beside the bubble. */
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();

    public void setTime(String time) {
        this.time.set(time);
    }
}
