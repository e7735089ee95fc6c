package chatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.talk.MessageSnapshot;

/** Base of the contact bubbles: the contact the message carries and the click listener. */
public abstract class BaseChatContactView extends BaseChatMessageView {

    protected OnContactClickListener contactClickListener;

    protected MessageSnapshot contact;

    public BaseChatContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemChatContact(OnContactClickListener listener) {
        this.contactClickListener = listener;
    }

    public MessageSnapshot getContact() {
        return contact;
    }

    public void setContact(MessageSnapshot contact) {
        this.contact = contact;
    }

    /** A tap on the contact, and long presses on the bubble. */
    public interface OnContactClickListener {
        void onContactClick();

        void onLongClick(View view);
    }
}
