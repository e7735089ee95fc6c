/*
 * Holds the four views of an incoming image chat row and the static methods that inflate it; a
 * concrete subclass must implement setContact and the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import chat.ChatItemViewModel;

import com.dalmenex.v2.widget.talk.ItemChatInComingImage;

/**
 * Base for an incoming image chat row. getContact returns contact, which stays null until a
 * subclass stores a value in setContact.
 */
public abstract class ChatInComingImageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected, so a subclass's setContact and binding code can store and read the current model.
     */
    protected ChatItemViewModel contact;
    public final AppCompatImageView avatarImage;
    public final AppCompatTextView nameText;
    public final ItemChatInComingImage imageItem;
    public final AppCompatTextView timeText;

    /**
     * Only stores view references; localFieldCount goes straight to ViewDataBinding, which sizes
     * its observable slots from it.
     */
    protected ChatInComingImageBinding(Object bindingComponent, View root, int localFieldCount
            , ItemChatInComingImage imageItem
            , AppCompatImageView avatarImage
            , AppCompatTextView nameText
            , AppCompatTextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.imageItem = imageItem;
        this.timeText = timeText;
    }
    public abstract void setContact(ChatItemViewModel Contact);
    public ChatItemViewModel getContact() {
        return contact;
    }

    /**
     * Passes on the default DataBindingComponent held by DataBindingUtil.
     */
    public static ChatInComingImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatInComingImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates a fixed layout id through inflateInternal and casts the result; the cast throws
        // ClassCastException if that layout binds to another type.
        return (ChatInComingImageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493105, root, attachToRoot, bindingComponent);
    }

}
