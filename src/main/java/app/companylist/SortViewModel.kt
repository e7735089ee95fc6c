package app.companylist

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.dalmenex.v2.data.model.Sort

/**
 * What fragment_company_list (SortListBinding3) binds to: the toolbar icons, the sort bar and the
 * pull to refresh.
 */
interface SortViewModel {

    val refreshing: ObservableBoolean

    val contactType: ObservableInt

    val sortVisible: ObservableBoolean

    val sortValue: ObservableField<Sort>

    val progressVisible: ObservableBoolean

    fun onViewClick(view: View)

    fun onSortChanged(sortOrder: Sort, descending: Boolean)

    fun onRefresh()
}
