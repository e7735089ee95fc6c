/*
 * Callbacks the search presenter uses to update the screen, adding list-state and message hooks to
 * the error-dialog and window interfaces.
 */
package app.talk.search

import app.ui.ActivityWindowHandler
import app.ui.ErrorDialogs

interface TalkSearchView : ErrorDialogs, ActivityWindowHandler {
    fun setPosition(position: Int)
    fun setLoading(loading: Boolean)
    fun setEmptyVisible(visible: Boolean)
    fun setErrorVisible(visible: Boolean)
    fun showTab(messageResId: Int)
}
