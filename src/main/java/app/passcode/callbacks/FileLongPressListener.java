package app.passcode.callbacks;

import androidx.recyclerview.widget.RecyclerView;

/** A row's move handle was pressed: the row starts being dragged. */
public interface FileLongPressListener {
    void onDragStart(RecyclerView.ViewHolder viewHolder);
}
