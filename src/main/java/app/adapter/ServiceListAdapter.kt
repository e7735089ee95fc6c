/*
 * Shows a fixed list of service connections as rows titled with the service name, and reports taps
 * by the connection's settings id. The list is taken at construction and never changed here, so
 * getItemCount is just its size.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLayerBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ServiceConnection

class ServiceListAdapter (
    private val serviceList: List<ServiceConnection>,
    private val onItemListener: ServiceItemListener
) : RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder>() {

    interface ServiceItemListener {
        fun onItemClick(id: String?)
    }

    inner class ServiceViewHolder(private val binding: ItemLayerBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {

        /**
         * Set by bind, which has to run before onClick reads it; onBindViewHolder rebinds recycled
         * holders, so it follows the row last bound.
         */
        private lateinit var serviceConnection: ServiceConnection
        val title = ObservableField<String>()

        fun bind(serviceConnection: ServiceConnection) {
            binding.setItem(this)
            this.serviceConnection = serviceConnection
            title.set(serviceConnection.serviceName)
        }

        fun onClick(view: View) {
            // Only a click from the header layout's view id is reported; clicks routed here from
            // any other view are ignored.
            if (view.id == R.id.clHeaderLayoutItem) {
                onItemListener.onItemClick(serviceConnection.tenantPaApiServiceSettingsId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        return ServiceViewHolder(ItemLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(serviceList[position])
    }

    override fun getItemCount(): Int {
        return serviceList.size
    }
}
