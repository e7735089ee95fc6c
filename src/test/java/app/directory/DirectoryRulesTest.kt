/*
 * Plain JVM checks, with no Robolectric runner, of three pieces of Directory logic. The first is
 * the SortMapper and ContactListKeys mappings. The second is the flags that
 * DisplayFilterSettingState derives from a display type and its divisions. The third is the order
 * in which SelectionCallback notifies a ConversationFragment's listener and stores the selection.
 */
package app.directory

import app.analytics.ContactListKeys
import app.displayfilter.DisplayFilterSettingState
import app.group.ConversationFragment
import app.group.SelectionCallback
import app.group.TypeSelectedListener
import com.dalmenex.v2.data.model.DisplayDivisionSetting
import contact.ui.SortMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules the Directory screens rest on: sort codes, display-filter state, folder selection. */
class DirectoryRulesTest {

    @Test
    fun sortCodesNameTheDirectoryTabsAndTheAllContactsKey() {
        // toSortCode keeps 0 to 3 as they are and maps 7 to 10. fromSortCode maps 0 to 5, shifts 1
        // to 4 down by one, and maps 9 to 10.
        assertEquals(listOf(0, 1, 2, 3, 10), listOf(0, 1, 2, 3, 7).map { SortMapper.toSortCode(it) })
        assertEquals(listOf(5, 0, 1, 2, 3, 10), listOf(0, 1, 2, 3, 4, 9).map { SortMapper.fromSortCode(it) })
        assertEquals("sharedContactsList", ContactListKeys.listKeyFor(1))
        assertEquals("allContacts", ContactListKeys.contactsKeyFor(0))
        assertEquals("internalContacts", ContactListKeys.contactsKeyFor(1))
        // An index with no mapping yields an empty key rather than an exception.
        assertEquals("", ContactListKeys.listKeyFor(9))
    }

    /**
     * Divisions get ids 0, 1, ... and names d0, d1, ..., with the given enabled flags in order.
     * The three callbacks do nothing.
     */
    private fun state(type: String, vararg enabled: Boolean) = DisplayFilterSettingState(
        type, enabled.mapIndexed { i, e -> DisplayDivisionSetting(i.toLong(), "d$i", e) }, {}, {}, {}
    )

    @Test
    fun updateIsAllowedForAllOrWhenOneOwnDivisionIsOn() {
        // ALL allows an update even with no divisions, or with none enabled. OWN_DIVISION needs at
        // least one enabled division. multipleDivisions counts divisions, not enabled ones, so a
        // single enabled division gives false and one enabled out of two gives true.
        assertTrue(state("ALL").anyDivisionEnabled)
        assertTrue(state("ALL", false, false).anyDivisionEnabled)
        assertFalse(state("OWN_DIVISION", false, false).anyDivisionEnabled)
        assertTrue(state("OWN_DIVISION", false, true).anyDivisionEnabled)
        assertFalse(state("OWN_DIVISION", true).multipleDivisions)
        assertTrue(state("OWN_DIVISION", true, false).multipleDivisions)
    }

    @Test
    fun aSelectedFolderIsHeardByTheListenerThenKeptByTheScreen() {
        val fragment = ConversationFragment()
        val heard = mutableListOf<String>()
        fragment.typeSelectedListener = object : TypeSelectedListener {
            override fun onSelected(type: String) {
                // The listener records the fragment's selectedType at the moment it is called. The
                // expected GROUP/null therefore shows that the listener runs before the screen
                // stores the id and the type.
                heard += "$type/${fragment.selectedType}"
            }
        }
        SelectionCallback(fragment).onItemSelected(42L, "GROUP")
        assertEquals(listOf("GROUP/null"), heard)
        assertEquals(42L, fragment.selectedFolderId)
        assertEquals("GROUP", fragment.selectedType)
    }
}
