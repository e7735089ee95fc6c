package chatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.ObservableField;

import com.dalmenex.v2.widget.textview.CustomTextViewLink;

/** Base of the text bubbles: the text view and the click listener of the message text. */
public abstract class BaseChatTextView extends BaseChatMessageView {

    protected ItemClickAction itemClickAction;

    /** The message text and the time beside the bubble. */
    public final ObservableField<String> text = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();

    public BaseChatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view that shows the message text with its links. */
    public abstract CustomTextViewLink getTextView();

    public void setTime(String time) {
        this.time.set(time);
    }

    public void setOnItemTextClick(ItemClickAction listener) {
        this.itemClickAction = listener;
    }

    /** Taps and long presses on the message text. */
    public interface ItemClickAction {
        void onActionClick(View view);

        void onLongClick(View view);
    }
}
