/*
 * Keeps the shown participants in a list the adapter owns. Callers can reset it, merge a refreshed
 * first page at the top, or append later pages. getItems hands out that same list, so a caller
 * that edits it must call notifyItemsChanged. Each bind sets the name and position text and wires
 * tap and long press to the listener given to setListener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.passcode.callbacks.ParticipantItemListener
import app.talk.Participant
import app.ui.binding.ProfileItemBinding2
import com.dalmenex.pacd.R

/**
 * The participants of a talk room (item_participant_list rows). A tap opens the profile, a long
 * press asks to remove the participant; ParticipantListPresenter handles both.
 */
class ParticipantListAdapter : RecyclerView.Adapter<ParticipantListAdapter.ViewHolder>() {

    private val items: MutableList<Participant> = ArrayList()
    private var listener: ParticipantItemListener? = null

    fun setListener(listener: ParticipantItemListener) {
        this.listener = listener
    }

    fun getItems(): MutableList<Participant> = items

    fun notifyItemsChanged() {
        notifyDataSetChanged()
    }

    fun resetItems(participants: List<Participant>?) {
        items.clear()
        participants?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * A first page after a refresh: rows already shown are replaced by the fresh ones.
     */
    fun updateItems(participants: List<Participant>?) {
        // Any shown row with the same contactId is dropped first, so a participant on both pages
        // appears once; for example, shown [A,B,C] and fresh [B,D] give [B,D,A,C].
        participants?.forEach { participant ->
            items.removeAll { it.contactId == participant.contactId }
        }
        participants?.let { items.addAll(0, it) }
        notifyDataSetChanged()
    }

    fun addItems(participants: List<Participant>?) {
        // A null or empty page inserts nothing and sends no notification.
        if (participants.isNullOrEmpty()) {
            return
        }
        val start = items.size
        items.addAll(participants)
        // Only the new range is announced, so the rows already shown are not rebound.
        notifyItemRangeInserted(start, participants.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ProfileItemBinding2 = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_participant_list, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val participant = items[position]
        holder.binding.nameText.text = participant.fullName
        holder.binding.infoText.text = participant.position
        // The listeners are reset on every bind with this row's participant, because a recycled
        // holder shows someone else.
        holder.binding.root.setOnClickListener { listener?.onParticipantClick(participant) }
        holder.binding.root.setOnLongClickListener {
            listener?.onParticipantRemoveClick(participant)
            // Returning true consumes the long press, so no tap follows it.
            true
        }
    }

    class ViewHolder(val binding: ProfileItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
