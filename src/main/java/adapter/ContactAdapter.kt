package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckableItemBinding
import com.dalmenex.v2.data.model.Contact

/**
 * Contacts to pick for a talk room (item_talk_create_search rows, CheckableItemBinding). Each row
 * is a CheckableItem; a click goes to the listener set by setOnItemClickListener with its contact
 * and position.
 */
class ContactAdapter : RecyclerView.Adapter<ContactAdapter.ViewHolder>() {

    /**
     * The list the adapter shows; the presenter reads it back after updateData and addContact.
     */
    var data: MutableList<Contact> = ArrayList()
        private set

    private var onItemClick: ((Contact, Int) -> Unit)? = null

    /**
     * False while the screen does not accept picks; rows are drawn dimmed.
     */
    val selectable = ObservableBoolean(true)

    init {
        selectable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                notifyDataSetChanged()
            }
        })
    }

    fun setOnItemClickListener(listener: (Contact, Int) -> Unit) {
        onItemClick = listener
    }

    /**
     * Shows a copy of contacts, so the caller's list and the shown one are separate.
     */
    fun updateData(contacts: List<Contact>) {
        data = ArrayList(contacts)
        notifyDataSetChanged()
    }

    fun addContact(contact: Contact) {
        data.add(contact)
        notifyItemInserted(data.size - 1)
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CheckableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The checkbox shows the row's choice: a tap on it chooses or drops the person as the row does.
        binding.selectCheckBox.setOnClickListener { binding.itemLayout.performClick() }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = CheckableItem()
        item.item.set(data[position])
        item.visible.set(data[position].checked)
        item.enabled.set(selectable.get())
        holder.binding.setItem(item)
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: CheckableItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One row: its contact, whether it is checked (visible) and whether it can be picked (enabled).
     */
    inner class CheckableItem {
        @JvmField
        val item = ObservableField<Contact>()
        @JvmField
        val visible = ObservableBoolean()
        @JvmField
        val enabled = ObservableBoolean(true)

        fun onItemClick(view: View) {
            val contact = item.get() ?: return
            if (!enabled.get()) {
                return
            }
            onItemClick?.invoke(contact, data.indexOf(contact))
        }
    }
}
