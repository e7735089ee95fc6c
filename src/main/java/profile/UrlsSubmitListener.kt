/*
 * Forwards the links submitted from the info sheet, as one Urls object, to the presenter as a
 * profile update.
 */
package profile

import app.history.sheet.InfoBottomSheetFragment
import app.model.tenant.Urls
import com.dalmenex.v2.data.source.remote.request.ProfileRequest

class UrlsSubmitListener(private val viewModel: ProfileViewModel) : InfoBottomSheetFragment.OnDialogEventListener {
    override fun onSubmit(urls: Urls) {
        viewModel.presenter.updateProfile(ProfileRequest(urls = urls))
    }
}
