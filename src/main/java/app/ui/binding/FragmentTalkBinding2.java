/*
 * Abstract data-binding base for a list screen: it exposes the container, progress bar, recycler
 * list and swipe-refresh layout as public final fields and keeps a protected CustomRecyclerView
 * slot that subclasses fill through the abstract setRecyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalmenex.v2.widget.talk.custom.CustomRecyclerView;

public abstract class FragmentTalkBinding2 extends ViewDataBinding {
    protected CustomRecyclerView customRecyclerView;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final RecyclerView talkRecyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Subclasses pass the views already taken from the inflated layout, in exactly this parameter
     * order.
     */
    protected FragmentTalkBinding2(Object component, View root, int fieldCount, LinearLayout container, ProgressBar progressBar, RecyclerView talkRecyclerView, SwipeRefreshLayout refreshLayout) {
        super(component, root, fieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.talkRecyclerView = talkRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setRecyclerView(CustomRecyclerView customRecyclerView);
}
