/*
 * Shows a list of chosen recipients under a fixed add-user button, using a ListAdapter that diffs
 * ThanksSearchData lists. Row 0 is always drawn as the button and every other row as a user entry.
 * The adapter keeps the bound button holder as its LoadingListener, so each committed list change
 * can update the button's flag. The flag is true while there are fewer than 20 non-null entries.
 * Clicks go out through AdapterCallback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextButtonBinding
import app.ui.binding.ActionItemBinding2
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksSearchData

class ThanksAddUsersAdapter(
    private val thanksAddUsersAdapterCallback: AdapterCallback
) : ListAdapter<ThanksSearchData, RecyclerView.ViewHolder>(ThanksUserDiffCallback) {

    /**
     * Set only when the button row is bound. Before that, list changes update nothing, and the
     * flag is worked out again at the next bind.
     */
    private var loadingListener: LoadingListener? = null

    /**
     * Runs after a diff is committed. With 19 entries the button gets true, and with 20 it gets
     * false.
     */
    override fun onCurrentListChanged(previousList: List<ThanksSearchData>, currentList: List<ThanksSearchData>) {
        super.onCurrentListChanged(previousList, currentList)
        loadingListener?.run {
            setLoading(currentList.filterNotNull().size < 20)
        }
    }

    /**
     * ListAdapter skips a submission that is the same list instance. Copying means a caller's
     * resubmitted, mutated list is still diffed. Null is passed through unchanged.
     */
    override fun submitList(list: List<ThanksSearchData>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun getItemViewType(position: Int): Int {
        // Depends only on position, so the list item at index 0 is never shown as a user row.
        return if (position == 0) ViewType.ADD_USER_BUTTON.value else ViewType.DESTINATION_USER.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.ADD_USER_BUTTON.value -> AddUserButtonViewHolder(
                TextButtonBinding.inflate(inflater, parent, false).root,
                thanksAddUsersAdapterCallback
            )
            ViewType.DESTINATION_USER.value -> DestinationUserViewHolder(
                ActionItemBinding2.inflate(inflater, parent, false).root,
                thanksAddUsersAdapterCallback
            )
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewType.ADD_USER_BUTTON.value -> {
                (viewHolder as AddUserButtonViewHolder).run {
                    // Keeps the most recently bound button holder so later list changes reach it.
                    loadingListener = this
                    bindData(currentList.filterNotNull().size < 20)
                }
            }
            // Items at positions 1 and up must be non-null; a null throws IllegalStateException.
            ViewType.DESTINATION_USER.value -> (viewHolder as DestinationUserViewHolder).bind(checkNotNull(getItem(position)))
        }
    }

    enum class ViewType(val value: Int) {
        ADD_USER_BUTTON(0),
        DESTINATION_USER(1)
    }

    class AddUserButtonViewHolder(view: View, private val thanksAddUsersAdapterCallback: AdapterCallback) :
        RecyclerView.ViewHolder(view), LoadingListener {

        val isLoading = ObservableBoolean()
        private val binding = checkNotNull(DataBindingUtil.getBinding<TextButtonBinding>(view))

        fun bindData(isLoading: Boolean) {
            binding.setButtonState(this)
            this.isLoading.set(isLoading)
            binding.executePendingBindings()
        }

        fun onClick(view: View) {
            when (view.id) {
                // The callback fires only while the flag is true, that is, while the list holds
                // fewer than 20 entries.
                R.id.button_frame, R.id.text_view -> if (isLoading.get()) thanksAddUsersAdapterCallback.onAddUsersClicked()
            }
        }

        override fun setLoading(isLoading: Boolean) {
            this.isLoading.set(isLoading)
        }
    }

    class DestinationUserViewHolder(view: View, private val thanksAddUsersAdapterCallback: AdapterCallback) :
        RecyclerView.ViewHolder(view) {

        val title = ObservableField<String>()
        val subtitle = ObservableField<String>()
        private val binding = checkNotNull(DataBindingUtil.getBinding<ActionItemBinding2>(view))

        fun bind(thanksSearchData: ThanksSearchData) {
            binding.setViewModel(this)
            // The title field gets the image URL and the subtitle the full name, which the layout
            // reads through the bound view model.
            title.set(thanksSearchData.imageUrl)
            subtitle.set(thanksSearchData.fullname)
            binding.executePendingBindings()
        }

        fun onClick(view: View) {
            when (view.id) {
                // Reports the adapter position, which counts the button row as 0.
                R.id.icon_view -> thanksAddUsersAdapterCallback.onUserClicked(adapterPosition)
            }
        }
    }

    object ThanksUserDiffCallback : DiffUtil.ItemCallback<ThanksSearchData>() {

        /**
         * Rows are matched by contactId. areContentsTheSame then uses equals to decide whether a
         * matched row is rebound.
         */
        override fun areItemsTheSame(oldItem: ThanksSearchData, newItem: ThanksSearchData): Boolean {
            return oldItem.contactId == newItem.contactId
        }

        override fun areContentsTheSame(oldItem: ThanksSearchData, newItem: ThanksSearchData): Boolean {
            return oldItem == newItem
        }
    }

    interface LoadingListener {

        fun setLoading(isLoading: Boolean)
    }

    interface AdapterCallback {

        fun onAddUsersClicked()

        fun onUserClicked(position: Int)
    }
}
