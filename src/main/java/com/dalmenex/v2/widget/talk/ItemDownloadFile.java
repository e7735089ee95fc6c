/*
 * Download indicator view that inflates its layout into itself, binds itself as the layout's item,
 * and shows or hides the progress view from a status code.
 */
package com.dalmenex.v2.widget.talk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.dalmenex.v2.R;

import app.ui.binding.DownloadFileBinding;

public class ItemDownloadFile extends FrameLayout {
    private DownloadFileBinding binding;
    public ItemDownloadFile(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }


    private void inflateBinding() {
        binding = (DownloadFileBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),  R.layout.item_download_file, ItemDownloadFile.this, true);
        binding.setItem(this);
    }

    public void setStatusDownload(int status) {
        // Only status 1 shows the progress view; every other value, including 0 and negatives,
        // hides it.
        if (status == 1) {
            binding.progress.setVisibility(View.VISIBLE);
        } else {
            binding.progress.setVisibility(View.GONE);
        }
    }

}
