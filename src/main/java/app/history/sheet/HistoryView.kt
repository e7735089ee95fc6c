/*
 * Contract for a view that shows TenantTags or an optional ApiException.
 */
package app.history.sheet

import app.api.ApiException
import app.model.tenant.TenantTags

interface HistoryView {
    fun showHistory(it: TenantTags)
    fun showFilter(it: ApiException?)
}
