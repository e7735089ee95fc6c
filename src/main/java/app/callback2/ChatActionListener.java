package app.callback2;

import android.view.View;

import app.talk.TalkMessage;

/**
 * Clicks on a chat bubble, passed by the message view holders to the room screen.
 */
public interface ChatActionListener {

    void onMessageClick(TalkMessage message);

    /**
     * @param position -1 when the holder does not know its position
     */
    void onMessageLongClick(View view, TalkMessage message, int position);

    void onImageActionClick(TalkMessage message);

    /**
     * @param autoLinkMode the link text view's mode of the tapped link (the AutoLinkTextView
     *                     library's AutoLinkMode)
     */
    void onAutoLinkClick(Object autoLinkMode, String matchedText);
}
