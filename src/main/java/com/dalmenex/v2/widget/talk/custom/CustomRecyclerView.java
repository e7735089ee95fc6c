package com.dalmenex.v2.widget.talk.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler view of the talk screens (talk list, chat list, contact chooser).
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean emptyVisible;
    private boolean refresh;
    private boolean refreshing;

    /**
     * The participant list's state (RefreshListBinding2): the list has no empty view or spinner of
     * its own, so it keeps the flags and stays drawn.
     */
    public void setEmptyVisible(boolean emptyVisible) {
        this.emptyVisible = emptyVisible;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
