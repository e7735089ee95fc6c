/*
 * Screen callbacks the presenter uses to show updated personal info or one of four kinds of update
 * failure.
 */
package profile

import app.api.ApiException
import app.model.tenant.CustomColumn
import app.model.tenant.PersonalInfo

interface ProfileView {
    fun showTimingConflict()
    fun showPersonalInfo(personalInfo: PersonalInfo)
    fun showCustomColumnError(customColumn: CustomColumn?)
    fun showFeatureUnavailable()
    fun showUpdateError(error: ApiException?)
}
