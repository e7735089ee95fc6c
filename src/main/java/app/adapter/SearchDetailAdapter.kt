/*
 * Shows a list of ThanksRefinedSearchUser results as rows and reports a tapped row back through
 * the constructor callback. onCreateViewHolder inflates one ChatItemInfoBindingBase per row. Each
 * holder copies the bound item's values into its own observable fields, which the layout reads
 * through the holder's getters. The holder forwards clicks on the row's more button to the
 * callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.ui.binding.ChatItemInfoBindingBase
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksRefinedSearchUser

class SearchDetailAdapter(private val selectSearchList: (searchList: ThanksRefinedSearchUser) -> Unit)
    : BaseListAdapter<SearchDetailAdapter.SearchDetailViewHolder, ThanksRefinedSearchUser>()
{
    override fun onCreateViewHolder(parent: ViewGroup?, layoutInflater: LayoutInflater?): SearchDetailViewHolder
    {
        val inflater = LayoutInflater.from(parent?.context)
        val itemThanksSearchBinding = ChatItemInfoBindingBase.inflate(inflater, parent, false)

        return SearchDetailViewHolder(itemThanksSearchBinding)
    }

    inner class SearchDetailViewHolder(itemThanksSearchBinding: ChatItemInfoBindingBase)
        : BaseViewHolder<ChatItemInfoBindingBase, ThanksRefinedSearchUser>(itemThanksSearchBinding)
    {
        private val name = ObservableField<String>()
        private val reading = ObservableField<String>()
        private val kind = ObservableField<String>()
        private val category = ObservableField<String>()

        override fun bind(data: ThanksRefinedSearchUser, position: Int)
        {
            super.bind(data, position)

            // The holder itself is the layout's variable, so the layout calls the getters and
            // onSelectClick on it.
            binding.viewModel = this

            name.set(data.imageUrl)

            reading.set(data.fullname)

            // With no divisions, kind is set to null.
            kind.set(data.divisions.firstOrNull()?.divisionName)

            // The second division fills category, so a user with only one division gets a null
            // category.
            category.set(data.divisions.getOrNull(1)?.divisionName)

            // Applies the new values at once, so a recycled row does not show the previous item's
            // text for a frame.
            binding.executePendingBindings()
        }

        fun getKind(): ObservableField<String> = kind

        fun getCategory(): ObservableField<String> = category

        fun getReading(): ObservableField<String> = reading

        fun getName(): ObservableField<String> = name

        fun onSelectClick(view: View)
        {
            // Only the more button layout triggers selection; clicks on any other view that routes
            // here are ignored.
            if (view.id == R.id.more_button_layout)
            {
                selectSearchList(item)
            }
        }
    }
}
