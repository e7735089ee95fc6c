/*
 * Holds seven views of an outgoing chat row: five ItemChatOutComing widgets and two
 * AppCompatTextView labels for time and status. No view model or setter is declared, so nothing in
 * this class writes data into these views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatOutComingContact;
import com.dalmenex.v2.widget.talk.ItemChatOutComingImage;
import com.dalmenex.v2.widget.talk.ItemChatOutComingOtherFile;
import com.dalmenex.v2.widget.talk.ItemChatOutComingRemove;
import com.dalmenex.v2.widget.talk.ItemChatOutComingText;

public abstract class ChatOutgoingBinding extends ViewDataBinding {

    @NonNull

    public final ItemChatOutComingContact contactItem;
    @NonNull

    public final ItemChatOutComingOtherFile fileItem;
    @NonNull

    public final ItemChatOutComingImage imageItem;
    @NonNull

    public final ItemChatOutComingRemove removeItem;
    @NonNull

    public final ItemChatOutComingText textItem;
    @NonNull

    public final AppCompatTextView statusLabel;
    @NonNull

    public final AppCompatTextView timeLabel;


    /**
     * The parameter order (contact, image, file, remove, text, time, status) differs from the
     * field order, so callers must follow this signature. The views are stored as given.
     */
    protected ChatOutgoingBinding(Object bindingComponent, View root, int localFieldCount, ItemChatOutComingContact contactItem, ItemChatOutComingImage imageItem, ItemChatOutComingOtherFile fileItem, ItemChatOutComingRemove removeItem, ItemChatOutComingText textItem, AppCompatTextView timeLabel, AppCompatTextView statusLabel) {

        super(bindingComponent, root, localFieldCount);
        this.contactItem = contactItem;
        this.imageItem = imageItem;
        this.fileItem = fileItem;
        this.removeItem = removeItem;
        this.textItem = textItem;
        this.timeLabel = timeLabel;
        this.statusLabel = statusLabel;

    }
}
