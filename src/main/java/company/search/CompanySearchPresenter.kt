package company.search

import com.dalmenex.v2.data.model.SortOrder

/**
 * observeSearchInput must run before search(); search() pushes into the input stream that
 * observeSearchInput creates.
 */
interface CompanySearchPresenter {

    fun refresh()

    fun dispose()

    fun loadMore()

    fun getSort(): SortOrder

    fun setSort(sort: SortOrder)

    fun observeSearchInput()

    fun search(searchWord: String)
}
