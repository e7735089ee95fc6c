/*
 * Shows companies in a list. Each row's holder sets itself as its data-binding view model, exposes
 * observable text fields, and forwards clicks to an optional listener. The adapter inflates one
 * row binding per holder and gives the empty view its own icon. Binding fills the fields from the
 * company and falls back to a default name string when the company name is empty.
 */
package app.contacts.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.passcode.callbacks.ContactListener
import app.ui.binding.InfoRowBinding
import app.ui.binding.ItemHeaderBinding
import app.util.DateUtil
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.Company

class ContactListAdapter : BaseListAdapter<ContactListAdapter.ContactViewHolder, Company>() {

    /**
     * While this is null, delete and row clicks do nothing.
     */
    var listener: ContactListener? = null

    override fun createViewHolder(parent: ViewGroup, inflater: LayoutInflater): ContactViewHolder {
        val binding = InfoRowBinding.inflate(inflater, parent, false)
        return ContactViewHolder(binding)
    }

    override fun hasEmptyView() = true

    override fun bindEmptyView(emptyViewBinding: ItemHeaderBinding) {
        super.bindEmptyView(emptyViewBinding)
        emptyViewBinding.icon.setImageResource(R.drawable.scanbook)
    }

    inner class ContactViewHolder(itemView: InfoRowBinding) :
        BaseViewHolder<InfoRowBinding, Company>(itemView) {

        val nameField = ObservableField<String>()
        val countField = ObservableField<String>()
        val typeField = ObservableField<String>()
        val dateField = ObservableField<String>()

        override fun bind(data: Company, position: Int) {
            super.bind(data, position)
            binding.setViewModel(this)

            nameField.set(data.companyName.ifEmpty {
                itemView.context.getString(R.string.default_company_name)
            })
            countField.set(data.registeredBizcardCount.toString())
            typeField.set(data.visibleBizcardCount.toString())
            dateField.set(DateUtil.formatUnixDate(data.lastExchanged))
        }

        /**
         * Dispatches by view id: the delete control and the row container pass the bound item to
         * the listener, and other ids are ignored.
         */
        fun onClick(view: View) {
            when (view.id) {
                R.id.contact_delete -> listener?.onCompanyDelete(item)
                R.id.container -> listener?.onCompanyClick(item)
            }
        }
    }
}
