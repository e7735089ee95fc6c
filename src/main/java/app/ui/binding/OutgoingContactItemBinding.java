/*
 * Holds the views of an outgoing contact message in a chat and the ItemChatOutComingContact they
 * show. The views are a bubble layout, an avatar image, a status row, and message, time, read,
 * date, name, summary and badge texts. A subclass supplies all ten views in constructor order and
 * implements setContact.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.ItemChatOutComingContact;

public abstract class OutgoingContactItemBinding extends ViewDataBinding {


    /**
     * This class has no setter for it other than the abstract setContact.
     */
    protected ItemChatOutComingContact contactItem;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final ConstraintLayout bubbleLayout;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final AppCompatTextView readText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView summaryText;
    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * The seven AppCompatTextView arguments are matched to fields purely by position: message,
     * time, read, date, name, summary, badge.
     */
    protected OutgoingContactItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView TextView, ImageView ImageView, AppCompatTextView TextView2, ConstraintLayout ConstraintLayout, LinearLayout LinearLayout, AppCompatTextView TextView3, AppCompatTextView TextView4, AppCompatTextView TextView5, AppCompatTextView TextView6, AppCompatTextView TextView7) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = TextView;
        this.avatarImage = ImageView;
        this.timeText = TextView2;
        this.bubbleLayout = ConstraintLayout;
        this.statusLayout = LinearLayout;
        this.readText = TextView3;
        this.dateText = TextView4;
        this.nameText = TextView5;
        this.summaryText = TextView6;
        this.badgeText = TextView7;
    }

    /**
     * Implemented by a subclass.
     */
    public abstract void setContact(@Nullable ItemChatOutComingContact contact);

}
