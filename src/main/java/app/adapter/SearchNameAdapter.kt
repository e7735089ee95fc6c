/*
 * Lists ThanksRefinedSearchDivision results and hands a tapped division to the constructor
 * callback. Each ItemSectionBinding row gets a holder that copies the division's name and parents
 * into observable fields, and the layout reads them through the holder's getters.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.ui.binding.ItemSectionBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksRefinedSearchDivision

class SearchNameAdapter(private val selectSearchList: (searchList: ThanksRefinedSearchDivision) -> Unit)
    : BaseListAdapter<SearchNameAdapter.SearchNameViewHolder, ThanksRefinedSearchDivision>()
{
    override fun onCreateViewHolder(parent: ViewGroup?, layoutInflater: LayoutInflater?): SearchNameViewHolder
    {
        val inflater = LayoutInflater.from(parent?.context)
        val itemThanksSearchBinding = ItemSectionBinding.inflate(inflater, parent, false)

        return SearchNameViewHolder(itemThanksSearchBinding)
    }

    inner class SearchNameViewHolder(itemThanksSearchBinding: ItemSectionBinding)
        : BaseViewHolder<ItemSectionBinding, ThanksRefinedSearchDivision>(itemThanksSearchBinding)
    {
        private val name = ObservableField<String>()
        private val reading = ObservableField<String>()

        override fun bind(data: ThanksRefinedSearchDivision, position: Int)
        {
            super.bind(data, position)

            // Binding the holder as the layout variable lets the layout call getName, getReading
            // and onSelectClick.
            binding.viewModel = this

            name.set(data.divisionName)

            reading.set(data.parents)

            // Pushes the values into the views now, so a recycled row never shows stale text.
            binding.executePendingBindings()
        }

        fun getName(): ObservableField<String> = name

        fun getReading(): ObservableField<String> = reading

        fun onSelectClick(view: View)
        {
            // Only a click on the more button layout selects the division.
            if (view.id == R.id.more_button_layout)
            {
                selectSearchList(item)
            }
        }
    }
}
