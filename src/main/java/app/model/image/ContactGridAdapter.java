/*
 * Shows ExternalClient entries in a RecyclerView, one data-bound cell each. setItems replaces the
 * adapter's own copy of the list and redraws every row. onBindViewHolder wraps the client at that
 * position in an ImageItemModel, which the cell layout reads for its title and image. The model's
 * onItemClick hands that client to whatever listener setOnItemClickListener last stored.
 */
package app.model.image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenex.v2.data.model.ExternalClient;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ImageItemBinding2;

/**
 * The chat clients of a contact's detail, one image_item (ImageItemBinding2) each: the client's
 * name and its icon (base64). A tap is passed to the item click listener.
 */
public class ContactGridAdapter extends RecyclerView.Adapter<ContactGridAdapter.ViewHolder> {

    /**
     * The adapter's own list: setItems copies entries into it, so later changes to the caller's
     * list do not reach the rows.
     */
    private final List<ExternalClient> items = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    public void setItems(List<ExternalClient> clients) {
        // Clearing first makes setItems a full replacement. An empty list leaves no rows, and
        // duplicate clients each get a row.
        items.clear();
        items.addAll(clients);
        // Every row is redrawn, because the adapter does not compute which items changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ImageItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new model on each bind gives the recycled cell the fields of its current client.
        // executePendingBindings applies them at once, so the cell does not briefly show the
        // previous client.
        holder.binding.setModel(new ImageItemModel(items.get(position)));
        holder.binding.executePendingBindings();
    }

    public interface OnItemClickListener {
        void onItemClick(ExternalClient client);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageItemBinding2 binding;

        ViewHolder(ImageItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** What a cell binds to: the client's name and icon, and the tap on it. */
    public class ImageItemModel {
        public final ObservableField<String> title;
        public final ObservableField<String> image;
        private final ExternalClient client;

        ImageItemModel(ExternalClient client) {
            this.client = client;
            this.title = new ObservableField<>(client.getClientName());
            this.image = new ObservableField<>(client.getIcon());
        }

        /**
         * ImageItemModel is an inner class, so it reads the adapter's listener when the tap
         * happens; a listener set after binding still receives taps.
         */
        public void onItemClick(View view) {
            // With no listener set, the tap is dropped.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(client);
            }
        }
    }
}
