/*
 * Callbacks that the presenter uses to report whether a transfer number was saved or rejected.
 */
package app.dalsatec

import app.ui.ActivityWindowHandler

interface DalsaTecSettingView : ActivityWindowHandler {
    fun showSavedTransferNumber(number: String)

    fun showInvalidNumberError()
}
