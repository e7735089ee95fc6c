/*
 * Drives the contact list screen by reading display type, links and sort state from
 * AccountRepository and profile flags from UserDataRepository, then turning menu items, errors and
 * sort choices into ContactView calls. Most properties re-read the repository on every access;
 * allowPrivateSort is the exception and is captured once. applySort maps an operation through
 * toSortType, configures the view for that sort, and then hands the sort type to the repository.
 */
package contact.ui

import android.content.DialogInterface
import app.api.ApiException
import app.repository.AccountRepository
import app.repository.UserDataRepository
import com.dalmenex.v2.R
import com.dalmenex.v2.data.model.DisplayDivisionSetting
import com.dalmenex.v2.data.model.Sort

class ContactPresenter(
    private val contactView: ContactView,
    private val contactListRepository: AccountRepository,
    private val userRepository: UserDataRepository
) {

    /**
     * Read once when the presenter is built, so a later change to the profile does not affect
     * hasDivisionSettings until a new presenter is created.
     */
    private val allowPrivateSort =
        userRepository.profile.internalDispSettingsReady

    private val noSelection = -1

    val imageUrl: String
        get() = "/api/sp/v1/image/internal/" + userId

    /**
     * Passes 0–3 through unchanged and maps anything else, such as 4 or -5, to noSelection.
     */
    fun toSortType(sort: Int) = when (sort) {
        0 -> 0
        1 -> 1
        2 -> 2
        3 -> 3
        else -> noSelection
    }

    val divisionSettings: List<DisplayDivisionSetting>
        get() = contactListRepository.links

    val displayType: String
        get() = contactListRepository.name

    /**
     * ownDeptText、または表示設定に応じた部署の表示名を返す
     * 有効な部署が1つだけならその部署名を返す
     */
    fun getDeptLabel(containsPrivate: Boolean, ownDeptText: String): String {
        // Checks run in priority order: private flag, then the ALL display type, then the count of
        // enabled links; for example, two enabled links give the my-dept string.
        if (containsPrivate) return ownDeptText

        if (contactListRepository.name == "ALL")
            return contactView.getStringById(R.string.string_my_org)

        val enabledLinks = contactListRepository.links
            .filter { it.isEnabled }

        return if (enabledLinks.size != 1) {
            contactView.getStringById(R.string.string_my_dept)
        } else {
            enabledLinks.first().divisionName
        }
    }

    /**
     * 保存済みのソート条件、なければデフォルトのソート条件
     */
    val sortSettings: Sort
        get() = contactListRepository.first
            ?: Sort()

    val selectedSort: Int
        get() = contactListRepository.count

    val userId: Long
        get() = userRepository.profile.contactId

    val isRestricted: Boolean
        get() = userRepository.profile.userDestAvailable

    /**
     * False whenever allowPrivateSort is false; null and empty links both count as having none.
     */
    val hasDivisionSettings: Boolean
        get() = allowPrivateSort && !contactListRepository.links.isNullOrEmpty()

    fun isSortNone(sort: Int) = sort == 0

    /**
     * 表示部署設定の有無でリスト表示を切り替える
     */
    fun updateEmptyState() {
        if (!contactListRepository.links.isNullOrEmpty()) {
            contactView.showContacts()
        } else {
            contactView.showEmptyView()
        }
    }

    /**
     * ネットワークエラーとそれ以外で表示するダイアログを分ける
     */
    fun showError(error: ApiException, onClickListener: DialogInterface.OnClickListener) {
        // Only the NETWORK kind gets the network dialog; every other kind falls through to the
        // generic error dialog.
        if (error.kind === ApiException.ErrorKind.NETWORK) {
            contactView.showNetworkError(error, onClickListener)
        } else {
            contactView.showError(error, onClickListener)
        }
    }

    fun onMenuItemSelected(itemId: Int) {
        when (itemId) {
            R.id.item_add_contact -> contactView.showAddContact()
            R.id.nav_contact_sort -> contactView.showFilter()
            R.id.nav_sync -> contactView.showSync()
            R.id.nav_import -> contactView.showImport()
            R.id.nav_setting -> contactView.showSettings()
            R.id.nav_help -> contactView.showHelp()
            R.id.nav_about -> contactView.showAbout()
            R.id.item_logout -> contactView.showLogout()
            R.id.item_delete -> contactView.showDeleteDialog()
            2131297270 -> contactView.showSortMenu()
            // Passes true only when the repository count is exactly 3; any other value, including
            // -1, passes false.
            R.id.navi_today -> contactView.setItemChecked(
                contactListRepository.count == 3
            )
        }
    }

    /*
     * ソート種別に応じて表示状態を切り替え、選択されたソート種別を保存する
     */
    fun applySort(operation: Int) {
        val selectedSort = toSortType(operation)

        when (selectedSort) {
            0 -> {
                // Type 0 is the only case that can show the department toggle, and only when
                // hasDivisionSettings is true; it also refreshes the list instead of showing a
                // sort result.
                contactView.applySortState(
                    false, false, true,
                    hasDivisionSettings, true, true, true, 0
                )

                contactView.refreshList()
            }
            1 -> {
                contactView.applySortState(
                    false, false, true, false, false, false, false, 1
                )

                contactView.showSortResult(false, 0)
            }
            2 -> {
                contactView.applySortState(
                    true, false, true, false,
                    false, true, false, 2
                )

                contactView.showSortResult(false, 0)
            }
            3 -> {
                // Type 3 shows the sort menu only when the profile allows group editing; types 1
                // and 2 fix that flag to false and true.
                contactView.applySortState(
                    userRepository.profile.groupEditAPIAvailable,
                    false, true, false,
                    false, true, false, 3
                )

                contactView.showSortResult(false, 0)
            }
        }

        // The guard keeps noSelection from reaching removeAt, so an unrecognised operation changes
        // neither the view nor the repository.
        if (selectedSort != noSelection)
            contactListRepository.removeAt(selectedSort)
    }

    fun saveSortSettings(sort: Sort) =
        contactListRepository.setTail(sort)

    companion object {
        const val VISIBLE_ITEMS = 8
    }
}
