/*
 * Checks ContactListAdapter.applyLocationInfo. Device details parsed from JSON, together with a
 * starting offset, must fill the floor fields of contacts whose id matches. A contact before the
 * offset is left alone even when its id matches.
 */
package app.directory

import app.adapter.ContactListAdapter
import com.dalmenex.v2.data.model.Contact
import com.dalmenex.v2.data.model.DeviceDetails
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The location button of a contact row rests on this: locations loaded later fill the matching rows' floors. */
@RunWith(RobolectricTestRunner::class)
class ContactLocationRuleTest {

    @Test
    fun asynchronousLocationsFillTheFloorsOfMatchingContactsFromTheOffsetOn() {
        val before = Contact().apply { id = 7 }
        val other = Contact().apply { id = 8 }
        // Positions 0 and 2 share id 7, and only the one at position 2, past offset 1, may be
        // filled. Position 1 has a different id.
        val match = Contact().apply { id = 7 }
        val adapter = ContactListAdapter()
        adapter.setItems(listOf(before, other, match))
        val locations = Gson().fromJson(
            """[{"id":7,"locations":[{"type":"PC_MAC_ADDRESS","floorName":"3F"},{"type":"BLE","floorName":"1F"}]}]""",
            Array<DeviceDetails>::class.java
        ).toList()

        adapter.applyLocationInfo(locations, 1)

        assertFalse(before.hasFloor())
        assertFalse(other.hasFloor())
        assertTrue(match.hasFloor())
        // Each location's type selects the field it fills: PC_MAC_ADDRESS fills pcMacAddressFloor
        // and BLE fills exBeaconFloor. A type that is absent from the list leaves
        // mobileMacAddressFloor null.
        assertEquals("3F", match.pcMacAddressFloor)
        assertEquals("1F", match.exBeaconFloor)
        assertNull(match.mobileMacAddressFloor)
    }
}
