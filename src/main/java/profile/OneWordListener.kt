/*
 * Passes text confirmed in the edit sheet to the presenter as a profile update of the oneWord
 * field.
 */
package profile

import app.history.sheet.EditTextBottomSheet
import com.dalmenex.v2.data.source.remote.request.ProfileRequest

class OneWordListener(val viewModel: ProfileViewModel): EditTextBottomSheet.DialogEventListener {
    override fun onConfirm(textData: String) {
        viewModel.presenter.updateProfile(ProfileRequest(oneWord = textData))
    }
}
