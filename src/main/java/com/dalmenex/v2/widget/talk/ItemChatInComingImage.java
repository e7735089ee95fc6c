/*
 * Chat row view for an incoming image: it inflates the incoming-image layout into itself, binds
 * itself as the layout's item, and exposes the layout's thumbnail as the image its base class
 * works with.
 */
package com.dalmenex.v2.widget.talk;

import chatview.BaseChatImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.dalmenex.v2.R;

import app.ui.binding.ChatInImageBinding;

public class ItemChatInComingImage extends BaseChatImageView {
    /**
     * Null until inflateBinding runs, so getImage must not be called before inflation.
     */
    private ChatInImageBinding binding;
    public ItemChatInComingImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateBinding() {
        binding = (ChatInImageBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_incoming_image, ItemChatInComingImage.this, true);
        binding.setItem(this);
    }

    @Override
    public AppCompatImageView getImage() {
        return binding.thumbImage;
    }
}
