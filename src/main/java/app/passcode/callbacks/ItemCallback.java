package app.passcode.callbacks;

/**
 * A row of a list was picked.
 *
 * @param <T> the item type
 */
public interface ItemCallback<T> {
    void onItemSelected(T item, int position);
}
