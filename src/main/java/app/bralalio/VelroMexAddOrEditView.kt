/*
 * Declares what the presenter needs from its screen: string lookup, an invalid-input signal and
 * two ways to close.
 */
package app.bralalio

import androidx.annotation.StringRes
import app.ui.ActivityWindowHandler

/**
 * Screen contract driven by VelroMexAddOrEditPresenter.
 */
interface VelroMexAddOrEditView : ActivityWindowHandler {

    fun getStringRes(@StringRes id: Int): String

    fun showInvalidInput()

    fun closeAfterSave()

    fun dismiss()

}
