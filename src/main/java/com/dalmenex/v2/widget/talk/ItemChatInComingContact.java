/*
 * Chat row view for an incoming contact message: it inflates the incoming-contact layout into
 * itself and binds itself as that layout's contact, so the layout reads its data from this view.
 */
package com.dalmenex.v2.widget.talk;

import chatview.BaseChatContactView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dalmenex.v2.R;

import app.ui.binding.IncomingContactBinding;

public class ItemChatInComingContact extends BaseChatContactView {

             public ItemChatInComingContact(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void inflateBinding() {
        // With attachToRoot true, the inflated layout becomes a child of this view directly, so no
        // separate addView is needed.
        IncomingContactBinding incomingContactBinding = (IncomingContactBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_incoming_contact, ItemChatInComingContact.this, true);
        incomingContactBinding.setContact(this);
    }

}
