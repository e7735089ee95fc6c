/*
 * Maps contact-tab indices and tab type names to analytics keys and click events; indices first
 * pass through SortMapper, and unmapped inputs yield an empty string or AnalyticsEvent.None.
 */
package app.analytics

import contact.ui.SortMapper

class ContactListKeys {

    companion object {
        /**
         * Index 4, negative indices and anything above 5 have no key here and give an empty
         * string.
         */
        private fun toContactsKey(index: Int): String {
            return when (index) {
                0 -> "internalContacts"
                1 -> "sharedContacts"
                2 -> "personalContacts"
                3 -> "group"
                5 -> "allContacts"
                else -> ""
            }
        }
         /**
          * Unlike toContactsKey, there is no key for index 5, so it also gives an empty string.
          */
         fun listKeyOf(index: Int): String {
            return when (index) {
                0 -> "internalContactsList"
                1 -> "sharedContactsList"
                2 -> "personalContactsList"
                3 -> "groupList"
                else -> ""
            }
        }
         fun listKeyFor(index: Int): String {
            return listKeyOf(SortMapper.toSortCode(index))
        }
         /**
          * Goes the opposite way to listKeyFor, converting with fromSortCode rather than
          * toSortCode before the lookup.
          */
         fun contactsKeyFor(index: Int): String {
            return toContactsKey(SortMapper.fromSortCode(index))
        }

         /**
          * Matching is exact and case-sensitive; any other type string yields AnalyticsEvent.None.
          */
         fun toClickTab(type: String) = when (type) {
            "HISTORY" -> AnalyticsEvent.ClickTabHistory
            "DIRECTORY" -> AnalyticsEvent.ClickTabPhoneBook
            "BIZCARD" -> AnalyticsEvent.ClickTabCapture
            "DIVISION_TREE" -> AnalyticsEvent.ClickTabDepartment
            "KEYPAD" -> AnalyticsEvent.ClickTabKeypad
            "LOCAL_UPLOAD" -> AnalyticsEvent.ClickTabUpload
            "LOCAL_DOWNLOAD" -> AnalyticsEvent.ClickTabDownload
            "GOTALK" -> AnalyticsEvent.ClickTabTalk
            "SANSAN" -> AnalyticsEvent.ClickTabSanSan
            "LBC" -> AnalyticsEvent.ClickTabCompany
            "DALSATEC" -> AnalyticsEvent.ClickTabDalsaTec
            "SETTINGS" -> AnalyticsEvent.ClickTabSettings
            "OTHER" -> AnalyticsEvent.ClickTabOther
            "THANKS" -> AnalyticsEvent.ClickTabThanks
            "INFORMATION" -> AnalyticsEvent.ClickTabNotification
            else -> AnalyticsEvent.None
        }
    }
}
