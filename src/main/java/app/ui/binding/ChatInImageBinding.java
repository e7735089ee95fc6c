/*
 * Declares the binding that exposes the views of the incoming image message row: a time label, a
 * thumbnail, a download-file item and the container layout. A concrete subclass stores the item
 * and binds it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatInComingImage;
import com.dalmenex.v2.widget.talk.ItemDownloadFile;

public abstract class ChatInImageBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    protected ItemChatInComingImage item;
    public final AppCompatTextView textTime;
    public final AppCompatImageView thumbImage;
    public final ItemDownloadFile videoItem;

    /**
     * The view parameters arrive in the order textTime, videoItem, containerLayout, thumbImage,
     * and a subclass must pass its mapped views in that order. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ChatInImageBinding(Object component, View view, int localFieldCount, AppCompatTextView appCompatTextView, ItemDownloadFile itemDownloadFile, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView) {
        super(component, view, localFieldCount);
        this.textTime = appCompatTextView;
        this.videoItem = itemDownloadFile;
        this.containerLayout = constraintLayout;
        this.thumbImage = appCompatImageView;
    }

    public abstract void setItem(ItemChatInComingImage itemChatInComingImage);
}
