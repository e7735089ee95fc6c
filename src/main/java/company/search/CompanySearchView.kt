/*
 * Callbacks that the search presenter drives: replacing or appending the list, progress, error,
 * empty and type-to-search states, and hasMoreItems, which controls whether further pages load.
 */
package company.search

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.Company

interface CompanySearchView : ErrorDialogs, ActivityWindowHandler {

    fun appendCompanies(companies: List<Company>)

    fun showCompanies(companyList: List<Company>)

    fun hideErrorMessage()

    fun showErrorMessage()

    fun hideProgress()

    fun showProgress()

    fun hasMoreItems(): Boolean

    fun clearList()

    fun showEmptyState()

    fun hideEmptyState()

    fun showTypeToSearch()
}
