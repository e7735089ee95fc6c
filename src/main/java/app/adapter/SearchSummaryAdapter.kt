/*
 * Shows ThanksSearchData results as summary rows and passes a tapped row's item to the constructor
 * callback. onCreateViewHolder inflates an ItemSummaryBinding through inflateItem. Each holder
 * fills four observable fields from the bound item, and the layout reads them through the holder,
 * which it receives via setPageModel.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import app.adapter.base.BaseListAdapter
import app.adapter.base.BaseViewHolder
import app.ui.binding.ItemSummaryBinding
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.ThanksSearchData

class SearchSummaryAdapter(private val selectSearchList: (searchList: ThanksSearchData) -> Unit)
    : BaseListAdapter<SearchSummaryAdapter.SearchSummaryViewHolder, ThanksSearchData>()
{
    override fun onCreateViewHolder(parent: ViewGroup?, layoutInflater: LayoutInflater?): SearchSummaryViewHolder
    {
        val inflater = LayoutInflater.from(parent?.context)
        val itemThanksSearchBinding = ItemSummaryBinding.inflateItem(inflater, parent, false)

        return SearchSummaryViewHolder(itemThanksSearchBinding)
    }

    inner class SearchSummaryViewHolder(itemThanksSearchBinding: ItemSummaryBinding)
        : BaseViewHolder<ItemSummaryBinding, ThanksSearchData>(itemThanksSearchBinding)
    {
        private val name = ObservableField<String>()
        private val reading = ObservableField<String>()
        private val kind = ObservableField<String>()
        private val category = ObservableField<String>()

        override fun bind(data: ThanksSearchData, position: Int)
        {
            super.bind(data, position)

            // The layout receives the holder as its page model, so it binds to the getters and to
            // onSelectClick.
            binding.setPageModel(this)

            name.set(data.imageUrl)

            reading.set(data.fullname)

            // The first division supplies kind; an empty list leaves kind null.
            kind.set(data.divisions.firstOrNull()?.divisionName)

            // Category comes from the second division, so it is null unless the item has at least
            // two.
            category.set(data.divisions.getOrNull(1)?.divisionName)

            // Runs the pending bindings now, so a reused row is not drawn with the last item's
            // values.
            binding.executePendingBindings()
        }

        fun getKind(): ObservableField<String> = kind

        fun getCategory(): ObservableField<String> = category

        fun getReading(): ObservableField<String> = reading

        fun getName(): ObservableField<String> = name

        fun onSelectClick(view: View)
        {
            // Selection fires only for the more button layout's id.
            if (view.id == R.id.more_button_layout)
            {
                selectSearchList(item)
            }
        }
    }
}
