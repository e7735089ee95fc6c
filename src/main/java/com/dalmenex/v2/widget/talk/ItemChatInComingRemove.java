/*
 * Chat row view for an incoming removed message: it inflates the matching layout into itself and
 * binds itself as the layout's item.
 */
package com.dalmenex.v2.widget.talk;

import app.chat.view.BaseChatRemoveView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dalmenex.v2.R;

import app.ui.binding.ItemChatInComingRemoveBinding;

public class ItemChatInComingRemove extends BaseChatRemoveView {
    public ItemChatInComingRemove(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateBinding() {
        // Kept only as a local, since nothing in this view touches the layout after binding it.
        ItemChatInComingRemoveBinding incomingMessageBinding = (ItemChatInComingRemoveBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_incoming_remove, ItemChatInComingRemove.this, true);
        incomingMessageBinding.setItem(this);
    }
}
