/*
 * Handles clicks on the sort panel of a CustomSort. Each direction button toggles one field of
 * customSort.sortValue between its direction and 0, logs an analytics event that depends on the
 * contact type and search mode, then refreshes the views and notifies the SortChangeListener. All
 * state lives in the CustomSort passed in, which this listener reads and writes through helpers
 * called on the CustomSort class. Within onViewClick the order is fixed: capture txtValue, call
 * resetSortValue, apply one change, call refreshViews, then call back with changed=true.
 * recover_sort and decide_sort leave before that sequence starts, and default_sort can also leave
 * early.
 */
package com.dalmenex.v2.widget

import android.view.View

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogManager
import app.passcode.callbacks.ClickListenerBase
import com.dalmenex.v2.R

// Contact types: 0 internal, 1 shared, 2 personal, 3 group, 5 all.
// Sort values: 0 unspecified, 1 ascending, 2 descending.
class CustomSortClickListener internal constructor(private val customSort: CustomSort) : ClickListenerBase() {
    /**
     * Dispatches on view.id. The two exits are checked first so that neither reaches the capture
     * and reset below. recover_sort changes nothing, logs nothing and notifies nobody.
     */
    override fun onViewClick(view: View) {

        if (view.id == R.id.recover_sort) {
            return
        }
        // decide_sort hands the current sortValue to the listener with changed=false, without
        // resetting anything or refreshing views. With no registered callback this click has no
        // effect.
        if (view.id == R.id.decide_sort) {
            val listener: CustomSort.SortChangeListener? = CustomSort.getCustomSortCallback(customSort)
            listener?.onSortChanged(customSort.sortValue, false)
            return
        }

        // txtValue is taken before resetSortValue runs. Every toggle and the default check below
        // read from it rather than from customSort.sortValue after the reset.
        val txtValue = CustomSort.copySortValue(customSort, customSort.sortValue)
        // Runs for every id that gets this far, including ids no branch matches. Each branch then
        // writes only one field of sortValue, so the other fields stay as resetSortValue leaves
        // them.
        CustomSort.resetSortValue(customSort)

        // Each direction button is a toggle against txtValue. Ascending sets the field to 1 unless
        // it was already 1, in which case it becomes 0, and descending does the same with 2.
        // Example: with nameKana 2, a tap on name_kana_asc finds 2 != 1, so nameKana becomes 1.
        // Tapping it again, with nameKana now 1, sets it to 0.
        when (view.id) {
            R.id.name_kana_asc -> {
                // For contact type 0, one event is logged in search mode and a separate click
                // event outside it. Types 1, 2, 3 and 5 log only in search mode, and any other
                // type logs nothing. The event is logged before the toggle, whether the tap turns
                // the sort on or off.
                when (CustomSort.getContactType(customSort)) {
                    0 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortInternalContactsAscendingOrderNameKanaInSearchScreen)
                        } else {
                            AnalyticsLogManager.log(AnalyticsEvent.ClickAscendingOrderNameKana)
                        }

                    }
                    1 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortSharedContactsAscendingOrderNameKanaInSearchScreen)
                        }
                    }
                    2 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortPersonalContactsAscendingOrderNameKanaInSearchScreen)
                        }
                    }
                    3 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortGroupContactsAscendingOrderNameKanaInSearchScreen)
                        }
                    }
                    5 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortAllContactsAscendingOrderNameKanaInSearchScreen)
                        }
                    }
                }
                // Worked values: nameKana 0 → 1, 1 → 0, 2 → 1.
                if (txtValue.nameKana != 1) {
                    customSort.sortValue.nameKana = 1
                } else {
                    customSort.sortValue.nameKana = 0
                }
            }

            // Same logging rules as name_kana_asc, with the descending events. The toggle uses 2,
            // so nameKana 2 → 0, and 0 or 1 → 2.
            R.id.name_kana_desc -> {
                when (CustomSort.getContactType(customSort)) {
                    0 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortInternalContactsDescendingOrderNameKanaInSearchScreen)
                        } else {
                            AnalyticsLogManager.log(AnalyticsEvent.ClickDescendingOrderNameKana)
                        }
                    }
                    1 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortSharedContactsDescendingOrderNameKanaInSearchScreen)
                        }
                    }
                    2 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortPersonalContactsDescendingOrderNameKanaInSearchScreen)
                        }
                    }
                    3 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortGroupContactsDescendingOrderNameKanaInSearchScreen)
                        }
                    }
                    5 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortAllContactsDescendingOrderNameKanaInSearchScreen)
                        }
                    }
                }

                if (txtValue.nameKana != 2) {
                    customSort.sortValue.nameKana = 2
                } else {
                    customSort.sortValue.nameKana = 0
                }
            }

            // Alphabet sorting mirrors the kana branches. It writes nameAlphabet and logs the
            // alphabet events under the same contact-type and search-mode rules.
            R.id.name_alphabet_asc -> {
                when (CustomSort.getContactType(customSort)) {
                    0 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortInternalContactsAscendingOrderNameAlphabetInSearchScreen)
                        } else {
                            AnalyticsLogManager.log(AnalyticsEvent.ClickAscendingOrderNameAlphabet)
                        }
                    }
                    1 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortSharedContactsAscendingOrderNameAlphabetInSearchScreen)
                        }
                    }
                    2 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortPersonalContactsAscendingOrderNameAlphabetInSearchScreen)
                        }
                    }
                    3 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortGroupContactsAscendingOrderNameAlphabetInSearchScreen)
                        }
                    }
                    5 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortAllContactsAscendingOrderNameAlphabetInSearchScreen)
                        }
                    }
                }
                if (txtValue.nameAlphabet != 1) {
                    customSort.sortValue.nameAlphabet = 1
                } else {
                    customSort.sortValue.nameAlphabet = 0
                }
            }

            // Descending alphabet uses the descending events with the same type and mode rules as
            // the ascending branch.
            R.id.name_alphabet_desc -> {
                when (CustomSort.getContactType(customSort)) {
                    0 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortInternalContactsDescendingOrderNameAlphabetInSearchScreen)
                        } else {
                            AnalyticsLogManager.log(AnalyticsEvent.ClickDescendingOrderNameAlphabet)
                        }
                    }
                    1 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortSharedContactsDescendingOrderNameAlphabetInSearchScreen)
                        }
                    }
                    2 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortPersonalContactsDescendingOrderNameAlphabetInSearchScreen)
                        }
                    }
                    3 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortGroupContactsDescendingOrderNameAlphabetInSearchScreen)
                        }
                    }
                    5 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortAllContactsDescendingOrderNameAlphabetInSearchScreen)
                        }
                    }
                }
                // nameAlphabet 2 → 0, and 0 or 1 → 2.
                if (txtValue.nameAlphabet != 2) {
                    customSort.sortValue.nameAlphabet = 2
                } else {
                    customSort.sortValue.nameAlphabet = 0
                }
            }

            // company_name_kana, position and the two bizcard-count pairs toggle with no analytics
            // at all, for every contact type and mode.
            R.id.company_name_kana_asc -> {
                if (txtValue.companyNameKana != 1) {
                    customSort.sortValue.companyNameKana = 1
                } else {
                    customSort.sortValue.companyNameKana = 0
                }
            }

            // companyNameKana 2 → 0, and 0 or 1 → 2.
            R.id.company_name_kana_desc -> {
                if (txtValue.companyNameKana != 2) {
                    customSort.sortValue.companyNameKana = 2
                } else {
                    customSort.sortValue.companyNameKana = 0
                }
            }

            R.id.company_name_asc -> {
                // flag is true when this tap turns the ascending company-name sort on, that is,
                // when companyName was 0 or 2 before the click.
                val flag = txtValue.companyName != 1

                // There is no case for contact type 0 here, so internal contacts log nothing for
                // company-name sorting, in or out of search mode. Types 1, 2, 3 and 5 log only in
                // search mode.
                when(CustomSort.getContactType(customSort)) {
                    1 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortSharedContactsAscendingOrderCompanyNameInSearchScreen)
                        }
                    }
                    2 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortPersonalContactsAscendingOrderCompanyNameInSearchScreen)
                        }
                    }
                    3 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortGroupContactsAscendingOrderCompanyNameInSearchScreen)
                        }
                    }
                    5 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortAllContactsAscendingOrderCompanyNameInSearchScreen)
                        }
                    }
                }

                // Example: companyName 1 before the tap gives flag false and sets 0, while 0 or 2
                // gives flag true and sets 1.
                if (flag) {
                    customSort.sortValue.companyName = 1
                } else {
                    customSort.sortValue.companyName = 0
                }
            }

            R.id.company_name_desc -> {
                // flag is true unless companyName was already 2. The logging has the same missing
                // type 0 case as company_name_asc.
                val flag = txtValue.companyName != 2

                when(CustomSort.getContactType(customSort)) {
                    1 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortSharedContactsDescendingOrderCompanyNameInSearchScreen)
                        }
                    }
                    2 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortPersonalContactsDescendingOrderCompanyNameInSearchScreen)
                        }
                    }
                    3 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortGroupContactsDescendingOrderCompanyNameInSearchScreen)
                        }
                    }
                    5 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortAllContactsDescendingOrderCompanyNameInSearchScreen)
                        }
                    }
                }

                // companyName 2 → 0, and 0 or 1 → 2.
                if (flag) {
                    customSort.sortValue.companyName = 2
                } else {
                    customSort.sortValue.companyName = 0
                }
            }

            // Registration-date sorting follows the name branches: type 0 logs in both modes, and
            // types 1, 2, 3 and 5 log only in search mode.
            R.id.registered_date_asc -> {
                when(CustomSort.getContactType(customSort)) {
                    0 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortInternalContactsAscendingOrderRegistrationDateInSearchScreen)
                        } else {
                            AnalyticsLogManager.log(AnalyticsEvent.ClickAscendingOrderRegistrationDate)
                        }
                    }
                    1 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortSharedContactsAscendingOrderRegistrationDateInSearchScreen)
                        }
                    }
                    2 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortPersonalContactsAscendingOrderRegistrationDateInSearchScreen)
                        }
                    }
                    3 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortGroupContactsAscendingOrderRegistrationDateInSearchScreen)
                        }
                    }
                    5 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortAllContactsAscendingOrderRegistrationDateInSearchScreen)
                        }
                    }
                }
                // registeredDate 1 → 0, and 0 or 2 → 1.
                if (txtValue.registeredDate != 1) {
                    customSort.sortValue.registeredDate = 1
                } else {
                    customSort.sortValue.registeredDate = 0
                }

            }

            R.id.registered_date_desc -> {
                when(CustomSort.getContactType(customSort)) {
                    0 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortInternalContactsDescendingOrderRegistrationDateInSearchScreen)
                        } else {
                            AnalyticsLogManager.log(AnalyticsEvent.ClickDescendingOrderRegistrationDate)
                        }
                    }
                    1 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortSharedContactsDescendingOrderRegistrationDateInSearchScreen)
                        }
                    }
                    2 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortPersonalContactsDescendingOrderRegistrationDateInSearchScreen)
                        }
                    }
                    3 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortGroupContactsDescendingOrderRegistrationDateInSearchScreen)
                        }
                    }
                    5 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortAllContactsDescendingOrderRegistrationDateInSearchScreen)
                        }
                    }
                }
                // registeredDate 2 → 0, and 0 or 1 → 2.
                if (txtValue.registeredDate != 2) {
                    customSort.sortValue.registeredDate = 2
                } else {
                    customSort.sortValue.registeredDate = 0
                }
            }

            // Position and the bizcard counts also change one field each. For example, position 1
            // → 0, and 0 or 2 → 1.
            R.id.position_asc -> {
                if (txtValue.position != 1) {
                    customSort.sortValue.position = 1
                } else {
                    customSort.sortValue.position = 0
                }
            }

            // position 2 → 0, and 0 or 1 → 2, with no event logged.
            R.id.position_desc -> {
                if (txtValue.position != 2) {
                    customSort.sortValue.position = 2
                } else {
                    customSort.sortValue.position = 0
                }
            }

            // Example: registeredBizcardCount 1 → 0, while a value of 2 → 1, switching direction
            // in a single tap.
            R.id.registered_bizcard_count_asc -> {
                if (txtValue.registeredBizcardCount != 1) {
                    customSort.sortValue.registeredBizcardCount = 1
                } else {
                    customSort.sortValue.registeredBizcardCount = 0
                }
            }

            R.id.registered_bizcard_count_desc -> {
                if (txtValue.registeredBizcardCount != 2) {
                    customSort.sortValue.registeredBizcardCount = 2
                } else {
                    customSort.sortValue.registeredBizcardCount = 0
                }
            }

            // visibleBizcardCount is a separate field from registeredBizcardCount, with the same
            // toggle: 1 → 0, and 0 or 2 → 1.
            R.id.visible_bizcard_count_asc -> {
                if (txtValue.visibleBizcardCount != 1) {
                    customSort.sortValue.visibleBizcardCount = 1
                } else {
                    customSort.sortValue.visibleBizcardCount = 0
                }
            }

            R.id.visible_bizcard_count_desc -> {
                if (txtValue.visibleBizcardCount != 2) {
                    customSort.sortValue.visibleBizcardCount = 2
                } else {
                    customSort.sortValue.visibleBizcardCount = 0
                }
            }

            // Logs under the same contact-type and search-mode rules as the name and date buttons.
            // Type 0 outside search mode uses the internal-contacts-list event.
            R.id.default_sort -> {
                when(CustomSort.getContactType(customSort)) {
                    0 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortInternalContactsDefaultOrderInSearchScreen)
                        } else {
                            AnalyticsLogManager.log(AnalyticsEvent.ClickStandardInInternalContactsList)
                        }
                    }
                    1 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortSharedContactsDefaultOrderInSearchScreen)
                        }
                    }
                    2 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortPersonalContactsDefaultOrderInSearchScreen)
                        }
                    }
                    3 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortGroupContactsDefaultOrderInSearchScreen)
                        }
                    }
                    5 -> {
                        if (CustomSort.isSearchMode(customSort)) {
                            AnalyticsLogManager.log(AnalyticsEvent.SortAllContactsDefaultOrderInSearchScreen)
                        }
                    }
                }
                // Decided from txtValue, so it tests the value that was in effect when the user
                // tapped, not the value after this click's reset.
                val equalsFlag = CustomSort.checkDefaultSortValue(customSort, txtValue)

                // When it is true, the callback receives the reset value with changed=false and
                // views are not refreshed. Nothing is notified if no callback is registered.
                if (equalsFlag) {
                    val listener: CustomSort.SortChangeListener? = CustomSort.getCustomSortCallback(customSort)
                    listener?.onSortChanged(customSort.sortValue, false)
                    return
                } else {
                    // resetSortValue runs a second time for this click. Control then falls through
                    // to refreshViews and the changed=true callback, like any toggle.
                    CustomSort.resetSortValue(customSort)
                }
            }
        }
        // Reached by every toggle, by default_sort when checkDefaultSortValue is false, and by any
        // id no branch matches. refreshViews returns before the listener is called.
        CustomSort.refreshViews(customSort)
        val listener: CustomSort.SortChangeListener? = CustomSort.getCustomSortCallback(customSort)
        // changed=true is sent even when a toggle set a field back to 0. With no registered
        // callback, the views are still refreshed but nothing is notified.
        listener?.onSortChanged(customSort.sortValue, true)
    }
}
