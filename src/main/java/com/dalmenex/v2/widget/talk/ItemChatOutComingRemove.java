package com.dalmenex.v2.widget.talk;

import androidx.databinding.ObservableField;
import app.chat.view.BaseChatRemoveView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dalmenex.v2.R;

import app.ui.binding.ChatRemoveItemBinding2;

/**
 * Outgoing removed-message bubble. It inflates its layout into itself and binds itself as the
 * item.
 */
public class ItemChatOutComingRemove extends BaseChatRemoveView {
    public ItemChatOutComingRemove(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ChatRemoveItemBinding2 incomingMessageBinding;

    /**
     * The bubble's body text; its binding hides the body while this is empty.
     */
    public final ObservableField<String> removeText = new ObservableField<>();

    @Override
    protected void inflateBinding() {
        incomingMessageBinding = (ChatRemoveItemBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_outcoming_remove, ItemChatOutComingRemove.this, true);
        incomingMessageBinding.setItem(this);
    }

    /**
     * The time of the removed message, in the bubble's first line.
     */
    public void setTime(String time) {
        incomingMessageBinding.titleText.setText(time);
    }
}
