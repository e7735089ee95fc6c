package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.dalmenex.v2.data.model.Contact;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ItemIconBinding;

/**
 * The contacts chosen so far in the contact chooser (ItemChooseContact), one row each
 * (item_selection, ItemIconBinding). A tap on a row is passed to the item click listener.
 */
public class ChooseContactAdapter extends RecyclerView.Adapter<ChooseContactAdapter.ViewHolder> {

    private final List<Contact> selectedContacts = new ArrayList<>();

    private OnItemClickListener onItemClickListener;

    /** The list itself, so callers may remove from it and then call notifyChanged. */
    public List<Contact> getSelectedContacts() {
        return selectedContacts;
    }

    public void setItems(List<Contact> items) {
        selectedContacts.clear();
        selectedContacts.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(Contact item) {
        selectedContacts.add(item);
        notifyItemInserted(selectedContacts.size() - 1);
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return selectedContacts.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemIconBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setItem(new DetailItem(selectedContacts.get(position), position));
        holder.binding.executePendingBindings();
    }

    public interface OnItemClickListener {
        void onItemClick(Contact item, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemIconBinding binding;

        ViewHolder(ItemIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** What a row binds to: its contact and whether it is selected (every row here is). */
    public class DetailItem {
        public final ObservableBoolean selected = new ObservableBoolean(true);
        public final ObservableField<Contact> contact;
        private final int position;

        DetailItem(Contact contact, int position) {
            this.contact = new ObservableField<>(contact);
            this.position = position;
        }

        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(contact.get(), position);
            }
        }
    }
}
