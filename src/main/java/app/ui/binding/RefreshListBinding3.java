/*
 * Abstract binding for a pull-to-refresh message list that exposes an image, message text,
 * overlay, RecyclerView and SwipeRefreshLayout, and keeps a MessageViewModel for a subclass to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import message.MessageViewModel;

public abstract class RefreshListBinding3 extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView messageText;
    public final View overlay;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    protected MessageViewModel viewModel;

    /**
     * viewModel stays null until a subclass implements this and it is called; the constructor does
     * not set it.
     */
    public abstract void setViewModel(MessageViewModel messageViewModel);

    protected RefreshListBinding3(Object component, final android.view.View root, final int fieldCount, final ImageView imageView, final View overlay, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout, final TextView messageText) {
        super(component, root, fieldCount);
        this.imageView = imageView;
        this.overlay = overlay;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.messageText = messageText;
    }
}
