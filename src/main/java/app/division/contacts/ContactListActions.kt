/*
 * Shared callback that does nothing when invoked, for no-argument action slots.
 */
package app.division.contacts

class ContactListActions {

    object NoOpAction : (() -> Unit) {
        override fun invoke() {
            return
        }
    }
}
