/*
 * Chat row view for an incoming file that is not an image: it inflates the matching layout into
 * itself and binds itself as the layout's file item.
 */
package com.dalmenex.v2.widget.talk;

import chatview.BaseChatOtherFileView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dalmenex.v2.R;

import app.ui.binding.ItemChatIncomingOtherFileBinding;

public class ItemChatInComingOtherFile extends BaseChatOtherFileView {
    public ItemChatInComingOtherFile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateBinding() {
        // The binding is held only as a local, because this view never reads any of its child
        // views after inflation.
        ItemChatIncomingOtherFileBinding binding = (ItemChatIncomingOtherFileBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_incoming_other_file, ItemChatInComingOtherFile.this, true);
        binding.setFileItem(this);
    }
}
