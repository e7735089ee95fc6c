/*
 * Decides whether a contact download may start and picks the matching start call on the view.
 * canDownload shows its own error dialog before returning false, so callers only need to stop on
 * false. startDownloadByType dispatches back into the view's start methods.
 */
package app.download

import app.repository.UserDataRepository
import com.dalmenex.v2.R

class ConfirmDownloadPresenter(
    private val userRepository: UserDataRepository,
    private val confirmDownloadView: ConfirmDownloadView
) {
    fun canDownload(contactTotals: Int, contactPhone: Int, contactCount: Int): Boolean {
        // -1 in either count is treated as a failed contact read. The sync error is shown and no
        // limit check is made.
        if (contactTotals == -1 || contactPhone == -1) {
            confirmDownloadView.showErrorDialog(
                R.string.dialog_err_header_error_general,
                R.string.dialog_err_sync_contacts
            )
            return false
        }

        val isUnlimit = userRepository.profile.localDownloadMaxCount == 0
        //A contact limit of 0 is treated as 10000.
        val userContactLimit = if (isUnlimit) 10000 else userRepository.profile.localDownloadMaxCount
        //Check Contact limit.
        return if (userContactLimit < (contactTotals - contactPhone + contactCount)) {
            confirmDownloadView.showErrorDialog(
                R.string.dialog_err_header_contact_limit,
                R.string.dialog_err_contact_limit
            )
            false
        } else {
            true
        }
    }

    fun startDownloadByType(contactType: Int) {
        // Contact types: 0 internal, 1 and 2 folders, 3 group.
        when (contactType) {
            0 -> confirmDownloadView.startServiceForAll()
            1, 2 -> confirmDownloadView.startServiceForFolder()
            3 -> confirmDownloadView.startServiceForGroup()
            else -> {
            }
        }
    }

}
