/*
 * Chat row view for an outgoing text message. It inflates its layout, binds itself as the item,
 * and routes taps and long presses on the message body to the optional itemClickAction. A separate
 * text line in the same layout holds the time set through setTime.
 */
package com.dalmenex.v2.widget.talk;

import chatview.BaseChatTextView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalmenex.v2.R;
import com.dalmenex.v2.widget.textview.CustomTextViewLink;

import app.ui.binding.ChatOutgoingTextBinding;

public class ItemChatOutComingText extends BaseChatTextView {
    /**
     * Null until inflateBinding runs; setTime and getTextView both dereference it.
     */
    ChatOutgoingTextBinding binding;
    public ItemChatOutComingText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onItemClick(View view) {
        if (itemClickAction != null) itemClickAction.onActionClick(view);
    }

    /**
     * Returning false leaves the long press unhandled, so lifting the finger can still fire
     * onItemClick as well.
     */
    private boolean onItemLongClick(View view) {
        if (itemClickAction != null) itemClickAction.onLongClick(view);
        return false;
    }
    @Override
    protected void inflateBinding() {
        binding = (ChatOutgoingTextBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_outcoming_text, ItemChatOutComingText.this, true);
        binding.setItem(this);
        // Listeners go on linkText, the message body, not on messageText, which holds the time.
        binding.linkText.setOnClickListener(view -> onItemClick(view));
        binding.linkText.setOnLongClickListener(view -> onItemLongClick(view));
    }

    /**
     * The time under the message (HH:mm), in the bubble's plain text line.
     */
    public void setTime(String time) {
        binding.messageText.setText(time);
    }

    @Override
    public CustomTextViewLink getTextView() {
        // The base class receives linkText, the body view, rather than messageText.
        return binding.linkText;
    }
}
