/*
 * Chooses one of ten row layouts from the sender side and the message type, then binds each row
 * together with its older and newer neighbours. setItems keeps the caller's list object itself,
 * not a copy, and redraws everything; later edits to that list show only after the caller
 * notifies. Own-message holders receive isGroup only when they are created.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ChatActionListener
import app.chat.holder.MessageViewHolder
import app.model.message.DetailCardHolder
import app.model.message.ExtraCardHolder
import app.model.message.FooterRowHolder
import app.model.message.IncomingRowHolder
import app.model.message.ListRowHolder
import app.model.message.SummaryCardHolder
import app.talk.TalkMessage
import com.dalmenex.pacd.R

/**
 * The rows of a talk room, newest first. FenneVanPresenterImpl owns the list it passes to
 * setItems, changes it in place and calls the notify methods itself; a row is bound against its
 * neighbours so day headers and sender names show only where they change.
 */
class TalkAdapter(private val listener: ChatActionListener) : RecyclerView.Adapter<MessageViewHolder<*>>() {

    /**
     * This is the very list passed to setItems, so reads here see the caller's edits.
     */
    var items: MutableList<TalkMessage> = ArrayList()
        private set

    private var isGroup = false

    fun setItems(messages: MutableList<TalkMessage>, isGroup: Boolean) {
        this.items = messages
        this.isGroup = isGroup
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /** Own messages use the outgoing layouts, the others' messages the incoming ones (INCOMING added to the type). */
    override fun getItemViewType(position: Int): Int {
        val message = items[position]
        // Own messages add 0 and others add INCOMING (10); for example, another person's image is
        // 10 + 1 = 11.
        val side = if (message.isMyMessage) 0 else INCOMING
        // A removed message uses the removed layout whatever its messageType is.
        if (message.isRemoved) {
            return TYPE_REMOVED + side
        }
        return side + when (message.messageType) {
            "IMAGE" -> TYPE_IMAGE
            "OTHER_FILE" -> TYPE_FILE
            "CONTACT" -> TYPE_CONTACT
            else -> TYPE_TEXT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // The cases must match the sums made in getItemViewType. Outgoing text (0) is handled by
        // else, so any unexpected type also gets the outgoing text holder.
        return when (viewType) {
            INCOMING + TYPE_IMAGE -> IncomingRowHolder(inflate(inflater, R.layout.item_message_incoming_image, parent), listener)
            INCOMING + TYPE_FILE -> IncomingRowHolder(inflate(inflater, R.layout.item_message_incoming_other_file, parent), listener)
            INCOMING + TYPE_CONTACT -> IncomingRowHolder(inflate(inflater, R.layout.item_message_incoming_contact, parent), listener)
            INCOMING + TYPE_REMOVED -> IncomingRowHolder(inflate(inflater, R.layout.item_message_incoming_remove, parent), listener)
            INCOMING + TYPE_TEXT -> IncomingRowHolder(inflate(inflater, R.layout.item_message_incoming_text, parent), listener)
            TYPE_IMAGE -> SummaryCardHolder(inflate(inflater, R.layout.item_message_outcoming_image, parent), listener, isGroup)
            TYPE_FILE -> ExtraCardHolder(inflate(inflater, R.layout.item_message_outcoming_other_file, parent), listener, isGroup)
            TYPE_CONTACT -> DetailCardHolder(inflate(inflater, R.layout.item_message_outcoming_contact, parent), listener, isGroup)
            TYPE_REMOVED -> ListRowHolder(inflate(inflater, R.layout.item_message_outcoming_remove, parent), listener, isGroup)
            else -> FooterRowHolder(inflate(inflater, R.layout.item_message_outcoming_text, parent), listener, isGroup)
        }
    }

    /**
     * T is inferred from the holder constructor that receives the binding at each call site.
     */
    private fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup): T {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false)
    }

    /**
     * The list is newest first, so the row above (older) is position + 1.
     */
    override fun onBindViewHolder(holder: MessageViewHolder<*>, position: Int) {
        // With 3 items, position 0 (the newest) gets items[1] as previous and null as next;
        // position 2 gets null as previous.
        val previous = if (position + 1 < items.size) items[position + 1] else null
        val next = if (position > 0) items[position - 1] else null
        holder.bind(previous, items[position], next)
    }

    companion object {
        /**
         * The five type values stay below INCOMING (10), so a side plus a type never gives the
         * same sum as another pair.
         */
        private const val TYPE_TEXT = 0
        private const val TYPE_IMAGE = 1
        private const val TYPE_FILE = 2
        private const val TYPE_CONTACT = 3
        private const val TYPE_REMOVED = 4
        private const val INCOMING = 10
    }
}
