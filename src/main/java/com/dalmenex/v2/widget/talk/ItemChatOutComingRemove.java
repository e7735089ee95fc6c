package com.dalmenex.v2.widget.talk;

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

    @Override
    protected void inflateBinding() {
        ChatRemoveItemBinding2 incomingMessageBinding = (ChatRemoveItemBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_outcoming_remove, ItemChatOutComingRemove.this, true);
        incomingMessageBinding.setItem(this);
    }
}
