/*
 * Screen events a company list presenter handles, including paging and refresh.
 */
package app.companylist

interface CompanyListPresenter {

    fun onDestroy()

    fun onOptionSelected(id: Int)

    fun onBackPressed()

    fun loadCompanies(enableLoading: Boolean)

    fun onRefresh()
}
