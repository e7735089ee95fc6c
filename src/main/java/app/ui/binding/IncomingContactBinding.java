/*
 * Declares an abstract holder for the views of an incoming contact chat item: an avatar image, a
 * card and a linear container, and seven text views, all kept as final references. It also keeps a
 * slot for the bound ItemChatInComingContact. A concrete subclass passes the views in through the
 * constructor and implements setContact to move the item's data into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatInComingContact;

public abstract class IncomingContactBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final AppCompatTextView textSecond;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final AppCompatTextView textName;

    @NonNull
    public final AppCompatTextView textTime;

    @NonNull
    public final AppCompatTextView textMessage;

    @NonNull
    public final AppCompatTextView textStatus;

    @NonNull
    public final AppCompatTextView textBadge;

    /**
     * Starts as null, and only subclass code assigns it, because setContact has no body in this
     * class.
     */
    protected ItemChatInComingContact mContact;

    /**
     * The base ViewDataBinding takes the component, the root view and the observable slot count,
     * and then each view is stored unchanged.
     */
    protected IncomingContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView textFirst, ImageView imageAvatar, AppCompatTextView textSecond,
            CardView cardContainer, LinearLayout layoutContainer, AppCompatTextView textName,
            AppCompatTextView textTime, AppCompatTextView textMessage,
            AppCompatTextView textStatus, AppCompatTextView textBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.imageAvatar = imageAvatar;
        this.textSecond = textSecond;
        this.cardContainer = cardContainer;
        this.layoutContainer = layoutContainer;
        this.textName = textName;
        this.textTime = textTime;
        this.textMessage = textMessage;
        this.textStatus = textStatus;
        this.textBadge = textBadge;
    }

    /**
     * Implementations receive the item, which may be null, and refresh the views from it.
     */
    public abstract void setContact(@Nullable ItemChatInComingContact contact);
}
