package app.tasks

/**
 * Work on a contact list that can still be called off.
 */
class ContactListTasks {

    /**
     * A task that has been started and not finished; cancel stops it.
     */
    interface PendingTask {
        fun cancel()
    }
}
