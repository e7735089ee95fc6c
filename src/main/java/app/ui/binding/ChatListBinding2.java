/*
 * Holds the views of a chat list layout (an avatar image, a linear container and a custom recycler
 * view for messages) and the participant list presenter they are bound to.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dalmenex.v2.widget.talk.custom.CustomRecyclerView;

import talk.participant.ParticipantListPresenter;

public abstract class ChatListBinding2 extends ViewDataBinding {


    /**
     * No setter here, so only a subclass can assign it.
     */
    protected ParticipantListPresenter viewModel;
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CustomRecyclerView messageList;

    /**
     * The three views are matched to fields purely by argument position.
     */
    protected ChatListBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView AppCompatImageView, LinearLayout LinearLayout, CustomRecyclerView CustomRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = AppCompatImageView;
        this.container = LinearLayout;
        this.messageList = CustomRecyclerView;
    }

}
