package app.adapter.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View holder over a binding. bind stores the item and its position; subclasses override it,
 * call super first and then fill the row.
 *
 * @param <B> the row's binding
 * @param <T> the item type
 */
public abstract class BaseViewHolder<B extends ViewBinding, T> extends RecyclerView.ViewHolder {

    protected final B binding;

    /** The item of the last bind. */
    protected T item;

    /** The position of the last bind. */
    protected int position;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }

    public T getItem() {
        return item;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void bind(T item, int position) {
        this.item = item;
        this.position = position;
    }
}
