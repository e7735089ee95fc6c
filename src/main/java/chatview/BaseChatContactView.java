package chatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.talk.MessageSnapshot;

/** Base of the contact bubbles: the contact the message carries and the click listener. */
public abstract class BaseChatContactView extends BaseChatMessageView {

    protected OnContactClickListener contactClickListener;

    protected MessageSnapshot contact;

    // What the bubble's binding shows: the card's avatar, name and summary, the message, and the
    // time, date, read count and badge lines beside it.
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableInt avatarStatus = new ObservableInt();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> summary = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> read = new ObservableField<>();
    public final ObservableField<String> badge = new ObservableField<>();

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
        name.set(contact == null ? null : contact.getFullname());
        summary.set(contact == null ? null : contact.getDivisionName());
        avatarUrl.set(contact == null ? null : contact.getImageUrl());
    }

    public void setTime(String time) {
        this.time.set(time);
    }

    /** A tap on the bubble opens the contact. */
    public void onItemClick(View view) {
        if (contactClickListener != null) {
            contactClickListener.onContactClick();
        }
    }

    /** A tap on the contact, and long presses on the bubble. */
    public interface OnContactClickListener {
        void onContactClick();

        void onLongClick(View view);
    }
}
