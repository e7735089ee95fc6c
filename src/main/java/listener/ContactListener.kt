/*
 * Optional hooks for a contact event's start, finish and cancel, each doing nothing by default.
 */
package listener

import event.ContactEvent

interface ContactListener {
    fun onStart(contact: ContactEvent) {}
    fun onFinish(contact: ContactEvent) {}
    fun onCancel(contact: ContactEvent) {}
}
