package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.adapter.base.BaseListAdapter;
import app.adapter.base.BaseViewHolder;
import app.passcode.callbacks.ItemCallback;
import app.ui.binding.RadioItemBinding7;
import com.dalmenex.v2.data.model.Folders;

/**
 * Lists Folders as radio rows. Selection state comes from each item's isSelect flag, and clicks
 * are reported through the callback.
 */
public class SelectableListAdapter extends BaseListAdapter<SelectableListAdapter.ItemViewHolder, Folders> {

    /**
     * Callback notified when the user selects an item.
     */
    private ItemCallback<Folders> callback;

    public void setCallback(ItemCallback<Folders> callback) {
        this.callback = callback;
    }

    @Override
    protected ItemViewHolder onCreateViewHolder(ViewGroup parent, LayoutInflater inflate) {
        RadioItemBinding7 binding = RadioItemBinding7.inflate(inflate, parent, false);
        return new ItemViewHolder(binding);
    }

    public class ItemViewHolder extends BaseViewHolder<RadioItemBinding7, Folders> {

        /**
         * Label displayed on screen
         */
        public ObservableField<String> label = new ObservableField<>();
        /**
         * Whether the item is selected
         */
        public ObservableBoolean checked = new ObservableBoolean();

        public ItemViewHolder(RadioItemBinding7 binding) {
            super(binding);
        }

        @Override
        public void bind(Folders item, int position) {
            super.bind(item, position);

            // The view model is bound once per holder. Later binds only update label and checked,
            // which the binding observes.
            if (binding.getViewModel() == null) {
                binding.setViewModel(this);
            }

            label.set(item.getFolderName());
            // Reads the holder's item field rather than the argument, so it depends on
            // super.onBind having run first.
            checked.set(this.item.isSelect());
        }

        /**
         * Does nothing while no callback is set. Otherwise reports the item and position from the
         * last bind.
         */
        public void onClick(View view) {
            if (callback != null) {
                callback.onItemSelected(item, position);
            }
        }
    }
}
