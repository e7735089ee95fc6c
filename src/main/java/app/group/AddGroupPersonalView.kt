/*
 * Is the screen contract that AddGroupPersonalPresenter drives. The presenter calls it to set
 * titles, texts, the group's name and id, and loading state, and to report each request's result.
 */
package app.group

import app.api.ApiException
import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs
import com.dalmenex.v2.data.model.Folders

interface AddGroupPersonalView : ActivityWindowHandler, ErrorDialogs {
    fun setTitle(title: Int)

    fun showTexts(first: Int, second: Int)

    fun setGroupName(name: String)

    fun setGroupId(name: String)

    fun showLoading()

    fun hideLoading()

    fun showInvalidName()

    fun onGroupAdded()

    fun onSaveError()

    fun onFolderCreated(group: Folders?)

    fun onFolderError()

    fun showError(ex: ApiException)
}
