/*
 * Holds typed references to the views of an outgoing-file chat row and the
 * ItemChatOutComingOtherFile item it shows. A concrete subclass passes the already-inflated views
 * into the constructor and implements setFileItem to push the item into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatOutComingOtherFile;
import com.dalmenex.v2.widget.talk.ItemDownloadFile;

public abstract class ChatOutgoingFileBinding extends ViewDataBinding {

    public final AppCompatTextView fileNameText;
    public final ItemDownloadFile downloadView;
    public final AppCompatTextView sizeText;
    public final ProgressBar progressBar;
    public final AppCompatTextView statusText;
    public final LinearLayout actionRow;
    // variables
    protected ItemChatOutComingOtherFile fileItem;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
     * register. Each view argument is stored once, so the final fields never change after
     * construction.
     */
    protected ChatOutgoingFileBinding(Object bindingComponent, View root, int localFieldCount
                , AppCompatTextView fileNameText
                , ItemDownloadFile downloadView
                , AppCompatTextView sizeText
                , ProgressBar progressBar
                , AppCompatTextView statusText
                , LinearLayout actionRow
    ) {
        super(bindingComponent, root, localFieldCount);
                this.fileNameText = fileNameText;
                this.downloadView = downloadView;
                this.sizeText = sizeText;
                this.progressBar = progressBar;
                this.statusText = statusText;
                this.actionRow = actionRow;
    }


    /**
     * This is the only public way to supply the item, because fileItem is protected and only
     * subclass code can touch it.
     */
    public abstract void setFileItem(ItemChatOutComingOtherFile FileItem);

}
