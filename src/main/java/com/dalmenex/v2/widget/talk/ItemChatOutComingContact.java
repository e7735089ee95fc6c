/*
 * Chat row view for an outgoing contact message: it inflates the outgoing-contact layout into
 * itself, binds itself as the contact, and forwards long presses on the message bubble to
 * contactClickListener when one is set.
 */
package com.dalmenex.v2.widget.talk;

import chatview.BaseChatContactView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalmenex.v2.R;

import app.ui.binding.OutgoingContactItemBinding;

public class ItemChatOutComingContact extends BaseChatContactView {

    public ItemChatOutComingContact(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false leaves the long press unhandled for the framework, even when the listener
     * was called.
     */
    private boolean onItemLongClick(View view) {
        if (contactClickListener != null) {
            contactClickListener.onLongClick(view);
        }
        return false;
    }

    @Override
    protected void inflateBinding() {
        OutgoingContactItemBinding outgoingItemBinding = (OutgoingContactItemBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_outcoming_contact, ItemChatOutComingContact.this, true);
        outgoingItemBinding.setContact(this);
        // Only the bubble listens for long presses; no click listener is attached here.
        outgoingItemBinding.bubbleLayout.setOnLongClickListener(view -> onItemLongClick(view));
    }
}
