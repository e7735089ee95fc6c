/*
 * Interface for a company search screen's presenter, covering search input, paging, sorting,
 * refresh and teardown.
 */
package company.search

import com.dalmenex.v2.data.model.Sort

interface CompanySearchPresenter {

    fun refresh()

    fun dispose()

    fun loadMore()

    fun getSort(): Sort

    fun setSort(sort: Sort)

    fun observeSearchInput()

    fun search(searchWord: String)
}
