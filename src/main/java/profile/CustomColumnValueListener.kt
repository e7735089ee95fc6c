/*
 * Sends text confirmed in the edit sheet as a profile update holding one custom column, which
 * keeps the id and title of the pair's second element.
 */
package profile

import app.history.sheet.EditTextBottomSheet
import app.model.tenant.CustomColumn
import com.dalmenex.v2.data.source.remote.request.ProfileRequest

class CustomColumnValueListener(
    private val pair: Pair<Int, CustomColumn>,
    private val viewModel: ProfileViewModel
) : EditTextBottomSheet.DialogEventListener {
    override fun onConfirm(textData: String) {
        // The confirmed text becomes the column's new value, and only this single column is put in
        // the request.
        viewModel.presenter.updateProfile(
            ProfileRequest(
                customCols = listOf(
                    CustomColumn(
                        pair.second.personalInfoCustomColId,
                        pair.second.customColumnTitle,
                        textData
                    )
                )
            )
        )
    }
}
