/*
 * Same list adapter, but clicks skip analytics logging because isEditable returns false.
 */
package destination

class EditableDestinationAdapter : DestinationListAdapter() {
    private var editable = false

    override fun isEditable(): Boolean {
        return editable
    }
}
