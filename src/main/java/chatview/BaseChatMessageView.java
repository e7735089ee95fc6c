package chatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the chat bubbles. A subclass inflates its layout into this view in inflateBinding, which
 * runs while the view is constructed.
 */
public abstract class BaseChatMessageView extends FrameLayout {

    public BaseChatMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    protected abstract void inflateBinding();

    /** Taps and long presses on a file or image bubble. */
    public interface FileClickListener {
        void onItemClick(View view);

        void onLongClick(View view);
    }
}
