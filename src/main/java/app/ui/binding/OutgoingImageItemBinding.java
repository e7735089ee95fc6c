/*
 * Declares an abstract binding for an outgoing image chat item, with a time text, a download item
 * widget, a bubble layout, a thumbnail and a progress bar, and one variable, imageItem.
 * progressBar is the only @Nullable view, so callers must check it before use. There is no inflate
 * helper, so instances are built through a subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatOutComingImage;

public abstract class OutgoingImageItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final com.dalmenex.v2.widget.talk.ItemDownloadFile downloadItem;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bubbleLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @Nullable
    public final android.widget.ProgressBar progressBar;
    // variables
    @Nullable
    protected ItemChatOutComingImage imageItem;
    protected OutgoingImageItemBinding(Object _bindingComponent, View _root,
 int _localFieldCount, androidx.appcompat.widget.AppCompatTextView timeText,
 com.dalmenex.v2.widget.talk.ItemDownloadFile downloadItem,
 androidx.constraintlayout.widget.ConstraintLayout bubbleLayout,
 androidx.appcompat.widget.AppCompatImageView thumbnail,
 android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.timeText = timeText;
        this.downloadItem = downloadItem;
        this.bubbleLayout = bubbleLayout;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
    }
    /**
     * Null is allowed for the item.
     */
    public abstract void setImageItem(@Nullable ItemChatOutComingImage ImageItem);

}
