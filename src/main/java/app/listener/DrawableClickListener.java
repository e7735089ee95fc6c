package app.listener;

import android.view.View;

/**
 * A tap on one of a view's compound drawables. position: 1 top, 2 bottom, 3 left, 4 right.
 */
public interface DrawableClickListener {
    void onItemClick(View view, int position);
}
