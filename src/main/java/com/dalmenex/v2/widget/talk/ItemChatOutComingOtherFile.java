/*
 * Chat row view for an outgoing file that is not an image. It inflates its layout, binds itself as
 * the file item, and forwards long presses on the action row to fileClickListener. setFileMessage
 * restyles the row from the message's deleted flag.
 */
package com.dalmenex.v2.widget.talk;

import chatview.BaseChatOtherFileView;

import app.talk.MessageState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dalmenex.v2.R;

import app.ui.binding.ChatOutgoingFileBinding;

public class ItemChatOutComingOtherFile extends BaseChatOtherFileView {
    /**
     * Null until inflateBinding runs; setFileMessage reads its progress bar.
     */
    ChatOutgoingFileBinding binding;
    public ItemChatOutComingOtherFile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false leaves the long press unhandled for the framework, even when the listener
     * was called.
     */
    private boolean onItemLongClick(View view) {
        if (fileClickListener != null) {
            fileClickListener.onLongClick(view);
        }
        return false;
    }

    @Override
    protected void inflateBinding() {
        binding = (ChatOutgoingFileBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_outcoming_other_file, this, true);
        binding.setFileItem(this);
        binding.actionRow.setOnLongClickListener(view -> onItemLongClick(view));
    }

    @Override
    public void setFileMessage(MessageState fileMessage) {
        super.setFileMessage(fileMessage);
        if (fileMessage.isDeleted()) {
            setAlpha(0.5f);
            setEnabled(false);
            binding.progressBar.setVisibility(VISIBLE);
        }else{
            setAlpha(1.0f);
            setEnabled(true);
            binding.progressBar.setVisibility(GONE);
        }
    }
}
