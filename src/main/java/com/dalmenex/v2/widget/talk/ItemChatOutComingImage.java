/*
 * Chat row view for an outgoing image. It inflates its layout, binds itself as the image item, and
 * forwards long presses on the thumbnail to fileClickListener. Each setFileMessage call restyles
 * the row from the message's deleted flag.
 */
package com.dalmenex.v2.widget.talk;

import chatview.BaseChatImageView;

import app.talk.MessageState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.dalmenex.v2.R;

import app.ui.binding.OutgoingImageItemBinding;

public class ItemChatOutComingImage extends BaseChatImageView {
    /**
     * Null until inflateBinding runs; getImage and setFileMessage both dereference it.
     */
    private OutgoingImageItemBinding binding;
    public ItemChatOutComingImage(Context context, AttributeSet attrs) {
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
        binding = (OutgoingImageItemBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_outcoming_image, ItemChatOutComingImage.this, true);
        binding.setImageItem(this);
        binding.thumbnail.setOnLongClickListener(view -> onItemLongClick(view));
    }
    @Override
    public AppCompatImageView getImage() {
        return binding.thumbnail;
    }

    @Override
    public void setFileMessage(MessageState fileMessage) {
        super.setFileMessage(fileMessage);
        if(fileMessage.isDeleted()){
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
