/*
 * Shows a list of VelroMex entries as rows with a call button and a delete button. setQuickDials
 * replaces the adapter's own copy of the list and redraws every row. Each holder sets itself as
 * its layout's item once, then updates its title and subtitle observables for each item. Button
 * taps go to the optional listener: call reports a position, delete reports an item.
 */
package app.velromex

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.passcode.callbacks.VelroMexListener
import app.ui.binding.IconListBinding
import com.dalmenex.v2.data.model.VelroMex

class VelroMexAdapter : RecyclerView.Adapter<VelroMexAdapter.VelroMexHolder>() {

    /**
     * The adapter's own list; setQuickDials copies into it, so later changes to the caller's list
     * do not show.
     */
    private val quickDials: MutableList<VelroMex> = mutableListOf()

    var listener: VelroMexListener? = null

    override fun onBindViewHolder(holder: VelroMexHolder, position: Int) {
        holder.bind(quickDials[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VelroMexHolder {
        return VelroMexHolder(IconListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuickDials(quickDials: List<VelroMex>) {
        this.quickDials.clear()
        this.quickDials.addAll(quickDials)
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged()
    }

    fun getQuickDials(): List<VelroMex> {
        // Returns the backing list itself, so it reflects later setQuickDials calls.
        return quickDials
    }

    override fun getItemCount(): Int {
        return quickDials.size
    }

    /**
     * Inner, so its click handlers can read the adapter's list and listener.
     */
    inner class VelroMexHolder (private val binding: IconListBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleObs = ObservableField<String>()
        val subtitleObs = ObservableField<String>()

        init {
            // Passes the holder's current adapter position, not the item, to the listener.
            this.binding.btnCall.setOnClickListener { listener?.onCallClicked(bindingAdapterPosition) }
            // Looks up the item at the holder's current position when clicked, and ignores the
            // click when the list does not hold that index.
            this.binding.btnDelete.setOnClickListener { quickDials.getOrNull(bindingAdapterPosition)?.let { listener?.onDeleteClicked(it) } }
        }

        fun bind(velroMex: VelroMex) {
            // Holders are reused, so the holder is set as the layout's item only once and later
            // binds just update the observables.
            if (binding.item == null) {
                binding.item = this
            }
            titleObs.set(velroMex.name)
            subtitleObs.set(velroMex.number)
        }
    }

}
