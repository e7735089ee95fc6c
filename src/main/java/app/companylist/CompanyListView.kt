/*
 * Screen contract the presenter calls to navigate, toggle indicators, show the empty state and
 * report request errors.
 */
package app.companylist

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface CompanyListView : ErrorDialogs, ActivityWindowHandler {

    val isRefreshing: Boolean

    fun openAddCompany()

    fun openSearch()

    fun showEmptyState()

    fun showLoading()

    fun hideLoading()

    fun hideRefreshing()
}
