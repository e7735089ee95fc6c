/*
 * Declares the views and the ChatEditModel variable for a data-bound layout. A concrete subclass
 * supplies each view from the inflated layout through the constructor and implements setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.destination.ChatEditModel;

import com.dalmenex.v2.widget.CustomEditTextDestination;

public abstract class ChatRoomBinding extends ViewDataBinding {

    // views
    public final AppCompatTextView titleText;
    /**
     * Each view field is public and final, so callers reach views without lookups. Every field is
     * assigned exactly once, in the constructor.
     */
    public final RecyclerView messageList;
    public final TextView emptyText;
    public final RecyclerView suggestionList;
    public final LinearLayout attachContainer;
    public final ImageView attachIcon;
    public final AppCompatTextView sendLabel;
    public final ConstraintLayout inputContainer;
    public final View divider;
    public final TextView hintText;
    public final ConstraintLayout footerContainer;
    public final LinearLayout optionContainer;
    public final CustomEditTextDestination messageInput;
    public final TextView counterText;
    public final TextView errorText;
    public final AppCompatTextView sendButtonLabel;
    public final View separator;
    public final ImageView emojiIcon;
    public final AppCompatTextView caption;
    // variables
    protected ChatEditModel viewModel;

    /**
     * Each view argument is stored in the field of the same name. Several arguments share a type,
     * so the subclass's argument order alone decides which view lands in which field.
     */
    protected ChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, RecyclerView messageList,
        TextView emptyText, RecyclerView suggestionList,
        LinearLayout attachContainer, ImageView attachIcon,
        AppCompatTextView sendLabel, ConstraintLayout inputContainer, View divider,
        TextView hintText, ConstraintLayout footerContainer, LinearLayout optionContainer,
        CustomEditTextDestination messageInput, TextView counterText,
        TextView errorText, AppCompatTextView sendButtonLabel, View separator,
        ImageView emojiIcon, AppCompatTextView caption) {
        // Runs first, registering the root and the number of observable slots the subclass will
        // use.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageList = messageList;
        this.emptyText = emptyText;
        this.suggestionList = suggestionList;
        this.attachContainer = attachContainer;
        this.attachIcon = attachIcon;
        this.sendLabel = sendLabel;
        this.inputContainer = inputContainer;
        this.divider = divider;
        this.hintText = hintText;
        this.footerContainer = footerContainer;
        this.optionContainer = optionContainer;
        this.messageInput = messageInput;
        this.counterText = counterText;
        this.errorText = errorText;
        this.sendButtonLabel = sendButtonLabel;
        this.separator = separator;
        this.emojiIcon = emojiIcon;
        this.caption = caption;
    }

    /**
     * Left to the concrete binding; this class neither stores the model nor schedules a rebind.
     */
    public abstract void setViewModel(ChatEditModel viewModel);

}
