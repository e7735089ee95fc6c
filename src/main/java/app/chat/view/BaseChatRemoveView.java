package app.chat.view;

import android.content.Context;
import android.util.AttributeSet;

import chatview.BaseChatMessageView;

/** Base of the bubbles that stand for a removed message. */
public abstract class BaseChatRemoveView extends BaseChatMessageView {

    public BaseChatRemoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
