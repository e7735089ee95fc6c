/*
 * Contract a company search screen's state fills: observable fields for the search text,
 * visibility, sort and loading state, plus the search, sort and item-selection actions.
 */
package search

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.dalmenex.v2.data.model.Sort

/**
 * What fragment_search_company (FragmentSearchCompanyBinding) binds to.
 */
interface CompanySearchViewModel {

    val searchText: ObservableField<String>

    val contentVisible: ObservableBoolean

    val contactType: ObservableInt

    val secondaryVisible: ObservableBoolean

    val listVisible: ObservableBoolean

    val sortValue: ObservableField<Sort>

    val sortVisible: ObservableBoolean

    val loading: ObservableBoolean

    fun selectItem(view: View)

    fun search()

    /**
     * Takes the Sort value and whether the order runs descending.
     */
    fun sort(sortOrder: Sort, descending: Boolean)
}
