package app.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.binding.ItemHeaderBinding;

/**
 * List adapter over a list of items, one BaseViewHolder a row. An adapter whose hasEmptyView
 * returns true shows one empty row (ItemHeaderBinding, filled by bindEmptyView) while its list is
 * empty; other adapters show nothing then.
 *
 * @param <VH> the row holder
 * @param <T>  the item type
 */
public abstract class BaseListAdapter<VH extends BaseViewHolder<?, T>, T>
        extends RecyclerView.Adapter<BaseViewHolder<?, ?>> {

    private static final int VIEW_TYPE_EMPTY = -1;

    protected List<T> items = new ArrayList<>();

    /** Context of the list, set when a row is created. */
    protected Context hostContext;

    public BaseListAdapter() {
    }

    public List<T> getItems() {
        return items;
    }

    public List<T> getData() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** Replaces the items. A null list empties the adapter. */
    public void setItems(List<T> newItems) {
        items = new ArrayList<>();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /** Appends the items; null appends nothing. */
    public void addItems(List<T> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        if (items.isEmpty()) {
            items.addAll(newItems);
            notifyDataSetChanged();
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void addItem(T item) {
        addItems(Collections.singletonList(item));
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items.isEmpty() && hasEmptyView()) {
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.isEmpty() && hasEmptyView()) {
            return VIEW_TYPE_EMPTY;
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder<?, ?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        hostContext = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(hostContext);
        if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(ItemHeaderBinding.inflate(inflater, parent, false));
        }
        return onCreateViewHolder(parent, inflater);
    }

    /** Creates a row holder. A subclass overrides this or createViewHolder. */
    protected VH onCreateViewHolder(ViewGroup parent, LayoutInflater inflater) {
        return createViewHolder(parent, inflater);
    }

    protected VH createViewHolder(ViewGroup parent, LayoutInflater inflater) {
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<?, ?> holder, int position, @NonNull List<Object> payloads) {
        bindWithPayloads(holder, position, payloads);
    }

    /** Binds the row; the payloads are for subclasses that update a part of it. */
    public void bindWithPayloads(BaseViewHolder<?, ?> holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder<?, ?> holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            bindEmptyView(((EmptyViewHolder) holder).getBinding());
            return;
        }
        ((BaseViewHolder<?, T>) holder).bind(items.get(position), position);
    }

    /** Whether an empty list shows the empty row; adapters with one override this. */
    protected boolean hasEmptyView() {
        return false;
    }

    /** Binds the empty row. */
    public void bindEmptyView(ItemHeaderBinding emptyViewBinding) {
    }

    /** Holder of the empty row. */
    static final class EmptyViewHolder extends BaseViewHolder<ItemHeaderBinding, Object> {
        EmptyViewHolder(ItemHeaderBinding binding) {
            super(binding);
        }
    }
}
